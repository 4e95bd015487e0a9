/*
 * Covers notification settings end to end. Sounds, reminder switches, minute offsets and the
 * permanent notification are set through their screens. Scheduling then runs through
 * NotificationManager, and the alarms are fired through Robolectric's AlarmManager shadow. Alarms
 * are told apart by the NotificationItem in each PendingIntent, whose channel id starts with the
 * prayer and the kind, so every check filters on that prefix.
 */
package com.velleto.android.MoadenLibya.notifications

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager as SystemNotificationManager
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.notifications.Screens.alarmsFor
import com.velleto.android.MoadenLibya.notifications.Screens.context
import com.velleto.android.MoadenLibya.notifications.Screens.fromSettings
import com.velleto.android.MoadenLibya.notifications.Screens.row
import com.velleto.android.MoadenLibya.notifications.Screens.start
import com.velleto.android.MoadenLibya.settings.MoreSettingsActivity
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.NotificationItem
import com.velleto.android.MoadenLibya.util.NotificationManager
import com.velleto.android.MoadenLibya.util.NotificationReceiver
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.Date

@RunWith(AppTestRunner::class)
class NotificationsTest {

    private val alarmManager get() = context.getSystemService(AlarmManager::class.java)!!

    /**
     * Reads the intent saved inside the alarm's PendingIntent and takes the NotificationItem
     * stored under notificationItemExtra.
     */
    private fun item(alarm: ShadowAlarmManager.ScheduledAlarm) =
        shadowOf(alarm.operation).savedIntent.getSerializableExtra("notificationItemExtra") as NotificationItem

    private fun prayerAlarms(prefix: String) = alarmsFor(NotificationReceiver::class.java).filter { item(it).channelId.startsWith(prefix) }

    /**
     * Every test starts with exact alarms allowed. noAlarmsWhenOffOrNotAllowed turns them off near
     * its end to show that nothing is scheduled then.
     */
    @Before
    fun allowExactAlarms() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    /** Settings > before athan > Fajr sound, then the alarm fires and posts with that sound. */
    @Test
    fun beforePrayerAlertUsesTheChosenSound() {
        val screen = start(NotificationsActivity::class.java, fromSettings(1, 1))
        val rows = screen.findViewById<RecyclerView>(R.id.rvNotifications)!!
        row(rows, 0).findViewById<View>(R.id.llSecondLayout)!!.performClick()
        // The sound screen is started for a result, so the choice reaches this screen only through
        // receiveResult below.
        val request = shadowOf(screen).nextStartedActivityForResult
        val sounds = start(NotificationSoundActivity::class.java, request.intent)
        val athan = row(sounds.findViewById(R.id.rvNotificationSound)!!, 0).findViewById<RecyclerView>(R.id.rvSettings)!!
        // Row 1 of the athan sound group is the albany sound, as the expected channel id shows.
        row(athan, 1).performClick()
        sounds.onBackPressedDispatcher.onBackPressed()
        shadowOf(screen).receiveResult(request.intent, shadowOf(sounds).resultCode, shadowOf(sounds).resultIntent)

        NotificationManager(context).scheduleNotifications()
        val alarm = prayerAlarms("FajrBEFORE_PRAYER").first()
        assertEquals("FajrBEFORE_PRAYERalbany", item(alarm).channelId)
        shadowOf(alarmManager).fireAlarm(alarm)
        ShadowLooper.idleMainLooper()
        val posted = shadowOf(context.getSystemService(SystemNotificationManager::class.java)!!).getNotification(1)!!
        // The posted notification's channel appends the sound's raw resource id, giving
        // FajrBEFORE_PRAYERalbany followed by the id of raw/albany.
        assertEquals("FajrBEFORE_PRAYERalbany" + context.resources.getIdentifier("albany", "raw", context.packageName), posted.channelId)
    }

