/*
 * Shows a compass that turns to face Mecca, using the stored location and the phone's
 * accelerometer and magnetometer. Setup runs in onCreate, or in onResume if location became
 * available later, and sets the Mecca point that adjustArrow needs. onResume registers both
 * sensors and onPause removes them. Each sensor event updates low-pass filtered gravity and field
 * vectors, turns them into a heading and passes it to adjustArrow. adjustArrow adds magnetic
 * declination, works out the bearing to Mecca and animates the two images.
 */
package com.velleto.android.MoadenLibya.qibla

import android.app.AlertDialog
import android.content.Intent
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityQiblaBinding
import com.velleto.android.MoadenLibya.util.changeNumbersFont
import com.velleto.android.MoadenLibya.util.MyLocationManager
import com.velleto.android.MoadenLibya.util.PermissionManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setViewBottomMargin
import com.velleto.android.MoadenLibya.util.setupQiblaActionBar

class QiblaJava : BaseActivity(), SensorEventListener {
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var binding: ActivityQiblaBinding

    // User's current location
    private var myLocation: Location? = null

    // Makkah's location
    private var meccaLocation: Location? = null
    /**
     * Heading in degrees, 0 to 360 from onSensorChanged; adjustArrow adds declination and later
     * overwrites it with the negated qibla angle, and the next sensor event replaces it again.
     */
    private var azimuth = 0f
    /**
     * End angle of the last dial rotation, so each new RotateAnimation starts where the previous
     * one stopped instead of jumping back to 0.
     */
    private var currectAzimuth = 0f
    /**
     * End angle of the last qibla image rotation, kept for the same reason as currectAzimuth.
     */
    private var currectQiblaAngle = 0f
    private var sensorManager: SensorManager? = null
    private var gsensor: Sensor? = null
    private var msensor: Sensor? = null
    private var vibrator: Vibrator? = null
    var MIN_TIME = (1000 * 60).toLong() // Minimum time between updates in milliseconds (adjust as needed)
    var MIN_DISTANCE = 3000f // Minimum distance between updates in meters (adjust as needed)
    private var locationListener: LocationListener? = null
    private var locationManager: LocationManager? = null
    private var isVibrating = false
    /**
     * Filtered accelerometer and magnetometer vectors carried across events; both start at zero
     * and only approach real values after a number of readings.
     */
    private val mGravity = FloatArray(3)
    private val mGeomagnetic = FloatArray(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQiblaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // SharedPref must be initialised before the reads below.
        SharedPref.init(this)
        title = getString(R.string.qibla_title)
        val cityName = SharedPref.readString("worldCity", "")
        val country = SharedPref.readString("country", "")
        // With nothing saved, both defaults are used and the text shows only the separating comma.
        binding.tvCity.text = "$cityName, $country"

        val myPermissionManager = PermissionManager(this)
        // A null location here keeps the compass from being set up, and onSensorChanged returns
        // early while it stays null.
        myLocation = MyLocationManager(this).getMyLocation()

        // Sensors are still registered in onResume when this branch is skipped, but the arrow
        // stays still until onResume finds a location and sets the compass up.
        if (myPermissionManager.isAppLocationEnabled() && myPermissionManager.isSystemLocationEnabled() && myLocation != null) {
            SharedPref.init(this)
            // Show the qibla hint sheet only the first time
            if (SharedPref.readBoolean("showQibleAlert", true)) {
                ModalBottomSheet().show(supportFragmentManager, "ModalBottomSheet")
                SharedPref.writeBoolean("showQibleAlert", false)
            }
            setupVariables()
            setupModalButtons()
        } else {
            binding.tvLocationDisabled.visibility = View.VISIBLE
            // Sends the user to app permission settings if that is what is missing, otherwise to
            // the system location switch; onResume then retries setup on return.
            binding.tvLocationDisabled.setOnClickListener {
                if (!myPermissionManager.isAppLocationEnabled()) {
                    myPermissionManager.openAppSystemSettings()
                } else {
                    myPermissionManager.openLocationSettings()
                }
            }
        }

        setupQiblaActionBar(this, false)

        updateBardForAndroid15()

        setViewBottomMargin(binding.btnQiblaOnMap, 60)
    }

