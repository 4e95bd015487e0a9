/*
 * Checks that app start, boot and clock changes set the notification, silent and widget alarms,
 * counting each receiver's alarms in Robolectric's AlarmManager record.
 */
package com.velleto.android.MoadenLibya.util

import android.content.Intent
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.notifications.Screens.alarmsFor
import com.velleto.android.MoadenLibya.notifications.Screens.context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
class ReceiversTest {

    /**
     * Alarm counts in a fixed order: notification, silent, widget.
     */
    private fun counts() = listOf(NotificationReceiver::class.java, SilentReceiver::class.java, WidgetReceiver::class.java)
        .map { alarmsFor(it).size }

    private fun send(action: String) {
        // Setting the package makes the broadcast reach the app's own receivers for that action.
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
        ShadowLooper.idleMainLooper()
    }

    /** The app's start sets the notification, silent and widget alarms. */
    @Test
    fun appStartSchedules() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        context.onCreate()
        assertTrue(counts().all { it > 0 })
    }

    /** Boot and a clock change set the notification, silent and widget alarms again, replacing the old set. */
    @Test
    fun bootAndClockChangeReschedule() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Called directly with the date-changed action, the receiver leaves all three counts at
        // zero, so the counts that follow come only from the boot broadcast.
        TimeChangedReceiver2().onReceive(context, Intent(Intent.ACTION_DATE_CHANGED))
        assertEquals(listOf(0, 0, 0), counts())

        send(Intent.ACTION_BOOT_COMPLETED)
        val afterBoot = counts()
        assertTrue(afterBoot.all { it > 0 })
        send(Intent.ACTION_TIME_CHANGED)
        // Equal counts after the time change show that the set was replaced, not added to.
        assertEquals(afterBoot, counts())
    }
}
