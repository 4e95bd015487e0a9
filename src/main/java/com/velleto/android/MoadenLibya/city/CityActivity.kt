/*
 * Shows a list of cities whose first row is always the current city and whose other rows come from
 * the city DAO, and lets the user add, pick, delete and toggle automatic city detection. Each
 * emission of the DAO's city flow rebuilds cityList and binds a fresh CityItemsAdapter. The
 * adapter's callbacks write preferences or DAO rows, and changes that affect prayer times also
 * send the prayer-changed broadcast and re-run PrayerManager.init. New cities arrive as a result
 * from AddCityActivity and are checked against cityList before insertion.
 */
package com.velleto.android.MoadenLibya.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.database.CityEntity
import com.velleto.android.MoadenLibya.databinding.ActivityCityBinding
import com.velleto.android.MoadenLibya.settings.makeToast
import com.velleto.android.MoadenLibya.util.App
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.setRVPadding
import com.velleto.android.MoadenLibya.util.setViewBottomMargin
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import kotlinx.coroutines.launch

class CityActivity : BaseActivity() {

    private lateinit var binding: ActivityCityBinding
    /**
     * Rows currently shown, with index 0 being the current city and adapter positions indexing
     * straight into it; replaced wholesale on every flow emission.
     */
    lateinit var cityList: ArrayList<CityEntity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = resources.getString(R.string.settings_city)

        // The request code ties this launch to the branch in onActivityResult that reads the
        // chosen city name.
        binding.fbAddCity.setOnClickListener {
            startActivityForResult(Intent(this, AddCityActivity::class.java),
                ADD_CITY_CODE
            )
        }

        if(Defaults().isWorld(this))
        binding.fbAddCity.visibility = View.GONE
        binding.fbAddCity.text = resources.getString(R.string.add_city)
        setViewBottomMargin(binding.fbAddCity, 120)
        binding.rvCity.setViewTopMargin()
        setRVPadding(binding.rvCity)
        setupActionBar(this, true)
        fetchCities()
    }

    private fun fetchCities() {

        // Read once per fetchCities call, before collecting, so every emission of this collector
        // reuses the same name until fetchCities runs again.
        val currentCity = CityManager(this).getCurrentCityName()

        val dao = (application as App).db.cityDao()

        // Each call launches its own collector in lifecycleScope, which ends with the activity's
        // lifecycle.
        lifecycleScope.launch {
            dao.fetchAllCities().collect {
                // The current city always comes first, followed by the saved cities
                cityList = ArrayList<CityEntity>()
                cityList.add(CityEntity(name = currentCity!!))
                cityList.addAll(ArrayList(it))
                setupRecycleView(cityList)
            }
        }

    }

    fun setupRecycleView(cityList: ArrayList<CityEntity>) {


        binding.rvCity.layoutManager = LinearLayoutManager(this)
        binding.rvCity.setHasFixedSize(true)

        // Defaults to true when the preference has never been written.
        val isAutoCityEnabled = SharedPref.readBoolean("autoCityEnabled",true)

        val cityAdapter = CityItemsAdapter(this, cityList,isAutoCityEnabled)
        cityAdapter.onClickListener = object : CityItemsAdapter.OnClickListener {

            // Stores the new switch state, then rebuilds the list so its first row is taken again
            // from getCurrentCityName, and notifies prayer-time listeners.
            override fun onSwitch(position: Int, isOn: Boolean) {

                SharedPref.writeBoolean("autoCityEnabled",isOn)
                fetchCities()
                CityManager(this@CityActivity).getCurrentCityName()
                BroadcastManager(this@CityActivity).sendBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
                PrayerManager.init(this@CityActivity)

            }

            override fun onClick(position: Int) {
                // Ignores positions past the end of the list instead of throwing.
                if (position >= cityList.size)
                    return
                val selectedCity = cityList[position]
                val dao = (application as App).db.cityDao()

                    // The manual choice is stored and announced right away, while the DAO updates
                    // below run later in a coroutine.
                    SharedPref.writeString("manualCity", selectedCity.name)
                    BroadcastManager(this@CityActivity).sendBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
                    PrayerManager.init(this@CityActivity)

                    lifecycleScope.launch {
                        // Uncheck every other city, then check the selected one
                        for (i in 0 until cityList.size) {
                            if (i == position) continue
                            val city = cityList[i]
                            val cityEntity = CityEntity(city.id, city.name, city.lat, city.lng, false)
                            dao.update(cityEntity)
                        }

                        if (!selectedCity.checked) {
                            val city1 = CityEntity(
                                selectedCity.id,
                                selectedCity.name,
                                selectedCity.lat,
                                selectedCity.lng,
                                true
                            )
                            dao.update(city1)
                        }

                }


            }

            // The delete runs in a coroutine, so the toast and the refetch below do not wait for
            // it to finish.
            override fun onDelete(position: Int) {
                if (position >= cityList.size)
                    return
                val dao = (application as App).db.cityDao()
                val city = cityList[position]

                lifecycleScope.launch {
                    dao.delete(city)
                }
                makeToast(
                    this@CityActivity,
                    this@CityActivity,
                    "تم حذف " + localize(
                        city.name,
                        this@CityActivity
                    )
                )

                fetchCities()
            }


        }
        binding.rvCity.adapter = cityAdapter


    }


    companion object {
        const val ADD_CITY_CODE = 1
        const val SELECTED_CITY_EXTRA : String = ""
    }

    /**
     * Only a successful result for ADD_CITY_CODE is handled; other results fall through after the
     * super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ADD_CITY_CODE && resultCode == Activity.RESULT_OK) {
            val selectedCity = data?.getStringExtra(SELECTED_CITY_EXTRA)!!

            val dao = (application as App).db.cityDao()

            // Uses the rows last shown, so a name matching the current city in row 0 also counts
            // as already added and is not inserted.
            if(!isCityAdded(selectedCity)) {
                lifecycleScope.launch {
                    dao.insert(CityEntity(name = selectedCity))
                }
                makeToast(this, this, getString(R.string.city_added) + " " + localize(
                    selectedCity,
                    this
                ) + " ")
            }
            else {
                makeToast(this, this, localize(selectedCity,this) + " " + getString(R.string.already_exist))
            }

        }
    }
    /**
     * Linear scan by exact name equality; returns false for an empty list.
     */
    private fun isCityAdded(city : String) : Boolean {
        for (i in cityList) {
            if (i.name == city)
                return true
        }
        return false
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.let {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.back)

        }
    }
    /**
     * The home button closes the screen, and the super result is still returned for every item.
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
