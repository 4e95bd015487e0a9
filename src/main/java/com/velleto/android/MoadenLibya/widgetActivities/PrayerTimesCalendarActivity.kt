/*
 * Shows the current Gregorian month's prayer times in a list titled with the month name. onCreate
 * sets up the view, settings store, title and list spacing synchronously, then starts a coroutine
 * tied to the activity's lifecycle. That coroutine loads the month on the IO dispatcher and hands
 * the result to the main thread. There the progress bar is hidden and the adapter is attached. The
 * date is read twice, once for the title and once for the load, each time from a fresh Date().
 */
package com.velleto.android.MoadenLibya.widgetActivities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityPrayerTimesCalendarBinding
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setRVPadding
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrayerTimesCalendarActivity : BaseActivity() {
    private lateinit var binding: ActivityPrayerTimesCalendarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrayerTimesCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Initialised on the main thread before the date conversion below and before the
        // background load is launched.
        SharedPref.init(this)
        val dateObject = DateConverter.getDateObject(Date(), this)
        title = getString(R.string.prayer_times_for_month) + " " +dateObject.gregMonthName

        setupActionBar(true)

        binding.rvPrayerTimesCalendar.setViewTopMargin()
        binding.rvPrayerTimesCalendar.setRVPadding()
        // lifecycleScope ties this coroutine to the activity, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            setupRecycleView()
        }
    }



    // Loads the month's prayer times off the main thread, then fills the list on the UI thread
    private suspend fun setupRecycleView() = withContext(Dispatchers.IO) {
        val monthNumber = DateConverter.getDateObject(Date(), this@PrayerTimesCalendarActivity).gregMonth
        // This runs on the IO dispatcher, so a slow lookup leaves the main thread free while the
        // progress bar is showing.
        val prayerTimesList = PrayerManager.getPrayerTimesForMonth(this@PrayerTimesCalendarActivity, monthNumber.toInt())
        // Views may only be touched on the main thread, so the result is posted there. The
        // progress bar stays visible until this block runs.
        runOnUiThread {
            binding.pbProgressBar.visibility = View.GONE
            val adapter = PrayerTimesCalendarAdapter(this@PrayerTimesCalendarActivity, prayerTimesList)
            binding.rvPrayerTimesCalendar.layoutManager = LinearLayoutManager(this@PrayerTimesCalendarActivity)
            binding.rvPrayerTimesCalendar.setHasFixedSize(true)

            binding.rvPrayerTimesCalendar.adapter = adapter

            // Item clicks are currently ignored
            adapter.onClickListener = object : PrayerTimesCalendarAdapter.OnClickListener {
                override fun onClick(position: Int) {
                }
            }
        }
    }


    /**
     * The home button closes the screen, but the call still reaches super, and super's result is
     * what gets returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }



}
