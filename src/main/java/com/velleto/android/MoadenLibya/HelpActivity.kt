/*
 * Builds a help screen whose list has contact rows (email, plus WhatsApp for two app variants), a
 * row for each settings or permission problem found right now, and help entries read from JSON
 * assets. onCreate starts an asynchronous Play update check, builds the list, composes a
 * diagnostics text into stringBuilder, and then reposts a runnable every second that rebuilds the
 * list, so rows vanish as the user fixes each problem. Taps go through the HelpAdapter listener.
 * The first positions start contact actions, and settings rows are dispatched by comparing their
 * title to string resources. The diagnostics text goes to the email form or to the clipboard.
 */
package com.velleto.android.MoadenLibya

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.util.ClientLibraryUtils
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.city.CityManager
import com.velleto.android.MoadenLibya.databinding.ActivityHelpBinding
import com.velleto.android.MoadenLibya.models.HelpModel
import com.velleto.android.MoadenLibya.settings.EmailFormActivity
import com.velleto.android.MoadenLibya.settings.HelpAdapter
import com.velleto.android.MoadenLibya.settings.makeToast
import com.velleto.android.MoadenLibya.util.AppName
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.MyLocationManager
import com.velleto.android.MoadenLibya.util.PermissionManager
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.SilentManager
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.setRVPadding
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import com.velleto.athkar.ui.home.ReadJSONFromAssets

