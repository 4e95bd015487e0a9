/*
 * Shows a settings menu for the TV screens as a vertical list of titled icons and sends each
 * tapped row to its own screen. setupRecycleView builds the ItemModel list in a fixed order, hands
 * it to TVSettingsAdapter, and installs a listener whose when-branches are keyed by row position,
 * so the list order and the branch numbers must change together. The first row flips the
 * "forcePortrait" boolean in SharedPref, by either a tap or its switch, and then closes this
 * screen and relaunches TVActivity. The action bar's up button closes the screen.
 */
package com.velleto.android.MoadenLibya.TV

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.city.CityActivity
import com.velleto.android.MoadenLibya.databinding.ActivityTvSettingsBinding
import com.velleto.android.MoadenLibya.models.ItemModel
import com.velleto.android.MoadenLibya.settings.EqamaActivity
import com.velleto.android.MoadenLibya.settings.MoreSettingsActivity
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setupActionBar
import java.util.ArrayList

class TVSettingsActivity : BaseActivity() {
    /**
     * Assigned in onCreate before anything reads it, because reading a lateinit property before
     * assignment throws.
     */
    private lateinit var binding: ActivityTvSettingsBinding

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = resources.getString(R.string.settings)
        // Must run after binding is assigned, since it writes the layout manager and adapter into
        // binding.rvPrayerTimesSettings.
        setupRecycleView()
        setupActionBar(true)
    }

    /**
     * Each call builds a new list and a new adapter and replaces the old ones, so calling it again
     * refreshes every row.
     */
    private fun setupRecycleView() {
        val list = ArrayList<ItemModel>()
        // Row 0 has to stay the portrait entry, because the adapter gives only position 0 a switch
        // and the click branch 0 toggles "forcePortrait". Each getDrawable result is forced with
        // !!, so a drawable that fails to load throws here.
        list.add(
            ItemModel(
                "الوضع العمودي", drawable = getDrawable(com.velleto.android.MoadenLibya.R.drawable.settings_portrait)!!
            )
        )
        list.add(
            ItemModel(
                getString(com.velleto.android.MoadenLibya.R.string.settings_city),
                drawable = getDrawable(com.velleto.android.MoadenLibya.R.drawable.settings_city)!!
            )
        )
        list.add(
            ItemModel(
                getString(com.velleto.android.MoadenLibya.R.string.eqama_times),
                drawable = getDrawable(com.velleto.android.MoadenLibya.R.drawable.settings_prayer_times)!!
            )
        )
        list.add(
            ItemModel(
                getString(com.velleto.android.MoadenLibya.R.string.enable_hide_screen),
                drawable = getDrawable(com.velleto.android.MoadenLibya.R.drawable.settings_hide_screen)!!
            )
        )
        list.add(
            ItemModel(
                getString(com.velleto.android.MoadenLibya.R.string.settingsـdate),
                drawable = getDrawable(com.velleto.android.MoadenLibya.R.drawable.settings_date)!!
            )
        )
        list.add(
            ItemModel(
                getString(com.velleto.android.MoadenLibya.R.string.background_title),
                drawable = getDrawable(com.velleto.android.MoadenLibya.R.drawable.settings_appearance)!!
            )
        )
        list.add(
            ItemModel(
                getString(com.velleto.android.MoadenLibya.R.string.settings_more),
                drawable = getDrawable(com.velleto.android.MoadenLibya.R.drawable.settings_more_notifications)!!
            )
        )
        list.add(
            ItemModel(
                getString(R.string.help_tv_title),
                drawable = getDrawable(com.velleto.android.MoadenLibya.R.drawable.settings_help)!!
            )
        )
        // The adapter keeps this list, and its size decides which row hides its divider; with
        // these 8 rows, that is position 7.
        val adapter = TVSettingsAdapter(this, list)
        binding.rvPrayerTimesSettings.layoutManager = LinearLayoutManager(this)
        // Tells RecyclerView that changes to the items do not resize the list view itself.
        binding.rvPrayerTimesSettings.setHasFixedSize(true)
        binding.rvPrayerTimesSettings.adapter = adapter
        // Set during onCreate, before the user can touch any row, because the adapter's listener
        // is lateinit and each tap calls it.
        adapter.onClickListener = object : TVSettingsAdapter.OnClickListener {
            override fun onClick(position: Int) {
                // Positions follow the order of list.add above: 0 portrait, 1 city, 2 eqama times,
                // 3 hide screen, 4 date, 5 appearance, 6 more, 7 help.
                when (position) {
                    0 -> {
                        // Toggles the stored value: with nothing saved yet, the default false is
                        // read and true is written.
                        val isPortrait = SharedPref.readBoolean("forcePortrait", false)
                        SharedPref.writeBoolean("forcePortrait", !isPortrait)
                        // The preference is already written at this point. This screen is
                        // finished, then TVActivity starts with CLEAR_TOP|NEW_TASK, which removes
                        // any activities above an existing TVActivity in the task.
                        finish()
                        Intent(this@TVSettingsActivity, TVActivity::class.java).also {
                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(it)
                        }
                    }
                    1 -> {
                        Intent(this@TVSettingsActivity, CityActivity::class.java).also {
                            startActivity(it)
                        }
                    }
                    2 -> {
                        Intent(this@TVSettingsActivity, EqamaActivity::class.java).also {
                            startActivity(it)
                        }
                    }

                    // Row 3 is titled by enable_hide_screen and opens SalahPeriodActivity.
                    3 -> {
                        Intent(this@TVSettingsActivity, SalahPeriodActivity::class.java).also {
                            startActivity(it)
                        }
                    }

                    4 -> {
                        Intent(this@TVSettingsActivity, TVDateActivity::class.java).also {
                            startActivity(it)
                        }
                    }

                    5 -> {
                        Intent(
                            this@TVSettingsActivity,
                            TVAppearanceActivity::class.java
                        ).also {
                            startActivity(it)
                        }
                    }

                    6 -> {
                        Intent(
                            this@TVSettingsActivity,
                            TVMoreSettingsActivity::class.java
                        ).also {
                            startActivity(it)
                        }
                    }

                    7 -> {
                        Intent(this@TVSettingsActivity, TVHelpActivity::class.java).also {
                            startActivity(it)
                        }
                    }

                    8 -> {
                        Intent(
                            this@TVSettingsActivity,
                            MoreSettingsActivity::class.java
                        ).also {
                            startActivity(it)
                        }
                    }
                }
            }

            // Writes the switch's own state instead of toggling, so the stored flag matches the
            // switch the user sees. It then relaunches TVActivity in the same way as branch 0.
            override fun onSwitch(position: Int, isOn: Boolean) {
                SharedPref.writeBoolean("forcePortrait", isOn)
                finish()
                Intent(this@TVSettingsActivity, TVActivity::class.java).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(it)
                }
            }

        }
    }

    /**
     * Shows a single-choice dialog with two options, preselected from the int stored under
     * "calculationMethodManualKey" (default 0). The chosen index, 0 or 1, is stored under that
     * key.
     */
    fun screenOrientation() {
        val ayaOptionsArray = arrayOf("عادي", "عمودي")

        val checkedItem = SharedPref.readInt("calculationMethodManualKey", 0)

        val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)

        builder.setTitle(getString(R.string.calculation_method))
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .setSingleChoiceItems(ayaOptionsArray, checkedItem) { dialog, yourLetter ->
                SharedPref.writeInt("calculationMethodManualKey", yourLetter)
                // Rebuilds the list after the write, so the rows are bound again with fresh
                // SharedPref reads.
                setupRecycleView()
                dialog.dismiss()
            }

        val dialog = builder.create()

        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishing does not consume the event: control still falls through to super, and
                // its result is returned.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
