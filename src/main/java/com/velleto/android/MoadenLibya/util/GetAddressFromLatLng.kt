/*
 * Turns a latitude and longitude into one printable address line through the platform Geocoder.
 * Both results and failures come back through AddressListener on the main thread.
 */
package com.velleto.android.MoadenLibya.util

import android.content.Context
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.util.Locale

/**
 * Reverse geocodes one position. The lookup starts when the listener is set, runs on its own
 * thread (Geocoder blocks) and reports on the main thread.
 */
class GetAddressFromLatLng(
    val context: Context,
    val latitude: Double,
    val longitude: Double
) {

    /**
     * Read inside each posted callback, so the most recently set listener receives the result.
     */
    private var addressListener: AddressListener? = null

    fun setAddressListener(listener: AddressListener) {
        addressListener = listener
        Thread {
            try {
                // At most one result is requested. Geocoder throws IOException when the network or
                // service fails and IllegalArgumentException for out-of-range coordinates; both
                // are reported through onError.
                @Suppress("DEPRECATION")
                val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                // null when nothing is found at this position
                val address = addresses?.firstOrNull()?.getAddressLine(0)
                Handler(Looper.getMainLooper()).post { addressListener?.onAddressfound(address) }
            } catch (e: IOException) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post { addressListener?.onError() }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post { addressListener?.onError() }
            }
        }.start()
    }

    interface AddressListener {
        fun onAddressfound(address: String?)
        fun onError()
    }
}
