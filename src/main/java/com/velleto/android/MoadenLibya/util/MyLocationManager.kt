/*
 * Gets the device's location from the fused location provider, reports each fix to a listener and
 * saves the last coordinates in SharedPref. It only requests a location once location services are
 * on and fine-location permission is granted. requestLocation must run first, because it creates
 * the client that the other location calls use. myLocationManagerListener must be set before any
 * fix arrives. Separate helpers turn coordinates into addresses, and shouldChangeWorldMode derives
 * a flag pair from the app variant, the saved country code and the saved world-mode setting.
 */
package com.velleto.android.MoadenLibya.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.velleto.android.MoadenLibya.R
import java.io.IOException
import java.util.Locale

class MyLocationManager(var context: Context) {

    /**
     * Assigned only in requestLocation, so calling stopLocationUpdates or requestNewLocationData
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var mFusedLocationClient: FusedLocationProviderClient

    /**
     * Must be set by the caller before any result arrives, because every result path calls it
     * without a check.
     */
    lateinit var myLocationManagerListener: MyLocationManagerListener

    fun requestLocation() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        // With neither GPS nor network provider on, this returns silently: there is no permission
        // prompt and no listener call.
        if (!isLocationEnabled()) {
            println("onLocationResult Location Disabled")
            return
        }

