// Stand-in for the Google Maps SDK's GoogleMap, OnMapReadyCallback and CameraUpdate(Factory) (not
// served): the map keeps its type, camera, markers and polylines, and SupportMapFragment draws them.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap internal constructor(private val onChange: () -> Unit) {

    var mapType: Int = MAP_TYPE_NORMAL
        set(value) {
            field = value
            onChange()
        }

    internal var target = LatLng(0.0, 0.0)
    internal var zoom = 2f
    internal val markers = ArrayList<Marker>()
    internal val polylines = ArrayList<Polyline>()

    fun addMarker(options: MarkerOptions): Marker? {
        val marker = Marker(options.position, options.title)
        markers.add(marker)
        onChange()
        return marker
    }

    fun addPolyline(options: PolylineOptions): Polyline {
        val polyline = Polyline(options.points.toList(), options.clickable, options.geodesic, onChange)
        polylines.add(polyline)
        onChange()
        return polyline
    }

    fun animateCamera(update: CameraUpdate) {
        animateCamera(update, 0, null)
    }

    /** Moves the camera at once; the duration is not animated. */
    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        target = update.target
        zoom = update.zoom
        onChange()
        // The callback runs before this returns, not when a camera movement ends as in the
        // library.
        callback?.onFinish()
    }

    interface CancelableCallback {
        fun onFinish()
    }

    /**
     * Lacks the library's MAP_TYPE_NONE and MAP_TYPE_TERRAIN.
     */
    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_HYBRID = 4
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class CameraUpdate internal constructor(internal val target: LatLng, internal val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
