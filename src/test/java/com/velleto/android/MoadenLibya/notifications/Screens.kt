/*
 * Gives notification tests shortcuts that drive the app through its real screens and then read
 * back the alarms it scheduled, handing navigation to the settings helpers. fromSettings chains
 * them in a fixed order: open Settings, tap the row, then take the Intent that tap started, so the
 * tap must come before nextIntent. alarmsFor reads Robolectric's shadow AlarmManager and keeps an
 * alarm only when its PendingIntent's saved Intent names the given class.
 */
package com.velleto.android.MoadenLibya.notifications

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.settings.launch
import com.velleto.android.MoadenLibya.settings.layOut
import com.velleto.android.MoadenLibya.settings.nextIntent
import com.velleto.android.MoadenLibya.settings.openSettings
import com.velleto.android.MoadenLibya.settings.tapRow
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Test helpers: reach screens the way a user does and read the alarms the app set. */
object Screens {
    /**
     * A getter rather than a stored value, so each access returns the application of the
     * Robolectric environment that is current at that moment.
     */
    val context get() = RuntimeEnvironment.getApplication()

    fun <T : Activity> layout(activity: T): T = activity.also { layOut(it) }

    /**
     * Throws if nothing is bound at that position, so the list must be laid out and the row on
     * screen first.
     */
    fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** Opens Settings from MainActivity's bottom bar, taps a row and returns the Intent it starts. */
    fun fromSettings(section: Int, position: Int): Intent = openSettings().run { tapRow(section, position); nextIntent(this) }

    fun <T : Activity> start(type: Class<T>, intent: Intent): T = launch(type, intent)

    /** The alarms set for one receiver, earliest first. */
    fun alarmsFor(receiver: Class<*>): List<ShadowAlarmManager.ScheduledAlarm> =
        shadowOf(context.getSystemService(AlarmManager::class.java)!!).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == receiver.name }
            .sortedBy { it.triggerAtTime }
}
