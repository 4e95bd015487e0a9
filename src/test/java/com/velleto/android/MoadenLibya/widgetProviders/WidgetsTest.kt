/*
 * Checks the home-screen widgets through Robolectric's AppWidgetManager: pinning from the widget
 * settings screen, drawing on the update broadcast, the refresh alarm set on WidgetReceiver, and
 * the seconds setting that swaps the chronometer for a minute timer. Widgets are made with the
 * shadow's createWidget, so their drawn views can be inflated and searched through getViewFor.
 */
package com.velleto.android.MoadenLibya.widgetProviders

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.notifications.Screens.alarmsFor
import com.velleto.android.MoadenLibya.notifications.Screens.context
import com.velleto.android.MoadenLibya.notifications.Screens.fromSettings
import com.velleto.android.MoadenLibya.notifications.Screens.row
import com.velleto.android.MoadenLibya.notifications.Screens.start
import com.velleto.android.MoadenLibya.settings.WidgetActivity
import com.velleto.android.MoadenLibya.util.WidgetReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
class WidgetsTest {

    /**
     * Fetched on each use from the shared context.
     */
    private val widgets get() = AppWidgetManager.getInstance(context)

    /**
     * Runs before each test so the refresh alarm can be scheduled exactly.
     */
    @Before
    fun allowExactAlarms() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    /** Settings > widget pins the small widget; the launcher's update draws it and sets the next-minute refresh. */
    @Test
    fun pinnedWidgetIsDrawnAndRefreshed() {
        // Pin support is switched on before the settings row is tapped, so the pin request can be
        // made.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        val screen = start(WidgetActivity::class.java, fromSettings(0, 5))
        // Row 2 asks the launcher to pin the small widget, and the shadow records one id for it.
        row(screen.findViewById(R.id.rvWidgetSettings)!!, 2).performClick()
        val small = ComponentName(context, SmallWidgetProvider::class.java)
        assertEquals(1, widgets.getAppWidgetIds(small).size)

        // A separate widget is created with its layout, so the update below has a view to draw
        // into.
        val id = shadowOf(widgets).createWidget(SmallWidgetProvider::class.java, R.layout.widget_small_layout)
        // The update goes straight to the small provider for the new id, as a launcher would send
        // it.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(small)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(widgets).getViewFor(id).findViewById<TextView>(R.id.tvDate)!!.text.isNotEmpty())
        // single fails on zero alarms or several, so exactly one refresh alarm must exist.
        val refresh = alarmsFor(WidgetReceiver::class.java).single()
        // The alarm lands on a whole minute; at 10:00:42.300 it would be 10:01:00.000, 17.7 s
        // ahead, inside the 0 to 61 s the next check allows.
        assertEquals(0L, refresh.triggerAtTime / 1000 % 60)
        assertTrue(refresh.triggerAtTime - System.currentTimeMillis() in 0..61_000)
    }

    /** The refresh draws every size; with seconds switched off the widgets show a minute timer instead of the chronometer. */
    @Test
    fun refreshDrawsAllSizesAndFollowsSecondsSwitch() {
        val small = shadowOf(widgets).createWidget(SmallWidgetProvider::class.java, R.layout.widget_small_layout)
        val medium = shadowOf(widgets).createWidget(MediumWidgetProvider::class.java, R.layout.widget_medium_layout)
        val large = shadowOf(widgets).createWidget(LargeWidgetProvider::class.java, R.layout.widget_large_layout)
        val screen = start(WidgetActivity::class.java, Intent(context, WidgetActivity::class.java))
        // Row 1 is the seconds switch; tapping it turns seconds off and redraws every widget.
        row(screen.findViewById<RecyclerView>(R.id.rvWidgetSettings)!!, 1).performClick()
        ShadowLooper.idleMainLooper()

        val view = shadowOf(widgets).getViewFor(small)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvTimer)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.chronometer)!!.visibility)
        // Medium and large are only checked for filled text, which shows the refresh reached every
        // size.
        assertTrue(shadowOf(widgets).getViewFor(medium).findViewById<TextView>(R.id.tvCity)!!.text.isNotEmpty())
        assertTrue(shadowOf(widgets).getViewFor(large).findViewById<TextView>(R.id.tvFJR)!!.text.isNotEmpty())
    }
}
