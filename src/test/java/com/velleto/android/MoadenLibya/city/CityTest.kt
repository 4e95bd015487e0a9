/*
 * Covers city selection. One test walks from the settings screen into CityActivity, adds two
 * cities through AddCityActivity searches, then picks rows with automatic city on and off and
 * checks what SharedPref and CityManager report. The other test asks CityManager for the nearest
 * city to fixed coordinates.
 */
package com.velleto.android.MoadenLibya.city

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.SearchView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.settings.follow
import com.velleto.android.MoadenLibya.settings.idleUntil
import com.velleto.android.MoadenLibya.settings.nextIntent
import com.velleto.android.MoadenLibya.settings.openSettings
import com.velleto.android.MoadenLibya.settings.row
import com.velleto.android.MoadenLibya.settings.tapRow
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class CityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a GPS fix at the given coordinates, stamped with the current wall-clock time and the
     * current elapsed-realtime time.
     */
    private fun location(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun addCityFromListThenChooseIt() {
        val settings = openSettings()
        settings.tapRow(0, 0)
        val cities: CityActivity = follow(settings)
        for ((query, city) in listOf("بنغ" to "banghazi", "مصر" to "musratah")) {
            cities.findViewById<View>(R.id.fbAddCity)!!.performClick()
            val addIntent = nextIntent(cities)
            val add = Robolectric.buildActivity(AddCityActivity::class.java, addIntent).setup().get()
            add.findViewById<SearchView>(R.id.svSearchView)!!.setQuery(query, false)
            add.row(R.id.rvSearchCity, 0).performClick()
            // The separately built AddCityActivity is not linked to cities, so its result code and
            // data are handed back by hand, as the platform would do when it finishes.
            shadowOf(cities).receiveResult(addIntent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
            // The loop moves to the next search only after the added city has appeared in
            // cityList.
            idleUntil { cities.cityList.any { it.name == city } }
        }
        // each added city is a row of its own, after the current city
        assertEquals(listOf("banghazi", "musratah"), cities.cityList.drop(1).map { it.name })

        cities.row(R.id.rvCity, 1).performClick() // auto city on: the row naming the current city
        assertEquals(cities.cityList[0].name, SharedPref.readString("manualCity", null))

        cities.row(R.id.rvCity, 0).performClick() // auto city off: the stored cities are listed
        // Row 0 turns automatic city off. The wait makes sure the stored flag is false before row
        // 1, now banghazi, is chosen.
        idleUntil { SharedPref.readBoolean("autoCityEnabled", true) == false }
        cities.row(R.id.rvCity, 1).performClick()
        assertEquals("banghazi", CityManager(app).getCurrentCityName())
    }

    @Test
    fun nearestCityIsTheClosestOfTheList() {
        SharedPref.init(app)
        val manager = CityManager(app)
        // Each point maps to the closest city in the list, for example 32.3, 15.2 to musratah. The
        // third point lies outside Libya and still yields zwara.
        assertEquals("musratah", manager.getNearestCity(location(32.3, 15.2)).name)
        assertEquals("sabha", manager.getNearestCity(location(27.0, 14.4)).name)
        // outside Libya the closest Libyan city is still taken
        assertEquals("zwara", manager.getNearestCity(location(36.8, 10.2)).name)
    }
}
