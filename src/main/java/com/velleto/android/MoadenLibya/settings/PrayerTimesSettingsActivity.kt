/*
 * Shows a two-row settings screen for prayer times and sends each row to its own screen. onCreate
 * inflates the binding, builds the list through setupRecycleView, and registers a back handler
 * that returns RESULT_OK with the launching intent. Tapping the calculation method row starts
 * GeneralSelectionActivity with a title, the method names, a settings type and the name of the
 * preference key to use. That key depends on whether automatic calculation is enabled. Tapping the
 * second row opens EditPrayerTimesActivity.
 */
package com.velleto.android.MoadenLibya.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityPrayerTimesSettingsBinding
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import java.io.Serializable

class PrayerTimesSettingsActivity : BaseActivity() {

    /**
     * Enabled from creation, so every system back press goes through this handler instead of the
     * default finish.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Hands the launching intent back unchanged as the result.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
    private lateinit var binding: ActivityPrayerTimesSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPrayerTimesSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = resources.getString(R.string.settings_prayer_times)

        setupRecycleView()

        setupActionBar(true)

        // Tying the callback to this lifecycle owner removes it automatically when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, callback)

        binding.cardView.setViewTopMargin()


    }

    /**
     * Each call builds a fresh adapter and listener, and the order of rows here decides which
     * positions onClick handles.
     */
    private fun setupRecycleView() {

        val settings =
            arrayListOf(
                resources.getString(R.string.calculation_method),
                resources.getString(R.string.edit_prayer_times)
            )

        val adapter = PrayerTimesSettingsAdapter(this, settings)
        binding.rvPrayerTimesSettings.layoutManager = LinearLayoutManager(this)
        binding.rvPrayerTimesSettings.setHasFixedSize(true)
        binding.rvPrayerTimesSettings.adapter = adapter

        adapter.onClickListener = object : PrayerTimesSettingsAdapter.OnClickListener {
            override fun onClick(position: Int) {
                // Position 0 is the calculation method row and 1 is the edit row; any other
                // position does nothing.
                when (position) {
                    0 -> {
                        val intent = Intent(
                            this@PrayerTimesSettingsActivity,
                            GeneralSelectionActivity::class.java
                        )
                        intent.putExtra("GeneralSelectionActivityTitle", getString(R.string.calculation_method))
                        intent.putExtra("GeneralSelectionActivityList", getCalculationMethodList() as Serializable)
                        intent.putExtra("GeneralSettingsType", SettingsType.CalculationMethod as Serializable)
                        // Auto mode is the default when the flag is unset. It first stores the
                        // ordinal of the country's method under the auto key, so the key handed
                        // over already holds a current value.
                        if (SharedPref.readBoolean("AutoCalculationMethod", true)) {
                            SharedPref.writeInt("calculationMethodAutoKey", PrayerManager.getCalculationMethodForCountry().ordinal)
                            intent.putExtra("GeneralSelectionActivityKey", "calculationMethodAutoKey")
                        }
                        else {
                            // Manual mode passes the key that holds the user's own choice, leaving
                            // its value as is.
                            intent.putExtra("GeneralSelectionActivityKey", "calculationMethodManualKey")
                        }
                        startActivity(intent)
                    }
                    1 -> {
                        val intent =
                            Intent(this@PrayerTimesSettingsActivity, EditPrayerTimesActivity::class.java)
                        startActivity(intent)
                    }
                }

            }

        }


    }
    /**
     * Holds the same eleven names in the same order as the dialog array below, so the two lists
     * must change together.
     */
    private fun getCalculationMethodList(): ArrayList<String> {
        return arrayListOf(
            getString(R.string.muslimWorldLeague), getString(R.string.egyptian), getString(R.string.karachi),
            getString(R.string.ummAlQura), getString(R.string.dubai), getString(R.string.qatar), getString(R.string.kuwait),
            getString(R.string.moonsightingCommittee), getString(R.string.singapore),
            getString(R.string.northAmerica), getString(R.string.turkey)
        )
    }

    private fun calculationMethodDialog() {
        val list = arrayOf(
            getString(R.string.muslimWorldLeague), getString(R.string.egyptian), getString(R.string.karachi),
            getString(R.string.ummAlQura), getString(R.string.dubai), getString(R.string.qatar), getString(R.string.kuwait),
            getString(R.string.moonsightingCommittee), getString(R.string.singapore),
            getString(R.string.northAmerica), getString(R.string.turkey)
        )


        // Defaults to 0, which preselects the first name, when no manual choice is stored.
        val checkedItem = SharedPref.readInt("calculationMethodManualKey", 0)

        val builder = AlertDialog.Builder(this,R.style.AlertDialogStyle)
        builder.setTitle(getString(R.string.calculation_method)).setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            dialog.dismiss()
        }.setSingleChoiceItems(list, checkedItem) { dialog, pos ->
            SharedPref.writeInt("calculationMethodManualKey", pos)
            // Rebuilds the list with a new adapter after saving the chosen position.
            setupRecycleView()
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar home button only finishes, so the caller gets the default canceled result
        // rather than the OK sent on back.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
