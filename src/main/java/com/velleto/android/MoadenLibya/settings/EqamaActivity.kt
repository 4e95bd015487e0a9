/*
 * Builds one row per prayer from today's prayer times and the stored eqama minutes, and shows the
 * rows in a list. A changed value is saved as soon as the adapter reports it, and each save also
 * broadcasts a prayer-change action. Leaving by back or by the toolbar home button sets RESULT_OK
 * on the incoming intent before finishing.
 */
package com.velleto.android.MoadenLibya.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityEqamaTimesBinding
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setupActionBar
import java.util.Calendar
import java.util.Date

/**
 * Sets, per prayer, the minutes from the athan to the eqama. Each value is stored under the prayer
 * name plus "EqamaTimeKey", the keys PrayerManager reads; each row shows today's eqama time.
 */
class EqamaActivity : BaseActivity() {
    /**
     * Set in onCreate before the list or the callback is used.
     */
    private lateinit var binding: ActivityEqamaTimesBinding

    /**
     * Back always returns RESULT_OK, so the TV setup screen marks this step as done.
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
        title = getString(R.string.eqama_times)
        setupActionBar(this, true)
        setupRecycleView()
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun setupRecycleView() {
        val data = getData()
        val adapter = EditPrayerTimesAdapter(this, data)
        binding.rvEqama.layoutManager = LinearLayoutManager(this)
        // The row count never changes here, since getData always returns six rows.
        binding.rvEqama.setHasFixedSize(true)
        binding.rvEqama.adapter = adapter

        adapter.onClickListener = object : EditPrayerTimesAdapter.OnClickListener {
            override fun onAddClicked(position: Int, time: Int) {
                // position indexes data, the same list the adapter shows; for example, position 0
                // writes FajrEqamaTimeKey.
                SharedPref.writeInt(data[position].prayerName + "EqamaTimeKey", time)
                // Sent after every change, one broadcast per stored value.
                BroadcastManager(this@EqamaActivity)
                    .sendBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
            }
        }
    }

    /**
     * The defaults are the ones PrayerManager falls back to.
     */
    private fun getData(): ArrayList<PrayerEditMode> {
        // All six rows are based on the prayer times for the current date only.
        val today = PrayerManager.getFullPrayerForDate(this, Date())
        val list = ArrayList<PrayerEditMode>()
        list.add(eqamaRow("Fajr", today.fajr, 25))
        list.add(eqamaRow("Sunrise", today.sunrise, 20))
        list.add(eqamaRow("Dhuhr", today.dhuhr, 20))
        list.add(eqamaRow("Asr", today.asr, 20))
        list.add(eqamaRow("Maghrib", today.maghrib, 7))
        list.add(eqamaRow("Isha", today.isha, 20))
        return list
    }

    private fun eqamaRow(prayer: String, prayerDate: Date, defaultMinutes: Int): PrayerEditMode {
        // Worked case: with nothing stored for Fajr the read gives 25, which is passed both to
        // addFieldToDate with Calendar.MINUTE and as the row's minutes.
        val minutes = SharedPref.readInt(prayer + "EqamaTimeKey", defaultMinutes)
        return PrayerEditMode(prayer, DateConverter.addFieldToDate(prayerDate, Calendar.MINUTE, minutes), minutes)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Matches the back callback, so both ways out report RESULT_OK.
            setResult(RESULT_OK, intent)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
