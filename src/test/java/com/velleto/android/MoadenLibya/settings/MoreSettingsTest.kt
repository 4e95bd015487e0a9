/*
 * Steps through three rows of the More Settings screen: font size, timer and iqama. Each row
 * starts a child screen built from the recorded Intent. When that screen reports back through
 * receiveResult, the row's details text is read again to confirm the list refreshed, and the
 * stored SharedPref values are checked directly.
 */
package com.velleto.android.MoadenLibya.settings

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.notifications.NotificationTimeActivity
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(AppTestRunner::class)
class MoreSettingsTest {

    /**
     * Reads a row's details text; the row must already be laid out, as row requires.
     */
    private fun MoreSettingsActivity.details(position: Int) =
        row(R.id.rvMoreSettings, position).findViewById<TextView>(R.id.tvDetails)!!.text.toString()

    @Test
    fun fontSizeTimerAndIqama() {
        val more: MoreSettingsActivity = follow(openSettings().also { it.tapRow(0, 6) })

        more.row(R.id.rvMoreSettings, 3).performClick()
        val fontIntent = nextIntent(more)
        // A slider value of 5 is expected to show as "1.5x" once the result comes back.
        launch(FontSizeMainActivity::class.java, fontIntent).findViewById<Slider>(R.id.slider)!!.value = 5f
        // Result code 0 and no data: the row refreshes because a result arrived, not because of
        // what it contains.
        shadowOf(more).receiveResult(fontIntent, 0, null)
        assertEquals("1.5x", more.details(3))

        more.row(R.id.rvMoreSettings, 4).performClick()
        val timerIntent = nextIntent(more)
        val timer = Robolectric.buildActivity(NotificationTimeActivity::class.java, timerIntent).setup().get()
        val picker = timer.findViewById<NumberPicker>(R.id.npNumberPicker)!!
        // 40 is the default, the same as the fallback read below.
        assertEquals(40, picker.value)
        picker.value = 25
        // NumberPicker.setValue does not notify its listener, so the change is sent to the
        // listener by hand.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 40, 25)
        // The back press lets the screen set its result before that result is read.
        timer.onBackPressedDispatcher.onBackPressed()
        shadowOf(more).receiveResult(timerIntent, shadowOf(timer).resultCode, shadowOf(timer).resultIntent)
        assertEquals(25, SharedPref.readInt("timerChangeKey", 40))
        assertEquals("25 ${more.getString(R.string.min)}", more.details(4))

        more.row(R.id.rvMoreSettings, 5).performClick()
        val iqama: EqamaActivity = follow(more)
        iqama.row(R.id.rvEqama, 0).findViewById<View>(R.id.btnAdd)!!.performClick()
        // One tap on Fajr's add button moves its iqama from the default 25 to 26 minutes.
        assertEquals(26, SharedPref.readInt("FajrEqamaTimeKey", 25))
        val fajr = PrayerManager.getFullPrayerForDate(iqama, Date()).fajr
        // Today's Fajr plus 26 minutes, formatted the way the row shows it; for example, 05:10
        // becomes 05:36.
        val iqamaTime = DateConverter.dateToString(DateConverter.addFieldToDate(fajr, Calendar.MINUTE, 26), iqama)
        assertTrue(iqama.row(R.id.rvEqama, 0).findViewById<TextView>(R.id.tvPrayer)!!.text.contains(iqamaTime))
    }
}