class HelpActivity : BaseActivity() {
    private lateinit var binding: ActivityHelpBinding
    /**
     * Set only by checkForUpdate's success callback; while true, getPermissionsList adds the
     * update row on every rebuild.
     */
    private var newUpdate = false
    /**
     * Remembered so the positive button of showPermissionAlert, which runs later, knows which
     * contact action was tapped.
     */
    private var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.help_title)
        setupActionBar(true)
        // The update result arrives asynchronously after onCreate returns; on success it calls
        // setupRecycleView again, which replaces the adapter.
        checkForUpdate()
        setupRecycleView()
        // Must run before any email or copy action can happen, because both read the lateinit
        // stringBuilder and would throw if it were still unassigned.
        createMessageContent()
        binding.rvHelp.setRVPadding()
        binding.rvHelp.setViewTopMargin()
        // Refresh the list every second so permission changes show up
        mainHandler.post(object : Runnable {
            override fun run() {
                // Reads the adapter property on each pass, so after checkForUpdate swaps in a new
                // adapter the loop updates that one.
                adapter.list = getDataList()
                adapter.notifyDataSetChanged()
                mainHandler.postDelayed(this, 1000)
            }
        })

    }

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        // A null token removes every pending callback and message, which ends the self-reposting
        // refresh loop before the activity goes away.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private lateinit var adapter: HelpAdapter
    private fun setupRecycleView() {
        val items = getDataList()
        adapter = HelpAdapter(this, items)
        binding.rvHelp.layoutManager = LinearLayoutManager(this)
        binding.rvHelp.setHasFixedSize(true)
        binding.rvHelp.adapter = adapter
        // The listener is attached to each adapter this method creates, including the one created
        // after an update is found.
        adapter
            .onClickListener = object : HelpAdapter.OnClickListener {
                override fun onClick(position: Int) {
                    selectedIndex = position
                    val permissions = PermissionManager(this@HelpActivity)
                    // The check covers positions 0 and 1 whatever the app variant; with any
                    // problem present, the alert appears instead of the contact action.
                    if ((position < 2) && permissions.isTherePermissionProblem())
                        showPermissionAlert()
                    else{
                        // Position 1 is WhatsApp only in the variants where getDataList adds that
                        // row; in other variants position 1 is the first problem or help row, and
                        // a tap here does nothing.
                        if (position == 0) {
                            contactUs()
                        } else if (position == 1 &&
                            (Defaults().appName() == AppName.KSA || Defaults().appName() == AppName.MOATHENI)
                        ) whatsapp()
                    }
                }

                // The list is rebuilt at tap time and the row is matched by title. Titles must
                // therefore equal the string resources used in getPermissionsList, and one tap can
                // match at most one of these titles.
                override fun openSettings(position: Int) {
                    val permissions = PermissionManager(this@HelpActivity)
                    val locationManager = MyLocationManager(this@HelpActivity)
                    val item = getDataList()[position]
                    if (item.title == getString(R.string.help_world_mode_title)) {
                        makeToast(this@HelpActivity, this@HelpActivity, getString(R.string.done))
                        // The pair's first value says whether world mode should change; the stored
                        // flag is its negation.
                        val answer = locationManager.shouldChangeWorldMode()
                        val shouldChangeWorldMode = answer.first
                        val isTheOnlyRoot = answer.second
                        // After the flags are written, listeners are told prayer data changed,
                        // PrayerManager is re-initialised, and the help screen closes.
                        SharedPref.writeBoolean("showWorldModeAlert", true)
                        SharedPref.writeBoolean("worldModeEnabled", !shouldChangeWorldMode)
                        BroadcastManager(this@HelpActivity).sendBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
                        PrayerManager.init(this@HelpActivity)
                        finish()
                    }
                    if (item.title == getString(R.string.help_location_title)) {
                        permissions.openAppSystemSettings()
                    }
                    if (item.title == getString(R.string.help_location_title_system)) {
                        permissions.openLocationSettings()
                    }
                    if (item.title == getString(R.string.help_notifications_title)) {
                        permissions.openNotificationsPermission()
                    }
                    if (item.title == getString(R.string.help_battery_optimization_title)) {
                        permissions.requestBatteryOptimizationPermission()
                    }
                    if (item.title == getString(R.string.help_notifications_channels_title)) {
                        permissions.openNotificationChannelsPermission()
                    }
                    if (item.title == getString(R.string.help_auto_start_title)) {
                        permissions.openAutoStartPermission()
                    }
                    if (item.title == getString(R.string.help_exact_alarm_title)) {
                        permissions.requestExactAlarm()
                    }
                    // Opens the store listing for this app's own package.
                    if (item.title == getString(R.string.new_update_title)) {
                        openApp(packageName)
                    }
                }

                override fun appInfoCopied() {
                    val clipboard: ClipboardManager =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the diagnostics text built by createMessageContent.
                    val clip = ClipData.newPlainText("text", stringBuilder)
                    clipboard.setPrimaryClip(clip)
                }
            }
    }

    private fun checkForUpdate() {
        val manager: AppUpdateManager = AppUpdateManagerFactory.create(this)
        // This is an asynchronous task and only a success listener is attached; on failure
        // newUpdate stays false and the list is unchanged.
        val info = manager.appUpdateInfo
        info.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                newUpdate = true
                // Rebuilds the adapter from scratch so the update row appears at once, without
                // waiting for the next refresh.
                setupRecycleView()
            }
        }
    }


    //region Utils
    private fun getDataList(): ArrayList<HelpModel> {
        // Row order is email, optional WhatsApp, problem rows, then help entries; the position
        // checks in onClick depend on the contact rows coming first.
        var list = ArrayList<HelpModel>()
        list.add(
            HelpModel(
                getString(R.string.email),
                null, false, null, 0,
                getDrawable(R.drawable.settings_email)
            )
        )

        if (Defaults().appName() == AppName.KSA || Defaults().appName() == AppName.MOATHENI) {
            list.add(
                HelpModel(
                    getString(R.string.whatsapp),
                    null, false, null, 0,
                    getDrawable(R.drawable.settings_whatsapp)
                )
            )
        }

        list.addAll(getPermissionsList())
        if (Defaults().appName() == AppName.MOATHENI) {
            // A stored value of 0 picks the "help.moatheni.ar" asset; any other value picks
            // "help.moatheni.en".
            if (SharedPref.readInt("languageKey", 0) == 0) {
                list.addAll(getHelpList("help.moatheni.ar"))
            } else {
                list.addAll(getHelpList("help.moatheni.en"))
            }
        } else {
            list.addAll(getHelpList("help"))
        }

        return list
    }

     /**
      * Each row is added only while its check fails, so the list shrinks as problems are fixed;
      * when nothing fails and no update is known, the result is empty.
      */
     private fun getPermissionsList():  ArrayList<HelpModel> {
        var permissions = ArrayList<HelpModel>()
        val permissionManager = PermissionManager(this)
        val locationManager = MyLocationManager(this)
        val answer = locationManager.shouldChangeWorldMode()
        val shouldChangeWorldMode = answer.first
        val isTheOnlyRoot = answer.second
        // The world mode row appears only when the second value of the pair is true; its texts
        // switch to the disable wording when the first value is true.
        if (isTheOnlyRoot) {

            var subtitle = getString(R.string.help_enable_world_mode)
            var
                    actionTitle = getString(R.string.enable)
            if (shouldChangeWorldMode) {
                subtitle = getString(R.string.help_disable_world_mode)
                actionTitle = getString(R.string.disable)
            }

            permissions.add(
                HelpModel(
                    title = getString(R.string.help_world_mode_title),
                    subtitle = subtitle,
                    isPermission = true, openText = actionTitle
                )
            )
        }
        // Location, notification, battery and exact alarm rows each use the matching
        // PermissionManager check, and createMessageContent reports the same checks as flags.
        if (!permissionManager.isAppLocationEnabled()) {
            permissions.add(
                HelpModel(
                    title = getString(R.string.help_location_title),
                    subtitle = getString(R.string.help_location_subtitle),
                    isPermission = true, openText = getString(R.string.open_system_settings)
                )
            )
        }
        if (!permissionManager.isSystemLocationEnabled()) {
            permissions.add(
                HelpModel(
                    title = getString(R.string.help_location_title_system),
                    subtitle = getString(R.string.help_location_subtitle_system),
                    isPermission = true, openText = getString(R.string.open_system_settings)
                )
            )
        }
        if (!permissionManager.areNotificationsEnabled()) {
            permissions.add(
                HelpModel(
                    title = getString(R.string.help_notifications_title),
                    subtitle = getString(R.string.help_notifications_subtitle),
                    isPermission = true, openText = getString(R.string.open_system_settings)
                )
            )
        }

        if (!permissionManager.isIgnoringBatteryOptimizations()) {
            permissions.add(
                HelpModel(
                    title = getString(R.string.help_battery_optimization_title),
                    subtitle = getString(R.string.help_battery_optimization_subtitle),
                    isPermission = true, openText = getString(R.string.allow)
                )
            )
        }

        if (!permissionManager.canScheduleExactAlarms()) {
            permissions.add(
                HelpModel(
                    title = getString(R.string.help_exact_alarm_title),
                    subtitle = getString(R.string.help_exact_alarm_subtitle),
                    isPermission = true, openText = getString(R.string.open_system_settings)
                )
            )
        }
        if (newUpdate) {
            permissions.add(
                HelpModel(
                    title = getString(R.string.new_update_title),
                    subtitle = getString(R.string.new_update_subtitle),
                    isPermission = true, openText = getString(R.string.open_update_page)
                )
            )
        }
        return permissions
    }

    private  fun getHelpList(fileName: String): ArrayList<HelpModel> {
        // The asset must exist as fileName plus ".json"; a null read throws here because of the
        // non-null assertion.
        val json = ReadJSONFromAssets(this, "$fileName.json")!!
        val listType = object : TypeToken<List<HelpModel>>() {}.type
        // Gson builds an ArrayList for a List type token, which is what the declared type needs.
        val help: ArrayList<HelpModel> = Gson().fromJson(json, listType)
        return help
    }

    private fun whatsapp() {
        // One URL serves both branches, with the phone number taken from Defaults.
        val url = "https://api.whatsapp.com/send?phone=${Defaults().getWhatsappPhone()}"
        try {
            val pm: PackageManager = packageManager
            // getPackageInfo throws NameNotFoundException when the package is not installed. Both
            // branches start the same intent, so the link opens either way through whatever app
            // handles it.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (e: PackageManager.NameNotFoundException) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
    }

    private fun openApp(appPackageName: String) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Pinning the package to the Play Store app means startActivity throws if that app is not
        // installed, because no browser fallback is given; a toast tells the user.
        goToMarket.setPackage("com.android.vending")
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Google Play not found", Toast.LENGTH_LONG).show()
        }
    }

    private fun createMessageContent() {

        // Throws if no package info is returned for this app's own package.
        val packageInfo =
            ClientLibraryUtils.getPackageInfo(this, packageName)!!
        val version = packageInfo.versionName
        val build = packageInfo.versionCode
        val os = Build.VERSION.RELEASE
        val brand = Build.BRAND
        val model = Build.MODEL
        val numberOfLaunches: Int = SharedPref.readInt("numberOfLaunches", 0)
        var n: Int = SharedPref.readInt("numberOfNotifications", 0)
        val country = SharedPref.readString("country", "")
        val city = CityManager(this).getCurrentCityName().localize(
            this
        )
        // Assigned once per onCreate; the lateinit field is declared below isPrayerTimesEdited.
        stringBuilder = StringBuilder()
        stringBuilder.apply {
            append("${getString(R.string.app_name)} $version • B$build\n")
            append("$brand $model • OS$os • N$numberOfLaunches\n")
            // Example: in the MOATHENI variant with auto city enabled and "autoCity" never
            // written, the line reads "<city>, <country> Auto - Not Detected".
            var location = city
            if (Defaults().appName() == AppName.MOATHENI) location = "$city, $country"
            if (SharedPref.readBoolean("autoCityEnabled", true))
                location += " Auto"
            else location += " Manual"
            if (SharedPref.readString("autoCity", "not_detected") == "not_detected")
                location += " - Not Detected"
            append("${location}\n")
            // Notifications are treated as on when the key was never written; the count is shown
            // only in that case.
            if (!SharedPref.readBoolean("enableNotifications", true)) {
                append("App Notifications: Off\n")
            } else {
                append("Notifications: $n\n")
            }


            val permissionManager = PermissionManager(this@HelpActivity)
            // The flags go on the line after the notifications line with no trailing newline.
            // "AppLocation" has no prefix and later flags start with " ,", so when only
            // notifications fail the text is " ,Notifications".
            if (permissionManager.isTherePermissionProblem()) {
                if (!permissionManager.isAppLocationEnabled()) {
                    // App location is not Allowed
                    append("AppLocation")
                }
                if (!permissionManager.isSystemLocationEnabled()) {
                    // System Location is not enabled
                    append(" ,SystemLocation")
                }
                if (!permissionManager.areNotificationsEnabled()) {
                    // Notifications is disabled
                    append(" ,Notifications")
                }
                if (!permissionManager.isIgnoringBatteryOptimizations()) {
                    // Battery optimization is not disabled
                    append(" ,Battery Optimizations")
                }
                if (!permissionManager.canScheduleExactAlarms()) {
                    // Exact alarm is not Allowed
                    append(" ,SetExact")
                }
            }
            // Checked whether or not any permission problem was found, so this flag can appear on
            // its own.
            if (!SilentManager(this@HelpActivity).isNotificationPolicyAccessGranted()) {
                // Do Not Disturb access is not granted
                append(" ,DNDNotGranted")
            }
            if (isPrayerTimesEdited()) {
                append(" ,PrayerTimesEdited")
            }
            // The key defaults to false, so this flag is added unless the setting was explicitly
            // turned on.
            if (!(SharedPref.readBoolean("switchToNormalWhenNotify", false))) {
                append(" ,AlertOnSilentOff")
            }

        }


    }

    private lateinit var stringBuilder: StringBuilder
    /**
     * Returns true at the first of the six prayer offset keys that is non-zero; all six at the
     * default 0 gives false.
     */
    private fun isPrayerTimesEdited(): Boolean {
        if (SharedPref.readInt("FajrEditTimeKey", 0) != 0)
            return true
        if (SharedPref.readInt("SunriseEditTimeKey", 0) != 0)
            return true
        if (SharedPref.readInt("DhuhrEditTimeKey", 0) != 0)
            return true
        if (SharedPref.readInt("AsrEditTimeKey", 0) != 0)
            return true
        if (SharedPref.readInt("MaghribEditTimeKey", 0) != 0)
            return true
        return SharedPref.readInt("IshaEditTimeKey", 0) != 0
    }

    private fun contactUs() {
        // The email form receives the diagnostics text, and it receives the permission flag only
        // when a problem exists; otherwise that extra is left out.
        val intent = Intent(this, EmailFormActivity::class.java)
        intent.putExtra("emailAppInfo", stringBuilder.toString())
        val permissionManager = PermissionManager(this@HelpActivity)
        if (permissionManager.isTherePermissionProblem()) {
            intent.putExtra("hasPermissionIssue", true)
        }
        startActivity(intent)
    }

    /**
     * Shown from onClick when a contact tap meets a permission problem; "contact anyway" runs the
     * action for selectedIndex 0 or 1, and the other button only closes the dialog.
     */
    fun showPermissionAlert() {
        val builder = AlertDialog.Builder(this)
        builder
            .setTitle(getString(R.string.permission_issue_title))
        builder
            .setMessage(getString(R.string.permission_issue_subtitle))
        builder.setPositiveButton(getString(R.string.contact_anyway)) { dialog, which ->
            if (selectedIndex == 0) {
                contactUs()
            } else if (selectedIndex == 1) {
                whatsapp()
            }
        }
        builder.setNegativeButton(getString(R.string.alright)) { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }
//endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up button closes the screen; super still runs for every item.
        if (id == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }
}
