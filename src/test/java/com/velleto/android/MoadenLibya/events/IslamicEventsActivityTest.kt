/*
 * Checks the Islamic events screen reached from the main activity. Its title must carry the
 * current Umm al-Qura Hijri year, it must list seven events with Gregorian dates, and its menu
 * must move one year at a time. A second test binds IslamicEventsItemsAdapter rows directly to
 * check the days-left wording, the dimming and the divider.
 */
package com.velleto.android.MoadenLibya.events

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.models.IslamicEvent
import com.velleto.android.MoadenLibya.util.localize
import net.time4j.PlainDate
import net.time4j.calendar.HijriCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class IslamicEventsActivityTest {

    @Test
    fun eventsButtonListsTheEventsOfThisHijriYearAndTheMenuChangesYear() {
        // Robolectric's framework clock starts in 1970; the ICU calendar the screen reads uses it.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ibEvents)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(IslamicEventsActivity::class.java, intent).setup().get()

        // The expected year comes from time4j's Umm al-Qura variant, computed apart from the
        // screen.
        val year = PlainDate.nowInSystemTime().transform(HijriCalendar::class.java, HijriCalendar.VARIANT_UMALQURA).year
        assertEquals(activity.getString(R.string.islamic_events) + " " + year, activity.title.toString())
        val list = activity.findViewById<RecyclerView>(R.id.rv_events)!!
        assertEquals(7, list.adapter!!.itemCount)
        // A 5000-pixel layout pass makes the RecyclerView bind the row at position 2, which is
        // Ramadan.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 5000)
        val ramadan = list.findViewHolderForAdapterPosition(2)!!.itemView
        // Day 1 of month 9 of that year, converted to a Gregorian date, gives the expected day,
        // month number, month name and year.
        val start = HijriCalendar.of(HijriCalendar.VARIANT_UMALQURA, year, 9, 1).transform(PlainDate::class.java)
        assertEquals(activity.getString(R.string.ramadan), ramadan.findViewById<TextView>(R.id.tvEventTitle)!!.text.toString())
        assertEquals(
            "${start.dayOfMonth} ${localize("greg_month_${start.month}", activity)} (${start.month}) ${start.year}",
            ramadan.findViewById<TextView>(R.id.tvEventsGregDate)!!.text.toString()
        )

        shadowOf(activity).clickMenuItem(R.id.nextYear)
        assertEquals(activity.getString(R.string.islamic_events) + " " + (year + 1), activity.title.toString())
        shadowOf(activity).clickMenuItem(R.id.prevYear)
        // Two steps back from year + 1 land on year - 1.
        shadowOf(activity).clickMenuItem(R.id.prevYear)
        assertEquals(activity.getString(R.string.islamic_events) + " " + (year - 1), activity.title.toString())
    }

    @Test
    fun daysLeftReadsTheDaySinceOrTillInDaysOrMonthsAndDimsPastEvents() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Negative counts are events still ahead and read as till, while positive counts are past
        // events and read as since. 5 days stays in days, while 150 and 121 days read as 5 and 4
        // months.
        val days = listOf(0L, -5L, 150L, -121L)
        val adapter = IslamicEventsItemsAdapter(main, ArrayList(days.map { IslamicEvent(daysLeft = it) }))
        val s = { id: Int -> main.getString(id) }
        val expected = listOf(
            s(R.string.theDay),
            "${s(R.string.till_events)} 5 ${s(R.string.day)}",
            "${s(R.string.since_events)} 5 ${s(R.string.month)}",
            "${s(R.string.till_events)} 4 ${s(R.string.month)}"
        )
        for (i in days.indices) {
            val holder = adapter.onCreateViewHolder(FrameLayout(main), 0)
            adapter.onBindViewHolder(holder, i)
            assertEquals(expected[i], holder.tvEventDaysLeft.text.toString())
            // Only past events, with a positive count, are dimmed to 0.4; the event of the day and
            // upcoming ones stay opaque.
            assertEquals(if (days[i] > 0) 0.4f else 1f, holder.llIslamicEvent.alpha)
            // Only the last row hides its divider.
            assertEquals(if (i == days.size - 1) View.INVISIBLE else View.VISIBLE, holder.vDivider.visibility)
        }
    }
}
