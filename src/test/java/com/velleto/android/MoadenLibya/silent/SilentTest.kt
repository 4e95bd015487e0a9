/*
 * Checks silent mode from the settings screen, through the alarms it sets, to the ringer changes
 * SilentReceiver makes. Alarms are read from Robolectric's AlarmManager record and told apart by
 * the silentSwitchModeType extra of their PendingIntent; fire runs one and idles so the receiver
 * acts. One test switches the feature on and fires a window's start and end. One sets the start
 * delay and the duration through the minutes picker and checks where the alarms land. One sends
 * the receiver's broadcasts directly to check total silence and the return to the earlier ringer
 * mode.
 */
package com.velleto.android.MoadenLibya.silent

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.notifications.NotificationTimeActivity
import com.velleto.android.MoadenLibya.notifications.Screens.alarmsFor
import com.velleto.android.MoadenLibya.notifications.Screens.context
import com.velleto.android.MoadenLibya.notifications.Screens.fromSettings
import com.velleto.android.MoadenLibya.notifications.Screens.layout
import com.velleto.android.MoadenLibya.notifications.Screens.row
import com.velleto.android.MoadenLibya.notifications.Screens.start
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.SilentManager
import com.velleto.android.MoadenLibya.util.SilentReceiver
import org.junit.Assert.assertEquals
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
class SilentTest {

    /**
     * Looked up on each use, so every read sees the current ringer mode.
     */
    private val audio get() = context.getSystemService(AudioManager::class.java)!!

