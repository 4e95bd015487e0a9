/*
 * Grants the location permissions, turns on GPS and feeds in a fix near Benghazi. It then checks
 * that launching the main screen stores the nearest city's key under autoCity.
 */
package com.velleto.android.MoadenLibya

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A class of its own: Dexter, which asks for the location permission, keeps state between tests. */
@RunWith(AppTestRunner::class)
class LocationRefreshTest {

    @Test
    fun locationRefreshPicksTheNearestCity() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val benghazi = Location(LocationManager.GPS_PROVIDER).apply { latitude = 32.1167; longitude = 20.0667; time = System.currentTimeMillis() }
        // This first fix becomes the manager's last known location before the activity starts.
        shadowOf(locationManager).simulateLocation(benghazi)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The second fix goes to the listeners registered during setup, and idling the main looper
        // then runs their callbacks.
        shadowOf(locationManager).simulateLocation(benghazi)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("banghazi", SharedPref.readString("autoCity", ""))
    }
}
