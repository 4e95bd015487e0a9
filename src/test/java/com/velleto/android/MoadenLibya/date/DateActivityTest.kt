/*
 * Opens the date screen from the prayer-times card and checks the Hijri correction buttons, the
 * Gregorian-to-Hijri converter and the choice of date format. It then checks DateConverter's Hijri
 * fields with and without a correction. The correction is stored in SharedPref under
 * dateCorrection, so the screen and DateConverter read the same value.
 */
package com.velleto.android.MoadenLibya.date

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.dashboardCard
import com.velleto.android.MoadenLibya.layout
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.SharedPref
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class DateActivityTest {

    @Test
    fun dateOnPrayerCardOpensCorrectionConverterAndFormats() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dashboardCard(main, 1).findViewById<View>(R.id.tvDate)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(DateActivity::class.java, intent).setup().get()

        // 1 March 2025 is 1 Ramadan 1446 (Umm al-Qura); the +1 correction shifts it a day
        activity.findViewById<View>(R.id.rb1)!!.performClick()
        assertEquals(1, SharedPref.readInt("dateCorrection", 0))
        activity.findViewById<View>(R.id.btnDateConvert)!!.performClick()
        // The converter's picker is the last dialog shown, and confirming it in code runs the same
        // listener as a tap on OK.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2025, Calendar.MARCH, 1)
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        assertEquals("2025/03/01", activity.findViewById<TextView>(R.id.btnDateConvert)!!.text.toString())
        // With the +1 correction, 1 March 2025 reads as day 2 of month 9 in 1446 rather than day
        // 1.
        assertEquals(
            "${activity.getString(R.string.coincides)}: ${activity.getString(R.string.day_5)} 2 ${activity.getString(R.string.hij_month_9)} (9) 1446 ${activity.getString(R.string.hijri)}",
            activity.findViewById<TextView>(R.id.tvDateCoincides)!!.text.toString()
        )

        val formats = activity.findViewById<RecyclerView>(R.id.rvDateFormats)!!
        // Without an item animator, a click's rebind shows up in the next layout pass instead of
        // through change animations that keep old holders around.
        formats.itemAnimator = null
        layout(formats, 3000)
        formats.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // The chosen format is the fifth entry of the list built for the same date.
        assertEquals(DateConverter.getDateFormatsList(Date(), activity)[4], DateConverter.getCurrentDateFormat(Date(), activity))
        // A second layout pass rebinds the rows, so the check marks reflect the new choice.
        layout(formats, 3000)
        assertEquals(View.VISIBLE, formats.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.ivCheck)!!.visibility)
        assertEquals(View.INVISIBLE, formats.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivCheck)!!.visibility)
    }

    @Test
    fun hijriCorrectionMovesAcrossMonthEnds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val date = Calendar.getInstance().apply { set(2025, Calendar.MARCH, 1) }.time
        val plain = DateConverter.getDateObject(date, main)
        assertEquals(listOf("1", "9", "1446", "1", "3", "2025", main.getString(R.string.day_5)),
            listOf(plain.hijriDay, plain.hijriMonth, plain.hijriYear, plain.gregDay, plain.gregMonth, plain.gregYear, plain.dayName))
        SharedPref.writeInt("dateCorrection", -1)
        val back = DateConverter.getDateObject(date, main)
        // A -1 correction takes day 1 of month 9 back to day 29 of month 8 while the Gregorian day
        // stays 1, so only the Hijri date crosses a month end.
        assertEquals(listOf("29", "8", main.getString(R.string.hij_month_8), "1"),
            listOf(back.hijriDay, back.hijriMonth, back.hijriMonthName, back.gregDay))
    }
}
