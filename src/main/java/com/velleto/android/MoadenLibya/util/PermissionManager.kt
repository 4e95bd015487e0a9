/*
 * Answers whether each condition for location-based prayer times and on-time alarms holds, and
 * opens the matching system screen. Every check is a one-off query to a platform service. Every
 * open goes through startSettings, which adds the new-task flag outside an Activity and falls back
 * to the app's details page when a screen is missing or refused. isTherePermissionProblem combines
 * all five checks.
 */
package com.velleto.android.MoadenLibya.util

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Checks the permissions and system settings prayer times and alarms depend on, and opens the
 * system screens where the user can fix each one.
 */
class PermissionManager(val context: Context) {

    /**
     * The app may read the precise location, the permission MyLocationManager asks for.
     */
    fun isAppLocationEnabled(): Boolean {
        // Checks only fine location; coarse location alone counts as not granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * The device's location is switched on: GPS or network, as MyLocationManager requires.
     */
    fun isSystemLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider being on is enough; only both off returns false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun areNotificationsEnabled(): Boolean {
        // Reflects the app-level switch only; a single blocked channel does not make this false.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun isIgnoringBatteryOptimizations(): Boolean {
        // Battery optimisation exists from API 23; before that nothing restricts the app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    fun canScheduleExactAlarms(): Boolean {
        // Before API 31, exact alarms need no special permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // From API 31 exact alarms can be withheld from the app, so AlarmManager is asked.
        return alarmManager.canScheduleExactAlarms()
    }

    /**
     * True when any of the checks the help screen lists fails.
     */
    fun isTherePermissionProblem(): Boolean {
        // Stops at the first failed check, so once one fails the later services are not queried.
        return !isAppLocationEnabled() || !isSystemLocationEnabled() || !areNotificationsEnabled() ||
                !isIgnoringBatteryOptimizations() || !canScheduleExactAlarms()
    }

    fun openAppSystemSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI selects this app's own details page.
        intent.data = Uri.fromParts("package", context.packageName, null)
        startSettings(intent)
    }

    fun openLocationSettings() {
        startSettings(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Opens the app-wide notification screen, not a particular channel.
     */
    fun openNotificationsPermission() {
        startSettings(appNotificationSettingsIntent())
    }

    /**
     * Opens the first notification channel the user has turned off, or the app's channel list
     * when none is off.
     */
    fun openNotificationChannelsPermission() {
        // Channels exist only from API 26; earlier devices go straight to the generic screen
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            val blockedChannel = notificationManager.notificationChannels.firstOrNull {
                // IMPORTANCE_NONE marks a channel the user has blocked. With two blocked, the
                // first in the returned list opens.
                it.importance == android.app.NotificationManager.IMPORTANCE_NONE
            }
            if (blockedChannel != null) {
                val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, blockedChannel.id)
                startSettings(intent)
                return
            }
        }
        // Reached before API 26, or when no channel is blocked.
        startSettings(appNotificationSettingsIntent())
    }

    /**
     * Asks the system to stop optimising the app's battery use; nothing happens when it already
     * doesn't.
     */
    fun requestBatteryOptimizationPermission() {
        // Returning early avoids showing the system prompt for an exemption the app already has.
        if (isIgnoringBatteryOptimizations()) return
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:${context.packageName}")
        startSettings(intent)
    }

    fun requestExactAlarm() {
        // Before API 31 there is no exact-alarm screen, so the app's details page opens instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            intent.data = Uri.parse("package:${context.packageName}")
            startSettings(intent)
        } else {
            openAppSystemSettings()
        }
    }

    /**
     * Opens the maker's auto-start screen where the device has one, else the app's settings.
     */
    fun openAutoStartPermission() {
        // Lower-casing lets the maker string match whatever its case. An unlisted maker yields
        // null and gets the details page.
        val component = when (Build.MANUFACTURER.lowercase()) {
            "xiaomi", "redmi", "poco" -> ComponentName(
                "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
            "oppo", "realme" -> ComponentName(
                "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"
            )
            "vivo" -> ComponentName(
                "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
            )
            "huawei", "honor" -> ComponentName(
                "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
            "letv" -> ComponentName(
                "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"
            )
            "asus" -> ComponentName(
                "com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"
            )
            else -> null
        }
        // A device without that screen falls back to the app's settings in startSettings.
        if (component != null) startSettings(Intent().setComponent(component))
        else openAppSystemSettings()
    }

    /**
     * From API 26 this is the app's notification page; before that it is the app's details page,
     * the same page used as the fallback.
     */
    private fun appNotificationSettingsIntent(): Intent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
        }
    }

    /**
     * Starts a system screen; a device without that screen gets the app's details page instead.
     */
    private fun startSettings(intent: Intent) {
        // Starting an activity from a context that is not an Activity needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            // The action check stops the fallback from retrying the details page itself, which
            // would loop if that page were also missing.
            if (intent.action != Settings.ACTION_APPLICATION_DETAILS_SETTINGS) openAppSystemSettings()
        } catch (e: SecurityException) {
            // a maker's screen that isn't exported to other apps
            e.printStackTrace()
            openAppSystemSettings()
        }
    }
}
