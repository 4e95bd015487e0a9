/*
 * Schedules exact alarms that broadcast to SilentReceiver, which puts the ringer into silent
 * before each prayer and back to normal after it, and wraps NotificationManager queries for the
 * interruption filter and policy access. scheduleSilentMode first cancels the previous batch by
 * request code, using the count stored under "numberOfSilentMode". It then builds prayer entries
 * for today and the next two days and registers a silent and a normal alarm for each enabled
 * prayer. Request codes come from the per-instance counter silentId, so the count is written only
 * after the whole batch exists, which lets the next cancellation reach every alarm in it.
 */
package com.velleto.android.MoadenLibya.util

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar
import java.util.Date

class SilentManager(val context: Context) {

    /**
     * Next PendingIntent request code; it goes up once per alarm actually registered, so after a
     * pass it equals the number of alarms created in that pass.
     */
    private var silentId = 0

    /**
     * Each prayer has its own enable flag, offset and length, read from keys that begin with the
     * prayer name, so renaming a prayer string also changes which settings are read.
     */
    fun scheduleSilentMode() {
        // Cancelling runs before the enabled checks, so turning either setting off still clears
        // alarms left from an earlier pass.
        cancelSilentMode()
        if (SharedPref.readBoolean("silentEnabled", true) && SharedPref.readBoolean("enableNotifications", true)) {
            val dataList = ArrayList<NotificationData>()
            // Days 0 to 2 cover today, tomorrow and the day after; a day with no prayer data adds
            // no entries.
            for (i in 0..2) {
                val date = DateConverter.addFieldToDate(Date(), Calendar.DAY_OF_MONTH, i)
                val prayer = PrayerManager.getFullPrayerForDate(context, date)
                if (prayer != null) {
                    dataList.add(NotificationData("Fajr", prayer.fajr))
                    dataList.add(NotificationData("Sunrise", prayer.sunrise))
                    // On Friday the midday entry is named "Jumaa", which selects its own settings
                    // keys and the timing branch below.
                    if (DateConverter.isFriday(prayer.dhuhr)) {
                        dataList.add(NotificationData("Jumaa", prayer.dhuhr))
                    } else {
                        dataList.add(NotificationData("Dhuhr", prayer.dhuhr))
                    }
                    dataList.add(NotificationData("Asr", prayer.asr))
                    dataList.add(NotificationData("Maghrib", prayer.maghrib))
                    dataList.add(NotificationData("Isha", prayer.isha))
                }
            }

            for (data in dataList) {
                val enable = SharedPref.readBoolean("${data.prayerName}silentEnableKey", true)
                val start = SharedPref.readInt("${data.prayerName}silentStartKey", 0)
                val duration = SharedPref.readInt("${data.prayerName}silentDurationKey", 0)
                if (enable) {
                    // Example: a prayer at 13:00 with start 10 and duration 20 gives silent at
                    // 13:10 and normal at 13:30; with the defaults of 0, both alarms fall at the
                    // prayer time.
                    var silentModeTime = DateConverter.addFieldToDate(data.prayerDate, Calendar.MINUTE, start)
                    var normalModeTime = DateConverter.addFieldToDate(silentModeTime, Calendar.MINUTE, duration)
                    // For Friday prayer, silence starts before the prayer time and ends after it
                    if (data.prayerName == "Jumaa") {
                        // For Jumaa the same two settings mean minutes before and minutes after:
                        // start 10 and duration 20 give silent at 12:50 and normal at 13:20.
                        silentModeTime = DateConverter.addFieldToDate(data.prayerDate, Calendar.MINUTE, start * -1)
                        normalModeTime = DateConverter.addFieldToDate(data.prayerDate, Calendar.MINUTE, duration)
                    }
                    createSilentAlarm("silentSwitchModeSilent", silentModeTime)
                    createSilentAlarm("silentSwitchModeNormal", normalModeTime)
                }
            }
            SharedPref.writeInt("numberOfSilentMode", silentId)
        }
    }

    private fun createSilentAlarm(silentOrNormal: String, date: Date) {
        // Times already past are dropped before a request code is taken, so skipped entries leave
        // no gaps in the numbering.
        if (Date().compareTo(date) > 0) return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val silentReceiverIntent =
            Intent(context, SilentReceiver::class.java).apply {
                putExtra("silentSwitchModeType", silentOrNormal)
            }
        // The intents differ only by an extra, which PendingIntent matching ignores, so the
        // distinct request code is what keeps each alarm separate instead of one replacing the
        // next.
        val pendingIntentAlarmClock = PendingIntent.getBroadcast(
            context,
            silentId++,
            silentReceiverIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        log("silentItem $silentOrNormal date $date")
        // On Android 12 and later, when exact alarms are not permitted, no alarm is registered,
        // though its request code has already been used.
        if (canScheduleExactAlarms(alarmManager)) {
            alarmManager.setAlarmClock(
                AlarmManager.AlarmClockInfo(date.time, pendingIntentAlarmClock),
                pendingIntentAlarmClock
            )
        }
    }

    private fun cancelSilentMode() {
        val alarmsNumber = SharedPref.readInt("numberOfSilentMode", 0)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val silentReceiverIntent = Intent(context, SilentReceiver::class.java)
        // A plain intent to SilentReceiver matches each stored alarm by request code alone,
        // because extras are ignored in matching; the loop includes the stored count itself.
        if (alarmsNumber >= 0) {
            for (id in 0..alarmsNumber) {
                val pendingIntentAlarmClock = PendingIntent.getBroadcast(
                    context,
                    id,
                    silentReceiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmManager.cancel(pendingIntentAlarmClock)
            }
        }
    }


    private fun canScheduleExactAlarms(alarmManager: AlarmManager): Boolean {
        var result = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            result = alarmManager.canScheduleExactAlarms()
        }
        return result
    }

    /**
     * Returns true only for the priority-only filter; the alarms-only and total-silence filters
     * return false.
     */
    fun isDontDisturbEnabled(): Boolean {
        val notificationManager =
            context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val currentInterruptionFilter = notificationManager.currentInterruptionFilter
        return currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_PRIORITY
    }

    fun currentInterruptionFilter(): Int {
        val notificationManager =
            context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val currentInterruptionFilter = notificationManager.currentInterruptionFilter
        return currentInterruptionFilter
    }

    fun isNotificationPolicyAccessGranted(): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.isNotificationPolicyAccessGranted
    }


    /**
     * Does nothing without notification policy access; the passed context, not the field, supplies
     * the system service.
     */
    fun setDoNotDisturbMode(context: Context, currentDNDMode: Int) {
        if (!isNotificationPolicyAccessGranted()) {
            return
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.setInterruptionFilter(currentDNDMode)
    }

}
