/*
 * Lets the user shift each of today's six prayer times, sunrise included, by whole minutes.
 * getData builds one PrayerEditMode per prayer from today's computed times plus the stored minute
 * offset, and the adapter shows and changes them. Every change is written back to SharedPref under
 * a key that depends on world mode, then announced by broadcast.
 */
package com.velleto.android.MoadenLibya.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityEditPrayerTimesBinding
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setupActionBar
import java.util.ArrayList
import java.util.Date

class EditPrayerTimesActivity : BaseActivity() {
    private lateinit var binding: ActivityEditPrayerTimesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPrayerTimesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = resources.getString(R.string.edit_prayer_times)
        setupActionBar(this, true)
        setupRecycleView()
    }

    private fun setupRecycleView() {
        val data = getData()
        val adapter = EditPrayerTimesAdapter(this, data)

        binding.rvPrayerTimesEdit.layoutManager = LinearLayoutManager(this)
        binding.rvPrayerTimesEdit.setHasFixedSize(true)
        binding.rvPrayerTimesEdit.adapter = adapter

        adapter.onClickListener = object : EditPrayerTimesAdapter.OnClickListener{
            override fun onAddClicked(position: Int, time: Int) {
                // data is the same list object the adapter mutates, so this item already holds the
                // new offset; only its prayerName is used here, to build the key.
                val item = data[position]

                // The stored value is the whole offset in minutes, not the step: Fajr at 2 tapped
                // up gives 3, written under "FajrEditTimeKey", or "FajrworldEditTimeKey" in world
                // mode.
                SharedPref.writeInt(item.prayerName + getEditTimeKey(), time)

                // The broadcast follows the write, so anything reading the key when it arrives
                // gets the new value.
                BroadcastManager(this@EditPrayerTimesActivity)
                    .sendBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
            }
        }
    }

    /**
     * World mode keeps a separate set of offsets, so switching mode does not carry edits across;
     * the flag is read on every call, not cached.
     */
    private fun getEditTimeKey(): String {
        return if (SharedPref.readBoolean("worldModeEnabled", false))
            "worldEditTimeKey"
        else
            "EditTimeKey"
    }

    private fun getData(): ArrayList<PrayerEditMode> {
        val list = ArrayList<PrayerEditMode>()

        // Times are computed for the date at the moment the screen opens; if none are available
        // the list stays empty and the screen shows no rows.
        val prayerModel = PrayerManager.getFullPrayerForDate(this, Date())

        if (prayerModel != null) {
            // Offsets default to 0 when never stored; these names double as key prefixes and are
            // localized by the adapter for display, so they must match what onAddClicked writes.
            list.add(PrayerEditMode("Fajr", prayerModel.fajr, SharedPref.readInt("Fajr"+getEditTimeKey(), 0)))
            list.add(PrayerEditMode("Sunrise", prayerModel.sunrise, SharedPref.readInt("Sunrise"+getEditTimeKey(),0)))
            list.add(PrayerEditMode("Dhuhr", prayerModel.dhuhr, SharedPref.readInt("Dhuhr"+getEditTimeKey(), 0)))
            list.add(PrayerEditMode("Asr", prayerModel.asr, SharedPref.readInt("Asr"+getEditTimeKey(), 0)))
            list.add(PrayerEditMode("Maghrib", prayerModel.maghrib, SharedPref.readInt("Maghrib"+getEditTimeKey(),0)))
            list.add(PrayerEditMode("Isha", prayerModel.isha, SharedPref.readInt("Isha"+getEditTimeKey(),0)))
        }

        return list
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen, and the item is still passed on to the superclass.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
