/*
 * Builds a fixed list of SilentModel rows, each tied to a SharedPref boolean key, and shows them
 * through SilentAdapter. A tap or switch on any row except row 1 writes that row's key, calls
 * SilentManager and refreshes the whole list. Row 1 opens SilentOptionsActivity instead. A footer
 * about Do Not Disturb access is checked again on every resume.
 */
package com.velleto.android.MoadenLibya.silent

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivitySilentBinding
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.SilentManager
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar

/**
 * Silent mode during prayers. Row 0 is the master switch; row 1 opens the per-prayer times; the
 * other rows are the options SilentReceiver reads when it switches the ringer. Every change
 * schedules the silent alarms again.
 */
class SilentActivity : BaseActivity() {

    private lateinit var binding: ActivitySilentBinding
    /**
     * Built once in onCreate from the preferences. After that, the click handler keeps each row's
     * isEnabled in step with the value it writes.
     */
    private lateinit var list: ArrayList<SilentModel>
    private lateinit var adapter: SilentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySilentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.settingsـsilent_mode)
        setupActionBar(this, true)
        setupRecycleView()
        binding.cardView.setViewTopMargin()
    }

    /**
     * Checked again on every resume, so access granted in the system screen hides the footer when
     * the user returns.
     */
    override fun onResume() {
        super.onResume()
        setupDNDNote()
    }

    /**
     * Back from the per-prayer times or from the system settings: the stored times may have
     * changed, so the alarms are set again.
     */
    override fun onRestart() {
        super.onRestart()
        SilentManager(this).scheduleSilentMode()
    }

    /**
     * The footer shows only while Do Not Disturb access is missing, since the ringer can't always
     * be changed without it; tapping it opens that access screen.
     */
    private fun setupDNDNote() {
        if (SilentManager(this).isNotificationPolicyAccessGranted()) {
            binding.tvSilentFooter.visibility = View.GONE
            return
        }
        binding.tvSilentFooter.visibility = View.VISIBLE
        binding.tvSilentFooter.text = getString(R.string.cannot_change_silent_note)
        binding.tvSilentFooter.setOnClickListener {
            // Opens the system list of apps allowed to change Do Not Disturb.
            startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        }
    }

    /**
     * Must run before any click can arrive, because the handler indexes list, which is assigned
     * here first.
     */
    private fun setupRecycleView() {
        list = getDataList()
        adapter = SilentAdapter(this, list)
        binding.rvSilent.layoutManager = LinearLayoutManager(this)
        binding.rvSilent.adapter = adapter
        // The adapter reports taps and switch changes through this one callback, with the row's
        // position and the new state.
        adapter.onClickListener = object : SilentAdapter.OnClickListener {
            override fun onClickOrSwitch(position: Int, checked: Boolean) {
                // Row 1 has no preference of its own (its key is empty), so it only opens the
                // other screen and stores nothing.
                if (position == 1) {
                    startActivity(Intent(this@SilentActivity, SilentOptionsActivity::class.java))
                    return
                }
                val model = list[position]
                // A repeated event for the state already stored changes nothing.
                if (model.isEnabled == checked) return
                // The model is updated before the preference, so the redraw below matches what was
                // stored.
                model.isEnabled = checked
                SharedPref.writeBoolean(model.key, checked)
                SilentManager(this@SilentActivity).scheduleSilentMode()
                // The master switch shows or hides the other rows.
                binding.rvSilent.post { adapter.notifyDataSetChanged() }
            }
        }
    }

    /**
     * The order fixes the positions: the adapter treats row 0 as the master switch and row 1 as
     * the row without a switch.
     */
    private fun getDataList(): ArrayList<SilentModel> {
        // Defaults when unset: the master switch is off and rows 2 to 5 are on. Row 1 always reads
        // as enabled and has an empty key.
        return arrayListOf(
            SilentModel(
                getString(R.string.enable_silent_mode), getString(R.string.switch_to_silent_note),
                "silentEnabled", SharedPref.readBoolean("silentEnabled", false)
            ),
            SilentModel(getString(R.string.silent_options), getString(R.string.time_for_silent), "", true),
            SilentModel(
                getString(R.string.enable_vibration), getString(R.string.allow_total_silent),
                "vibrateEnabled", SharedPref.readBoolean("vibrateEnabled", true)
            ),
            SilentModel(
                getString(R.string.vibration), getString(R.string.vibration_when_changing),
                "vibrateOnSwitchEnabled", SharedPref.readBoolean("vibrateOnSwitchEnabled", true)
            ),
            SilentModel(
                getString(R.string.show_message), getString(R.string.show_message_when),
                "silentMessageEnabled", SharedPref.readBoolean("silentMessageEnabled", true)
            ),
            SilentModel(
                getString(R.string.play_sound), getString(R.string.play_sound_when),
                "silentSoundEnabled", SharedPref.readBoolean("silentSoundEnabled", true)
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the screen, and the item still goes on to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
