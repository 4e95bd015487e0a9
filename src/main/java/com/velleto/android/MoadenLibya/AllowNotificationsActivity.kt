/*
 * Runs a notification-permission screen in the same way as the location screen. The button first
 * asks NotificationManager whether notifications are enabled for the app. If they are not, it
 * opens this app's notification settings page; otherwise it requests POST_NOTIFICATIONS through
 * Dexter. Unlike the location screen, a grant only shows a toast and does not move to another
 * screen. The settings link and the disabled branch build the same intent.
 */
package com.velleto.android.MoadenLibya

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.velleto.android.MoadenLibya.databinding.ActivityAllowNotificationsBinding
import com.velleto.android.MoadenLibya.settings.makeToast
import com.velleto.android.MoadenLibya.util.setupActionBar

class AllowNotificationsActivity : BaseActivity() {
    private lateinit var binding: ActivityAllowNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAllowNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnAllow.setOnClickListener {
            requestNotifications()
        }

        binding.tvOpenSettings.setOnClickListener {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            // EXTRA_APP_PACKAGE tells the settings screen which app's notification page to open;
            // packageName is this app's own package.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)
        }

        setupActionBar(this, true)
    }

    private fun areNotificationsEnabled(): Boolean {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reflects the app-level notification switch, so false here sends the user to settings
        // instead of to the permission request.
        return notificationManager.areNotificationsEnabled()
    }

    private fun requestNotifications() {
        if (!areNotificationsEnabled()) {
            Toast.makeText(this, "Notifications are turned off", Toast.LENGTH_SHORT).show()
            val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(settingsIntent)
        }
        else {
            // POST_NOTIFICATIONS is a runtime permission from Android 13 on; onSameThread keeps
            // the callbacks on the main thread that called check.
            Dexter.withContext(this)
                .withPermission(android.Manifest.permission.POST_NOTIFICATIONS)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(p0: PermissionGrantedResponse?) {
                        // No navigation follows a grant, so the user stays on this screen and
                        // leaves it with Back.
                        makeToast(this@AllowNotificationsActivity, this@AllowNotificationsActivity, "Granted")
                    }

                    override fun onPermissionDenied(p0: PermissionDeniedResponse?) {
                        makeToast(this@AllowNotificationsActivity, this@AllowNotificationsActivity, "Denied")
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        p0: PermissionRequest?,
                        p1: PermissionToken?
                    ) {
                        makeToast(this@AllowNotificationsActivity, this@AllowNotificationsActivity,"RationaleDialog")
                        // Continuing the token lets the system dialog appear after the rationale
                        // toast; without it the request waits on the token.
                        p1?.continuePermissionRequest()
                    }

                }).onSameThread().check()
        }
    }

}
