package com.velleto.android.MoadenLibya.city

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityAddCityBinding
import com.velleto.android.MoadenLibya.util.CountryCode
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.setRVPadding
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import com.velleto.athkar.ui.home.ReadJSONFromAssets

class AddCityActivity : BaseActivity() {
    private lateinit var binding: ActivityAddCityBinding
    private lateinit var addCityItemsAdapter: AddCityItemsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.svSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false lets the SearchView handle submit itself, since results already
                // update on every text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Set once the filter has published its results, so getItemCount and
                // onBindViewHolder pick the right list. Only an empty non-null query counts as empty.
                addCityItemsAdapter.filter.filter(newText) {
                    addCityItemsAdapter.isEmpty = newText?.isEmpty() == true
                    addCityItemsAdapter.notifyDataSetChanged()
                }

                return true
            }
        })

        binding.tvSearchResult.visibility = View.INVISIBLE
        binding.svSearchView.setIconifiedByDefault(true)
        binding.svSearchView.isFocusable = true
        // Expands the search field at start, and requestFocusFromTouch then gives it focus right
        // away.
        binding.svSearchView.isIconified = false
        binding.svSearchView.requestFocusFromTouch()

        setViewTopMargin(binding.svSearchView)
        setRVPadding(binding.rvSearchCity)

        title = resources.getString(R.string.add_city)
        setupActionBar(this, true)

        // addCityItemsAdapter is first assigned here, so the query listener above throws if it
        // fires before this call.
        setupRecycleView()
    }

    private fun setupRecycleView() {
        binding.rvSearchCity.layoutManager = LinearLayoutManager(this)
        binding.rvSearchCity.setHasFixedSize(true)

        // Falls back to CountryCode.LY when no country is saved. The !! below relies on readString
        // returning non-null.
        val countryCode = SharedPref.readString("countryCode", CountryCode.LY.toString())
        val defaults = Defaults()
        val fileName = defaults.getDatabaseFileName(countryCode!!)
        val itemsList = getCitiesList(fileName)
        saveCities(itemsList)
        addCityItemsAdapter = AddCityItemsAdapter(this, itemsList)

        addCityItemsAdapter.onClickListener = object : AddCityItemsAdapter.OnClickListener {
            override fun onClick(list: ArrayList<CityModel>, position: Int) {
                // Only the name goes back to the caller. The list passed is the one currently
                // shown, so position matches the tapped row.
                sendDataBack(list[position].name)
            }

            override fun numberOfResults(numberOfResults: Int) {
                // there is nothing here
            }
        }
        binding.rvSearchCity.adapter = addCityItemsAdapter
    }


    /**
     * Writes each localized city name followed by a newline to cities.json in the app's private
     * files directory.
     */
    fun saveCities(cities: ArrayList<CityModel>) {
        // Create a StringBuilder to hold the city names
        val stringBuilder = StringBuilder()

        // Loop through each CityModel object in the list
        for (city in cities) {
            // Append the name of the city to the StringBuilder, followed by a newline character
            stringBuilder.append(localize(city.name,this))
            stringBuilder.append("\n")
        }

        // Save the StringBuilder contents to a file
        val file = java.io.File(this.filesDir, "cities.json")
        file.createNewFile()
        file.appendText(stringBuilder.toString())

        // Read the contents of the file and store them in a CharSequence variable
        val charSequence = file.bufferedReader().use { it.readText() }


    }
    private fun sendDataBack(data: String?) {
        // Create an intent to hold the data to be returned
        val intent = Intent()
        intent.putExtra("", data)

        // Set the result to indicate that the data was submitted successfully
        setResult(RESULT_OK, intent)

        // Finish the activity to close it and return to the previous activity
        finish()
    }

    private fun getCitiesList(fileName: String): ArrayList<CityModel> {
        val jsonString = ReadJSONFromAssets(this, fileName)
        val gson = Gson()

        val type = object : TypeToken<List<CityModel>>() {}.type
        // Gson builds an ArrayList for a List type token, which is why the assignment to ArrayList
        // holds. Malformed JSON throws here.
        val cityList: ArrayList<CityModel> = gson.fromJson(jsonString, type)
        return cityList
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //handle the click on the back arrow click
        if (item.itemId == android.R.id.home)
            finish()
        // The superclass still sees the item after finish().
        return super.onOptionsItemSelected(item)
    }
}
