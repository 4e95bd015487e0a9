/*
 * Runs the app's home screen, which shows a list of widget cards, a bottom bar of shortcuts and a
 * background that follows the current prayer period. onCreate initialises SharedPref and
 * PrayerManager, bumps the stored launch counter and then wires the layout, the dialogs and three
 * repeating tasks. The repeating tasks (background refresh, permission icon, location check) all
 * post to one main-looper Handler, and onDestroy clears that Handler. Location results go through
 * setupLocation into SharedPref keys such as autoCity, worldCity and country; when the city
 * changes, a prayer-changed broadcast is sent and PrayerManager is re-initialised. The counter
 * "numberOfLaunches" decides when the permission overlay, the what's-new screens, the battery
 * prompt and the city toast appear.
 */
package com.velleto.android.MoadenLibya

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.location.Address
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.util.ClientLibraryUtils
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.velleto.android.MoadenLibya.athkar.MainAthkarFragment
import com.velleto.android.MoadenLibya.city.CityManager
import com.velleto.android.MoadenLibya.databinding.ActivityWidgetBinding
import com.velleto.android.MoadenLibya.events.IslamicEventsActivity
import com.velleto.android.MoadenLibya.qibla.QiblaJava
import com.velleto.android.MoadenLibya.quran.QuranViewer
import com.velleto.android.MoadenLibya.settings.DownloadBloodAppActivity
import com.velleto.android.MoadenLibya.settings.SettingsActivity
import com.velleto.android.MoadenLibya.settings.WhatsNewActivity
import com.velleto.android.MoadenLibya.settings.makeToast
import com.velleto.android.MoadenLibya.util.App
import com.velleto.android.MoadenLibya.util.AppName
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.log
import com.velleto.android.MoadenLibya.util.MyLocationManager
import com.velleto.android.MoadenLibya.util.NotificationManager
import com.velleto.android.MoadenLibya.util.PermissionManager
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.widgetActivities.NowActionsActivity
import com.velleto.android.MoadenLibya.widgetActivities.PrayerTimesCalendarActivity
import com.velleto.android.MoadenLibya.widgets.WidgetAdapter
import com.velleto.android.MoadenLibya.widgets.WidgetAyahVH
import com.velleto.android.MoadenLibya.widgets.WidgetDuaaVH
import com.velleto.android.MoadenLibya.widgets.WidgetHadeathVH
import com.velleto.android.MoadenLibya.widgets.WidgetMainVH
import com.velleto.android.MoadenLibya.widgets.WidgetNowActionVH
import com.velleto.android.MoadenLibya.widgets.WidgetPrayerTimesVH
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lifecycle order matters: onCreate builds the UI and starts the loops, onResume refreshes
 * location and the world-mode check, and onDestroy stops everything posted to loopHandler.
 */
class MainActivity : BaseActivity(false) {

    private lateinit var analytics: FirebaseAnalytics
    private lateinit var binding: ActivityWidgetBinding
    /**
     * Keeps the insets listener from growing the bottom bar more than once. onResume asks for
     * insets again each time, so without this flag every resume would add the navigation inset on
     * top of the last one.
     */
    private var didUpdateBottomBar = false
    /**
     * Shared by the location, permission and background loops. onDestroy removes everything posted
     * here, so a new repeating task should post to this Handler if it must stop with the activity.
     */
    private val loopHandler = Handler(Looper.getMainLooper())

