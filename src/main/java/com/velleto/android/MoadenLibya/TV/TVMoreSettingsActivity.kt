/*
 * Screen that lists five TV options in a RecyclerView and writes the user's choices to SharedPref.
 * The rows are read from SharedPref each time setupRecycleView runs, so after a change the whole
 * adapter is replaced rather than updated. Switch rows map their position to a key and a default
 * through two parallel arrays. The timer value goes to NotificationTimeActivity and comes back
 * through onActivityResult. Changing world mode also sends a prayer-change broadcast and re-inits
 * PrayerManager.
 */
package com.velleto.android.MoadenLibya.TV

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityTvSettingsBinding
import com.velleto.android.MoadenLibya.notifications.NotificationTimeActivity
import com.velleto.android.MoadenLibya.settings.MoreSettingsAdapter
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setupActionBar

/**
 * More options of the TV display. Rows 0 to 2 are switches (MoreSettingsAdapter treats the first
 * three rows so): the eqama countdown, hiding the screen during salah and world mode. Row 3 sets
 * the timer change, row 4 opens the setup screen (city, mosque name, eqama).
 */
class TVMoreSettingsActivity : BaseActivity() {
    private lateinit var binding: ActivityTvSettingsBinding

    /**
     * Indexed by row position 0 to 2; must stay in the order of the first three rows of
     * getDataList and of switchDefaults.
     */
    private val switchKeys = arrayOf("enableEqama", "enableSalahPeriod", "worldModeEnabled")
    /**
     * Used while a key has never been written: the eqama countdown starts off, hiding the screen
     * during salah starts on, and world mode starts off.
     */
    private val switchDefaults = booleanArrayOf(false, true, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created first so that setContentView receives the binding's root view.
        binding = ActivityTvSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.settings_more)
        setupActionBar(this, true)
        setupRecycleView()
    }

    private fun setupRecycleView() {
        // A new adapter on every call, holding rows freshly read from SharedPref.
        val adapter = MoreSettingsAdapter(this, getDataList())
        binding.rvPrayerTimesSettings.layoutManager = LinearLayoutManager(this)
        binding.rvPrayerTimesSettings.setHasFixedSize(true)
        binding.rvPrayerTimesSettings.adapter = adapter
        adapter.onClickListener = object : MoreSettingsAdapter.OnClickListener {
            override fun onClick(position: Int) {
                when (position) {
                    // A click (the remote's centre key) flips the switch of its row.
                    0, 1, 2 -> {
                        setSwitch(position, !isOn(position))
                        // Posted so the list is rebuilt after this click callback returns, not
                        // while the old adapter is still delivering the click.
                        binding.rvPrayerTimesSettings.post { setupRecycleView() }
                    }
                    3 -> {
                        val intent = Intent(this@TVMoreSettingsActivity, NotificationTimeActivity::class.java)
                        // Sends the stored value, or 40 if none was ever written, as the timer
                        // screen's starting value.
                        intent.putExtra("timerChangeValue", SharedPref.readInt("timerChangeKey", 40))
                        startActivityForResult(intent, 1)
                    }
                    // The result of request code 0 is not read, but onActivityResult rebuilds the
                    // list on return, so a changed mosque name appears in row 4.
                    4 -> startActivityForResult(Intent(this@TVMoreSettingsActivity, TVSetupActivity::class.java), 0)
                }
            }

            override fun onSwitch(position: Int, isOn: Boolean) {
                // Stores the new state without rebuilding the list.
                setSwitch(position, isOn)
            }
        }
    }

    /**
     * position must be 0 to 2; any other value indexes past switchKeys and throws.
     */
    private fun setSwitch(position: Int, isOn: Boolean) {
        SharedPref.writeBoolean(switchKeys[position], isOn)
        if (position == 2) {
            // World mode reads other prayer data, so it is loaded again, as More settings does.
            SharedPref.writeBoolean("showWorldModeAlert", true)
            BroadcastManager(this).sendBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
            PrayerManager.init(this)
        }
    }

    private fun getDataList(): ArrayList<MoreModel> {
        // Example: a stored 25 makes row 3's subtitle "25 " followed by the min string.
        val timerChangeValue = SharedPref.readInt("timerChangeKey", 40)
        // The row order here fixes the positions used by onClick and setSwitch. The last two rows
        // pass false because they have no switch state, and a null mosqueName falls back to an
        // empty subtitle.
        return arrayListOf(
            MoreModel(getString(R.string.enable_eqama), getString(R.string.eqama_title), isOn(0)),
            MoreModel(getString(R.string.enable_hide_screen), getString(R.string.enable_hide_screen_description), isOn(1)),
            MoreModel(getString(R.string.enable_world_mode), getString(R.string.enable_world_mode_subtitle), isOn(2)),
            MoreModel(getString(R.string.timer_change_title), "$timerChangeValue ${getString(R.string.min)}", false),
            MoreModel("إعداد الشاشة", SharedPref.readString("mosqueName", "") ?: "", false)
        )
    }

    /**
     * Falls back to the row's default, so a fresh install shows the defaults from switchDefaults.
     */
    private fun isOn(position: Int) = SharedPref.readBoolean(switchKeys[position], switchDefaults[position])

    /**
     * The list is rebuilt after any returning screen; only an OK timer result (request 1) is
     * stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled timer screen or null data leaves the stored value unchanged; an OK result
        // without the extra stores 40.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            SharedPref.writeInt("timerChangeKey", data.getIntExtra("timerChangeValue", 40))
        }
        // Runs for every request code, so the rows show any value changed by the screen that just
        // closed.
        setupRecycleView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home closes the screen; the item is still passed to super, and super's result is
            // returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
