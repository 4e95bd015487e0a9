/*
 * Checks world mode. Once it is switched on in More Settings, the app follows the device location,
 * names the city from the geocoder, picks the calculation method from the country and computes
 * times for that place. LondonGeocoder replaces the platform geocoder in the first test, so any
 * fix resolves to one known city, while the test grants location permission, enables GPS and feeds
 * a single fix. The second test walks the country-to-method table through the stored country code,
 * then shows a manual choice taking over.
 */
package com.velleto.android.MoadenLibya.settings

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.batoulapps.adhan2.CalculationMethod
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.city.CityManager
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/** A geocoder that places every position in London. */
@Implements(Geocoder::class)
class LondonGeocoder {
    /**
     * Robolectric calls this in place of Geocoder.getFromLocation; the coordinates and maxResults
     * are ignored, and one address with locality, country name and code GB is returned.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.UK).apply { locality = "London"; countryName = "United Kingdom"; countryCode = "GB" })
}

@RunWith(AppTestRunner::class)
class WorldModeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    @Config(shadows = [LondonGeocoder::class])
    fun worldModeTimesForTheDeviceLocation() {
        // Row 6 of the first Settings section opens More Settings, whose row 2 holds the world
        // mode switch.
        val more: MoreSettingsActivity = follow(openSettings().also { it.tapRow(0, 6) })
        more.row(R.id.rvMoreSettings, 2).findViewById<android.view.View>(R.id.swSwitch)!!.performClick()

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The dashboard is started only after permission and GPS are set, so the location it asks
        // for can be granted and delivered.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5; longitude = -0.12; time = System.currentTimeMillis()
            // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix
            // is current by either clock.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // The city is written after the geocoder answers off the main thread, so the test polls
        // for it.
        idleUntil { SharedPref.readString("worldCity", "") == "London" }

        assertEquals("London", CityManager(app).getCurrentCityName())
        assertEquals(CalculationMethod.MOON_SIGHTING_COMMITTEE, PrayerManager.getCalculationMethodForCountry())
        // The calendar is in UTC, so the hour and minute read back below are UTC too.
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { set(2026, Calendar.DECEMBER, 14, 12, 0) }
        val prayers = PrayerManager.getFullPrayerForDate(app, day.time)
        // London's solar noon that day is 11:53 UTC
        day.time = prayers.dhuhr
        // Minutes since UTC midnight are compared to 11*60+53 = 713 with a margin under 10; a
        // Dhuhr of 12:00 gives 720, which is off by 7 and passes.
        assertTrue(abs(day.get(Calendar.HOUR_OF_DAY) * 60 + day.get(Calendar.MINUTE) - 11 * 60 - 53) < 10)
    }

    @Test
    fun calculationMethodFollowsCountryUnlessChosen() {
        // No activity is launched here, so the preferences store is set up by hand before it is
        // written.
        SharedPref.init(app)
        val expected = mapOf("EG" to CalculationMethod.EGYPTIAN, "CA" to CalculationMethod.NORTH_AMERICA,
            "TR" to CalculationMethod.TURKEY, "LY" to CalculationMethod.UMM_AL_QURA,
            "FR" to CalculationMethod.MOON_SIGHTING_COMMITTEE)
        // With AutoCalculationMethod not yet written, each stored countryCode must map to its
        // method.
        for ((country, method) in expected) {
            SharedPref.writeString("countryCode", country)
            assertEquals(method, PrayerManager.getCalculationMethodForCountry())
        }
        // Turning automatic off makes the stored manual method win over the country, which is
        // still FR from the loop.
        SharedPref.writeBoolean("AutoCalculationMethod", false)
        SharedPref.writeInt("calculationMethodManualKey", 5)
        assertEquals(CalculationMethod.QATAR, PrayerManager.getCalculationMethodForCountry())
    }
}
