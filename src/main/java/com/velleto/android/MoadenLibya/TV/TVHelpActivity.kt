/*
 * Shows a TV help screen whose list starts with email and WhatsApp contact rows, followed by rows
 * read from the help.tv JSON asset. In onCreate the activity builds a diagnostic text about the
 * app, device, city, notifications and permissions; that text goes to the email form and to the
 * clipboard. A main-thread loop rebuilds the list every second. A Play Core check for updates sets
 * a flag and rebuilds the adapter when it succeeds. Row clicks are routed through the adapter's
 * listener: the first two positions open contact channels, and the settings buttons are matched to
 * the row by title.
 */
package com.velleto.android.MoadenLibya.TV

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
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
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.city.CityManager
import com.velleto.android.MoadenLibya.databinding.ActivityHelpBinding
import com.velleto.android.MoadenLibya.models.HelpModel
import com.velleto.android.MoadenLibya.settings.EmailFormActivity
import com.velleto.android.MoadenLibya.util.AppName
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.PermissionManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.SilentManager
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.setupActionBar
import com.velleto.athkar.ui.home.ReadJSONFromAssets

class TVHelpActivity : BaseActivity() {

    /**
     * Set to true only by the success callback in checkForUpdate, when an immediate update is
     * available.
     */
    private var newUpdate: Boolean = false
    private lateinit var adapter: TVHelpAdapter
    /**
     * Built once in createMessageContent during onCreate, so it is initialized before any click
     * can read it in contactUs or appInfoCopied.
     */
    private lateinit var stringBuilder: StringBuilder
    private lateinit var binding: ActivityHelpBinding
    /**
     * Remembers the last clicked row so that showPermissionAlert's "contact anyway" button can
     * resume the same channel: 0 for email, 1 for WhatsApp.
     */
    private var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView, because setupRecycleView and the
        // rest of onCreate read binding.rvHelp.
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.help_tv_title)
        setupActionBar(true)
        // The check runs asynchronously, so its callback can fire after setupRecycleView and
        // replace the adapter that was just created.
        checkForUpdate()
        // This has to run before the refresh runnable is first posted, because the runnable reads
        // the lateinit adapter.
        setupRecycleView()
        createMessageContent()
        val handler = Handler(Looper.getMainLooper())
        val runnable = object : Runnable {
            override fun run() {
                // The list is rebuilt every second so rows added from the JSON asset stay current;
                // the loop stops reposting once this activity is destroyed.
                if (isDestroyed) return
                // The field is read on each tick, so if checkForUpdate replaces the adapter, later
                // ticks update the new one.
                adapter.setList(getDataList())
                adapter.notifyDataSetChanged()
                handler.postDelayed(this, 1000) // update after 1 sec
            }
        }
        // start the periodic refresh
        handler.post(runnable)
    }

    /**
     * This can run more than once (from onCreate and from checkForUpdate), and each run installs a
     * new adapter and a new click listener.
     */
    private fun setupRecycleView() {
        adapter = TVHelpAdapter(this, getDataList())
        binding.rvHelp.layoutManager = LinearLayoutManager(this)
        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size, so it can skip layout passes for the view itself.
        binding.rvHelp.setHasFixedSize(true)
        binding.rvHelp.adapter = adapter
        adapter.setOnClickListener(object : TVHelpAdapter.OnClickListener {
            override fun onClick(position: Int) {
                selectedIndex = position
                // Positions 0 and 1 are the two fixed rows that getDataList adds first. A click on
                // any other row changes only selectedIndex.
                if (position == 0) {
                    contactUs()
                } else if (position == 1) {
                    // The WhatsApp row is shown for every app name but opens only for these two.
                    // For example, with KSA a click at position 1 calls whatsapp(); with any other
                    // name the click does nothing.
                    if (Defaults().appName() == AppName.KSA || Defaults().appName() == AppName.MOATHENI) {
                        whatsapp()
                    }
                }
            }

            override fun openSettings(position: Int) {
                val permissionManager = PermissionManager(this@TVHelpActivity)
                // The list is rebuilt here instead of being read from the adapter, so its order
                // must match what the adapter shows for the position to point at the right row.
                val list = getDataList()
                val item = list[position]
                // Rows are identified by their localized title, not by position. Each check is
                // independent, and a title with no match, such as the email or WhatsApp row, does
                // nothing.
                if (item.title==getString(R.string.help_location_title))
                    permissionManager.openAppSystemSettings()
                if (item.title==getString(R.string.help_location_title_system))
                    permissionManager.openLocationSettings()
                if (item.title==getString(R.string.help_notifications_title))
                    permissionManager.openNotificationsPermission()
                if (item.title==getString(R.string.help_battery_optimization_title))
                    permissionManager.requestBatteryOptimizationPermission()
                if (item.title==getString(R.string.help_notifications_channels_title))
                    permissionManager.openNotificationChannelsPermission()
                if (item.title==getString(R.string.help_auto_start_title))
                    permissionManager.openAutoStartPermission()
                if (item.title==getString(R.string.help_exact_alarm_title))
                    permissionManager.requestExactAlarm()
                if (item.title==getString(R.string.new_update_title))
                    openApp(packageName)
            }

            override fun appInfoCopied() {
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the same diagnostic text that contactUs sends, as plain text labeled
                // "text".
                val clip: ClipData = ClipData.newPlainText("text", stringBuilder)
                clipboard.setPrimaryClip(clip)
            }
        })
    }

    /**
     * The two contact rows always come first, which keeps the fixed indices 0 and 1 used in
     * onClick and showPermissionAlert valid.
     */
    private fun getDataList(): ArrayList<HelpModel> {
        val list = ArrayList<HelpModel>()
        list.add(HelpModel(getString(R.string.email),null, false, null, 0 , getDrawable(R.drawable.settings_email)))
        list.add(HelpModel(getString(R.string.whatsapp),null, false, null,0, getDrawable(R.drawable.settings_whatsapp)))
        list.addAll(getHelpList("help.tv"))
        return list
    }


    private fun checkForUpdate() {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only the success listener is attached, so a failed query leaves newUpdate false and the
        // list as it was.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            // For a flexible update, use AppUpdateType.FLEXIBLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                newUpdate = true
                setupRecycleView()
            }
        }
    }

    private fun getPermissionsList(): ArrayList<HelpModel> {
        val list = ArrayList<HelpModel>()
        val permissionManager = PermissionManager(this)
        if (!permissionManager.isAppLocationEnabled())
            list.add(HelpModel(getString(R.string.help_location_title),getString(R.string.help_location_subtitle) ,true, getString(R.string.open_system_settings)))
        if (!permissionManager.isSystemLocationEnabled())
            list.add(HelpModel(getString(R.string.help_location_title_system),getString(R.string.help_location_subtitle_system) ,true, getString(R.string.open_system_settings)))
        if (!permissionManager.areNotificationsEnabled())
            list.add(HelpModel(getString(R.string.help_notifications_title),getString(R.string.help_notifications_subtitle) ,true, getString(R.string.open_system_settings)))
        if (!permissionManager.isIgnoringBatteryOptimizations())
            list.add(HelpModel(getString(R.string.help_battery_optimization_title),getString(R.string.help_battery_optimization_subtitle) ,true, getString(R.string.allow)))
        if (!permissionManager.canScheduleExactAlarms())
            list.add(HelpModel(getString(R.string.help_exact_alarm_title),getString(R.string.help_exact_alarm_subtitle) ,true, getString(R.string.open_system_settings)))
        if (newUpdate)
            list.add(HelpModel(getString(R.string.new_update_title),getString(R.string.new_update_subtitle) ,true, getString(R.string.open_update_page)))
        return list
        }

    private fun getHelpList(file: String): ArrayList<HelpModel> {
        // Reads the named asset as a string. For example, "help.tv" becomes help.tv.json.
        val jsonFileString = ReadJSONFromAssets(this, "$file.json")
        val gson = Gson()
        val listPersonType = object : TypeToken<List<HelpModel>>() {
        }.type

        // When Gson parses a JSON array into a List type it produces an ArrayList, which matches
        // the declared return type.
        return gson.fromJson(jsonFileString, listPersonType)
    }

    private fun whatsapp() {
        val phoneNumber = Defaults().getWhatsappPhone()
        val url = "https://api.whatsapp.com/send?phone=$phoneNumber"
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed.
            // Either path launches the same https link with ACTION_VIEW, so any handler for that
            // link can open it.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (e: PackageManager.NameNotFoundException) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
    }

    /**
     * Restricting the intent to the Play Store package throws ActivityNotFoundException on devices
     * without that app, since no fallback is attempted; a toast tells the user.
     */
    private fun openApp(appPackage: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")
        intent.setPackage("com.android.vending")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Google Play not found", Toast.LENGTH_LONG).show()
        }
    }

    private fun createMessageContent() {
        // The `!!` throws if package info for this app cannot be read.
        val pInfo = ClientLibraryUtils.getPackageInfo(this, packageName)!!
        val version = pInfo.versionName
        val buildVersion = pInfo.versionCode
        val appLaunchCount = SharedPref.readInt("numberOfLaunches", 0)
        val notificationsCount = SharedPref.readInt("numberOfNotifications", 0)
        stringBuilder = StringBuilder()
        // Produces a first line such as "<app name> 2.1 • B42".
        stringBuilder.append(getString(R.string.app_name) + " " + version + " • B" + buildVersion + '\n')
        // The second line adds the device brand and model, the OS release, and the stored launch
        // count after "N".
        stringBuilder.append(Build.BRAND + " " + Build.MODEL + " • " + "OS" + Build.VERSION.RELEASE + " • N" + appLaunchCount + '\n')
        val country = SharedPref.readString("country", "")
        var fullCityName = CityManager(this).getCurrentCityName()
        fullCityName = localize(fullCityName, this)
        if (Defaults().appName() == AppName.MOATHENI) fullCityName = "$fullCityName, $country"
        // With the default of true when the key is missing, a city "X" becomes "X Auto"; a stored
        // false gives "X Manual".
        fullCityName = if (SharedPref.readBoolean("autoCityEnabled", true)) fullCityName + " Auto" else "$fullCityName Manual"
        // A missing autoCity key defaults to "not_detected", so the suffix is also added when no
        // city has ever been stored.
        if (SharedPref.readString("autoCity","not_detected") == "not_detected") fullCityName+=" - Not Detected"
        stringBuilder.append(fullCityName + '\n')
        if (!SharedPref.readBoolean("enableNotifications", true))
            stringBuilder.append("App Notifications: Off\n")
        else stringBuilder.append("Notifications: $notificationsCount" + '\n')
        val permissionManager = PermissionManager(this)
        // The flags are appended without a trailing newline. Only "AppLocation" has no leading
        // separator, so with only battery optimization and exact alarms denied the text ends with
        // " ,Battery Optimizations ,SetExact".
        if (permissionManager.isTherePermissionProblem()) {
            if (!permissionManager.isAppLocationEnabled())
                stringBuilder.append("AppLocation")
            if (!permissionManager.isSystemLocationEnabled())
                stringBuilder.append(" ,SystemLocation")
            if (!permissionManager.areNotificationsEnabled())
                stringBuilder.append(" ,Notifications")
            if (!permissionManager.isIgnoringBatteryOptimizations())
                stringBuilder.append(" ,Battery Optimizations")
            if (!permissionManager.canScheduleExactAlarms())
                stringBuilder.append(" ,SetExact")
        }

        val silentEnabled = SharedPref.readBoolean("silentEnabled", false)
        val silentManager = SilentManager(this)
        // The flag is added only when the silent feature is on and Do Not Disturb policy access is
        // not granted.
        if (silentEnabled && !silentManager.isNotificationPolicyAccessGranted())
            stringBuilder.append(" ,DontDisturbAccess")

        if (isPrayerTimesEdited())
            stringBuilder.append(" ,PrayerTimesEdited")
        // A missing key counts as false, so "AlertOnSilent" is appended unless the setting was
        // explicitly stored as true.
        if (!SharedPref.readBoolean("switchToNormalWhenNotify", false))
            stringBuilder.append(" ,AlertOnSilent")
    }

    private fun isPrayerTimesEdited(): Boolean {
        // Missing keys read as 0, so this returns true as soon as any one prayer has a stored
        // non-zero edit value, checking in order from Fajr to Isha.
        if (SharedPref.readInt("FajrEditTimeKey", 0) != 0) return true
        if (SharedPref.readInt("SunriseEditTimeKey", 0) != 0) return true
        if (SharedPref.readInt("DhuhrEditTimeKey", 0) != 0) return true
        if (SharedPref.readInt("AsrEditTimeKey", 0) != 0) return true
        if (SharedPref.readInt("MaghribEditTimeKey", 0) != 0) return true
        if (SharedPref.readInt("IshaEditTimeKey", 0) != 0) return true
        return false
    }

    private fun contactUs() {
        val intent = Intent(this, EmailFormActivity::class.java)
        // The extra holds the text built in onCreate, so it does not include any permission
        // changes made after the activity started.
        intent.putExtra("emailAppInfo", stringBuilder.toString())
        // This flag is checked again when the user clicks, independently of the flags already
        // written into the text.
        if (PermissionManager(this).isTherePermissionProblem())
            intent.putExtra("hasPermissionIssue", true)
        startActivity(intent)
    }

    fun showPermissionAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.permission_issue_title))
        builder.setMessage(getString(R.string.permission_issue_subtitle))
        builder.setPositiveButton(getString(R.string.contact_anyway)) { _, _ ->
            when (selectedIndex) {
                0 -> contactUs()
                1 -> whatsapp()
            }
        }
        builder.setNegativeButton(getString(R.string.alright)) { dialogInterface, _ ->
            dialogInterface.cancel()
        }
        builder.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The activity finishes on the home button, but the method still returns the
                // superclass result rather than true.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
