/*
 * Covers two prayer-time settings: the calculation method chosen in world mode and the minute
 * offsets edited for each prayer. The first test seeds SharedPref before opening Settings, so the
 * screens read world mode and the country from the start. The second compares full prayer times
 * read before and after the taps for the same date.
 */
package com.velleto.android.MoadenLibya.settings

import android.view.View
import com.batoulapps.adhan2.CalculationMethod
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.util.Date
import kotlin.math.roundToInt

@RunWith(AppTestRunner::class)
class PrayerTimesSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pickCalculationMethodInWorldMode() {
        // Nothing has started the app yet, so SharedPref is set up by hand before its first write.
        SharedPref.init(app)
        SharedPref.writeBoolean("worldModeEnabled", true)
        SharedPref.writeString("countryCode", "PK")
        val settings: PrayerTimesSettingsActivity = follow(openSettings().also { it.tapRow(0, 1) })
        settings.row(R.id.rvPrayerTimesSettings, 0).performClick()
        val methods: GeneralSelectionActivity = follow(settings)
        // the country's method is the one ticked
        assertEquals(View.VISIBLE, methods.row(R.id.rvGeneralSelection, CalculationMethod.KARACHI.ordinal).findViewById<View>(R.id.ivCheck)!!.visibility)
        methods.row(R.id.rvGeneralSelection, 1).performClick()
        // The pick is saved as the method for the current country.
        assertEquals(CalculationMethod.EGYPTIAN, PrayerManager.getCalculationMethodForCountry())
    }

    // the table's times carry the milliseconds of the moment they were read
    private fun minutes(from: Date, to: Date) = ((to.time - from.time) / 60_000.0).roundToInt()

    @Test
    fun minuteEditsMoveThePrayerTimes() {
        // Without world mode, the same row opens the minute-edit table instead.
        val edit: EditPrayerTimesActivity = follow(openSettings().also { it.tapRow(0, 1) })
        // One date for both reads, so only the edits differ between them.
        val today = Date()
        val before = PrayerManager.getFullPrayerForDate(app, today)
        // Row 0 is Fajr, tapped twice for +2; row 5 is Isha, tapped once for -1.
        edit.row(R.id.rvPrayerTimesEdit, 0).findViewById<View>(R.id.btnAdd)!!.performClick()
        edit.row(R.id.rvPrayerTimesEdit, 0).findViewById<View>(R.id.btnAdd)!!.performClick()
        edit.row(R.id.rvPrayerTimesEdit, 5).findViewById<View>(R.id.btnSub)!!.performClick()
        val after = PrayerManager.getFullPrayerForDate(app, today)
        // Because of the read-time milliseconds, a +2 edit can measure 119 999 ms, which rounds to
        // 2 where integer division would give 1.
        assertEquals(2, minutes(before.fajr, after.fajr))
        assertEquals(-1, minutes(before.isha, after.isha))
        assertEquals(0, minutes(before.dhuhr, after.dhuhr))
    }
}
