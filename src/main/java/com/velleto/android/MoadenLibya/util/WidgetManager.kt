package com.velleto.android.MoadenLibya.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.city.CityManager
import com.velleto.android.MoadenLibya.util.DateConverter.dateToString
import com.velleto.android.MoadenLibya.util.DateConverter.formatTimeToTimer
import com.velleto.android.MoadenLibya.util.PrayerManager.getDhuhrName
import com.velleto.android.MoadenLibya.widgetProviders.LargeWidgetProvider
import com.velleto.android.MoadenLibya.widgetProviders.MediumWidgetProvider
import com.velleto.android.MoadenLibya.widgetProviders.SmallWidgetProvider
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Class to manage and update the widget
class WidgetManager(val context: Context) {

    private var widgetId = 0

    // Initialization block to set the locale (language) for the context
    init {
        // The locale is changed on the given context's resources, so later string lookups through
        // this context use the language saved in preferences.
        val config = context.resources?.configuration
        val newConfig = Configuration(config)

        val sharedPreferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        val savedLanguageIndex = sharedPreferences?.getInt("languageKey", 0)

        // A missing preference gives 0, so Arabic is the default; any other saved index selects
        // English.
        if (savedLanguageIndex == 0) {
            // Set locale to Arabic
            newConfig.setLocale(Locale("ar"))
        } else {
            // Set locale to English
            newConfig.setLocale(Locale("en"))
        }
        // Apply the new configuration
        context.resources.updateConfiguration(newConfig, context.resources.displayMetrics)

    }

