/*
 * When the system clock is set by hand, re-initialises settings and prayer data, then reschedules
 * prayer notifications and silent-mode alarms against the new time. It also refreshes all three
 * home-screen widget sizes.
 */
package com.velleto.android.MoadenLibya.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class TimeChangedReceiver2 : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Any other broadcast action is ignored.
        if (intent?.action == Intent.ACTION_TIME_CHANGED) {
            println("TimeChangedReceiver")
            SharedPref.init(context)
            PrayerManager.init(context)
            val notificationManager = NotificationManager(context)
            notificationManager.scheduleNotifications()
            val silentManager = SilentManager(context)
            silentManager.scheduleSilentMode()
            val widgetManager = WidgetManager(context)
            widgetManager.updateSmallWidget()
            widgetManager.updateMediumWidget()
            widgetManager.updateLargeWidget()
        }
    }

}