    private fun updateBardForAndroid15() {
        // API 35 is Android 15, where apps draw edge to edge; padding the decor view by the status
        // bar height keeps content below it, and the background colour fills the padded strip.
        if (Build.VERSION.SDK_INT >= 35) {
            window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsets.Type.statusBars())
                view.setBackgroundColor(getColor(R.color.qibla_background_color))
                view.setPadding(0, systemBarsInsets.top, 0, 0)
                // Returned unconsumed so child views still receive the insets.
                insets
            }
        }
    }

    private fun setupVariables() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // vibrator is only set here, so adjustArrow can use it only once this setup has run.
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // Makkah's latitude and longitude =  21.422497, 39.826138
        meccaLocation = Location("")
        meccaLocation!!.latitude = 21.422497
        meccaLocation!!.longitude = 39.826138
    }

    private fun setupModalButtons() {
        // The non-null assertions throw if the layout lacks these ids. Because of the
        // meccaLocation check in onResume, the listeners are attached from only one of onCreate or
        // onResume.
        val btnQiblaOnMap = findViewById<Button>(R.id.btn_qibla_on_map)!!
        val btnQiblaAlert = findViewById<Button>(R.id.btn_qibla_alert)!!
        btnQiblaAlert.setOnClickListener {
            val modalBottomSheet = ModalBottomSheet();
            modalBottomSheet.show(supportFragmentManager, "ModalBottomSheet")
        }
        btnQiblaOnMap.setOnClickListener {
            val intent = Intent(this, MapActivity::class.java)
            startActivity(intent)
        }
    }

    private fun adjustArrow() {
        // Guards the non-null assertions below; either value is still null until setup has run.
        if (myLocation == null || meccaLocation == null) {
            return
        }

        val geomagneticField = GeomagneticField(
            myLocation!!.latitude.toFloat(),
            myLocation!!.longitude.toFloat(),
            myLocation!!.altitude.toFloat(),
            System.currentTimeMillis()
        )
        // Declination is the angle between magnetic and true north at this place and time; adding
        // it turns the magnetic heading into a true heading, which is what bearingTo is measured
        // against.
        azimuth += geomagneticField.declination
        val currentDirectionDegrees = azimuth.toInt()
        binding.tvQiblaDirectionNow.text = "$currentDirectionDegrees°"

        // bearingTo gives degrees east of true north in the range -180 to 180.
        val myLocationMeccaBearing: Float = myLocation!!.bearingTo(meccaLocation!!)
        val myLocationMeccaBearingDegrees: Int = myLocationMeccaBearing.toInt()

        binding.tvQiblaDirection.text = changeNumbersFont(getString(R.string.qibla_direction) + " " + myLocationMeccaBearingDegrees.toString() + "°", this)

        // Vibrates once when the whole-degree heading equals the whole-degree bearing. isVibrating
        // resets only after the two differ by more than 2 degrees, so small jitter around the
        // match does not repeat the buzz.
        if (currentDirectionDegrees == myLocationMeccaBearingDegrees && !isVibrating) {
            isVibrating = true
            vibrator!!.vibrate(100)
            val anim = AlphaAnimation(1.0f, 0.0f)
            anim.duration = 500
            anim.fillAfter = false
        } else if (myLocationMeccaBearingDegrees > currentDirectionDegrees + 2 || myLocationMeccaBearingDegrees < currentDirectionDegrees - 2) {
            isVibrating = false
            val anim = AlphaAnimation(0.0f, 1.0f)
            anim.duration = 500
            anim.fillAfter = false
        }

        // Moves the bearing into 0 to 360, then subtracts the heading to get the qibla angle
        // relative to the phone top. Example: bearing -30 becomes 330; heading 300 gives 30;
        // heading 350 gives -20, which the check below turns into 340.
        var myLocationMeccaBearingQiblaDirection =
            if (myLocationMeccaBearing < 0) myLocationMeccaBearing + 360 else myLocationMeccaBearing


        myLocationMeccaBearingQiblaDirection -= azimuth

        if (myLocationMeccaBearingQiblaDirection < 0) {
            myLocationMeccaBearingQiblaDirection += 360
        }

        // Rotating the dial by minus the heading keeps its north on true north. The pivot is at
        // the centre, and fillAfter keeps the final angle after the 500 ms animation ends.
        var ra = RotateAnimation(
            -currectAzimuth, -azimuth,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        currectAzimuth = azimuth

        ra.duration = 500
        ra.repeatCount = 0
        ra.fillAfter = true



        binding.ivQiblaDirection.startAnimation(ra)

        // From here azimuth holds the negated qibla angle, so the rotation below ends at plus that
        // angle, clockwise from the phone top.
        azimuth = -myLocationMeccaBearingQiblaDirection
        ra = RotateAnimation(
            -currectQiblaAngle, -azimuth,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        currectQiblaAngle = azimuth

        ra.duration = 500
        ra.repeatCount = 0
        ra.fillAfter = true

        binding.ivQiblaNorth.startAnimation(ra)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val myPermissionManager = PermissionManager(this)
        // Without a location or location permission, readings are dropped and the arrow stays
        // where it is.
        if (myLocation == null || !myPermissionManager.isAppLocationEnabled() || !myPermissionManager.isSystemLocationEnabled()) {
            return
        }
        // Serialises updates to the shared vectors and to azimuth.
        synchronized(this) {
            // Low-pass filter the raw sensor readings
            val alpha = 0.97f
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0]
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1]
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2]
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0]
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1]
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2]
            }
            val R = FloatArray(9)
            val I = FloatArray(9)

            val success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)
            val azimut = event.values[0].toDouble()
            val pitch = event.values[1].toDouble()
            val roll = event.values[2].toDouble()
            if (success) {
                binding.tvQiblaDirection.visibility = View.VISIBLE
                binding.tvQiblaDirectionNow.visibility = View.VISIBLE
                binding.tvLocationDisabled.visibility = View.INVISIBLE
                val orientation = FloatArray(3)
                SensorManager.getOrientation(R, orientation)
                // orientation[0] is the azimuth in radians from -pi to pi. After conversion to
                // degrees, -90 becomes 270 in the next step, so azimuth ends up from 0 to 360.
                azimuth = Math.toDegrees(orientation[0].toDouble())
                    .toFloat() // orientation contains azimut, pitch and roll
                azimuth = (azimuth + 360) % 360
                adjustArrow()
            } else {
                Log.d("mbg", "onSensorChanged failed")

                // Hides both direction texts and reuses the location hint view to show a message
                // in their place.
                binding.tvQiblaDirection.visibility = View.INVISIBLE
                binding.tvQiblaDirectionNow.visibility = View.INVISIBLE
                binding.tvLocationDisabled.visibility = View.VISIBLE
                binding.tvLocationDisabled.text = "جهازك لا يدعم اتجاه القبلة لأنه لا يحتوي على بوصلة داخلية من المصنع"
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}


    // Class to receive and handle location updates
    private inner class myLocationListener : LocationListener {
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onLocationChanged(location: Location) {
            val latitude = location.latitude
            val longitude = location.longitude
            myLocation = location
        }
    }

    /**
     * Builds a dialog whose positive button opens the system location source settings and whose
     * negative button cancels it.
     */
    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("لا يمكن تحديد اتجاه القبلة")
        alertDialog.setMessage("لا يمكن تحديد اتجاه القبلة لأن خدمة تحديد الموقع غير مفعلة, هل تريد الذهاب للإعدادات لتفعيلها؟")
        alertDialog.setPositiveButton("الإعدادات") { _, _ ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }
        alertDialog.setNegativeButton("إلغاء") { dialog, _ ->
            dialog.cancel()
        }
        alertDialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Closes this screen on the toolbar back arrow; the item is still passed to super.
            android.R.id.home -> {
                // User clicked the back button
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        if (locationManager != null && locationListener != null) locationManager!!.removeUpdates(
            locationListener!!
        )
        locationManager = null

        // onResume always calls start before any onPause, so sensorManager is set here.
        sensorManager!!.unregisterListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Location allowed after onCreate, for example in the settings the hint opens, sets the
        // compass up when the user returns.
        val myPermissionManager = PermissionManager(this)
        // A null meccaLocation means setup has not run yet, which happens when onCreate found no
        // location or permission; setup is retried once both are available.
        if (meccaLocation == null && myPermissionManager.isAppLocationEnabled() && myPermissionManager.isSystemLocationEnabled()) {
            myLocation = MyLocationManager(this).getMyLocation()
            if (myLocation != null) {
                setupVariables()
                setupModalButtons()
            }
        }
        // When Activity starts, attach listeners to sensors to get sensor value
        start()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Runs on every onResume and fetches the manager again. SENSOR_DELAY_GAME asks for readings
     * fast enough to turn the arrow smoothly, and onPause removes this registration.
     */
    fun start() {
        // Initialize the sensors
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        gsensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        msensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        // Attach sensor listeners to the sensors
        sensorManager!!.registerListener(this, gsensor, SensorManager.SENSOR_DELAY_GAME)
        sensorManager!!.registerListener(this, msensor, SensorManager.SENSOR_DELAY_GAME)
    }

    /**
     * Removes this listener from every sensor it was registered with on sensorManager, the same
     * call onPause makes.
     */
    fun stop() {
        // Detach sensor listener from sensors
        sensorManager!!.unregisterListener(this)
    }
}