        Dexter.withContext(context)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    println("onLocationResult onPermissionGranted")
                    getCurrentLocation()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    // do nothing
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Cancelling the token ends the system request with no result, and the user is
                    // pointed to the app settings instead.
                    token?.cancelPermissionRequest()
                    showRationaleDialogForPermissions()
                }
            }).onSameThread().check()
    }

    /**
     * Reached only from the permission-granted callback. It asks for one high-accuracy fix: a max
     * update age of 0 rules out a cached location, and the null cancellation token means the
     * request cannot be cancelled here.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {

        val request: CurrentLocationRequest = CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setMaxUpdateAgeMillis(0)
            .build()


        val currentLocationTask: Task<Location> = mFusedLocationClient.getCurrentLocation(
            request,
            null
        ).addOnCompleteListener {
            // it.result throws if the task failed, so success is checked before reading it.
            if (it.isSuccessful && it.result != null) {
                saveLocation(it.result, "MyLocationManager")
                myLocationManagerListener.onLocationResult(it.result)
            } else {
                println("onLocationResult null")
            }
        }.addOnFailureListener {
            println("onLocationResult error $it")
        }


        // The task can succeed with a null Location when no fix is available, so null is checked
        // before saving.
        currentLocationTask.addOnSuccessListener { location: Location? ->
            if (location != null) {
                saveLocation(location, "MyLocationManager")
                myLocationManagerListener.onLocationResult(location)
            } else {
                println("onLocationResult null")
            }
        }

        currentLocationTask.addOnCanceledListener {
            println("onLocationResult onCancel")
        }

    }

    /**
     * Subscribes to continuous high-accuracy updates every 1000 ms, delivered on the main looper
     * to mLocationCallback until stopLocationUpdates removes it.
     */
    @SuppressLint("MissingPermission")
    private fun requestNewLocationData() {
        val locationRequest = LocationRequest.Builder(1000)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .build()

        mFusedLocationClient.requestLocationUpdates(
            locationRequest, mLocationCallback,
            Looper.getMainLooper()
        )
    }

    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the first location of each batch is used.
            val mLastLocation = locationResult.locations[0]
            myLocationManagerListener.onLocationResult(mLastLocation)
            val geocodeHelper = GetAddressFromLatLng(
                context,
                mLastLocation.latitude,
                mLastLocation.longitude
            )
            geocodeHelper.setAddressListener(object : GetAddressFromLatLng.AddressListener {
                override fun onAddressfound(address: String?) {
                    // A null address arrives here as the text "null", because toString on a null
                    // String? returns that.
                    myLocationManagerListener.onAddressResult(address.toString())
                }

                override fun onError() {
                    // Failures come back as the literal string "error" through the same callback,
                    // so listeners must compare against it.
                    myLocationManagerListener.onAddressResult("error")
                }
            })
        }
    }

    /**
     * Returns the first non-null of locality, subAdminArea, adminArea and featureName. For
     * example, an Address with no locality but a subAdminArea returns the subAdminArea. If all
     * four are missing, it returns null.
     */
    fun getCity(address: Address): String? {
        var city = address.locality
        if (city == null) city = address.subAdminArea
        if (city == null) city = address.adminArea
        if (city == null) city = address.featureName

        return city
    }


    fun getAddressFromLatLng(
        context: Context,
        lat: Double,
        lng: Double,
        callback: (Address?) -> Unit
    ) {
        // Geocoder lookups block on I/O, so they run on a new thread, and every handled outcome is
        // posted to the main looper, so callback runs on the main thread.
        val thread = Thread {
            try {
                val geocoder = Geocoder(context, Locale.getDefault())
                val addresses: MutableList<Address>? = geocoder.getFromLocation(lat, lng, 1)
                // A null or empty list gives callback(null), the same as an error.
                val address: Address? = if (!addresses.isNullOrEmpty()) addresses[0] else null
                Handler(Looper.getMainLooper()).post { callback(address) }
            } catch (e: IOException) {
                // IOException covers network or service failure. IllegalArgumentException covers a
                // latitude outside -90..90 or a longitude outside -180..180. Both end in
                // callback(null).
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post { callback(null) }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post { callback(null) }
            }
        }
        thread.start()
    }

    /**
     * Runs synchronously on the caller's thread using the deprecated blocking overload. Only
     * IOException becomes null, so an out-of-range coordinate still throws.
     */
    @Suppress("DEPRECATION")
    fun reverseGeocodeLocation(context: Context, latitude: Double, longitude: Double): List<Address>? {
        val geocoder = Geocoder(context)
        return try {
            // Get address information
            geocoder.getFromLocation(latitude, longitude, 1)
        } catch (ex: IOException) {
            null // Return null if an error occurs
        }
    }

    /**
     * Coordinates are stored as decimal strings and read back by getMyLocation.
     */
    fun saveLocation(location: Location, from: String) {
        SharedPref.writeString("userLocationLat", location.latitude.toString())
        SharedPref.writeString("userLocationLong", location.longitude.toString())
    }

    fun getMyLocation(): Location {
        SharedPref.init(context)
        val userLocationLat = SharedPref.readString("userLocationLat", "0")
        val userLocationLong = SharedPref.readString("userLocationLong", "0")

        val location = Location("")
        // "0" is the read default and marks a missing value, while a saved 0.0 is written as "0.0"
        // and passes. If either coordinate is missing, the result is (0.0, 0.0); for example, a
        // saved lat "32.9" with no longitude returns 0.0, 0.0.
        if (userLocationLat != null && userLocationLong != null && userLocationLat != "0" && userLocationLong != "0") {
            location.latitude = userLocationLat.toDouble()
            location.longitude = userLocationLong.toDouble()
        } else {
            location.latitude = 0.0
            location.longitude = 0.0
        }

        return location
    }

    /**
     * For KSA with world mode on: country SA gives (true, true), and any other country gives
     * (false, false). With world mode off: SA gives (false, false), and any other country gives
     * (false, true). LY mirrors this with LY as the home country. A missing country code counts as
     * the home country, and other variants get (false, false).
     */
    fun shouldChangeWorldMode(): Pair<Boolean, Boolean> {

        if (Defaults().appName() == AppName.KSA) {
            val userCountryCode = SharedPref.readString(
                "countryCode",
                CountryCode.SA.toString()
            )
            return if (SharedPref.readBoolean("worldModeEnabled", false)) {
                if (userCountryCode == CountryCode.SA.toString()) {
                    Pair(true, true)
                } else {
                    Pair(false, false)
                }
            } else {
                if (userCountryCode == CountryCode.SA.toString()) {
                    Pair(false, false)
                } else {
                    Pair(false, true)
                }
            }
        }

        if (Defaults().appName() == AppName.LY) {
            val userCountryCode = SharedPref.readString(
                "countryCode",
                CountryCode.LY.toString()
            )
            return if (SharedPref.readBoolean("worldModeEnabled", false)) {
                if (userCountryCode == CountryCode.LY.toString()) {
                    Pair(true, true)
                } else {
                    Pair(false, false)
                }
            } else {
                if (userCountryCode == CountryCode.LY.toString()) {
                    Pair(false, false)
                } else {
                    Pair(false, true)
                }
            }
        }

        return Pair(false, false)
    }

    /**
     * Removes only the continuous subscription from requestNewLocationData; the one-shot
     * getCurrentLocation request is not affected.
     */
    fun stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
    }

    private fun isLocationEnabled(): Boolean {
        // This provides access to the system location
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Returns at once for good after the user has tapped cancel, since that sets
     * locationDeniedMessage. It needs a context that can host a dialog, such as an Activity.
     */
    private fun showRationaleDialogForPermissions() {
        if (SharedPref.readBoolean("locationDeniedMessage", false)) {
            return
        }

        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.help_location_subtitle))
            .setPositiveButton(context.getString(R.string.go_to_settings)) { _, _ ->
                try {
                    // Opens this app's details page in system settings so permission can be
                    // granted by hand. If no activity handles it, the exception is only logged.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                SharedPref.writeBoolean("locationDeniedMessage", true)
                dialog.dismiss()
            }.show()
    }

    /**
     * Receives fixes and address text, including the "null" and "error" strings from
     * mLocationCallback.
     */
    interface MyLocationManagerListener {
        fun onLocationResult(location: Location)
        fun onAddressResult(address: String)
    }
}
