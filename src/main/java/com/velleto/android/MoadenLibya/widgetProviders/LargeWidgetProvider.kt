/*
 * Handles the launcher's update requests for the large widget. It sets up the app's stores and
 * then asks WidgetManager to redraw by size, through updateLargeWidget. Only the context is passed
 * on, not the widget ids.
 */
package com.velleto.android.MoadenLibya.widgetProviders

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.WidgetManager

/**
 * Home-screen widget; WidgetManager draws it and schedules its per-minute refresh.
 */
class LargeWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The provider may run in a fresh process, so the stores are set up before WidgetManager
        // reads them.
        SharedPref.init(context)
        // Same order as App.setupBackgroundStuff: preferences first, then prayer data.
        PrayerManager.init(context)
        WidgetManager(context).updateLargeWidget()
    }
}
