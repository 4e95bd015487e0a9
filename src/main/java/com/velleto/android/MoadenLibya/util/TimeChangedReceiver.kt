/*
 * Reinitializes shared state, then reschedules notifications and silent mode and refreshes the
 * small, medium and large widgets.
 */
package com.velleto.android.MoadenLibya.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class TimeChangedReceiver : BroadcastReceiver() {
    /**
     * The intent is never inspected, so every broadcast delivered here runs the same full refresh.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // The init calls run before any manager is built.
        SharedPref.init(context)
        PrayerManager.init(context)
        NotificationManager(context).scheduleNotifications()
        SilentManager(context).scheduleSilentMode()
        WidgetManager(context).run {
            updateSmallWidget()
            updateMediumWidget()
            updateLargeWidget()
        }
    }
}
