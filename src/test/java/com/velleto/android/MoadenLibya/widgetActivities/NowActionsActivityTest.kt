/*
 * Checks the dashboard's now-action card and the list it opens against NowActionManager, then
 * which actions count as current at chosen local hours. actionsAtLocalHour shifts the JVM default
 * time zone so the present instant falls at the wanted hour. The try/finally puts the zone back,
 * because every later test in the same JVM would otherwise see it.
 */
package com.velleto.android.MoadenLibya.widgetActivities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.dashboardCard
import com.velleto.android.MoadenLibya.layout
import com.velleto.android.MoadenLibya.util.NowActionManager
import com.velleto.android.MoadenLibya.util.localize
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NowActionsActivityTest {

    @Test
    fun nowActionCardShowsCurrentActionsAndOpensTheList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = dashboardCard(main, 3)
        val manager = NowActionManager(main)
        // The card shows the localized now label, a space, then the manager's current actions.
        assertEquals(
            main.getString(R.string.now) + " " + manager.getCurrentActions(),
            card.findViewById<TextView>(R.id.tvNowAction)!!.text.toString()
        )

        card.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(NowActionsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvNowActions)!!
        assertEquals(manager.getNowActionList().size, list.adapter!!.itemCount)
        // Lays the list out 2340 px tall so row 0 is attached before its holder is looked up.
        layout(list, 2340)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("fajrSunnah".localize(activity), first.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("fajrSunnahTime".localize(activity), first.findViewById<TextView>(R.id.tvSubtitle)!!.text.toString())
    }

    /** The clock can't be set, so the zone is moved to put "now" at the wanted local hour. */
    @Test
    fun currentActionsFollowTheNightAndDuhaWindows() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val zone = TimeZone.getDefault()
        try {
            // The three night actions, each localized and joined in this order with spaced dashes.
            val night = listOf("sleepAzkar", "qeyam", "weter").joinToString(" - ") { it.localize(main) }
            // before Isha the night runs from yesterday's Isha to today's Fajr, after it to tomorrow's Fajr
            assertEquals(night, actionsAtLocalHour(main, 3))
            assertEquals(night, actionsAtLocalHour(main, 23))
            val morning = actionsAtLocalHour(main, 10)
            // Mid-morning falls inside the duha window and outside the night one.
            assertTrue(morning.contains("duhaPrayer".localize(main)))
            assertFalse(morning.contains("sleepAzkar".localize(main)))
        } finally {
            // Restored even when an assertion fails, since the default zone is shared across the
            // JVM.
            TimeZone.setDefault(zone)
        }
    }

    private fun actionsAtLocalHour(main: MainActivity, hour: Int): String {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Hours to add to UTC, kept in 0..23; for hour 3 at UTC 20, (3-20)%24 = -17, then +24
        // gives 7.
        val offset = ((hour - utcHour) % 24 + 24) % 24
        // Offsets above 12 are taken the other way to stay within zone range: hour 23 at UTC 5
        // gives 18, used as -6, which is GMT-06:00; %+03d writes a sign and two digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", if (offset > 12) offset - 24 else offset)))
        return NowActionManager(main).getCurrentActions()
    }
}
