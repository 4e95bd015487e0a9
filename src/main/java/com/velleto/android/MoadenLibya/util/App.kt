/*
 * Runs the app-wide startup. When the process starts, onCreate hands itself to
 * setupBackgroundStuff, which sets up the preference and prayer stores and then reschedules all
 * background work. The city database opens lazily when db is first read.
 */
package com.velleto.android.MoadenLibya.util

import android.app.Application
import android.content.Context
import com.velleto.android.MoadenLibya.database.CityDatabase

class App : Application() {

    // Built on first use, so an App made only to call setupBackgroundStuff never opens it.
    val db: CityDatabase by lazy { CityDatabase.getInstance(this) }

    override fun onCreate() {
        super.onCreate()
        setupBackgroundStuff(this)
    }

    /**
     * Reschedules everything that runs while the app is closed, as the time-change and widget
     * receivers do: prayer notifications, the permanent notification, silent mode and widgets.
     * Works only through the given context, so it may be called on an App that isn't running.
     */
    fun setupBackgroundStuff(context: Context) {
        // These two are set up first, as the widget providers also do before calling
        // WidgetManager.
        SharedPref.init(context)
        PrayerManager.init(context)
        val notificationManager = NotificationManager(context)
        notificationManager.scheduleNotifications()
        notificationManager.createPermanentNotification()
        SilentManager(context).scheduleSilentMode()
        val widgetManager = WidgetManager(context)
        widgetManager.updateSmallWidget()
        widgetManager.updateMediumWidget()
        widgetManager.updateLargeWidget()
    }
}
