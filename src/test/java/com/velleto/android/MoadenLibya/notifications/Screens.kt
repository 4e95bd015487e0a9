package com.velleto.android.MoadenLibya.notifications

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.settings.SettingsActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Test helpers: reach screens the way a user does and read the alarms the app set. */
object Screens {
    val context get() = RuntimeEnvironment.getApplication()

    /** Lays the screen out tall enough that every list row is bound. */
    fun <T : Activity> layout(activity: T): T {
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST)
        )
        root.layout(0, 0, 1080, root.measuredHeight)
        return activity
    }

    fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** Opens Settings from MainActivity's bottom bar, taps a row and returns the Intent it starts. */
    fun fromSettings(section: Int, position: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ibSettings)!!.performClick()
        val settings = layout(
            Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        )
        val sections = settings.findViewById<RecyclerView>(R.id.rvSettings)!!
        row(row(sections, section).findViewById(R.id.rvSettings)!!, position).performClick()
        return shadowOf(settings).nextStartedActivity
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        layout(Robolectric.buildActivity(type, intent).setup().get())

    /** The alarms set for one receiver, earliest first. */
    fun alarmsFor(receiver: Class<*>): List<ShadowAlarmManager.ScheduledAlarm> =
        shadowOf(context.getSystemService(AlarmManager::class.java)!!).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == receiver.name }
            .sortedBy { it.triggerAtTime }
}