    /**
     * Must be registered as a field initialiser, because registerForActivityResult has to run
     * before the activity is started. It is handed to NotificationManager from the continue
     * button, and the granted result is not used.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        }

    /**
     * Enabled from construction and registered in onCreate with this activity as lifecycle owner,
     * so back closes this screen directly.
     */
    private val callback = object : OnBackPressedCallback(
        true
    ) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before any method below touches binding views.
        binding = ActivityWidgetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // isNavigationBarContrastEnforced exists only from API 29. Turning it off stops the system
        // from drawing a scrim over the navigation bar colour that update() sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        analytics = Firebase.analytics

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            param(FirebaseAnalytics.Param.ITEM_LIST_ID, "6824407")
        }
        title = "Widgets"
        // Must run before every SharedPref read below, including those made by Defaults,
        // setAppMode and the launch counter.
        SharedPref.init(this)
        PrayerManager.init(this)
        setAppMode()
        val defaults = Defaults()
        defaults.setDefaults()
        // The local value is the count before this launch, but the stored value is already
        // incremented. On a fresh install the local value is 0 while later methods read 1.
        // whatsNew, checkBatteryOptimizationPermission, downloadBloodApp and setupLocation all
        // read the stored value.
        val numberOfLaunches = SharedPref.readInt("numberOfLaunches", 0)
        SharedPref.writeInt("numberOfLaunches", numberOfLaunches + 1)
        // Lays content out behind the status and navigation bars. The transparent status bar lets
        // the background image reach the top, and moveBottomBar then pads the list and bar by the
        // insets.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window?.statusBarColor = Color.TRANSPARENT

        moveBottomBar()
        onBackPressedDispatcher.addCallback(this, callback)

        // first launch: show the permission screen
        if (numberOfLaunches == 0) {
            // Only the very first launch (local count 0) shows the overlay. The continue button
            // below is still wired on every launch.
            binding.rlPermission.visibility = View.VISIBLE

        }
        // Requests location, notification permission and the battery-optimisation exemption in
        // that order, then hides the overlay.
        binding.btnContinue.setOnClickListener {
            setupLocation()
            val notificationManager = NotificationManager(this)
            notificationManager.requestNotificationPermission(this, requestPermissionLauncher)
            requestBatteryOptimization()
            binding.rlPermission.visibility = View.GONE
        }
        setupBarButton()
        setupActionBar()
        setupRecycleView()
        // Applies the current background at once, then keeps refreshing it each minute.
        updateBackground()
        whatsNew()
        checkPermissions()
        checkBatteryOptimizationPermission()
        val permissionManager = PermissionManager(this)
        // The five-second location loop starts only if location is already enabled when the
        // activity is created. If it is enabled later, setupLocation still runs from onResume and
        // from the continue button.
        if (permissionManager.isAppLocationEnabled()) {
            updateLocationRepeatedly()
        }
        downloadBloodApp()
    }

    /**
     * Runs on every resume until the user cancels the dialog once, which writes showWorldModeAlert
     * = false. The pair gives the current world mode and whether a change is suggested. The dialog
     * offers the opposite mode: if worldMode is true, enableWorldMode(false) shows the disable
     * wording.
     */
    private fun checkWorldMode() {
        val showWorldModeAlert = SharedPref.readBoolean("showWorldModeAlert", true)
        if (!showWorldModeAlert) return
        val myLocationManager = MyLocationManager(this)
        val (worldMode, shouldUpdate) = myLocationManager.shouldChangeWorldMode()
        if (shouldUpdate) {
            enableWorldMode(!worldMode)
        }
    }

    /**
     * The enable flag picks the message and button text. The positive button stores
     * worldModeEnabled, broadcasts the prayer change and re-initialises PrayerManager so prayer
     * times are recomputed under the new mode.
     */
    private fun enableWorldMode(enable: Boolean) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val title = getString(R.string.enable_world_mode)
        var message = getString(R.string.help_enable_world_mode)
        var button = R.string.enable
        if (!enable) {
            message = getString(R.string.help_disable_world_mode)
            button = R.string.disable
        }
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(
            getString(button)
        ) { dialog, _ ->
            makeToast(this, this, getString(R.string.done))
            SharedPref.writeBoolean("worldModeEnabled", enable)
            val broadcastManager = BroadcastManager(this)
            broadcastManager.sendBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
            PrayerManager.init(this)
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, _ ->
            SharedPref.writeBoolean("showWorldModeAlert", false)
            dialog.cancel()
        }
        // lifecycleScope runs on the main thread, so show() touches the UI safely. The coroutine
        // is cancelled if the activity is destroyed within the 1.5 s wait.
        lifecycleScope.launch {
            delay(1500) // wait 1.5 seconds
            builder.show()
        }
    }

    /**
     * Only API 35 and above adjust anything here. Below that, the insets are returned untouched.
     */
    private fun moveBottomBar() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            if (Build.VERSION.SDK_INT >= 35) {
                if (didUpdateBottomBar) return@setOnApplyWindowInsetsListener windowInsets
                didUpdateBottomBar = true
                val statusBarsInset =
                    windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val systemBarsInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Grow the bottom bar by the system bar inset
                val params = binding.llBottomBar.layoutParams
                println("params.height1 ${params.height}")
                // Assumes a fixed pixel height. For example, 150 px plus a 66 px navigation inset
                // gives a 216 px bar, so the bar's colour fills the gesture area.
                params.height = params.height + systemBarsInset.bottom
                println("params.height2 ${params.height}")
                binding.llBottomBar.layoutParams = params
                binding.llBottomBar.requestLayout()
                // The top padding is replaced by the status-bar inset, while the bottom padding
                // adds the system-bar inset to the existing padding so the last card clears the
                // taller bar.
                binding.rvWidget.setPadding(
                    binding.rvWidget.paddingLeft,
                    statusBarsInset,
                    binding.rvWidget.paddingRight,
                    systemBarsInset.bottom + binding.rvWidget.paddingBottom
                )
            }
            // The insets are returned without being consumed, so child views still receive them.
            windowInsets
        }
    }


    /**
     * Each resume refreshes location if it is enabled and re-dispatches insets; the
     * didUpdateBottomBar flag turns that dispatch into a no-op after the first.
     */
    override fun onResume() {
        val permissionManager = PermissionManager(this)
        if (permissionManager.isAppLocationEnabled()) {
            setupLocation()
        }
        ViewCompat.requestApplyInsets(binding.root);
        checkWorldMode()
        println("onResumeonResume")
        super.onResume()
    }

    /**
     * Compares the time now with lastLocationUpdateTime, whose default of 0 makes the first check
     * true. For example, a last update 299,000 ms ago gives false, and 300,000 ms gives true. Only
     * the loop below writes this timestamp; calls from onResume or the continue button do not.
     */
    fun hasFiveMinutesPassed(): Boolean {
        val lastUpdateTime = SharedPref.readLong("lastLocationUpdateTime", 0)
        val currentTime = System.currentTimeMillis()
        val difference = currentTime - lastUpdateTime
        val fiveMinutesInMillis = 5 * 60 * 1000
        return difference >= fiveMinutesInMillis
    }

    /**
     * Wakes every 5 s but calls setupLocation at most once per five minutes. The timestamp is
     * written before the request, so a request that fails still waits the full five minutes.
     */
    private fun updateLocationRepeatedly() {
        val updateRunnable = object : Runnable {
            override fun run() {
                if (hasFiveMinutesPassed()) {
                    SharedPref.writeLong("lastLocationUpdateTime", System.currentTimeMillis())
                    println("onResumeonResume updateLocationRepeatedly loop")
                    setupLocation()
                }
                // The runnable reposts itself until onDestroy removes it.
                loopHandler.postDelayed(this, 5000)
            }
        }
        loopHandler.post(updateRunnable)
    }

    /**
     * Reads autoCity and the stored launch count before requesting, so the callback compares
     * against the values from before this update. Each call makes a new MyLocationManager with its
     * own listener.
     */
    private fun setupLocation() {
        // The default is the "not detected" string, so the first detected city always counts as a
        // change.
        val currentAutoCity = SharedPref.readString("autoCity", getString(R.string.not_detected))
        val numberOfLaunches = SharedPref.readInt("numberOfLaunches", 0)
        val locationManager = MyLocationManager(this)
        locationManager.myLocationManagerListener = object : MyLocationManager.MyLocationManagerListener {
            override fun onLocationResult(location: Location) {
                val myLocationManager = MyLocationManager(this@MainActivity)
                // The raw location is saved before any geocoding, so it is stored even if the
                // address lookup fails.
                myLocationManager.saveLocation(location, "MainActivity")
                var worldCity = ""
                // Read before the address callback can overwrite it, so this holds the previous
                // world city.
                val currentWorldCity = SharedPref.readString("worldCity", "")
                locationManager.getAddressFromLatLng(
                    this@MainActivity,
                    location.latitude,
                    location.longitude
                ) { address: Address? ->
                    if (address != null) {
                        if (address.locality == null) {
                            // When the geocoder gives no locality, getCity derives a city name
                            // from the same Address.
                            address.locality = locationManager.getCity(address)
                        }
                        // The world city, country and country code are written only when all three
                        // are present, so a partial address leaves the old values in place.
                        if (address.locality != null && address.countryName != null && address.countryCode != null) {
                            worldCity = address.locality ?: "null"
                            val worldCountry = address.countryName ?: "null"
                            val worldCountryCode = address.countryCode ?: "null"
                            SharedPref.writeString("worldCity", worldCity)
                            SharedPref.writeString("countryCode", worldCountryCode)
                            SharedPref.writeString("country", worldCountry)
                        }
                       println("Geocoder Address: $address")
                    } else {
                       println("Geocoder Could not get address")
                    }
                }

                // In world mode, a changed world city triggers the broadcast and the re-init.
                // Otherwise the nearest city from CityManager is always stored as autoCity.
                if (Defaults().isWorld(this@MainActivity)) {
                    if (currentWorldCity != worldCity) {
                        BroadcastManager(this@MainActivity).sendBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
                        PrayerManager.init(this@MainActivity)
                    }

                } else {
                    val cityManager = CityManager(this@MainActivity)
                    val city = cityManager.getNearestCity(location)
                    SharedPref.writeString("autoCity", city.name)
                    // if the detected city changed then notify the user
                    val autoCityEnabled = SharedPref.readBoolean("autoCityEnabled", true)
                    // Prayer times are refreshed only when the nearest city changed and automatic
                    // city is on (the default is true).
                    if (currentAutoCity != city.name && autoCityEnabled) {
                        BroadcastManager(this@MainActivity).sendBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
                        PrayerManager.init(this@MainActivity)
                        // The stored count is 1 on a fresh install, so the new-city toast first
                        // appears on the second launch.
                        if (numberOfLaunches > 1) {
                            makeToast(
                                this@MainActivity,
                                this@MainActivity,
                                getString(R.string.new_city_detected) + ": " + city.name.localize(
                                    this@MainActivity
                                )
                            )
                        }

                    }
                }
            }

            override fun onAddressResult(address: String) {
                TODO("Not yet implemented")
            }
        }
        locationManager.requestLocation()
    }

    private fun checkBatteryOptimizationPermission() {
        val permissionManager = PermissionManager(this)
        val numberOfLaunches = SharedPref.readInt("numberOfLaunches", 0)
        // The prompt appears from the second launch onward (stored count of 2 or more) while the
        // app is not exempt, 1.5 s after creation.
        if (!permissionManager.isIgnoringBatteryOptimizations() && numberOfLaunches > 1) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed({
                requestBatteryOptimization()
            }, 1500)

        }
    }

    private fun rateApp() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                log("rateApp We got the ReviewInfo object")
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // nothing to do once the review flow finishes
                }
            } else {
                // the review flow could not be requested
                val reviewErrorCode = (task.getException() as ReviewException).errorCode
            }
        }
    }

    /**
     * post runs the check at once; it then repeats every 2 s. The help icon switches to its
     * problem variant whenever PermissionManager reports a permission problem, and switches back
     * once the problem is fixed.
     */
    private fun checkPermissions() {
        loopHandler.post(object : Runnable {
            override fun run() {
                val permissionManager = PermissionManager(this@MainActivity)
                val isProblem = permissionManager.isTherePermissionProblem()
                if (!isProblem) {
                    binding.ibHelp.setImageDrawable(getDrawable(R.drawable.help_icon_main))

                } else {
                    binding.ibHelp.setImageDrawable(getDrawable(R.drawable.help_icon_main_problem))
                }
                loopHandler.postDelayed(this, 2000)
            }
        })
    }

    /**
     * Uses the installed version name itself as the boolean preference key, so each version is
     * shown at most once.
     */
    private fun whatsNew() {
        val packageInfo = ClientLibraryUtils.getPackageInfo(this, packageName)!!
        val appVersionName = packageInfo.versionName!!
        val isNewVersionSeen = SharedPref.readBoolean(appVersionName, false)
        val newVersion = "3.0.3"
        val isNewVersion = appVersionName == newVersion
        val numberOfLaunches = SharedPref.readInt("numberOfLaunches", 0)

        // A fresh install (stored count 1) marks its version as seen silently, so new users skip
        // the what's-new screen. For example, an update to a new version on a later launch finds
        // its key false, shows the screen and stores true.
        if (numberOfLaunches < 2) {
            SharedPref.writeBoolean(appVersionName, true)
            return

        }
        if (!isNewVersionSeen) {
            val intent = Intent(this, WhatsNewActivity::class.java)
            GlobalScope.launch {
                delay(1500) // wait 1.5 seconds
                startActivity(intent)
            }

            // Written right away, before the delayed start, so the screen counts as seen as soon
            // as it is scheduled.
            SharedPref.writeBoolean(appVersionName, true)
        }
    }

    /**
     * A one-shot prompt shown only when the flag is still true, the version name equals "3.0.4"
     * exactly, the app name is LY and the stored count is above 2 (the third launch onward).
     * Clearing the flag keeps it from appearing again.
     */
    private fun downloadBloodApp() {
        val downloadBloodAppMessage = SharedPref.readBoolean("downloadBloodAppMessage", true)
        val packageInfo = ClientLibraryUtils.getPackageInfo(this, packageName)!!
        val appVersionName = packageInfo.versionName!!
        val targetVersion = "3.0.4"
        val numberOfLaunches = SharedPref.readInt("numberOfLaunches", 0)
        if (downloadBloodAppMessage && appVersionName == targetVersion && Defaults().appName() == AppName.LY && numberOfLaunches > 2) {
            GlobalScope.launch {
                delay(1500) // wait 1.5 seconds
                val intent = Intent(this@MainActivity, DownloadBloodAppActivity::class.java)
                startActivity(intent)
            }
            SharedPref.writeBoolean("downloadBloodAppMessage", false)
        }
    }

    private fun whatsNewMoatheni() {
        val showNewMoatheni = SharedPref.readBoolean("showNewMoatheni", false)
        val numberOfLaunches = SharedPref.readInt("numberOfLaunches", 0)
        val packageInfo = ClientLibraryUtils.getPackageInfo(this, packageName)!!
        val appVersionName = packageInfo.versionName!!
        val targetVersion = "3.0"
        if (appVersionName == targetVersion && Defaults().appName() == AppName.MOATHENI && !showNewMoatheni && numberOfLaunches > 1) {
            val intent = Intent(this, WhatsNewActivity::class.java)
            GlobalScope.launch {
                delay(1500) // wait 1.5 seconds
                startActivity(intent)
            }
            SharedPref.writeBoolean("showNewMoatheni", true)
        }
    }

    /**
     * Applies once at once, then every 60 s through loopHandler, so the background switches soon
     * after the prayer period changes.
     */
    private fun updateBackground() {
        update()
        loopHandler.post(object : Runnable {
            override fun run() {
                update()
                loopHandler.postDelayed(this, 60000)
            }
        })
    }

    /**
     * Each BackgroundType sets the background image, the bottom-bar colour and the navigation-bar
     * colour. Any other value leaves the current appearance unchanged.
     */
    private fun update() {
        val backgroundType = PrayerManager.getBackgroundType(this)
        when (backgroundType) {
            BackgroundType.Blue -> {
                binding.ivBackground.setImageResource(R.drawable.background1)
                binding.llBottomBar.setBackgroundColor(resources.getColor(R.color.bar_background1_color))
                window?.navigationBarColor = resources.getColor(R.color.bar_background1_color)
            }

            BackgroundType.Red -> {
                binding.ivBackground.setImageResource(R.drawable.background2)
                binding.llBottomBar.setBackgroundColor(resources.getColor(R.color.bar_background2_color))

                window?.navigationBarColor = resources.getColor(R.color.bar_background2_color)
            }

            BackgroundType.Purple -> {
                binding.ivBackground.setImageResource(R.drawable.background3)
                binding.llBottomBar.setBackgroundColor(resources.getColor(R.color.bar_background3_color))

                window?.navigationBarColor = resources.getColor(R.color.bar_background3_color)
            }

            BackgroundType.DarkBlue -> {
                binding.ivBackground.setImageResource(R.drawable.background4)
                binding.llBottomBar.setBackgroundColor(resources.getColor(R.color.bar_background4_color))

                window?.navigationBarColor = resources.getColor(R.color.bar_background4_color)
            }

            else -> {

            }
        }
    }

    /**
     * Of the six card listeners, only the prayer-times and now-action cards open a screen; the
     * rest do nothing.
     */
    private fun setupRecycleView() {
        val list = getDataList()
        val adapter = WidgetAdapter(this, list)
        adapter.onMainClickListener = object : WidgetMainVH.OnClickListener {
            override fun onClick(position: Int) {
            }
        }
        adapter.onPrayerTimesClickListener = object : WidgetPrayerTimesVH.OnClickListener {
            override fun onClick(position: Int) {
                val intent = Intent(this@MainActivity, PrayerTimesCalendarActivity::class.java)
                startActivity(intent)
            }
        }
        adapter.onDuaaClickListener = object : WidgetDuaaVH.OnClickListener {
            override fun onClick(position: Int) {
            }
        }
        adapter.onNowActionListener = object : WidgetNowActionVH.OnClickListener {
            override fun onClick(position: Int) {
                val intent = Intent(this@MainActivity, NowActionsActivity::class.java)
                startActivity(intent)
            }
        }
        adapter.onHadeathListener = object : WidgetHadeathVH.OnClickListener {
            override fun onClick(position: Int) {
            }
        }
        adapter.onAyahListener = object : WidgetAyahVH.OnClickListener {
            override fun onClick(position: Int) {
            }
        }

        binding.rvWidget.layoutManager = LinearLayoutManager(this)
        // setHasFixedSize tells RecyclerView that content changes in the adapter do not change the
        // list's own size.
        binding.rvWidget.setHasFixedSize(true)
        binding.rvWidget.adapter = adapter
    }

    /**
     * The order of this list is the order of the cards on screen. Each entry pairs a label with a
     * WidgetType.
     */
    private fun getDataList(): ArrayList<WidgetModel> {
        val list = ArrayList<WidgetModel>()
        list.add(WidgetModel("Main", WidgetType.Main))
        list.add(WidgetModel("Prayer Times", WidgetType.PrayerTimes))
        list.add(WidgetModel("Duaa", WidgetType.Duaa))
        list.add(WidgetModel("Now Action", WidgetType.NowAction))
        list.add(WidgetModel("Hadeath", WidgetType.Hadeath))
        list.add(WidgetModel("Ayah & Tafseer", WidgetType.Ayah))
        return list
    }

    /**
     * appearanceMode 0 follows the system, 1 forces light and 2 forces dark. Any other stored
     * value leaves the current night mode as it is.
     */
    private fun setAppMode() {
        val appearanceMode = SharedPref.readInt("appearanceMode", 0)
        when (appearanceMode) {
            0 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

            1 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            2 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }

    /**
     * Each bottom-bar button starts the screen it names with a plain explicit Intent.
     */
    private fun setupBarButton() {
        binding.ibSettings.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        }
        binding.ibQuran.setOnClickListener {
            val intent = Intent(this, QuranViewer::class.java)
            startActivity(intent)
        }
        binding.ibAthkar.setOnClickListener {
            val intent = Intent(this, MainAthkarFragment::class.java)
            startActivity(intent)
        }
        binding.ibQibla.setOnClickListener {
            val intent = Intent(this, QiblaJava::class.java)
            startActivity(intent)
        }
        binding.ibEvents.setOnClickListener {
            val intent = Intent(this, IslamicEventsActivity::class.java)
            startActivity(intent)
        }
        binding.ibShare.setOnClickListener {
            val intent = Intent(this, ShareActivity::class.java)
            startActivity(intent)
        }
        binding.ibHelp.setOnClickListener {
            val intent = Intent(this, HelpActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Shared by the continue button and the delayed check in checkBatteryOptimizationPermission.
     */
    private fun requestBatteryOptimization() {
        val permissionManager = PermissionManager(this)
        permissionManager.requestBatteryOptimizationPermission()
    }

    private fun requestBatteryOptimizationPositive(dialog: DialogInterface, which: Int) {

        val permissionManager = PermissionManager(this)
        permissionManager.requestBatteryOptimizationPermission()

    }

    private fun requestBatteryOptimizationNegative(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        SharedPref.writeBoolean("requestBatteryOptimizationShown", true)
    }

    override fun onDestroy() {
        println("onResumeonResume onDestroy")
        // A null token removes every pending callback and message, which stops all three repeating
        // loops before the activity goes away.
        loopHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Runs after super.onDestroy and gets the activity as its context.
        App().setupBackgroundStuff(this)

    }

    private fun setupActionBar() {
        // Only acts when an action bar exists; it then shows an up arrow with the back drawable.
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.back)
        }
    }

    companion object {
        // What the older screens, widgets and receivers (Days/, Tabs/, notifications/*.java,
        // silent/*.java, settings/HijriDate.java) read from MainActivity.
        @JvmField var sharedPref: SharedPreferences? = null
        @JvmField var editor: SharedPreferences.Editor? = null
        @JvmField var sounds: Array<String>? = null
        @JvmField var localzedSounds: Array<String>? = null
        @JvmField var daysArray: ArrayList<Day>? = null
        @JvmField var databaseHandler: DatabaseHandler? = null
        @JvmField var cities: Array<String>? = null
        @JvmField var localzedCities: Array<String>? = null
        @JvmField var appRunning = false
    }
}