    // Function to update the small widget
    fun updateSmallWidget() {
        val appWidgetManager = AppWidgetManager.getInstance(context)

        // Initialize SharedPref and get the saved date format index
        SharedPref.init(context)
        val savedDateFormatIndex = SharedPref.readInt("dateFormatIndex", 0)

        // Get the current date formats list and select the desired format
        val dateFormatsList = DateConverter.getDateFormatsList(Date(), context)
        // The saved index must be within the list returned for today, or this lookup throws.
        val date = dateFormatsList[savedDateFormatIndex]

        // Get today's prayer info and check if seconds should be displayed
        val updateInterval = PrayerManager
        val getAllPrayersInfo = updateInterval.getFullPrayerForDate(context, Date())
        val enableSeconds = SharedPref.readBoolean("enableWidgetSeconds", true)

        // Create a RemoteViews object for the small widget layout
        val views = RemoteViews(context.packageName, R.layout.widget_small_layout)
        // If there is no prayer info for today, the widget keeps its previous content, but the
        // next-minute update is still scheduled below.
        if (getAllPrayersInfo != null) {

            // Update UI based on whether seconds are displayed or not
            if (enableSeconds) {
                // Set chronometer values for the upcoming prayer time
                val (title, time, ticksUp) = updateInterval.chronometerForPrayer(getAllPrayersInfo, context)
                views.setTextViewText(R.id.tvLeftOrPassed, title)
                // The chronometer base is given in the elapsed-realtime clock, and the final true
                // starts it ticking on the home screen between per-minute refreshes.
                views.setChronometer(R.id.chronometer, time, "%tH:%tM:%tS", true)
                // The third value from chronometerForPrayer sets count-down mode; the local name
                // ticksUp is kept as it stands.
                views.setChronometerCountDown(R.id.chronometer, ticksUp)
                views.setViewVisibility(R.id.chronometer, View.VISIBLE)
                // Only one of the chronometer and the text timer is shown at a time; GONE removes
                // the hidden one from layout.
                views.setViewVisibility(R.id.tvTimer, View.GONE)
            } else {
                // Set timer values for the upcoming prayer time
                val (title, timer) = updateInterval.timerForPrayer(getAllPrayersInfo, true, context)
                val timerText = formatTimeToTimer(timer, true)
                views.setTextViewText(R.id.tvLeftOrPassed, title)
                views.setTextViewText(R.id.tvTimer, timerText)
                views.setViewVisibility(R.id.tvTimer, View.VISIBLE)
                views.setViewVisibility(R.id.chronometer, View.GONE)
            }

            // Update date text and background for the widget
            views.setTextViewText(R.id.tvDate, date)
            views.setInt(
                R.id.llSmallWidget,
                "setBackgroundResource",
                getAllPrayersInfo.background
            )
            views.setOnClickPendingIntent(R.id.llSmallWidget, getPendingIntent(context))

            // Update the widget using AppWidgetManager
            val componentName = ComponentName(context, SmallWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }

        scheduleWidgetUpdate(context)
    }

    // Function to update the medium-sized widget
    fun updateMediumWidget() {
        val appWidgetManager = AppWidgetManager.getInstance(context)

        // Initialize SharedPref and get the saved date format index
        SharedPref.init(context)
        val savedDateFormatIndex = SharedPref.readInt("dateFormatIndex", 0)

        // Get the current date formats list and select the desired format
        val dateFormatsList = DateConverter.getDateFormatsList(Date(), context)
        // The first space-separated token is shown as the day, and the rest is joined back as the
        // date. A format with no space makes dateList[1] throw.
        val dateList = dateFormatsList[savedDateFormatIndex].split(" ")
        var dateWithoutDay = dateList[1]
        for (i in 2 until dateList.size)
            dateWithoutDay += " ${dateList[i]}"
        // Get the current city name and localize it
        val cityKey = CityManager(context).getCurrentCityName()
        val city = localize(cityKey, context)


        // Check if seconds should be displayed and get today's prayer info
        val updateInterval = PrayerManager
        val enableSeconds = SharedPref.readBoolean("enableWidgetSeconds", true)
        val getAllPrayersInfo = updateInterval.getFullPrayerForDate(context, Date())
        if (getAllPrayersInfo != null) {
            // Create a RemoteViews object for the medium widget layout
            val views = RemoteViews(context.packageName, R.layout.widget_medium_layout)
            // Update UI based on whether seconds are displayed or not
            if (enableSeconds) {
                // Set chronometer values for the upcoming prayer time
                val (timerTitle, timerTime, ticksUp) = updateInterval.chronometerForPrayer(
                    getAllPrayersInfo,
                    context
                )
                views.setTextViewText(R.id.tvLeftOrPassed, timerTitle)
                views.setChronometer(R.id.chronometer, timerTime, "%tH:%tM:%tS", true)
                views.setChronometerCountDown(R.id.chronometer, ticksUp)
                views.setViewVisibility(R.id.chronometer, View.VISIBLE)
                // INVISIBLE is used here rather than GONE, so the hidden timer keeps its space in
                // the medium layout.
                views.setViewVisibility(R.id.tvTimer, View.INVISIBLE)
            } else {
                // Set timer values for the upcoming prayer time
                val (timerTitle, timeline) = updateInterval.timerForPrayer(
                    getAllPrayersInfo,
                    true,
                    context
                )
                val timer = formatTimeToTimer(timeline, true)
                views.setTextViewText(R.id.tvLeftOrPassed, timerTitle)
                views.setTextViewText(R.id.tvTimer, timer)
                views.setViewVisibility(R.id.tvTimer, View.VISIBLE)
                views.setViewVisibility(R.id.chronometer, View.INVISIBLE)
            }

            // Convert prayer times to strings
            val previousPrayerDate =
                dateToString(getAllPrayersInfo.previousPrayerDate, context)
            val nextPrayerDate =
                dateToString(getAllPrayersInfo.nextPrayerDate, context)

            // Update text views and progress bar in the widget
            views.setTextViewText(R.id.tvDate, dateWithoutDay)
            views.setTextViewText(R.id.tvDay, dateList[0])
            views.setTextViewText(R.id.tvCity, city)
            views.setTextViewText(
                R.id.tvCurrentPrayer,
                localize(getAllPrayersInfo.previousPrayerString, context) + " " + previousPrayerDate
            )
            views.setTextViewText(
                R.id.tvNextPrayer,
                "${localize(getAllPrayersInfo.nextPrayerString, context)} $nextPrayerDate"
            )

            // Update the progress bar based on prayer times
            views.setProgressBar(
                R.id.pbProgressBar,
                (getAllPrayersInfo.nextPrayerDate.time - getAllPrayersInfo.previousPrayerDate.time).toInt(),
                (Date().time - getAllPrayersInfo.previousPrayerDate.time).toInt(),
                false

            )
            views.setInt(
                R.id.rlWidgetMedium2,
                "setBackgroundResource",
                getAllPrayersInfo.background
            )
            views.setOnClickPendingIntent(R.id.rlWidgetMedium2, getPendingIntent(context))

            // Update the widget using AppWidgetManager
            val componentName = ComponentName(context, MediumWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }
        // A reschedule happens on every call, whether or not the widget was updated.
        scheduleWidgetUpdate(context)
    }

    // Function to update the large widget
    fun updateLargeWidget() {
        val appWidgetManager = AppWidgetManager.getInstance(context)

        // Initialize SharedPref and get the saved date format index
        SharedPref.init(context)
        val savedDateFormatIndex = SharedPref.readInt("dateFormatIndex", 0)

        // Get the current date formats list and select the desired format
        val dateFormatsList = DateConverter.getDateFormatsList(Date(), context)
        val dateList = dateFormatsList[savedDateFormatIndex].split(" ")
        var dateWithoutDay = dateList[1]
        for (i in 2 until dateList.size)
            dateWithoutDay += " ${dateList[i]}"
        // Check if seconds should be displayed
        val updateInterval = PrayerManager
        val enableSeconds = SharedPref.readBoolean("enableWidgetSeconds", true)
        // Get the current city name and localize it
        val cityKey = CityManager(context).getCurrentCityName()
        val city = localize(cityKey, context)

        // Create a RemoteViews object for the large widget layout
        val views = RemoteViews(context.packageName, R.layout.widget_large_layout)

        val getAllPrayersInfo = updateInterval.getFullPrayerForDate(context, Date())
        if (getAllPrayersInfo != null) {
            // Update UI based on whether seconds are displayed or not
            if (enableSeconds) {
                // Set chronometer values for the upcoming prayer time
                val (title, time, ticksUp) = updateInterval.chronometerForPrayer(
                    getAllPrayersInfo,
                    context
                )
                views.setTextViewText(R.id.tvLeftOrPassed, title)
                views.setChronometer(R.id.chronometer, time, "%tH:%tM:%tS", true)
                views.setChronometerCountDown(R.id.chronometer, ticksUp)
                views.setViewVisibility(R.id.chronometer, View.VISIBLE)
                views.setViewVisibility(R.id.tvTimer, View.GONE)
            } else {
                // Set timer values for the upcoming prayer time
                val (title, time) = updateInterval.timerForPrayer(
                    getAllPrayersInfo,
                    true,
                    context
                )

                val timer = formatTimeToTimer(time, true)
                views.setTextViewText(R.id.tvLeftOrPassed, title)
                views.setTextViewText(R.id.tvTimer, timer)
                views.setViewVisibility(R.id.tvTimer, View.VISIBLE)
                views.setViewVisibility(R.id.chronometer, View.GONE)
            }
            val fajrTime = dateToString(getAllPrayersInfo.fajr, context)
            val sunriseTime = dateToString(getAllPrayersInfo.sunrise, context)
            val dhuhrTime = dateToString(getAllPrayersInfo.dhuhr, context)
            val asrTime = dateToString(getAllPrayersInfo.asr, context)
            val maghribTime = dateToString(getAllPrayersInfo.maghrib, context)
            val ishaTime = dateToString(getAllPrayersInfo.isha, context)
            val textFajr = localize("FJR", context) + "\n$fajrTime"
            val textSunrise = localize("SUNR", context) + "\n$sunriseTime"
            // The Dhuhr label key comes from getDhuhrName for that time, not a fixed key like the
            // other prayers.
            val textDhuhr = (localize(getDhuhrName(getAllPrayersInfo.dhuhr, true), context) + "\n$dhuhrTime")
            val textAsr = localize("ASR", context) + "\n$asrTime"
            val textMaghrib = localize("MGRB", context) + "\n$maghribTime"
            val textIsha = localize("ISH", context) + "\n$ishaTime"
            // All six prayer icons get the same blue tint.
            views.setInt(
                R.id.ivFJR, "setColorFilter",
                context.getColor(R.color.prayer_icon_color_blue)
            )
            views.setInt(
                R.id.ivSNR, "setColorFilter",
                context.getColor(R.color.prayer_icon_color_blue)
            )
            views.setInt(
                R.id.ivDHR, "setColorFilter",
                context.getColor(R.color.prayer_icon_color_blue)
            )
            views.setInt(
                R.id.ivASR, "setColorFilter",
                context.getColor(R.color.prayer_icon_color_blue)
            )
            views.setInt(
                R.id.ivMGRB, "setColorFilter",
                context.getColor(R.color.prayer_icon_color_blue)
            )
            views.setInt(
                R.id.ivISH, "setColorFilter",
                context.getColor(R.color.prayer_icon_color_blue)
            )

            views.setTextViewText(R.id.tvFJR, textFajr)
            views.setTextViewText(R.id.tvSNR, textSunrise)
            views.setTextViewText(R.id.tvDHR, textDhuhr)
            views.setTextViewText(R.id.tvASR, textAsr)
            views.setTextViewText(R.id.tvMGRB, textMaghrib)
            views.setTextViewText(R.id.tvISH, textIsha)
            views.setTextViewText(R.id.tvDate, dateWithoutDay)
            views.setTextViewText(R.id.tvCity, city)
            views.setTextViewText(R.id.tvDay, dateList[0])

            // Update text views for midnight and last third of the night
            val midnight = dateToString(getAllPrayersInfo.midnightDate, context)
            val lastThird = dateToString(getAllPrayersInfo.lastThirdDate, context)
            views.setTextViewText(
                R.id.tvMidnight,
                "${localize("Midnight", context)} $midnight"
            )
            views.setTextViewText(
                R.id.tvLastThird,
                "${localize("LastThird", context)} $lastThird"
            )

            views.setInt(
                R.id.llLargeWidget,
                "setBackgroundResource",
                getAllPrayersInfo.background
            )
            views.setOnClickPendingIntent(R.id.llLargeWidget, getPendingIntent(context))
            // Update the widget using AppWidgetManager
            val componentName = ComponentName(context, LargeWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }
        scheduleWidgetUpdate(context)
    }

    // Function to schedule a widget update at the start of the next minute
    private fun scheduleWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, WidgetReceiver::class.java)
        // The request code is widgetId++, so each of the three update calls from one WidgetManager
        // uses a fresh code (0, 1, 2) and FLAG_CANCEL_CURRENT does not replace the earlier one;
        // each call therefore leaves its own pending alarm for the next minute.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            widgetId++,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Example: at 10:15:42 this yields 10:16:00, because the minute is advanced first and only
        // then are the seconds cleared. Milliseconds are not cleared, so the fire time can sit up
        // to a second past the minute.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 1)
        calendar.set(Calendar.SECOND, 0)
        // When exact alarms are not allowed, nothing is scheduled and the widgets stop refreshing
        // until something else calls an update.
        if (canScheduleExactAlarms(alarmManager)) {
            // setAlarmClock passes the same PendingIntent as both the fire action and the show
            // intent, so the broadcast to WidgetReceiver is what runs each minute.
            alarmManager.setAlarmClock(
                AlarmManager.AlarmClockInfo(
                    calendar.timeInMillis,
                    pendingIntent
                ),
                pendingIntent
            )
        }
    }

    // Function to cancel all scheduled widget updates
    private fun cancelWidgetUpdates() {
        val allWidgetUpdates = SharedPref.readInt("numberOfWidgetUpdates", 0)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, WidgetReceiver::class.java)
        // The range is inclusive, so request codes 0 through the stored count are all cancelled;
        // with a count of 0, code 0 is still cancelled.
        for (i in 0..allWidgetUpdates) {
            // With FLAG_UPDATE_CURRENT, an Intent equal to the scheduled one with the same request
            // code returns a matching PendingIntent, which is what cancel needs.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                i,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingIntent)
        }
    }

    // Helper function to check if exact alarms can be scheduled (for Android S+)
    private fun canScheduleExactAlarms(alarmManager: AlarmManager): Boolean {
        // Below Android S, exact alarms need no runtime check, so true is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }
    }

    // Helper function to get the pending intent to open the app when widget is clicked
    private fun getPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        // Request code 1 with FLAG_UPDATE_CURRENT gives all three widget sizes one shared
        // PendingIntent for opening MainActivity.
        return PendingIntent.getActivity(
            context, 1, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
