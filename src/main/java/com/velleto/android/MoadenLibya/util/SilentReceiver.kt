/*
 * Handles the alarm broadcasts from SilentManager. When the extra is "silentSwitchModeSilent" it
 * moves the ringer to silent or vibrate; any other value restores the mode saved at the last
 * silent switch. Settings decide whether it plays a sound, shows a toast and vibrates, and the
 * can-switch helpers check notification policy access and do-not-disturb before the ringer is
 * touched. Each broadcast ends by rescheduling the whole silent-mode batch, so the chain of alarms
 * continues without the app being opened.
 */
package com.velleto.android.MoadenLibya.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator
import android.widget.Toast
import com.velleto.android.MoadenLibya.R

class SilentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Initialised first because the receiver may run in a process where the app has not set
        // these up yet.
        SharedPref.init(context)
        PrayerManager.init(context)
        if (intent == null) return
        if (!intent.hasExtra("silentSwitchModeType")) return
        val switchModeType = intent.getStringExtra("silentSwitchModeType")!!
        val enableVibrate = SharedPref.readBoolean("vibrateEnabled", true)
        val vibrateOnSwitchEnabled = SharedPref.readBoolean("vibrateOnSwitchEnabled", true)
        val silentMessageEnabled = SharedPref.readBoolean("silentMessageEnabled", true)
        val silentSoundEnabled = SharedPref.readBoolean("silentSoundEnabled", true)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // This message stays in place only when none of the branches below change it.
        var message = context.getString(R.string.silent_change_problem)
        if (silentSoundEnabled) {
            // The sound resource is looked up by name at runtime, and playback starts before the
            // ringer changes.
            val mediaPlayer = MediaPlayer.create(
                context,
                context.resources.getIdentifier("silent_switch", "raw", context.packageName)
            )
            mediaPlayer.start() // no need to call prepare(); create() does that for you
        }
        if (switchModeType == "silentSwitchModeSilent") {//silent
            // Saved before any change so that the later normal alarm can restore it; it is
            // overwritten even when the switch below does not happen.
            SharedPref.writeInt("previousDeviceMode", audioManager.ringerMode)
            println("silentSwitchModeType 1")
            if (enableVibrate) {
                println("silentSwitchModeType 2")
                // With vibrate enabled, the ringer only goes to vibrate, and only from normal; if
                // it is already vibrate or silent, the message says so and the ringer is left
                // alone.
                if (canSwitchToVibrate(context)) {
                    println("silentSwitchModeType 3")
                    message = "${context.getString(R.string.app_name)}: ${context.getString(R.string.already_in_silent)}"
                    if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE
                        message = "${context.getString(R.string.app_name)}: ${context.getString(R.string.switched_to_silent)}"
                    }
                }
            } else {
                println("silentSwitchModeType 4")
                // Full silence needs notification policy access; without it, this falls back to
                // the vibrate path.
                if (canSwitchToSilent(context)) {
                    println("silentSwitchModeType 5")
                    audioManager.ringerMode = AudioManager.RINGER_MODE_SILENT
                    message = "${context.getString(R.string.app_name)}: ${context.getString(R.string.switched_to_silent)}"
                } else if (canSwitchToVibrate(context)) {
                    println("silentSwitchModeType 6")
                    message = "${context.getString(R.string.app_name)}: ${context.getString(R.string.already_in_silent)}"
                    if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE
                        message = "${context.getString(R.string.app_name)}: ${context.getString(R.string.switched_to_silent)}"
                    }
                }
            }
        } else {
            if (canSwitchToNormal(context)) {
                // Defaults to vibrate when no mode was ever saved.
                val previousDeviceMode = SharedPref.readInt("previousDeviceMode", AudioManager.RINGER_MODE_VIBRATE)
                // The message tells a return to normal apart from a return to an earlier silent or
                // vibrate mode.
                message =
                    if (previousDeviceMode != AudioManager.RINGER_MODE_SILENT && previousDeviceMode != AudioManager.RINGER_MODE_VIBRATE) {
                        "${context.getString(R.string.app_name)}: ${context.getString(R.string.switched_to_general)}"
                    } else {
                        "${context.getString(R.string.app_name)}: ${context.getString(R.string.switched_to_previous_mode)}"
                    }
                audioManager.ringerMode = previousDeviceMode
            }
        }
        if (silentMessageEnabled) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
        if (vibrateOnSwitchEnabled) {
            // A 500 ms vibration confirms the switch, whether or not the ringer actually changed.
            vibrator.vibrate(500)
        }
        // Rescheduling cancels and re-registers every alarm, which also sets up the alarms that
        // follow the one that just fired.
        SilentManager(context).scheduleSilentMode()
    }

    private fun canSwitchToNormal(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val silentManager = SilentManager(context)
        // Policy access allows any ringer change. Without it, priority-only do-not-disturb blocks
        // the switch, and otherwise a switch is allowed only when the ringer is not already
        // silent.
        if (silentManager.isNotificationPolicyAccessGranted()) return true
        if (silentManager.isDontDisturbEnabled()) return false
        return (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT)
    }

    /**
     * Without policy access this returns false in every case, so full silence needs that access.
     */
    private fun canSwitchToSilent(context: Context): Boolean {
        val silentManager = SilentManager(context)
        if (silentManager.isNotificationPolicyAccessGranted()) return true
        if (silentManager.isDontDisturbEnabled()) return false
        return false
    }

    /**
     * Applies the same rule as canSwitchToNormal.
     */
    private fun canSwitchToVibrate(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val silentManager = SilentManager(context)

        if (silentManager.isNotificationPolicyAccessGranted()) return true
        if (silentManager.isDontDisturbEnabled()) return false
        return (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT)
    }

    private fun testSilentSwitch() {
    }
}
