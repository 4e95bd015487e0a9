package com.velleto.android.MoadenLibya.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

// BroadcastReceiver for handling widget updates
class WidgetReceiver : BroadcastReceiver() {

    /**
     * SharedPref and PrayerManager are initialised before any widget update, because the update
     * methods read both.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        SharedPref.init(context)
        PrayerManager.init(context)
        NotificationManager(context).createPermanentNotification()

        // Create WidgetManager instance and update all types of widgets
        val splashWidgetManager = WidgetManager(context)
        splashWidgetManager.updateSmallWidget()
        splashWidgetManager.updateMediumWidget()
        splashWidgetManager.updateLargeWidget()
    }
}
