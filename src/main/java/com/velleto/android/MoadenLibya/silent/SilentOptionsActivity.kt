/*
 * Lets the user choose, for each of seven prayers, whether silent mode is on, when it starts and
 * how long it lasts. Every value is kept in SharedPref under a key made from the prayer name plus
 * a fixed suffix. Switch flips are written straight away. Start and duration taps open
 * NotificationTimeActivity, and the picked value is written in onActivityResult. mSelectedPosition
 * carries the tapped row from the tap to that callback, and after each write setupRecycleView
 * reloads the list from SharedPref and installs a fresh adapter.
 */
package com.velleto.android.MoadenLibya.silent

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivitySilentOptionsBinding
import com.velleto.android.MoadenLibya.notifications.NotificationTimeActivity
import com.velleto.android.MoadenLibya.util.setRVPadding
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import com.velleto.android.MoadenLibya.util.SharedPref

class SilentOptionsActivity : BaseActivity() {

    private lateinit var binding: ActivitySilentOptionsBinding
    private lateinit var adapter: SilentOptionsAdapter
    /**
     * Rebuilt from SharedPref on each setupRecycleView call; the row callbacks index into it by
     * adapter position.
     */
    private lateinit var list: ArrayList<SilentPrayerModel> //fetch data when SilentOptionsActivity opened.
    /**
     * Set by onStart or onDuration before the picker opens, and read in onActivityResult to find
     * which prayer the returned value belongs to.
     */
    private var mSelectedPosition = 0 // to select which element in array is clicked for accessing


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySilentOptionsBinding.inflate(layoutInflater)/// don't forget to inflate for ui
        setContentView(binding.root)

        title = getString(R.string.silent_options)
        setupActionBar(true)
        setupRecycleView()
        binding.rvSilentOptions.setViewTopMargin()
        binding.rvSilentOptions.setRVPadding()
    }

    private fun setupRecycleView(){
        // Rather than notifying the old adapter, each stored change reruns this whole method,
        // which reloads the list and replaces the adapter and its listener.
        list = getDataList()
        adapter = SilentOptionsAdapter(this,list)
        binding.rvSilentOptions.layoutManager = LinearLayoutManager(this)
        binding.rvSilentOptions.setHasFixedSize(true)

        binding.rvSilentOptions.adapter = adapter
        // onSwitch stores the flag at once, while onStart and onDuration remember the row and pass
        // the current value and prayer name to the picker.
        adapter.onClickListener = object : SilentOptionsAdapter.OnClickListener{
            override fun onSwitch(position: Int, checked: Boolean) {
                val model = list[position]
                // The key is the prayer name plus a suffix; for example, "Fajr" gives
                // "FajrsilentEnableKey", the same key getSilentPrayerModel reads back.
                SharedPref.writeBoolean(model.prayer + "silentEnableKey",checked)
                setupRecycleView()
            }

            override fun onStart(position: Int) {
                val model = list[position]
                mSelectedPosition = position
                val intent = Intent(this@SilentOptionsActivity, NotificationTimeActivity::class.java)
                intent.putExtra("silentStartSelectedTime",model.start)
                intent.putExtra("notificationSelectedPrayerName",model.prayer)
                // The request code tells onActivityResult whether to write the start key or the
                // duration key.
                startActivityForResult(intent, SILENT_START_REQUEST_CODE)
            }

            override fun onDuration(position: Int) {
                val model = list[position]
                mSelectedPosition = position
                val intent = Intent(this@SilentOptionsActivity, NotificationTimeActivity::class.java)
                intent.putExtra("silentDurationSelectedTime",model.duration)
                intent.putExtra("notificationSelectedPrayerName",model.prayer)
                startActivityForResult(intent, SILENT_DURATION_REQUEST_CODE)
            }
        }
    }

    /**
     * The order fixes row positions, from 0 for Fajr to 6 for Isha with Jumaa at 3, and the
     * adapter's positions index this list.
     */
    private fun getDataList():ArrayList<SilentPrayerModel>{
        val list = ArrayList<SilentPrayerModel>()

        list.add(getSilentPrayerModel("Fajr"))
        list.add(getSilentPrayerModel("Sunrise"))
        list.add(getSilentPrayerModel("Dhuhr"))
        list.add(getSilentPrayerModel("Jumaa"))
        list.add(getSilentPrayerModel("Asr"))
        list.add(getSilentPrayerModel("Maghrib"))
        list.add(getSilentPrayerModel("Isha"))

        return list
    }

    private fun getSilentPrayerModel(prayer:String): SilentPrayerModel {
        // When nothing is stored yet, a prayer reads as enabled, with start 0 and duration 0.
        val enableStatus = SharedPref.readBoolean(prayer+ "silentEnableKey",true)
        val start = SharedPref.readInt(prayer+ "silentStartKey",0)
        val duration = SharedPref.readInt(prayer+ "silentDurationKey",0)
        // Jumaa gets its own start and duration labels, but its stored values use the same key
        // scheme as the other prayers.
        return if (prayer == "Jumaa") {
            SilentPrayerModel(
                prayer,
                getString(R.string.silent_start_jumaa),
                start,
                getString(R.string.silent_duration_jumaa),
                duration,
                enableStatus
            )
        }else{
            SilentPrayerModel(
                prayer,
                getString(R.string.silent_start),
                start,
                getString(R.string.silent_duration),
                duration,
                enableStatus
            )
        }
    }

    /**
     * stores the time picked for the selected prayer
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker changes nothing, and a null data intent is ignored too.
        if (resultCode == RESULT_OK){
            when(requestCode){
                SILENT_START_REQUEST_CODE -> {
                    if (data != null){
                        // The extra name matches the one sent in onStart; if the extra is missing,
                        // 0 is read and stored.
                        val time = data.getIntExtra("silentStartSelectedTime",0)
                        val model = list[mSelectedPosition]
                        SharedPref.writeInt(model.prayer+ "silentStartKey",time)
                        setupRecycleView()
                    }
                }
                SILENT_DURATION_REQUEST_CODE -> {
                    if (data != null){
                        val time = data.getIntExtra("silentDurationSelectedTime",0)
                        // For example, tapping duration on row 2 stores the result under
                        // "DhuhrsilentDurationKey".
                        val model = list[mSelectedPosition]
                        SharedPref.writeInt(model.prayer+ "silentDurationKey",time)
                        setupRecycleView()
                    }
                }
            }
        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // finish closes the screen, and the call still falls through to super.
            android.R.id.home -> finish() // back icon has been clicked
        }
        return super.onOptionsItemSelected(item)
    }

    companion object{
        /**
         * Two distinct codes let onActivityResult tell start picks from duration picks.
         */
        private const val SILENT_START_REQUEST_CODE = 0
        private const val SILENT_DURATION_REQUEST_CODE = 1
    }
}
