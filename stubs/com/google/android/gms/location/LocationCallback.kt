// Stand-in for play-services-location's LocationCallback and LocationResult (they need the Google
// Play services app): FusedLocationProviderClient delivers LocationManager fixes through them.
package com.google.android.gms.location

import android.location.Location

/**
 * Lacks the library's onLocationAvailability callback.
 */
abstract class LocationCallback {
    abstract fun onLocationResult(locationResult: LocationResult)
}

class LocationResult(val locations: List<Location>)
