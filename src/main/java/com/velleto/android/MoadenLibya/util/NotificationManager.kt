/*
 * Schedules the app's prayer and reminder alarms and handles the notification permission request.
 * scheduleNotifications first cancels alarms set on an earlier run, then reads the prayer times
 * for today and the next two days and builds before, on and after alerts for each prayer plus the
 * other timed reminders. Every candidate passes through createNotification, which drops it if
 * disabled, already past or a duplicate, and otherwise sets an exact alarm clock whose
 * PendingIntent targets NotificationReceiver. Request codes come from a running counter that is
 * saved to SharedPref so the next run can cancel the same codes.
 */
package com.velleto.android.MoadenLibya.util

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.models.NotificationType
import com.velleto.android.MoadenLibya.models.PrayerModel
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * Each instance keeps its own request-code counter and duplicate list, so both scheduling and the
 * following cancel depend on the count saved to SharedPref, not on this object.
 */
class NotificationManager(val context: Context) {
    /**
     * Next PendingIntent request code; it goes up by one for each alarm that createNotification
     * sets up and is never reset inside this class.
     */
    private var notificationId = 0
    /**
     * Created in scheduleNotifications, so the private create methods can only run after that call
     * has set it.
     */
    private lateinit var allNotificationsItemArray: ArrayList<NotificationItem>
    fun scheduleNotifications() {
        // SharedPref is initialised here because every step below reads or writes preferences.
        SharedPref.init(context)
        allNotificationsItemArray = ArrayList()
        // Cancelling comes before the enable check, so switching notifications off still clears
        // the alarms set on the last run.
        cancelNotifications()
        if (!SharedPref.readBoolean("enableNotifications", true)) return

        // Covers today plus the next two days; days with no prayer data are skipped.
        for (i in 0..2) {
            val date = DateConverter.addFieldToDate(Date(), Calendar.DAY_OF_MONTH, i)
            val prayerModel = PrayerManager.getFullPrayerForDate(context, date)
            if (prayerModel != null) {
                createPrayerNotifications(prayerModel)
                createOtherNotifications(prayerModel)
                // Saved after each day, so the stored count is the highest request code used so
                // far plus one. With 40 alarms it is 40, and cancelNotifications then clears codes
                // 0 to 40.
                SharedPref.writeInt("numberOfNotifications", notificationId)
                SharedPref.writeInt("numberOfNotificationsForTest", notificationId)
            }
        }
    }

