// Stand-in for the Google Maps SDK's SupportMapFragment (not served): a Fragment that hands out one
// GoogleMap and draws its markers and polylines on a plain Web Mercator view, without map tiles.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RoundCap
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class SupportMapFragment : Fragment() {

    private val map = GoogleMap { view?.invalidate() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapCanvasView(inflater.context, map)

    /** The callback runs on the main thread after the calls made before it. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

/**
 * Takes no touch input: unlike the library's map, it can't be panned or zoomed, and markers and
 * polylines get no clicks.
 */
private class MapCanvasView(context: Context, private val map: GoogleMap) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(
            when (map.mapType) {
                GoogleMap.MAP_TYPE_SATELLITE -> Color.rgb(46, 74, 46)
                GoogleMap.MAP_TYPE_HYBRID -> Color.rgb(62, 90, 74)
                else -> Color.rgb(232, 228, 216)
            }
        )
        val world = 256.0 * resources.displayMetrics.density * 2.0.pow(map.zoom.toDouble())
        val (cx, cy) = project(map.target, world)
        fun x(p: LatLng) = (project(p, world).first - cx + width / 2.0).toFloat()
        fun y(p: LatLng) = (project(p, world).second - cy + height / 2.0).toFloat()

        paint.style = Paint.Style.STROKE
        for (line in map.polylines) {
            if (line.points.isEmpty()) continue
            val path = Path()
            path.moveTo(x(line.points[0]), y(line.points[0]))
            line.points.drop(1).forEach { path.lineTo(x(it), y(it)) }
            paint.color = line.color
            paint.strokeWidth = 10f
            paint.strokeCap = if (line.startCap is RoundCap) Paint.Cap.ROUND else Paint.Cap.BUTT
            paint.strokeJoin = if (line.jointType == JointType.ROUND) Paint.Join.ROUND else Paint.Join.MITER
            val intervals = line.pattern?.map { it.length ?: 0f }
            // Unlike the library, a pattern with an odd item count is drawn solid, and a dot is a
            // dash of no length that shows only with a round cap.
            paint.pathEffect = if (intervals != null && intervals.size % 2 == 0) DashPathEffect(intervals.toFloatArray(), 0f) else null
            canvas.drawPath(path, paint)
        }
        paint.pathEffect = null
        paint.style = Paint.Style.FILL
        paint.color = Color.RED
        for (marker in map.markers) {
            canvas.drawCircle(x(marker.position), y(marker.position), 12 * resources.displayMetrics.density, paint)
        }
    }

    private fun project(p: LatLng, world: Double): Pair<Double, Double> {
        val lat = Math.toRadians(p.latitude)
        return Pair((p.longitude + 180) / 360 * world, (0.5 - ln(tan(PI / 4 + lat / 2)) / (2 * PI)) * world)
    }
}
