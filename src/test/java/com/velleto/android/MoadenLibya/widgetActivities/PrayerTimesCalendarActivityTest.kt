/*
 * Opens the prayer-times calendar from the second dashboard card of MainActivity and checks the
 * month it shows. It expects one row per day of the current month, date text matching
 * DateConverter, and the Friday dhuhr cell labelled JUM. It then checks
 * DateConverter.getDatesForMonth for the following month on its own.
 */
package com.velleto.android.MoadenLibya.widgetActivities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.dashboardCard
import com.velleto.android.MoadenLibya.layout
import com.velleto.android.MoadenLibya.util.DateConverter
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PrayerTimesCalendarActivityTest {

    @Test
    fun prayerTimesCardOpensTheMonthWithJumaaOnFridays() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dashboardCard(main, 1).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(PrayerTimesCalendarActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvPrayerTimesCalendar)!!
        // The month is read off the main thread, then handed back to it.
        for (i in 0 until 150) {
            // Polls up to 150 times with 100 ms sleeps, about 15 seconds in all. Each round idles
            // the main looper so the adapter handed back from the background work can be set.
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) break
            Thread.sleep(100)
        }
        // The current month's length, for example 30 in April, is the expected row count. The
        // progress bar must be gone once the list is filled.
        val days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
        assertEquals(days, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pbProgressBar)!!.visibility)

        // The list is laid out with room for days * 1000, so that the first and last days' rows
        // have view holders to read.
        layout(list, days * 1000)
        for (day in listOf(1, days)) {
            val date = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, day) }.time
            val row = list.findViewHolderForAdapterPosition(day - 1)!!.itemView
            assertEquals(DateConverter.getDateFormatsList(date, activity)[1], row.findViewById<TextView>(R.id.tvDate)!!.text.toString())
        }
        // Days 1 to 7 cover each weekday once, so exactly one row is checked for JUM and six for
        // DHR. The label is the first line of the cell's text.
        for (day in 1..7) {
            val date = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, day) }.time
            val dhuhr = list.findViewHolderForAdapterPosition(day - 1)!!.itemView.findViewById<TextView>(R.id.tvDHR)!!.text
            val label = if (DateConverter.isFriday(date)) R.string.JUM else R.string.DHR
            assertEquals(activity.getString(label), dhuhr.split("\n")[0])
        }

        // another month's dates: next month, from its 1st to its last day
        val nextMonth = (Calendar.getInstance()[Calendar.MONTH] + 1) % 12
        // getDatesForMonth is given a 1-based month while Calendar months are 0-based. For
        // example, in December nextMonth wraps to 0 and 1 is passed, so every date must fall in
        // January, on days 1 to 31.
        val dates = DateConverter.getDatesForMonth(activity, nextMonth + 1).map { Calendar.getInstance().apply { time = it } }
        assertEquals(listOf(nextMonth), dates.map { it[Calendar.MONTH] }.distinct())
        assertEquals((1..dates.last().getActualMaximum(Calendar.DAY_OF_MONTH)).toList(), dates.map { it[Calendar.DAY_OF_MONTH] })
    }
}
