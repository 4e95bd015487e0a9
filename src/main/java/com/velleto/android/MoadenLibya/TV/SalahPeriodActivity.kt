/*
 * Builds per-prayer minute settings from today's prayer times and stored values, shows them
 * through SalahPeriodAdapter and writes each changed value back to SharedPref. The adapter edits
 * the PrayerEditMode items in place and reports a position, which this activity looks up in the
 * same list to get the prayer name. The binding must be inflated and set before setupRecycleView,
 * which reaches the RecyclerView through it. Back and the Up arrow both end the screen with
 * RESULT_OK and the incoming intent.
 */
package com.velleto.android.MoadenLibya.TV

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityEqamaTimesBinding
import com.velleto.android.MoadenLibya.settings.PrayerEditMode
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setupActionBar
import java.util.Date

class SalahPeriodActivity : BaseActivity() {
    private lateinit var binding: ActivityEqamaTimesBinding
    /**
     * Enabled from the start, so every back press is taken here and ends the screen with RESULT_OK
     * instead of the default back handling.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResult(RESULT_OK, intent)
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEqamaTimesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.salah_period)
        setupActionBar(this, true)
        // Setup the RecyclerView.
        setupRecycleView()
        // Tied to this activity's lifecycle, so the dispatcher drops the callback once the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Function is used to set up the recycler view that lists the salah period settings.
     */
    private fun setupRecycleView() {
        val data = getData()

        // Adapter class is initialized and list is passed in the param.
        val itemAdapter = SalahPeriodAdapter(this, data)

        // Set the layout manager to the recyclerView
        binding.rvEqama.layoutManager = LinearLayoutManager(this)

        binding.rvEqama.apply {
            setHasFixedSize(true)
            adapter = itemAdapter
        }

        // Save the changed period of the clicked prayer.
        itemAdapter.onClickListener = object : SalahPeriodAdapter.OnClickListener {
            override fun onAddClicked(position: Int, time: Int) {
                // The position indexes the same list the adapter holds, so item is the row that
                // was just edited.
                val item = data[position]
                // The key matches the one getData reads, e.g. "Dhuhr" gives "DhuhrsalahPeriodKey",
                // so the new value shows the next time the screen opens.
                SharedPref.writeInt(item.prayerName + "salahPeriodKey", time)
            }
        }
    }

    /**
     * Function is used to get the PrayerEditMode items list which we will display on the UI with recycler view.
     */
    private fun getData(): ArrayList<PrayerEditMode> {
        val list: ArrayList<PrayerEditMode> = ArrayList()
        // With no prayer times for today the list stays empty and the screen shows no rows.
        val today = PrayerManager.getFullPrayerForDate(this, Date()) ?: return list

        // The adapter draws positions 0 and 1 as switch rows from its own SharedPref flags, so
        // these first two entries only fill those slots and the editable Fajr row sits at position
        // 2.
        list.add(PrayerEditMode("Fajr", today.fajr, SharedPref.readInt("FajrsalahPeriodKey", 15)))
        list.add(PrayerEditMode("Fajr", today.fajr, SharedPref.readInt("FajrsalahPeriodKey", 15)))
        list.add(PrayerEditMode("Fajr", today.fajr, SharedPref.readInt("FajrsalahPeriodKey", 15)))
        list.add(
            PrayerEditMode(
                "Dhuhr",
                today.dhuhr,
                SharedPref.readInt("DhuhrsalahPeriodKey", 13)
            )
        )
        // Jumaa shares the Dhuhr time but keeps its own stored minutes, default 40.
        list.add(
            PrayerEditMode(
                "Jumaa",
                today.dhuhr,
                SharedPref.readInt("JumaasalahPeriodKey", 40)
            )
        )
        list.add(
            PrayerEditMode(
                "Asr",
                today.asr,
                SharedPref.readInt("AsrsalahPeriodKey", 13)
            )
        )
        list.add(
            PrayerEditMode(
                "Maghrib",
                today.maghrib,
                SharedPref.readInt("MaghribsalahPeriodKey", 10)
            )
        )
        list.add(PrayerEditMode("Isha", today.isha, SharedPref.readInt("IshasalahPeriodKey", 15)))
        return list
    }

    /**
     * The Up arrow returns the same result as Back before the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK, intent)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