    /**
     * Reads the extra from the Intent saved in the alarm's PendingIntent; it is null when the
     * extra is absent.
     */
    private fun mode(alarm: ShadowAlarmManager.ScheduledAlarm) =
        shadowOf(alarm.operation).savedIntent.getStringExtra("silentSwitchModeType")

    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm) {
        // fireAlarm sends the alarm's PendingIntent, and idling lets the broadcast reach the
        // receiver before the caller reads the ringer mode.
        shadowOf(context.getSystemService(AlarmManager::class.java)!!).fireAlarm(alarm)
        ShadowLooper.idleMainLooper()
    }

    @Before
    fun setUp() {
        // Exact alarms are allowed, so the app's exact scheduling is not refused.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Every media source reports zero duration and zero preparation delay, so any MediaPlayer
        // the app prepares works without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(0, 0) }
    }

    /** Settings > silent mode, switched on: vibrate at the first window's start, back to normal at its end. */
    @Test
    fun silentModeFromSettings() {
        val screen = start(SilentActivity::class.java, fromSettings(1, 5))
        val rows = screen.findViewById<RecyclerView>(R.id.rvSilent)!!
        // Only the master switch row shows while the feature is off; switching it on adds five
        // option rows, 1 to 6.
        assertEquals(1, rows.adapter!!.itemCount)
        row(rows, 0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(6, rows.adapter!!.itemCount)

        // The first silent alarm in the record is taken as the start of the window.
        val silent = alarmsFor(SilentReceiver::class.java).first { mode(it) == "silentSwitchModeSilent" }
        fire(silent)
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
        // The receiver has set the alarms again, so the end of that window is looked up anew.
        fire(alarmsFor(SilentReceiver::class.java).first { mode(it) == "silentSwitchModeNormal" && it.triggerAtTime > silent.triggerAtTime })
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
        // an option's switch flips once and leaves the others
        layout(screen)
        // Row 2's switch is the vibrate option, and its tap must flip only vibrateEnabled.
        row(rows, 2).findViewById<View>(R.id.swSwitch)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The read defaults to true, so silentSoundEnabled passes whether it was written as true
        // or never written.
        assertEquals(listOf(false, true), listOf("vibrateEnabled", "silentSoundEnabled").map { SharedPref.readBoolean(it, true) })
    }

    /**
     * Opens the minutes screen for one field of an option row, sets the picker, and hands the
     * result back to the options screen as the platform would.
     */
    private fun pickMinutes(options: SilentOptionsActivity, position: Int, field: Int, minutes: Int) {
        row(layout(options).findViewById(R.id.rvSilentOptions)!!, position).findViewById<View>(field)!!.performClick()
        // The click starts the picker for a result; this takes that request so its Intent can be
        // matched in receiveResult.
        val request = shadowOf(options).nextStartedActivityForResult
        val time = start(NotificationTimeActivity::class.java, request.intent)
        val picker = time.findViewById<NumberPicker>(R.id.npNumberPicker)!!
        picker.value = minutes
        // Setting value in code does not call the change listener, so the listener is called by
        // hand to let the screen record the minutes.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, minutes)
        // Back finishes the picker with its result code and Intent, which receiveResult then
        // delivers.
        time.onBackPressedDispatcher.onBackPressed()
        shadowOf(options).receiveResult(request.intent, shadowOf(time).resultCode, shadowOf(time).resultIntent)
    }

    /** The window starts the chosen minutes after the athan and lasts the chosen duration; a prayer switched off gets none. */
    @Test
    fun silentWindowFollowsTheOptions() {
        SharedPref.init(context)
        PrayerManager.init(context)
        SharedPref.writeBoolean("silentEnabled", true)
        val options = start(SilentOptionsActivity::class.java, Intent(context, SilentOptionsActivity::class.java))
        // Row 2 gets a 5 minute delay after the athan and a 20 minute duration, so its window runs
        // from Dhuhr+5 to Dhuhr+25.
        pickMinutes(options, 2, R.id.llSecondLayout, 5)
        pickMinutes(options, 2, R.id.llThirdLayout, 20)
        // Row 0's switch turns its prayer off; the last assertion shows that prayer is Fajr.
        row(layout(options).findViewById(R.id.rvSilentOptions)!!, 0).findViewById<View>(R.id.swSwitch)!!.performClick()
        // at phone size the list scrolls and reuses rows: Jumaa's switch writes Jumaa only
        val phone = Robolectric.buildActivity(SilentOptionsActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rvSilentOptions)!!
        phone.scrollToPosition(3)
        ShadowLooper.idleMainLooper()
        phone.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.swSwitch)!!.performClick()
        // Thirty steps of 100 px down and then back up rebind reused rows, so a switch listener
        // kept on a reused row would write to another prayer.
        for (dy in listOf(100, -100)) repeat(30) { phone.scrollBy(0, dy); ShadowLooper.idleMainLooper() }
        assertEquals(listOf(false, true), listOf("Jumaa", "Asr").map { SharedPref.readBoolean(it + "silentEnableKey", true) })

        SilentManager(context).scheduleSilentMode()
        // Of two consecutive days at most one is a Friday, so first always finds one; Friday is
        // passed over because its slot is Jumaa, which is switched off above.
        val day = (1..2).map { Date(System.currentTimeMillis() + it * 86_400_000L) }.first { !DateConverter.isFriday(it) }
        val prayers = PrayerManager.getFullPrayerForDate(context, day)!!
        // Minute of each alarm, with its switch; the tables' times carry no seconds.
        val alarms = alarmsFor(SilentReceiver::class.java).map { it.triggerAtTime / 60_000 to mode(it) }
        val dhuhr = prayers.dhuhr.time / 60_000
        assertTrue(alarms.contains(dhuhr + 5 to "silentSwitchModeSilent"))
        assertTrue(alarms.contains(dhuhr + 25 to "silentSwitchModeNormal"))
        assertTrue(alarms.none { it.first == prayers.fajr.time / 60_000 })
    }

    /** With vibration off and Do Not Disturb access the phone goes fully silent; the end restores the earlier mode. */
    @Test
    fun totalSilenceAndRestore() {
        SharedPref.init(context)
        SharedPref.writeBoolean("vibrateEnabled", false)
        shadowOf(context.getSystemService(NotificationManager::class.java)!!).setNotificationPolicyAccessGranted(true)
        // The ringer starts on vibrate, so the end must bring back vibrate rather than a fixed
        // normal mode.
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        val intent = Intent(context, SilentReceiver::class.java)
        // putExtra overwrites the same key, so one Intent serves both broadcasts.
        context.sendBroadcast(intent.putExtra("silentSwitchModeType", "silentSwitchModeSilent"))
        ShadowLooper.idleMainLooper()
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.ringerMode)
        context.sendBroadcast(intent.putExtra("silentSwitchModeType", "silentSwitchModeNormal"))
        ShadowLooper.idleMainLooper()
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
    }
}
