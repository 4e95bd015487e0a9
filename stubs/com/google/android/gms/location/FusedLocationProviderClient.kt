// Stand-in for play-services-location's LocationServices and FusedLocationProviderClient (they need
// the Google Play services app): the fixes come from android.location.LocationManager.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient internal constructor(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /** One fix; the result is null when no provider is enabled. */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(request: CurrentLocationRequest, cancellationToken: CancellationToken?): Task<Location> {
        val source = if (cancellationToken != null) TaskCompletionSource<Location>(cancellationToken) else TaskCompletionSource()
        val provider = providerFor(request.priority)
        if (provider == null) {
            source.setResult(null)
            return source.task
        }
        try {
            val last = locationManager.getLastKnownLocation(provider)
            if (last != null && SystemClock.elapsedRealtimeNanos() - last.elapsedRealtimeNanos <= request.maxUpdateAgeMillis * 1_000_000) {
                source.setResult(last)
                return source.task
            }
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    locationManager.removeUpdates(this)
                    source.trySetResult(location)
                }
            }
            locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            cancellationToken?.onCanceledRequested { locationManager.removeUpdates(listener) }
        } catch (e: SecurityException) {
            source.trySetException(e)
        }
        return source.task
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        // With both providers off the task succeeds but nothing is registered, so no fix arrives
        // later either, unlike the fused client, which keeps the request.
        val provider = providerFor(request.priority) ?: return Tasks.forResult(null)
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners.put(callback, listener)?.let { locationManager.removeUpdates(it) }
        return try {
            locationManager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, looper)
            Tasks.forResult(null)
        } catch (e: SecurityException) {
            listeners.remove(callback)
            Tasks.forException(e)
        }
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    /** High accuracy prefers GPS, any other priority the network; null when both are off. */
    private fun providerFor(priority: Int): String? {
        // One platform provider serves each request, never a fusion of sources; a balanced request
        // falls back to GPS when the network provider is off.
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        return (if (priority == Priority.PRIORITY_HIGH_ACCURACY) providers else providers.reversed())
            .firstOrNull { locationManager.isProviderEnabled(it) }
    }
}
