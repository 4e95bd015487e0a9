package com.velleto.android.MoadenLibya.city

import android.content.Context
import android.location.Location

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.util.CountryCode
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.athkar.ui.home.ReadJSONFromAssets

class CityManager(val context: Context) {

    // Get the nearest city of the selected country to the given location
    fun getNearestCity(currentLocation: Location): CityModel {
        val countryCode = SharedPref.readString("countryCode", CountryCode.LY.toString())

        // The !! throws if no country code is returned. The stored code defaults to LY.
        val citiesList = getCitiesList(Defaults().getDatabaseFileName(countryCode!!))

        // Throws if the file lists no cities. The first entry seeds the search.
        var nearestCity: CityModel = citiesList[0]

        for (city in citiesList) {
            println("citycity $city")
            val cityLocation = Location("")
            cityLocation.latitude = city.lat.toDouble()
            cityLocation.longitude = city.lng.toDouble()

            val city2Location = Location("")
            city2Location.latitude = nearestCity.lat.toDouble()
            city2Location.longitude = nearestCity.lng.toDouble()

            // The strict comparison keeps the earlier city on equal distances. distanceTo measures
            // in meters.
            if (currentLocation.distanceTo(cityLocation) < currentLocation.distanceTo(city2Location)) {
                nearestCity = city
            }
        }

        return nearestCity
    }

    /**
     * Returns the stored name of the current city: the world city, the auto-detected city
     * or the manually chosen city
     **/
    fun getCurrentCityName(): String {
        // SharedPref is initialised here before any read.
        SharedPref.init(context)
        return when {
            Defaults().isWorld(context) -> {
                SharedPref.readString("worldCity", "Not Detected")!!
            }
            else -> {
                // Get country code
                val countryCode = SharedPref.readString("countryCode", CountryCode.LY.toString())
                // check if auto city settings is turned on, then return auto city string
                if (SharedPref.readBoolean("autoCityEnabled", true)) {
                    // autoCityEnabled defaults to true, so the auto city is used until it is
                    // turned off.
                    SharedPref.readString("autoCity", Defaults().getDefaultCity(countryCode.toString()))!!
                }
                // else return manual city string
                else {
                    SharedPref.readString("manualCity", Defaults().getDefaultCity(countryCode.toString()))!!
                }
            }
        }
    }

    /**
     * read from json file as a list of CityName, Lat, Lng
     **/
    private fun getCitiesList(fileName: String): ArrayList<CityModel> {
        val jsonFileString = ReadJSONFromAssets(context, fileName)
        val gson = Gson()
        // TypeToken keeps the element type that erasure would drop, so Gson builds CityModel
        // objects.
        val listOfCities = object : TypeToken<List<CityModel>>() {}.type

        return gson.fromJson(jsonFileString, listOfCities)
    }
}
