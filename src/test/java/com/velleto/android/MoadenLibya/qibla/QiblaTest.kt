/*
 * Exercises the Qibla compass screen under Robolectric with fake sensors and a stored location.
 * setUp registers a shadow accelerometer and magnetometer and turns location on before any screen
 * is built. openQibla saves a Tripoli fix and reaches QiblaJava through MainActivity's button, and
 * send then pushes synthetic readings to every registered listener. The tests check the bearing
 * and heading texts, the map type toggle, and what the screen shows without location permission or
 * without magnetometer readings.
 */
package com.velleto.android.MoadenLibya.qibla

import android.Manifest
import android.content.Context
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(AppTestRunner::class)
class QiblaTest {

    /**
     * JUnit builds a new instance for each test, so these sensors are new every time and setUp
     * registers them again.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)

    @Before
    fun setUp() {
        // Added before any activity exists, so the compass screen finds both sensors when it
        // starts.
        shadowOf(sensorManager).addSensor(accelerometer)
        shadowOf(sensorManager).addSensor(magnetometer)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun openQibla(): ActivityController<QiblaJava> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tripoli, stored as MyLocationManager saves a fix
        SharedPref.writeString("userLocationLat", "32.8872")
        SharedPref.writeString("userLocationLong", "13.1913")
        main.findViewById<View>(R.id.ibQibla)!!.performClick()
        // Takes the Intent the click started; the activity is then built from it by hand, because
        // Robolectric does not launch started activities on its own.
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(QiblaJava::class.java, intent).setup()
    }

    /**
     * The vararg values become the event's x, y and z, for example 0, 0, 9.81.
     */
    private fun send(sensor: Sensor, vararg values: Float) =
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build())

    @Test
    fun compassShowsQiblaBearingAndOpensMap() {
        // Granted before the screen opens, so it takes the compass path instead of showing the
        // location hint.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val qibla = openQibla().get()
        // Runs posted main-thread work, such as showing the bottom sheet, before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        // the calibration sheet shows on the first visit only
        assertNotNull(qibla.supportFragmentManager.findFragmentByTag("ModalBottomSheet"))
        // The default is true, so reading false proves the screen stored the flag after showing
        // the sheet.
        assertFalse(SharedPref.readBoolean("showQibleAlert", true))

        // phone lying flat, top pointing to magnetic north
        repeat(100) {
            // Gravity along +z means the phone is face up and level; a field whose horizontal part
            // lies along +y and whose vertical part points down puts the top edge toward magnetic
            // north.
            send(accelerometer, 0f, 0f, 9.81f)
            send(magnetometer, 0f, 30f, -40f)
        }
        val direction = qibla.findViewById<TextView>(R.id.tv_qibla_direction)!!
        assertEquals(View.VISIBLE, direction.visibility)
        // 109° is the Qibla bearing for the stored fix, so it does not change with where the phone
        // points.
        assertEquals(qibla.getString(R.string.qibla_direction) + " 109°", direction.text.toString())
        // the heading is true north: magnetic north lies the declination east of it
        val declination = GeomagneticField(32.8872f, 13.1913f, 0f, System.currentTimeMillis()).declination
        // toInt truncates toward zero, so a declination of 3.7 shows as "3°" and -0.4 as "0°".
        assertEquals("${declination.toInt()}°", qibla.findViewById<TextView>(R.id.tv_qibla_direction_now)!!.text.toString())

        qibla.findViewById<View>(R.id.btn_qibla_on_map)!!.performClick()
        val map = Robolectric.buildActivity(MapActivity::class.java, shadowOf(qibla).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Each tap moves the map type one step, and the value is read back from SharedPref, where
        // 1 is the fallback.
        map.findViewById<View>(R.id.fbMapType)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, SharedPref.readInt("mapType", 1)) // normal -> satellite
    }

    @Test
    fun withoutPermissionOrCompassTheScreenSaysWhy() {
        // no location permission: the hint shows and the sensors are ignored
        val screen = openQibla()
        var qibla = screen.get()
        val disabled = qibla.findViewById<TextView>(R.id.tvLocationDisabled)!!
        assertEquals(View.VISIBLE, disabled.visibility)
        assertEquals(qibla.getString(R.string.qibla_location_disabled), disabled.text.toString())
        // allowed in the settings the hint opens: back on the screen, the compass works
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Pausing and resuming makes the screen check the permission again without being
        // recreated.
        screen.pause().resume()
        repeat(100) {
            send(accelerometer, 0f, 0f, 9.81f)
            send(magnetometer, 0f, 30f, -40f)
        }
        assertEquals(qibla.getString(R.string.qibla_direction) + " 109°", qibla.findViewById<TextView>(R.id.tv_qibla_direction)!!.text.toString())

        // permission but no magnetometer readings: the compass is reported missing
        qibla = Robolectric.buildActivity(QiblaJava::class.java).setup().get()
        // Only accelerometer readings arrive, which is enough for the screen to report the compass
        // as missing.
        repeat(20) { send(accelerometer, 0f, 0f, 9.81f) }
        val message = qibla.findViewById<TextView>(R.id.tvLocationDisabled)!!
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(View.INVISIBLE, qibla.findViewById<View>(R.id.tv_qibla_direction)!!.visibility)
    }
}
