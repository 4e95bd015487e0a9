/*
 * Checks the TV build: the leanback launch path, the settings screens it reaches, and the
 * PrayerManager windows for athan, Duha, salah and the off screen. Each row click is expected to
 * start exactly the activity that the following open or buildActivity call takes, so the order of
 * clicks and reads matters.
 */
package com.velleto.android.MoadenLibya.TV

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.models.PrayerModel
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(AppTestRunner::class)
class TVTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Scrolling and then idling lays the row out, so a holder exists for the position before it is
     * clicked.
     */
    private fun RecyclerView.clickRow(position: Int) {
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Builds whichever activity the intent names, for screens known only from a started intent.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    @Test
    fun leanbackEntryShowsTimesAndSettingsOpenEveryScreen() {
        shadowOf(app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager)
            .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        val launch = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!
        val tv = Robolectric.buildActivity(TVActivity::class.java, launch).setup().get()
        // the first start opens the setup screen
        assertEquals(TVSetupActivity::class.java.name, open(shadowOf(tv).nextStartedActivity).javaClass.name)
        idle()
        assertTrue(tv.findViewById<TextView>(R.id.tvFajrTime)!!.text.isNotEmpty())
        assertTrue(tv.findViewById<TextView>(R.id.tvTimer)!!.text.isNotEmpty())

        tv.findViewById<View>(android.R.id.content)!!.performClick()
        val settings = Robolectric.buildActivity(TVSettingsActivity::class.java, shadowOf(tv).nextStartedActivity).setup().get()
        val rows = settings.findViewById<RecyclerView>(R.id.rvPrayerTimesSettings)!!
        for (row in 3..7) { // salah period, date, appearance, more settings, help
            rows.clickRow(row)
            // Each started screen is built and set up, which proves it can be opened; it is not
            // inspected further.
            open(shadowOf(settings).nextStartedActivity)
        }
        // More settings: a remote click on the salah-period row turns the black screen off
        rows.clickRow(6)
        val more = Robolectric.buildActivity(TVMoreSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val moreRows = more.findViewById<RecyclerView>(R.id.rvPrayerTimesSettings)!!
        moreRows.clickRow(1)
        assertFalse(SharedPref.readBoolean("enableSalahPeriod", true))
        // world mode flips once; the timer and setup rows open their screen once
        (2..4).forEach { moreRows.clickRow(it) }
        assertTrue(SharedPref.readBoolean("worldModeEnabled", false))
        // Two of the three rows start an activity, and draining the queue counts them.
        assertEquals(2, generateSequence { shadowOf(more).nextStartedActivity }.count())

        // row 0 switches to the portrait display
        rows.clickRow(0)
        assertTrue(SharedPref.readBoolean("forcePortrait", false))
        // The started TV screen is set up after forcePortrait is written, then idled so that its
        // posted work runs.
        Robolectric.buildActivity(TVActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        idle()
    }

    /**
     * Negative minutes give a time in the future; for example, minutesAgo(-60.0) is an hour ahead.
     */
    private fun minutesAgo(minutes: Double) = Date(System.currentTimeMillis() - (minutes * 60000).toLong())

    @Test
    fun athanAndDuhaWindows() {
        SharedPref.init(app)
        assertTrue(PrayerManager.isAthanTime(PrayerModel(currentPrayerDate = minutesAgo(0.2))))
        // 0.2 minutes is 12 seconds and 0.6 minutes is 36 seconds, so the athan window ends
        // somewhere between them.
        assertFalse(PrayerManager.isAthanTime(PrayerModel(currentPrayerDate = minutesAgo(0.6))))
        // Duha: the minute after sunrise + SunriseEqamaTimeKey (20)
        assertTrue(PrayerManager.isDuhaTime(PrayerModel(sunrise = minutesAgo(20.5))))
        assertFalse(PrayerManager.isDuhaTime(PrayerModel(sunrise = minutesAgo(21.5))))
    }

    @Test
    fun salahAndOffScreenWindows() {
        SharedPref.init(app)
        Defaults().setDefaults()
        PrayerManager.init(app)
        // Asr: eqama 20 min, then 13 min of salah
        assertTrue(PrayerManager.isSalahTime(PrayerModel(asr = minutesAgo(25.0))))
        // 20 plus 13 puts the end 33 minutes after Asr, so 25 minutes is inside and 35 is outside.
        assertFalse(PrayerManager.isSalahTime(PrayerModel(asr = minutesAgo(35.0))))
        // two more minutes for Asr on the salah period screen; the switch rows keep their values
        val periods = Robolectric.buildActivity(SalahPeriodActivity::class.java).setup().get()
        repeat(2) { periods.findViewById<RecyclerView>(R.id.rvEqama)!!.apply { scrollToPosition(5); idle() }
            .findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.btnAdd)!!.performClick() }
        // With the end now at 35 minutes, 33.5 is inside, although it was past the old 33-minute
        // end.
        assertTrue(PrayerManager.isSalahTime(PrayerModel(asr = minutesAgo(33.5))))
        SharedPref.writeBoolean("enableSalahPeriod", false)
        // With the period switched off, 25 minutes no longer counts, even though it is inside the
        // window.
        assertFalse(PrayerManager.isSalahTime(PrayerModel(asr = minutesAgo(25.0))))

        // off from 40 min after sunrise till 40 min before Dhuhr, only when enabled
        val morning = PrayerModel(sunrise = minutesAgo(50.0), dhuhr = minutesAgo(-60.0))
        // Sunrise 50 minutes ago and Dhuhr in 60 minutes put now 10 minutes past sunrise plus 40
        // and 20 minutes before Dhuhr minus 40. The check still stays false while the switch is
        // off.
        assertFalse(PrayerManager.isOffScreen(morning))
        SharedPref.writeBoolean("enableIshaSunriseOffScreen", true)
        assertTrue(PrayerManager.isOffScreen(morning))
        // Sunrise 30 minutes ago puts now 10 minutes before the window opens.
        assertFalse(PrayerManager.isOffScreen(PrayerModel(sunrise = minutesAgo(30.0), dhuhr = minutesAgo(-60.0))))
    }
}
