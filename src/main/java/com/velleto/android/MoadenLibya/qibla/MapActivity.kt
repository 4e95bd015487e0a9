/*
 * Shows a Google map with a marker at the device location and a dotted geodesic line from there to
 * the Kaaba. onCreate wires the two floating buttons, then setupMap finds the map fragment and
 * requests the map twice: one callback applies the map type saved in SharedPref under "mapType",
 * the other is onMapReady, which stores googleMap and draws the marker and line. The location is
 * read from a new MyLocationManager each time it is needed, and a null result shows a short toast
 * instead. The home button finishes the activity.
 */
package com.velleto.android.MoadenLibya.qibla

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityMapBinding
import com.velleto.android.MoadenLibya.util.MyLocationManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setupActionBar

class MapActivity : BaseActivity(), OnMapReadyCallback {

    private var binding: ActivityMapBinding? = null
    /**
     * Null until onMapReady runs, and every use goes through a safe call.
     */
    private var googleMap: GoogleMap? = null
    private var supportMapFragment: SupportMapFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        title = getString(R.string.qibla_on_map)

        // A tap before onMapReady has run leaves the map untouched. The zoom-15 move animates
        // over 300 ms. Each tap adds another marker.
        binding?.fbCurrentLocation?.setOnClickListener {
            // A new reading is taken on each tap rather than reusing the one from onMapReady, so
            // the marker follows the device.
            val location = MyLocationManager(this).getMyLocation()
            if (location != null) {
                val latLng = LatLng(location.latitude, location.longitude)
                googleMap?.addMarker(MarkerOptions().position(latLng).title("My Location"))
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f), 300, null)
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.cannot_detect_location),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // cycles normal -> satellite -> hybrid -> normal and remembers the choice
        binding?.fbMapType?.setOnClickListener {
            // Fetches the map through the fragment, so the change applies even when the googleMap
            // field is still unset.
            supportMapFragment?.getMapAsync {
                // Any type other than normal or satellite, such as terrain, falls to the last
                // branch and becomes normal.
                if (it.mapType == GoogleMap.MAP_TYPE_NORMAL) {
                    // Saving the type here is what setupMap reads back on the next launch.
                    SharedPref.writeInt("mapType", GoogleMap.MAP_TYPE_SATELLITE)
                    it.mapType = GoogleMap.MAP_TYPE_SATELLITE
                } else if (it.mapType == GoogleMap.MAP_TYPE_SATELLITE) {
                    SharedPref.writeInt("mapType", GoogleMap.MAP_TYPE_HYBRID)
                    it.mapType = GoogleMap.MAP_TYPE_HYBRID
                } else {
                    SharedPref.writeInt("mapType", GoogleMap.MAP_TYPE_NORMAL)
                    it.mapType = GoogleMap.MAP_TYPE_NORMAL
                }
            }
        }

        setupMap()
        setupActionBar(this, true)
    }


    private fun setupMap() {
        // The cast throws at startup if R.id.mapView holds no SupportMapFragment.
        supportMapFragment = supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        supportMapFragment?.getMapAsync {
            // Falls back to MAP_TYPE_NORMAL when nothing was saved.
            val type = SharedPref.readInt("mapType", GoogleMap.MAP_TYPE_NORMAL)
            it.mapType = type
        }
        supportMapFragment?.getMapAsync(this)
    }


    /**
     * googleMap is stored before the location check, so even when the check fails the location
     * button can still add a marker later.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        val location = MyLocationManager(this).getMyLocation()
        if (location == null) {
            Toast.makeText(
                this,
                getString(R.string.cannot_detect_location),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val latLng = LatLng(location.latitude, location.longitude)

        googleMap.addMarker(MarkerOptions().position(latLng).title("My Location"))
        // Unlike the button's 300 ms move, this uses the default animation length.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

        // polyline from the current location to the Kaaba
        val polyline = googleMap.addPolyline(
            PolylineOptions()
                .clickable(true)
                .add(
                    LatLng(location.latitude, location.longitude),
                    LatLng(21.4225, 39.8262)
                )
                .geodesic(true)
        )
        // Styling happens after addPolyline, changing the line already on the map.
        stylePolyline(polyline)
    }


    /**
     * The pattern of dots with 5 px gaps gives a dotted line. Round cap and joints soften the ends
     * and bends.
     */
    private fun stylePolyline(polyline: Polyline?) {
        polyline?.color = ContextCompat.getColor(this, R.color.blue)
        polyline?.pattern = mutableListOf<PatternItem>(Dot(), Gap(5f))
        polyline?.startCap = RoundCap()
        polyline?.jointType = JointType.ROUND
    }


    /**
     * The home (up) item closes this activity, and the item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
