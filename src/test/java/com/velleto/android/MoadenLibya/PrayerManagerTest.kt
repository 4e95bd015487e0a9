/*
 * Computes the full prayer set for now and checks its ordering rules. Now must lie in [previous,
 * next), the six daily times must strictly increase, and Isha, midnight and the last third must
 * follow one another.
 */
package com.velleto.android.MoadenLibya

import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(AppTestRunner::class)
class PrayerManagerTest {

    @Test
    fun nextPrayerIsTheFirstAfterNowAndTheTimesRunInOrder() {
        val context = RuntimeEnvironment.getApplication()
        // SharedPref is set up before PrayerManager.init, in the same order the other tests use.
        SharedPref.init(context)
        PrayerManager.init(context)
        val now = Date()
        val prayer = PrayerManager.getFullPrayerForDate(context, now)

        assertTrue(!prayer.previousPrayerDate.after(now) && prayer.nextPrayerDate.after(now))
        val day = listOf(prayer.fajr, prayer.sunrise, prayer.dhuhr, prayer.asr, prayer.maghrib, prayer.isha)
        assertTrue(day.zipWithNext().all { (a, b) -> a.before(b) })
        assertTrue(prayer.isha.before(prayer.midnightDate) && prayer.midnightDate.before(prayer.lastThirdDate))
    }
}