    fun cancelNotification(context: Context, notificationId: Int) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(notificationId)
    }

    /**
     * Fires NotificationReceiver right away through an alarm clock set to the current time. The
     * fixed request code 777 keeps this PendingIntent apart from the counted codes as long as
     * fewer alarms are scheduled.
     */
    fun createPermanentNotification() {
        if (!SharedPref.readBoolean("enablePermanentNotification", true)) return
        PrayerManager.getFullPrayerForDate(context, Date())
        val alarmManager =
            context.getSystemService(AppCompatActivity.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, NotificationReceiver::class.java)
        val pendingIntent =
            PendingIntent.getBroadcast(
                context, 777, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        // Without the exact-alarm permission this returns silently and nothing is scheduled.
        if (canScheduleExactAlarms(alarmManager))
            alarmManager.setAlarmClock(
                AlarmManager.AlarmClockInfo(Date().time, pendingIntent),
                pendingIntent
            )
    }

    /**
     * Builds three alerts per prayer, each stored under its own key suffix. BEFORE_PRAYER
     * subtracts the stored minutes, while ON_PRAYER and AFTER_PRAYER add them. For example, Fajr
     * at 05:00 with FajrBEFORE_PRAYER set to 10 minutes gives an alert at 04:50.
     */
    private fun createPrayerNotifications(prayerModel: PrayerModel) {
        val prayerArray = ArrayList<NotificationData>()
        prayerArray.add(NotificationData("Fajr", prayerModel.fajr))
        prayerArray.add(NotificationData("Sunrise", prayerModel.sunrise))
        // On Friday the midday slot uses the Jumaa name, so its keys, titles and settings are
        // separate from Dhuhr's.
        if (DateConverter.isFriday(prayerModel.dhuhr))
            prayerArray.add(NotificationData("Jumaa", prayerModel.dhuhr))
        else prayerArray.add(NotificationData("Dhuhr", prayerModel.dhuhr))
        prayerArray.add(NotificationData("Asr", prayerModel.asr))
        prayerArray.add(NotificationData("Maghrib", prayerModel.maghrib))
        prayerArray.add(NotificationData("Isha", prayerModel.isha))

        for (i in prayerArray) {
            val prayerName = i.prayerName
            val prayerKey = prayerName + "BEFORE_PRAYER"
            // The same stored minutes feed the message text here and the alert time inside
            // getOtherNotificationItem.
            val (_, _, minutes) = getValuesForKey(prayerKey)
            // The title and message are built from localisation keys made from the prayer name,
            // such as prepareForFajr and timeTillFajr.
            val title = "prepareFor$prayerName".localize(context)!!
            val message = (("timeTill$prayerName".localize(context)) + " " + minutes +
                    " " + context.getString(R.string.min) + " ")
            val notificationBeforePrayer = getOtherNotificationItem(
                prayerKey, title, message, i.prayerDate, -1
            )
            createNotification(notificationBeforePrayer)
        }
        for (i in prayerArray) {
            val prayerName = i.prayerName
            val prayerKey = prayerName + "ON_PRAYER"
            val title = "timeFor$prayerName".localize(context)!!
            // Shows the real prayer time, not the offset alert time.
            val message = "${prayerName.localize(context)!!}: ${
                DateConverter.dateToString(i.prayerDate, context)}"
            // The sign is +1, so a non-zero minute setting for the ON_PRAYER key moves this alert
            // later than the prayer time.
            val notificationOnPrayer = getOtherNotificationItem(
                prayerKey, title, message, i.prayerDate,
                1
            )
            createNotification(notificationOnPrayer)
        }
        for (i in prayerArray) {
            val prayerName = i.prayerName
            val prayerKey = prayerName + "AFTER_PRAYER"
            val (_, _, minutes) = getValuesForKey(prayerKey)
            // Uses the key prayerName + "Eqama" for the title.
            val title = (prayerName + "Eqama").localize(context)!!
            val message = (("timeSince$prayerName".localize(context)) + " " + minutes +
                    " " + context.getString(R.string.min) + " ")
            val notificationAfterPrayer = getOtherNotificationItem(
                prayerKey, title, message, i.prayerDate,
                1
            )
            createNotification(notificationAfterPrayer)
        }
    }

    /**
     * Each reminder gets a base time and a direction taken from radio-button IDs stored in
     * SharedPref; getOtherNotificationItem then moves it by that reminder's stored minutes.
     */
    private fun createOtherNotifications(prayerModel: PrayerModel) {
        var date: Date
        var sign: Int
        // By default the Fajr alarm is set before Fajr; only the After choice makes it fire after.
        if (SharedPref.readInt("fajrAlarmNotificationBeforeOrAfter", R.id.radioButtonBefore) ==
            R.id.radioButtonAfter
        ) sign = 1 else sign = -1

        var type = NotificationType.FAJR_ALARM.nameString

        var title = context.getString(R.string.fajrAlert)
        var message = context.getString(R.string.fajrAlertTime)
        this.createNotification(
            getOtherNotificationItem(
                type, title,
                message, prayerModel.fajr, sign
            )
        )

        date = prayerModel.dhuhr
        // Duha changes its anchor as well as its direction. Before counts back from Dhuhr, while
        // After counts forward from sunrise, so After with 20 minutes means sunrise plus 20.
        if (SharedPref.readInt("duhaNotificationBeforeOrAfter", R.id.radioButtonBefore) ==
            R.id.radioButtonAfter
        ) {
            date = prayerModel.sunrise
            sign = 1
        } else sign = -1

        type = NotificationType.DUHA.nameString
        title = context.getString(R.string.duha)
        message = context.getString(R.string.duhaTime)
        this.createNotification(
            getOtherNotificationItem(
                type, title, message,
                date, sign
            )
        )

        type = NotificationType.MORNING_ATHKAR.nameString
        title = context.getString(R.string.morningAzkar)
        message = context.getString(R.string.morningAzkarAlert)
        // Morning athkar always comes after Fajr.
        this.createNotification(
            getOtherNotificationItem(
                type, title, message,
                prayerModel.fajr, 1
            )
        )

        date = prayerModel.asr
        // The default here is After. Evening athkar counts forward from Asr unless Before is
        // chosen, and then it counts back from Maghrib.
        if (SharedPref.readInt("eveningAthkarNotificationBeforeOrAfter",
                R.id.radioButtonAfter)
            == R.id.radioButtonBefore
        ) {
            date = prayerModel.maghrib
            sign = -1
        } else sign = 1

        type = NotificationType.EVENING_ATHKAR.nameString
        title = context.getString(R.string.eveningAzkar)
        message = context.getString(R.string.eveningAzkarAlert)
        this.createNotification(
            getOtherNotificationItem(
                type, title, message,
                date, sign
            )
        )

        type = NotificationType.SLEEP_ATHKAR.nameString
        title = context.getString(R.string.sleepAzkar)
        message = context.getString(R.string.sleepAzkarAlert)
        this.createNotification(
            getOtherNotificationItem(
                type, title, message,
                prayerModel.isha, 1
            )
        )

        type = NotificationType.MONDAY_FASTING.nameString
        title = context.getString(R.string.mondayFasting)
        message = context.getString(R.string.mondayFastingAlert)
        // The fasting reminders take their times from fields prepared on the PrayerModel and
        // always add their minutes.
        this.createNotification(
            getOtherNotificationItem(
                type, title, message,
                prayerModel.sundayIshaDate, 1
            )
        )

        type = NotificationType.THURSDAY_FASTING.nameString
        title = context.getString(R.string.thursdayFasting)
        message = context.getString(R.string.thursdayFastingAlert)
        this.createNotification(
            getOtherNotificationItem(
                type, title, message,
                prayerModel.wednesdayIshaDate, 1
            )
        )

        type = NotificationType.WHITE_DAYS.nameString
        title = context.getString(R.string.whiteDays)
        message = context.getString(R.string.whiteDaysAlert)
        this.createNotification(
            getOtherNotificationItem(
                type, title, message,
                prayerModel.hijri12Isha, 1
            )
        )

        type = NotificationType.MIDNIGHT.nameString
        title = context.getString(R.string.midnight)
        message = context.getString(R.string.midnightTime)
        // Midnight, last third and the Friday hour all count back from their base times.
        this.createNotification(
            getOtherNotificationItem(
                type, title, message,
                prayerModel.midnightDate, -1
            )
        )

        type = NotificationType.LAST_THIRD.nameString
        title = context.getString(R.string.lastThird)
        message = context.getString(R.string.lastThirdTime)
        this.createNotification(
            getOtherNotificationItem(
                type, title, message,
                prayerModel.lastThirdDate, -1
            )
        )

        type = NotificationType.FRIDAY_HOUR.nameString
        title = context.getString(R.string.jumaaHour)
        message = context.getString(R.string.jumaaHourAlert)
        this.createNotification(
            getOtherNotificationItem(
                type, title, message,
                prayerModel.jumaaMaghrib, -1
            )
        )
    }

    /**
     * Treats two items as the same when their titles match and their full date strings match. The
     * same reminder on three days therefore stays distinct, because the dates differ.
     */
    private fun arrayContains(notificationItem: NotificationItem): Boolean {
        for (i in allNotificationsItemArray)
            if (i.title == notificationItem.title && DateConverter.dateToFullDateString(i.date) ==
                DateConverter.dateToFullDateString(notificationItem.date)
            ) return true
        return false
    }

    /**
     * Schedules an item only if it is enabled, due now or later, and not already listed.
     */
    private fun createNotification(
        notificationItem: NotificationItem,
    ) {
        if (notificationItem.isEnabled)
            if (Date() <= notificationItem.date)
                if (!arrayContains(notificationItem)) {
                    log("notificationItem $notificationItem")

                    // Only the title and date are kept, since arrayContains compares nothing else.
                    allNotificationsItemArray.add(
                        NotificationItem(
                            title = notificationItem.title,
                            date = notificationItem.date
                        )
                    )
                    val intent = Intent(context, NotificationReceiver::class.java)
                    // The whole item travels to NotificationReceiver as a Serializable extra.
                    intent.putExtra("notificationItemExtra", notificationItem as Serializable)
                    // The counter goes up here even if the exact-alarm check below then fails, so
                    // a request code may go unused.
                    val pendingIntent =
                        PendingIntent.getBroadcast(context, notificationId++, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                    // setAlarmClock fires at the exact time, even in idle modes.
                    val alarmManager =
                        context.getSystemService(AppCompatActivity.ALARM_SERVICE) as AlarmManager
                    if (canScheduleExactAlarms(alarmManager))
                        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(notificationItem.date.time,
                            pendingIntent), pendingIntent)
                }
    }

    @Suppress("unused")
    private fun testNotification() {
        // Sets an alarm clock three seconds from now with no extras on the intent.
        val alarmManager =
            context.getSystemService(AppCompatActivity.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, NotificationReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, notificationId++, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val time = Date().time + 3000;
        if (canScheduleExactAlarms(alarmManager))
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(time, pendingIntent),
                pendingIntent)
    }

    /**
     * Rebuilds PendingIntents for request codes 0 to the saved count, inclusive, and cancels each
     * one. PendingIntent matching ignores extras, so a plain intent to NotificationReceiver
     * matches the ones scheduled with a notification item attached. If the count was never saved,
     * only code 0 is cancelled.
     */
    private fun cancelNotifications() {
        val oldNotificationNumber = SharedPref.readInt("numberOfNotifications", 0)
        val alarmManager =
            context.getSystemService(AppCompatActivity.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, NotificationReceiver::class.java)
        for (i in 0..oldNotificationNumber) {
            val pendingIntent = PendingIntent.getBroadcast(context, i, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * Reads the key's enabled flag, sound and minute offset, and moves the date by sign times the
     * minutes. A zero offset keeps the base date. The first constructor argument joins the key and
     * sound text.
     */
    private fun getOtherNotificationItem(
        key: String,
        title: String,
        message: String,
        date: Date,
        sign: Int
    ): NotificationItem {

        val (enabled, sound, time) = getValuesForKey(key)
        val newDate = DateConverter.addFieldToDate(date, Calendar.MINUTE, sign * time)
        return NotificationItem(key + sound, title, message, sound, newDate, enabled)
    }

    /**
     * Missing preferences default to enabled, an empty sound and zero minutes.
     */
    private fun getValuesForKey(key: String): Triple<Boolean, String, Int> {
        val enabled = SharedPref.readBoolean(
            key + "notificationEnableKey",
            true
        )
        val sound = SharedPref.readString(key + "notificationSoundKey", "")!!
        val time = SharedPref.readInt(key + "notificationTimeKey", 0)
        return Triple(enabled, sound, time)
    }

    /**
     * The exact-alarm permission check exists only from API 31 (S); older versions are always
     * allowed.
     */
    private fun canScheduleExactAlarms(alarmManager: AlarmManager): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            alarmManager.canScheduleExactAlarms()
        else true
    }

    /**
     * Does something only on API 33 (Tiramisu) and above while POST_NOTIFICATIONS is not granted.
     * It shows the explanation dialog when the system says a rationale is due, and otherwise asks
     * straight away. The outcome arrives through the caller's launcher.
     */
    fun requestNotificationPermission(
        activity: AppCompatActivity, requestPermissionLauncher:
        ActivityResultLauncher<String>,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    showPermissionRationale(
                        Manifest.permission.POST_NOTIFICATIONS,
                        requestPermissionLauncher
                    )
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
    }

    private fun showPermissionRationale(
        permission: String,
        requestPermissionLauncher: ActivityResultLauncher<String>,
    ) {
        // The dialog is built with this class's context; Enable starts the same permission request
        // through the launcher, and Cancel only closes it.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.help_notifications_subtitle))
            .setPositiveButton(context.getString(R.string.enable)) { dialog, _ ->
                // Launch the permission request from the result launcher
                requestPermissionLauncher.launch(permission)
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Posts a custom notification on channel "11" with fixed id 0, filling the small layout with
     * today's six prayer times and a countdown chronometer.
     */
    @Suppress("unused")
    fun testNotificationOld(context: Context) {
        initChannel(context, "11", "name")
        val notificationSmallView = RemoteViews(context.packageName,
            R.layout.notification_small)
        notificationSmallView.setTextViewText(R.id.notification_title, "Time for Ast")
        notificationSmallView.setTextViewText(R.id.notification_subtitle, "Asr 04:45 PM")
        notificationSmallView.setTextViewText(R.id.notification_date, DateConverter.currentDateTime())

        val prayerModel = PrayerManager.getFullPrayerForDate(context, Date())
        if (prayerModel != null) {

            val strFajr = DateConverter.dateToString(prayerModel.fajr, context)
            val strSunrise = DateConverter.dateToString(prayerModel.sunrise, context)
            val strDhuhr =
                DateConverter.dateToString(prayerModel.dhuhr, context)
            val strAsr = DateConverter.dateToString(prayerModel.asr, context)
            val strMaghrib = DateConverter.dateToString(prayerModel.maghrib, context)
            val strIsha = DateConverter.dateToString(prayerModel.isha, context)

            val strFajrName = ("FJR".localize(context)) + "\n" + strFajr
            val strSunriseName = ("SUNR".localize(context)) + "\n" + strSunrise
            // The midday label comes from PrayerManager.getDhuhrName rather than a fixed key.
            val strDhuhrName = PrayerManager.getDhuhrName(prayerModel.dhuhr, true)
                .localize(context) + "\n" + strDhuhr
            val strAsrName = ("ASR".localize(context)) + "\n" + strAsr
            val strMaghribName = ("MGRB".localize(context)) + "\n" + strMaghrib
            val strIshaName = ("ISH".localize(context)) + "\n" + strIsha

            notificationSmallView.setTextViewText(R.id.tvFJR, strFajrName)
            notificationSmallView.setTextViewText(R.id.tvSNR, strSunriseName)
            notificationSmallView.setTextViewText(R.id.tvDHR, strDhuhrName)
            notificationSmallView.setTextViewText(R.id.tvASR, strAsrName)
            notificationSmallView.setTextViewText(R.id.tvMGRB, strMaghribName)
            notificationSmallView.setTextViewText(R.id.tvISH, strIshaName)
            notificationSmallView.setTextViewText(R.id.tvNote,
                context.getString(R.string.disable_permanent_notifications_note).localize(context))

            // The chronometer counts toward futureDate and is set to count down using the count
            // value returned by PrayerManager.chronometerForPrayer.
            val (nextPrayer, futureDate, count) = PrayerManager.chronometerForPrayer(prayerModel,
                context)

            notificationSmallView.setChronometer(R.id.chronometer, futureDate, "%tH:%tM:%tS", true)
            notificationSmallView.setChronometerCountDown(R.id.chronometer, count)
        }

        // The large layout is inflated but never filled or attached to the builder.
        val notificationLargeView = RemoteViews(context.packageName,
            R.layout.notification_large)

        // The content intent wraps an empty Intent with request code 0.
        val resultIntent = Intent()
        val resultPendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        val mBuilder =
            NotificationCompat.Builder(context, "11")
                .setContentTitle("Title")
                .setContentText("Text")
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(notificationSmallView)
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources,
                    R.mipmap.ic_launcher))
        mBuilder.setContentIntent(resultPendingIntent)
        val mNotificationId = 0
        val mNotifyMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as
                android.app.NotificationManager
        mNotifyMgr.notify(mNotificationId, mBuilder.build())
    }

    /**
     * Channels exist only from API 26 (O), so older versions skip this. Creating a channel whose
     * ID already exists is allowed, so the call can be repeated.
     */
    fun initChannel(context: Context, channelId: String, channelName: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as
                android.app.NotificationManager
        val channel =
            NotificationChannel(channelId, channelName, android.app.NotificationManager.IMPORTANCE_DEFAULT)
        nm.createNotificationChannel(channel)
    }
}
