// Stand-in for the Google Maps SDK's model classes (not served): LatLng, markers, polylines and
// their pattern, cap and joint styles, as the GoogleMap stand-in keeps and draws them.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

class MarkerOptions {
    internal var position = LatLng(0.0, 0.0)
    internal var title: String? = null

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(title: String?) = apply { this.title = title }
}

class Marker internal constructor(val position: LatLng, val title: String?)

class PolylineOptions {
    internal val points = ArrayList<LatLng>()
    internal var clickable = false
    internal var geodesic = false

    fun add(vararg points: LatLng) = apply { this.points.addAll(points) }

    fun clickable(clickable: Boolean) = apply { this.clickable = clickable }

    fun geodesic(geodesic: Boolean) = apply { this.geodesic = geodesic }
}

/** Drawn as a straight line in the map's projection, geodesic or not. */
class Polyline internal constructor(
    val points: List<LatLng>,
    val isClickable: Boolean,
    val isGeodesic: Boolean,
    private val onChange: () -> Unit
) {
    /**
     * Width, end cap and remove() are absent, unlike the library's Polyline.
     */
    var color: Int = 0xFF000000.toInt()
        set(value) { field = value; onChange() }
    var pattern: List<PatternItem>? = null
        set(value) { field = value; onChange() }
    var startCap: Cap = Cap()
        set(value) { field = value; onChange() }
    var jointType: Int = JointType.DEFAULT
        set(value) { field = value; onChange() }
}

/** Alternating dash and gap lengths in pixels; null for a dot, a dash of no length. */
open class PatternItem internal constructor(internal val length: Float?)

/**
 * The library also has Dash, which is missing here.
 */
class Dot : PatternItem(null)

class Gap(length: Float) : PatternItem(length)

open class Cap internal constructor()

class RoundCap : Cap()

/**
 * Lacks the library's BEVEL joint type.
 */
object JointType {
    const val DEFAULT = 0
    const val ROUND = 2
}
