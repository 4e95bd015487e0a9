/*
 * Handles broadcasts that either post a timed prayer notification or refresh an ongoing
 * prayer-times notification. An intent carrying a "notificationItemExtra" NotificationItem, or a
 * null intent (which uses a default item), gets a high-importance channel keyed by its sound. If
 * the setting allows, it also brings the phone out of vibrate or Do Not Disturb for the sound's
 * length, then posts notification id 1 and asks the same-package NotificationManager to schedule
 * the next notifications. An intent without that extra instead builds the low-importance
 * notification id 777, whose custom view lists the day's prayer times and a chronometer.
 */
package com.velleto.android.MoadenLibya.util

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R

import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationReceiver : BroadcastReceiver() {

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED") {
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

        val pendingIntent: PendingIntent = getPendingIntent(context)

        // A null intent falls back to a default NotificationItem. An intent with no extra returns
        // early after the permanent notification, so the code below runs only with an item. On API
        // 33 and later the typed getSerializableExtra overload is used and older versions use the
        // untyped one. On both branches, an extra that is not a NotificationItem makes the cast
        // throw.
        val item: NotificationItem? = if (intent != null) {
            if (!intent.hasExtra("notificationItemExtra")) {
                // create permanent notification
                createPermanentNotification(context)
                return
            }

            if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "notificationItemExtra",
                NotificationItem::class.java
            ) as NotificationItem
            else intent.getSerializableExtra("notificationItemExtra") as NotificationItem
        } else NotificationItem()

        // getIdentifier returns 0 when no raw resource has the item's sound name, so the URI then
        // ends in "/0". The same id is appended to the channel id below.
        val resourceID =
            context.resources.getIdentifier(
                item!!.sound,
                "raw",
                context.packageName
            )

        val soundUri = Uri.parse(
            "android.resource://" + context.packageName + "/" + resourceID
        )

        // The channel is created as channelId + resourceID, and the builder below must use the
        // same concatenation, e.g. channelId "c" with resource id 42 gives "c42". A channel's
        // sound cannot change after creation on Android 8+, so each sound gets its own channel.
        val defaultChannelID = item.channelId

        //create the notification channel
        createNotificationsChannel(context, defaultChannelID, soundUri, resourceID)
        // Must run before readBoolean, because reading the lateinit preferences before init
        // throws.
        SharedPref.init(context)
        val silentManager = SilentManager(context)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Normal ringing is forced only when the user enabled "switchToNormalWhenNotify" and
        // either Do Not Disturb policy access is granted or the ringer is just on vibrate.
        val canSilentDevice: Boolean =
            SharedPref.readBoolean(
                "switchToNormalWhenNotify",
                false
            ) && (silentManager.isNotificationPolicyAccessGranted() || audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE)

        if (canSilentDevice) {
            // The current ringer mode and interruption filter are captured before changing them,
            // so the coroutine below can put them back.
            val previousRingerMode = audioManager.ringerMode
            audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL

            //let all interruptions through while the notification sound plays
            val previousNotificationPolicy = silentManager.currentInterruptionFilter()
            silentManager.setDoNotDisturbMode(
                context,
                android.app.NotificationManager.INTERRUPTION_FILTER_ALL
            )

            //restore the previous modes once the sound has finished
            GlobalScope.launch {
                // The coroutine runs outside onReceive, so the receiver returns without waiting.
                // The wait is the sound's length plus one second, e.g. a 45,000 ms sound restores
                // the modes after 46,000 ms. If the sound cannot be opened, getDuration gives 0
                // and the wait is 1,000 ms.
                delay(
                    getDuration(context, item.sound) + 1000
                )

                audioManager.ringerMode = previousRingerMode

                silentManager.setDoNotDisturbMode(
                    context,
                    previousNotificationPolicy
                )
            }
        }

        val smallContent =
            RemoteViews(context.packageName, R.layout.notification_small)
        smallContent.setTextViewText(R.id.notification_title, item.title)
        smallContent.setTextViewText(R.id.notification_subtitle, item.message)
        smallContent.setTextViewText(R.id.notification_date, DateConverter.currentDateTime())
        smallContent.setTextColor(R.id.chronometer, context.resources.getColor(R.color.green))

        val prayerModel = PrayerManager.getFullPrayerForDate(context, Date())

        prayerModel?.let {
            //update prayer views
            val fajrTime = DateConverter.dateToString(prayerModel.fajr, context)
            val sunrTime = DateConverter.dateToString(prayerModel.sunrise, context)
            val dhuhrTime = DateConverter.dateToString(prayerModel.dhuhr, context)
            val asrTime = DateConverter.dateToString(prayerModel.asr, context)
            val maghrebTime = DateConverter.dateToString(prayerModel.maghrib, context)
            val ishaTime = DateConverter.dateToString(prayerModel.isha, context)

            val strFJR = "FJR".localize(context).plus("\n") + fajrTime
            val strSUNR = "SUNR".localize(context) + "\n" + sunrTime
            val strDHR = PrayerManager.getDhuhrName(prayerModel.dhuhr, true).localize(
                context
            ) + "\n" + dhuhrTime
            val strASR = "ASR".localize(context) + "\n" + asrTime
            val strMGRB = "MGRB".localize(context) + "\n" + maghrebTime
            val strISH = "ISH".localize(context) + "\n" + ishaTime

            smallContent.setTextViewText(R.id.tvFJR, strFJR)
            smallContent.setTextViewText(R.id.tvSNR, strSUNR)
            smallContent.setTextViewText(R.id.tvDHR, strDHR)
            smallContent.setTextViewText(R.id.tvASR, strASR)
            smallContent.setTextViewText(R.id.tvMGRB, strMGRB)
            smallContent.setTextViewText(R.id.tvISH, strISH)


            val (prayerString, time, isPrayer) = PrayerManager.chronometerForPrayer(
                prayerModel,
                context
            )

            //update current prayer chronometer
            smallContent.setChronometer(
                R.id.chronometer,
                time,
                "%tH:%tM:%tS",
                true
            )
            smallContent.setChronometerCountDown(R.id.chronometer, isPrayer)
        }


        // Posted on the channel id built exactly as in createNotificationsChannel. On Android 8+
        // the channel's sound and importance apply, while setSound and setPriority cover older
        // versions. The notification dismisses itself when tapped and after 300,000 ms (five
        // minutes).
        val notification: Notification = NotificationCompat.Builder(
            context,
            item.channelId + resourceID
        )
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(item.title)
            .setContentText(item.message)
            .setContentIntent(pendingIntent)
            .setColor(context.getColor(Defaults().getNotificationIconColor()))
            .setColorized(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(soundUri)
            .setAutoCancel(true)
            .setTimeoutAfter(300000)
            .build()

        // Every prayer notification uses id 1, so a new one replaces the previous one, while the
        // permanent notification's id 777 is untouched.
        notificationManager.notify(
            1,
            notification
        )

        // Resolves to the same-package NotificationManager, not the platform class, which this
        // file always writes fully qualified. It runs after the current notification is posted.
        NotificationManager(context).scheduleNotifications()
    }

    /**
     * Builds and posts the ongoing prayer-times notification on a low-importance channel whose
     * sound is the raw resource "silent_sound" and whose vibration is off. If no prayer data
     * exists for today, the custom view is posted without times or chronometer.
     */
    private fun createPermanentNotification(context: Context) {
        //create the permanent notification channel
        val soundId = context.resources.getIdentifier(
                "silent_sound",
                "raw",
                context.packageName
            )

        val silentSoundUri = Uri.parse(
            "android.resource://" + context.packageName + "/" + soundId
        )

        createPermanentNotificationChannel(
            context, "permanentNotificationChannelID", silentSoundUri, soundId
        )

        val smallContent =
            RemoteViews(context.packageName, R.layout.notification_small)

        val prayerModel = PrayerManager.getFullPrayerForDate(context, Date())

        prayerModel?.let {
            //update prayer views
            val fajrTime = DateConverter.dateToString(prayerModel.fajr, context)
            val sunrTime = DateConverter.dateToString(prayerModel.sunrise, context)
            val dhuhrTime = DateConverter.dateToString(prayerModel.dhuhr, context)
            val asrTime = DateConverter.dateToString(prayerModel.asr, context)
            val maghrebTime = DateConverter.dateToString(prayerModel.maghrib, context)
            val ishaTime = DateConverter.dateToString(prayerModel.isha, context)

            val strFJR = "FJR".localize(context).plus("\n") + fajrTime
            val strSUNR = "SUNR".localize(context) + "\n" + sunrTime
            val strDHR = PrayerManager.getDhuhrName(prayerModel.dhuhr, true).localize(
                context
            ) + "\n" + dhuhrTime
            val strASR = "ASR".localize(context) + "\n" + asrTime
            val strMGRB = "MGRB".localize(context) + "\n" + maghrebTime
            val strISH = "ISH".localize(context) + "\n" + ishaTime

            smallContent.setTextViewText(R.id.tvFJR, strFJR)
            smallContent.setTextViewText(R.id.tvSNR, strSUNR)
            smallContent.setTextViewText(R.id.tvDHR, strDHR)
            smallContent.setTextViewText(R.id.tvASR, strASR)
            smallContent.setTextViewText(R.id.tvMGRB, strMGRB)
            smallContent.setTextViewText(R.id.tvISH, strISH)

            val date = DateConverter.dateToString(
                prayerModel.currentPrayerDate,
                context
            )

            val prayer = DateConverter.amOrPm(
                prayerModel.currentPrayerDate
            ).localize(context)

            // The current prayer's name, time and localized AM/PM marker go into the subtitle
            // view, and the Hijri date goes into the title view.
            val title =
                "${prayerModel.currentPrayerString.localize(context)} $date $prayer"

            val dateObject = DateConverter.getDateObject(Date(), context)
            val subtitle =
                "${dateObject.hijriDay} ${dateObject.hijriMonthName} ${dateObject.hijriYear}"

            smallContent.setTextViewText(R.id.notification_title, subtitle)
            smallContent.setTextViewText(R.id.notification_subtitle, title)
            smallContent.setTextColor(R.id.chronometer, prayerModel.currentPrayerColor)


            // chronometerForPrayer supplies the chronometer's base time and whether it counts
            // down. The chronometer is started at once.
            val (prayerString, time, isPrayer) = PrayerManager.chronometerForPrayer(
                prayerModel,
                context
            )

            //update current prayer chronometer
            smallContent.setChronometer(
                R.id.chronometer,
                time,
                "%tH:%tM:%tS",
                true
            )
            smallContent.setChronometerCountDown(R.id.chronometer, isPrayer)
        }

        val pendingIntent: PendingIntent = getPendingIntent(context)

        // Uses the same "permanentNotificationChannelID" + soundId concatenation as the channel.
        // DecoratedCustomViewStyle keeps the system header around the custom view, and
        // setAutoCancel(false) keeps the notification after it is tapped.
        val notification: Notification =
            NotificationCompat.Builder(
                context,
                "permanentNotificationChannelID" + soundId
            )
                .setSmallIcon(R.drawable.notification_icon)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(smallContent)
                .setColor(context.getColor(Defaults().getNotificationIconColor()))
                .setColorized(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // The fixed id 777 makes each refresh update the same notification instead of adding
        // another.
        notificationManager.notify(777, notification)
    }

    /**
     * Opens the raw sound named by sound to read its length in milliseconds. MediaPlayer.create
     * returns null when the resource cannot be opened, and that case yields 0.
     */
    private fun getDuration(context: Context, sound: String): Long {
        val mp = MediaPlayer.create(
            context,
            context.resources.getIdentifier(sound, "raw", context.packageName)
        )

        return mp?.duration?.toLong() ?: 0L
    }

    /**
     * Creates a high-importance channel with id channelID + resourceID that plays soundUri as a
     * notification sound. Channels exist only from API 26, so nothing is registered on older
     * versions. Re-creating an existing id does not change its sound.
     */
    private fun createNotificationsChannel(
        context: Context,
        channelID: String,
        soundUri: Uri,
        resourceID: Int
    ) {
        val audioAttributes = AudioAttributes.Builder().setContentType(
            AudioAttributes.CONTENT_TYPE_SONIFICATION
        )
            .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelID + resourceID,
                "Moathen",
                android.app.NotificationManager.IMPORTANCE_HIGH
            )
            channel.setSound(soundUri, audioAttributes)
            channel.setShowBadge(false)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            notificationManager.createNotificationChannel(
                channel
            )
        }
    }

    /**
     * Uses the same id scheme as createNotificationsChannel, but with low importance and vibration
     * disabled, so the ongoing notification shows without heads-up or buzzing.
     */
    private fun createPermanentNotificationChannel(
        context: Context,
        channelID: String,
        soundUri: Uri,
        resourceID: Int
    ) {
        val audioAttributes = AudioAttributes.Builder().setContentType(
            AudioAttributes.CONTENT_TYPE_SONIFICATION
        )
            .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelID + resourceID,
                "Moathen",
                android.app.NotificationManager.IMPORTANCE_LOW
            )
            channel.enableVibration(false)
            channel.vibrationPattern = null
            channel.setSound(soundUri, audioAttributes)
            channel.setShowBadge(false)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            notificationManager.createNotificationChannel(
                channel
            )
        }
    }

    /**
     * Both notifications open MainActivity through this PendingIntent. Request code 1 with an
     * equal intent yields the same PendingIntent each time. An explicit mutability flag such as
     * FLAG_IMMUTABLE is required when targeting API 31 and up.
     */
    private fun getPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        return PendingIntent.getActivity(
            context,
            1,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun canScheduleExactAlarms(alarmManager: AlarmManager): Boolean {
        return if (VERSION.SDK_INT >= 31) alarmManager.canScheduleExactAlarms() else true
    }
}
