/*
 * Shows a screen of extra settings whose rows are built from values read from SharedPref: six rows
 * on phones and a single timer row on television. The adapter reports row taps and switch changes
 * by position to the anonymous listener here. That listener saves the new value, updates
 * notifications or prayer data, or opens a sub-screen for a result. When a sub-screen returns,
 * onActivityResult stores any new timer value and rebuilds the whole list so the subtitles show
 * current values. setupDNDNote must run before setupRecycleView, because it fills silentNote,
 * which becomes the first row's subtitle.
 */
package com.velleto.android.MoadenLibya.settings

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.TV.MoreModel
import com.velleto.android.MoadenLibya.databinding.ActivityMoreSettingsBinding
import com.velleto.android.MoadenLibya.notifications.NotificationTimeActivity
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.NotificationManager
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.SilentManager
import com.velleto.android.MoadenLibya.util.changeColor
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar

class MoreSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityMoreSettingsBinding
    /**
     * Subtitle of the first row; it is empty until setupDNDNote sets it.
     */
    private var silentNote = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.settings_more))
        setupDNDNote()
        setupActionBar(this, true)
        setupRecycleView()
        binding.cardView.setViewTopMargin()
    }


    /**
     * Shows the footer only when do-not-disturb policy access is missing, and makes its tap-here
     * text open the system page where that access is granted. In that case the first row's
     * subtitle also gets a trailing asterisk.
     */
    private fun setupDNDNote() {
        binding.tvMoreFooter.visibility = View.INVISIBLE
        if (!SilentManager(this).isNotificationPolicyAccessGranted()) {
            binding.tvMoreFooter.visibility = View.VISIBLE
            val subtitle = getString(R.string.alert_on_silent_subtitle)
            val tapHere = getString(R.string.tap_here)
            binding.tvMoreFooter.text =
                subtitle.changeColor(tapHere, this, getColor(R.color.blue))
            binding.tvMoreFooter.setTextColor(getColor(R.color.subtitle_text_color))
            binding.tvMoreFooter.setOnClickListener {
                startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
            }
            silentNote = getString(R.string.alert_on_silent_title) + " *"
        } else silentNote = getString(R.string.alert_on_silent_title)
    }

    /**
     * On API 35 and above, adds 42 to the card's current top margin and sets the other margins to
     * zero, so each call adds another 42.
     */
    private fun updateBarsForAndroid15() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val layoutParams = binding.cardView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                0,
                ((binding.cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0) + 42,
                0,
                0
            )
            binding.cardView.layoutParams = layoutParams
            binding.cardView.requestLayout()
        }
    }

    /**
     * Creates a new adapter on every call, so calling it again redraws every row from freshly read
     * settings.
     */
    private fun setupRecycleView() {
        val list = getMoreSettingsList()
        binding.rvMoreSettings.layoutManager = LinearLayoutManager(this)
        binding.rvMoreSettings.setHasFixedSize(true)
        val adapter = MoreSettingsAdapter(this, list)
        binding.rvMoreSettings.adapter = adapter
        adapter.onClickListener = object : MoreSettingsAdapter.OnClickListener {
            override fun onClick(position: Int) {
                // On television the list holds only the timer row, so any tap opens the timer
                // screen whatever the position.
                if (Defaults().isTelevision(this@MoreSettingsActivity)) {
                    // 40 is the fallback when no timer value is stored; the same default is used
                    // when building the list and when reading the result.
                    val timerChangeValue = SharedPref.readInt("timerChangeKey", 40)
                    val intent =
                        Intent(this@MoreSettingsActivity, NotificationTimeActivity::class.java)
                    intent.putExtra("timerChangeValue", timerChangeValue)
                    // Request code 1 marks the timer screen, which is the only result whose data
                    // onActivityResult reads.
                    startActivityForResult(intent, 1)
                    return
                }

                // Positions follow getMoreSettingsList: 3 is font size, 4 is the timer and 5 is
                // eqama times. Taps on rows 0 to 2 match no branch here.
                when (position) {
                    3 -> {
                        val intent =
                            Intent(this@MoreSettingsActivity, FontSizeMainActivity::class.java)
                        // Request code 0 brings back no stored data, but the return still rebuilds
                        // the list, which refreshes the font size subtitle.
                        startActivityForResult(intent, 0)
                    }
                    4 -> {
                        val timerChangeValue = SharedPref.readInt("timerChangeKey", 40)
                        val intent =
                            Intent(this@MoreSettingsActivity, NotificationTimeActivity::class.java)
                        intent.putExtra("timerChangeValue", timerChangeValue)
                        startActivityForResult(intent, 1)
                    }
                    5 -> {
                        val intent = Intent(this@MoreSettingsActivity, EqamaActivity::class.java)
                        startActivityForResult(intent, 0)
                    }
                }
            }

            override fun onSwitch(position: Int, isOn: Boolean) {
                // Position 0 is the silent-mode switch and 1 is the permanent notification. Any
                // other position is treated as the world-mode switch, which is row 2 in the phone
                // list.
                when (position) {
                    0 -> {
                        SharedPref.writeBoolean("switchToNormalWhenNotify", isOn)
                        // The preference is saved either way; the prompt appears only when the
                        // switch is turned on and policy access is missing.
                        if (!SilentManager(this@MoreSettingsActivity).isNotificationPolicyAccessGranted() && isOn) {
                            allowDNDAlert()
                        }
                    }
                    1 -> {
                        SharedPref.writeBoolean("enablePermanentNotification", isOn)
                        // Turning the switch off cancels the notification with id 777.
                        if (isOn) {
                            NotificationManager(this@MoreSettingsActivity).createPermanentNotification()
                        } else NotificationManager(this@MoreSettingsActivity).cancelNotification(
                            this@MoreSettingsActivity,
                            777
                        )
                    }

                    else -> {
                        // showWorldModeAlert is set to true on every toggle, whether on or off.
                        SharedPref.writeBoolean("showWorldModeAlert", true)
                        SharedPref.writeBoolean("worldModeEnabled", isOn)
                        // Broadcasts the prayer-changed action, then re-initialises PrayerManager
                        // after the new world-mode value is stored.
                        BroadcastManager(this@MoreSettingsActivity).sendBroadcast(
                            "action.BROADCAST_ACTION_PRAYER_CHANGED"
                        )
                        PrayerManager.init(this@MoreSettingsActivity)
                    }
                }
            }

            // Allow opens the same system policy access page as the footer. Later closes the
            // dialog and sets the requestBatteryOptimizationShown flag.
            private fun allowDNDAlert() {
                val builder = AlertDialog.Builder(this@MoreSettingsActivity)
                builder.setTitle(getString(R.string.important))
                builder.setMessage(getString(R.string.alert_on_silent_alert))
                builder.setPositiveButton(getString(R.string.allow)) { _, _ ->
                    startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
                }
                builder.setNegativeButton(getString(R.string.later)) { dialog, _ ->
                    dialog.cancel()
                    SharedPref.writeBoolean("requestBatteryOptimizationShown", true)
                }.show()
            }
        }
    }

    /**
     * The order matters, because the positions used in onClick, onSwitch and the adapter refer to
     * this list. The third argument of each MoreModel is the checked state, which the adapter
     * shows only for rows below position 3.
     */
    private fun getMoreSettingsList(): ArrayList<MoreModel> {
        val switchToNormal = SharedPref.readBoolean("switchToNormalWhenNotify", false)
        // Defaults to true, so the permanent notification switch starts on until the user turns it
        // off.
        val enablePermanentNotification =
            SharedPref.readBoolean("enablePermanentNotification", true)
        val isWorldModeEnabled = SharedPref.readBoolean("worldModeEnabled", false)
        val timerChangeValue = SharedPref.readInt("timerChangeKey", 40)
        // The stored font size counts tenths above 1. A stored 0 gives 0/10+1 = 1.0, shown as
        // "1.0x", and 5 gives 1.5x.
        val fontSize = SharedPref.readInt("prayerTimesFontSize", 0).toFloat().div(10).plus(1)
        if (Defaults().isTelevision(this)) {
            return arrayListOf(
                MoreModel(
                    getString(R.string.timer_change_title),
                    "$timerChangeValue ${getString(R.string.min)}",
                    false
                )
            )
        }
        return arrayListOf(
            MoreModel(getString(R.string.alert_on_silent), silentNote, switchToNormal),
            MoreModel(
                getString(R.string.disable_permanent_notifications_settings),
                getString(R.string.disable_permanent_notifications_settings_subtitle),
                enablePermanentNotification
            ),
            MoreModel(
                getString(R.string.enable_world_mode),
                getString(R.string.enable_world_mode_subtitle), isWorldModeEnabled
            ),
            MoreModel(getString(R.string.font_size), "${fontSize}x", false),
            MoreModel(
                getString(R.string.timer_change_title),
                "$timerChangeValue ${getString(R.string.min)}",
                false
            ),
            MoreModel(
                getString(R.string.eqama_times),
                "",
                false
            )
        )
    }

    /**
     * Only a successful timer result that carries data is saved, and a missing extra falls back to
     * 40. Whatever the request, the list is rebuilt afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val timerChange = data.getIntExtra("timerChangeValue", 40)
            SharedPref.writeInt("timerChangeKey", timerChange)
        }
        setupRecycleView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the screen, and the event is still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
