/*
 * Runs a location-permission screen: the button first checks that at least one location provider
 * is switched on and, if so, asks for coarse location through Dexter. A grant opens
 * AllowNotificationsActivity. If no provider is on, the user is sent to the system location
 * settings and must press the button again on return. A separate link opens those settings
 * directly. Language, layout direction and font scale come from BaseActivity before the onCreate
 * body runs.
 */
package com.velleto.android.MoadenLibya

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.velleto.android.MoadenLibya.databinding.ActivityAllowLocationBinding
import com.velleto.android.MoadenLibya.settings.makeToast
import com.velleto.android.MoadenLibya.util.setupActionBar

class AllowLocationActivity : BaseActivity() {

    private lateinit var binding: ActivityAllowLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAllowLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnAllow.setOnClickListener {
            requestLocation()
        }

        binding.tvOpenSettings.setOnClickListener {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        setupActionBar(this, true)
    }

    /**
     * Returns true when either GPS or the network provider is on; for example, GPS off with
     * network on still counts as enabled.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun requestLocation() {
        // With both providers off no permission request is made; the user lands in system settings
        // and has to tap the button again after coming back.
        if (!isLocationEnabled()) {
            Toast.makeText(this, "Location is turned off", Toast.LENGTH_SHORT).show()
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        else {
            // onSameThread makes Dexter call the listener on the thread that called check, here
            // the main thread, so the toasts and startActivity can run directly inside the
            // callbacks.
            Dexter.withContext(this)
                .withPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(p0: PermissionGrantedResponse?) {
                        makeToast(this@AllowLocationActivity, this@AllowLocationActivity,"Granted")
                        // A grant is the only path forward; this activity is not finished, so Back
                        // from the next screen returns here.
                        val secondActivity = Intent(this@AllowLocationActivity, AllowNotificationsActivity::class.java)
                        startActivity(secondActivity)
                    }

                    override fun onPermissionDenied(p0: PermissionDeniedResponse?) {
                        makeToast(this@AllowLocationActivity, this@AllowLocationActivity,"Denied")
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        p0: PermissionRequest?,
                        p1: PermissionToken?
                    ) {
                        makeToast(this@AllowLocationActivity, this@AllowLocationActivity,"RationaleDialog")
                        // Continuing the token lets Dexter go on to the system dialog after the
                        // rationale toast; without continue or cancel the request stays pending.
                        p1?.continuePermissionRequest()
                    }

                }).onSameThread().check()
        }
    }

}