    /** The sound chosen goes to the row tapped, also when the screen is recreated (turned) meanwhile. */
    @Test
    fun soundChosenWhileTurnedGoesToTheTappedRow() {
        val controller = Robolectric.buildActivity(NotificationsActivity::class.java, fromSettings(1, 1)).setup()
        val screen = Screens.layout(controller.get())
        row(screen.findViewById(R.id.rvNotifications)!!, 1).findViewById<View>(R.id.llSecondLayout)!!.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // The activity is recreated after the sound screen was started and before its result
        // arrives, so the tapped row has to survive recreation.
        val turned = controller.recreate().get()
        shadowOf(turned).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("notificationSelectedSound", "albany"))
        // Row 1 of this list is Sunrise, so the sound lands under the Sunrise before-prayer key.
        assertEquals("albany", SharedPref.readString("SunriseBEFORE_PRAYERnotificationSoundKey", ""))
    }

    /** Settings > other notifications lists the reminders (off at first start); switching Duha on sets its alarms. */
    @Test
    fun otherReminderCanBeSwitchedOn() {
        val screen = start(NotificationsActivity::class.java, fromSettings(1, 4))
        val rows = screen.findViewById<RecyclerView>(R.id.rvNotifications)!!
        // Eleven reminder rows are listed; row 1 is Duha, which is switched on through its first
        // layout.
        assertEquals(11, rows.adapter!!.itemCount)
        row(rows, 1).findViewById<View>(R.id.llFirstLayout)!!.performClick()

        NotificationManager(context).scheduleNotifications()
        assertFalse(prayerAlarms("duhaNotification").isEmpty())
        // The Fajr alarm reminder stays off, so switching Duha on changed only its own alarms.
        assertTrue(prayerAlarms("fajrAlarm").isEmpty())
    }

    /** Minutes before a prayer, and the Fajr alarm set to "after" with its minutes from the time screen. */
    @Test
    fun offsetsMoveTheAlarms() {
        SharedPref.init(context)
        PrayerManager.init(context)
        // Ten minutes before Fajr is written straight to the preference that the scheduler reads.
        SharedPref.writeInt("FajrBEFORE_PRAYERnotificationTimeKey", 10)
        val others = start(NotificationsActivity::class.java, android.content.Intent(context, NotificationsActivity::class.java))
        row(others.findViewById(R.id.rvNotifications)!!, 0).findViewById<View>(R.id.llThirdLayout)!!.performClick()
        val request = shadowOf(others).nextStartedActivityForResult
        val time = start(NotificationTimeActivity::class.java, request.intent)
        time.findViewById<android.widget.RadioButton>(R.id.radioButtonAfter)!!.performClick()
        val picker = time.findViewById<NumberPicker>(R.id.npNumberPicker)!!
        picker.value = 20
        // Setting the value in code does not call the change listener, so the test calls it as a
        // user scroll would.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, 20)
        time.onBackPressedDispatcher.onBackPressed()
        shadowOf(others).receiveResult(request.intent, shadowOf(time).resultCode, shadowOf(time).resultIntent)

        NotificationManager(context).scheduleNotifications()
        val fajr = prayerAlarms("FajrON_PRAYER").map { it.triggerAtTime }
        val before = prayerAlarms("FajrBEFORE_PRAYER").map { it.triggerAtTime }
        val after = prayerAlarms("fajrAlarm").map { it.triggerAtTime }
        val minute = 60_000L
        // Every before-prayer trigger plus 10 minutes is a Fajr trigger; for example, a 05:00 Fajr
        // has its before alert at 04:50.
        assertTrue(before.isNotEmpty() && before.all { fajr.contains(it + 10 * minute) })
        // Every Fajr trigger plus 20 minutes is a fajrAlarm trigger, so the after setting moved
        // the alarm past the prayer.
        assertTrue(fajr.isNotEmpty() && fajr.all { after.contains(it + 20 * minute) })
    }

    /** Turning notifications off clears the earlier set; without the exact-alarm permission nothing is set. */
    @Test
    fun noAlarmsWhenOffOrNotAllowed() {
        SharedPref.init(context)
        PrayerManager.init(context)
        NotificationManager(context).scheduleNotifications()
        assertTrue(alarmsFor(NotificationReceiver::class.java).isNotEmpty())
        SharedPref.writeBoolean("enableNotifications", false)
        NotificationManager(context).scheduleNotifications()
        // Writing enableNotifications as false and scheduling again removes the alarms set by the
        // first call.
        assertTrue(alarmsFor(NotificationReceiver::class.java).isEmpty())

        SharedPref.writeBoolean("enableNotifications", true)
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        NotificationManager(context).scheduleNotifications()
        // Notifications are on again here, so the empty result comes from the missing exact-alarm
        // permission alone.
        assertTrue(alarmsFor(NotificationReceiver::class.java).isEmpty())
    }

    /** More settings switches the permanent notification; its alarm posts today's times as id 777. */
    @Test
    fun permanentNotificationFromMoreSettings() {
        val more = start(MoreSettingsActivity::class.java, fromSettings(0, 6))
        val switch = row(more.findViewById(R.id.rvMoreSettings)!!, 1).findViewById<View>(R.id.swSwitch)!!
        val posted = shadowOf(context.getSystemService(SystemNotificationManager::class.java)!!)
        switch.performClick()
        // The first click turns the setting off. The second turns it back on and leaves exactly
        // one receiver alarm, which single() requires.
        assertFalse(SharedPref.readBoolean("enablePermanentNotification", true))
        switch.performClick()
        shadowOf(alarmManager).fireAlarm(alarmsFor(NotificationReceiver::class.java).single())
        ShadowLooper.idleMainLooper()
        // The notification's RemoteViews are inflated into a plain FrameLayout so that its text
        // views can be read.
        val times = posted.getNotification(777)!!.contentView.apply(context, FrameLayout(context))
        val fajr = PrayerManager.getFullPrayerForDate(context, Date())!!.fajr
        // The Fajr line must end with today's Fajr time as DateConverter formats it.
        assertTrue(times.findViewById<TextView>(R.id.tvFJR)!!.text.endsWith(DateConverter.dateToString(fajr, context)))
        switch.performClick()
        assertNull(posted.getNotification(777))
    }

    /** With "alert in silent mode" on, the ringer is normal while the alert sounds, then put back. */
    @Test
    fun alertSoundsWhilePhoneIsSilent() {
        SharedPref.init(context)
        PrayerManager.init(context)
        SharedPref.writeBoolean("switchToNormalWhenNotify", true)
        shadowOf(context.getSystemService(SystemNotificationManager::class.java)!!).setNotificationPolicyAccessGranted(true)
        // The media reports zero duration, so playback ends as soon as it starts in the shadow
        // player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(0, 0) }
        val audio = context.getSystemService(AudioManager::class.java)!!
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        NotificationManager(context).scheduleNotifications()
        shadowOf(alarmManager).fireAlarm(alarmsFor(NotificationReceiver::class.java).first())
        ShadowLooper.idleMainLooper()
        // Right after the alarm is handled, the ringer has been set to normal so the alert can
        // sound.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
        // The ringer is put back later rather than at once, so the test waits two seconds of real
        // time before checking.
        Thread.sleep(2000)
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.ringerMode)
    }
}
