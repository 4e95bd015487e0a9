/*
 * Drives MainActivity through Robolectric: the permission overlay on first start, the dashboard's
 * main and prayer-times cards, and day stepping on the prayer-times card. Each launch builds a
 * fresh activity through setup, so create, start and resume have all run before any view is read.
 */
package com.velleto.android.MoadenLibya

import android.Manifest
import android.provider.Settings
import android.view.View
import android.widget.TextView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(AppTestRunner::class)
class MainActivityTest {

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The !! fails with a null-pointer error when the id is missing under the view, which points
     * at the layout rather than at the assertion.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun firstLaunchShowsPermissionOverlayAndContinueAsksForPermissions() {
        val activity = launch()
        val overlay = activity.findViewById<View>(R.id.rlPermission)!!
        assertEquals(View.VISIBLE, overlay.visibility)

        activity.findViewById<View>(R.id.btnContinue)!!.performClick()

        assertEquals(View.GONE, overlay.visibility)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // nextStartedActivity pops one started intent at a time and returns null when none are
        // left, which ends the sequence. The battery-optimisation request may be any of the
        // drained intents.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }.toList()
        assertTrue(started.toString(), Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS in started)
        // A second launch doesn't show the overlay again.
        assertEquals(View.GONE, launch().findViewById<View>(R.id.rlPermission)!!.visibility)
    }

    @Test
    fun dashboardShowsTodaysTimesFromTheCityTable() {
        val activity = launch()
        val main = dashboardCard(activity, 0)
        assertEquals("طرابلس", text(main, R.id.tvCity))
        assertTrue(text(main, R.id.tvTimer).matches(Regex("\\d\\d:\\d\\d:\\d\\d")))

        // Today's row is found by its MM-dd key in the bundled table; a run on March 1 looks for
        // 03-01.
        val day = SimpleDateFormat("MM-dd", Locale.ENGLISH).format(Date())
        val table = activity.assets.open("Libya/tripoli.json").bufferedReader().readText()
        val row = (0 until JSONArray(table).length()).map { JSONArray(table).getJSONObject(it) }.first { it.getString("date") == day }
        val fajr = SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(row.getString("fajr"))!!
        val times = dashboardCard(activity, 1)
        // Table times are in 24-hour form, and the card is checked for the 12-hour form without a
        // leading zero; for example, 17:05 is looked for as 5:05.
        assertTrue(text(times, R.id.tvFJR).contains(SimpleDateFormat("h:mm", Locale.ENGLISH).format(fajr)))
    }

    @Test
    fun prayerTimesCardStepsThroughDaysAndBackToToday() {
        val times = dashboardCard(launch(), 1)
        val today = text(times, R.id.tvDate)
        val reset = times.findViewById<View>(R.id.ibReset)!!
        assertEquals(View.INVISIBLE, reset.visibility)

        times.findViewById<View>(R.id.ibForward)!!.performClick()
        val tomorrow = text(times, R.id.tvDate)
        assertNotEquals(today, tomorrow)
        assertEquals(View.VISIBLE, reset.visibility)
        times.findViewById<View>(R.id.ibBack)!!.performClick()
        // Two steps back from tomorrow land on yesterday, so the date must differ from tomorrow's.
        times.findViewById<View>(R.id.ibBack)!!.performClick()
        assertNotEquals(tomorrow, text(times, R.id.tvDate))

        reset.performClick()
        assertEquals(today, text(times, R.id.tvDate))
        assertEquals(View.INVISIBLE, reset.visibility)
    }
}
