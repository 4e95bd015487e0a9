/*
 * Builds and runs a settings screen as a sectioned list: getDataList assembles up to four sections
 * of rows from string and drawable resources and stored preferences, and setupRecycleView hands
 * them to a SettingsItemsAdapter. The adapter's listener turns a tap, reported as a section and a
 * position, into starting another screen, opening the store, sharing, or picking a language. The
 * click dispatch relies on the row order built in getDataList, so adding, removing or reordering
 * rows there changes which action each position triggers. Toggling the notifications switch stores
 * the flag, rebuilds the rows and reschedules notifications and silent mode.
 */
package com.velleto.android.MoadenLibya.settings

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.HelpActivity
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.city.CityActivity
import com.velleto.android.MoadenLibya.date.DateActivity
import com.velleto.android.MoadenLibya.databinding.ActivitySettingsBinding
import com.velleto.android.MoadenLibya.models.ItemModel
import com.velleto.android.MoadenLibya.models.SectionModel
import com.velleto.android.MoadenLibya.notifications.NotificationsActivity
import com.velleto.android.MoadenLibya.silent.SilentActivity
import com.velleto.android.MoadenLibya.util.AppName
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.NotificationManager
import com.velleto.android.MoadenLibya.util.PermissionManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.SilentManager
import com.velleto.android.MoadenLibya.util.log
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar

class SettingsActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setupRecycleView reads it; touching it earlier throws because it
     * is lateinit.
     */
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setupRecycleView, because getDataList reads "enableNotifications"
        // through SharedPref while the first list is built.
        SharedPref.init(this)
        title = resources.getString(R.string.settings_title)

        setupActionBar(this@SettingsActivity, true)
        setupRecycleView()
        binding.rvSettings.setViewTopMargin()
    }


    /**
     * Wires the list once per onCreate. The listener is an anonymous object that captures
     * itemAdapter, so onChecked can replace the adapter's list in place without creating a new
     * adapter.
     */
    private fun setupRecycleView() {
        val data = getDataList()
        binding.rvSettings.layoutManager = LinearLayoutManager(this)
        // Tells RecyclerView that changes to the adapter's contents do not change the view's own
        // size, so it can skip a full relayout when items change.
        binding.rvSettings.setHasFixedSize(true)
        val itemAdapter = SettingsItemsAdapter(this, data)
        itemAdapter.onClickListener = object : SettingsItemsAdapter.OnClickListener {
            // Section numbers follow the order of allItems in getDataList: 0 General, 1
            // Notifications, 2 App, 3 Apps. Positions are indexes within that section's item list;
            // a section or position with no branch does nothing.
            override fun onClick(position: Int, section: Int) {
                when (section) {
                    0 -> {
                        when (position) {
                            0 -> {
                                val intent = Intent(this@SettingsActivity, CityActivity::class.java)
                                startActivity(intent)
                            }
                            1 -> {
                                // Position 1 is the prayer-times row. Which of the two screens
                                // opens depends only on what Defaults().isWorld reports for this
                                // activity.
                                if (Defaults().isWorld(this@SettingsActivity)) {
                                    val intent =
                                        Intent(
                                            this@SettingsActivity,
                                            PrayerTimesSettingsActivity::class.java
                                        )
                                    startActivity(intent)
                                } else {
                                    val intent =
                                        Intent(
                                            this@SettingsActivity,
                                            EditPrayerTimesActivity::class.java
                                        )
                                    startActivity(intent)
                                }
                            }
                            2 -> {
                                openLanguage()
                            }
                            3 -> {
                                val intent = Intent(this@SettingsActivity, DateActivity::class.java)
                                startActivity(intent)
                            }
                            4 -> {
                                val intent = Intent(this@SettingsActivity, AppearanceActivity::class.java)
                                startActivity(intent)
                            }
                            5 -> {
                                val intent = Intent(this@SettingsActivity, WidgetActivity::class.java)
                                startActivity(intent)
                            }
                            6 -> {
                                val intent = Intent(
                                    this@SettingsActivity,
                                    MoreSettingsActivity::class.java
                                )
                                startActivity(intent)
                            }
                            else -> {
                            }
                        }
                    }
                    // Positions 1 to 5 exist only while "enableNotifications" is true. When it is
                    // false the section holds just the switch row, so none of these branches can
                    // be reached.
                    1 -> {
                        // Position 0 is the enable-notifications switch, handled in onChecked
                        when (position) {
                            1 -> {
                                val intent = Intent(this@SettingsActivity, NotificationsActivity::class.java)
                                // Positions 1 to 3 open the same screen and differ only in the
                                // NOTIFICATION_TYPE_INTENT_EXTRA value. Position 4 starts that
                                // screen without the extra.
                                intent.putExtra("NOTIFICATION_TYPE_INTENT_EXTRA", "BEFORE_PRAYER")
                                startActivity(intent)
                            }
                            2 -> {
                                val intent = Intent(this@SettingsActivity, NotificationsActivity::class.java)
                                intent.putExtra("NOTIFICATION_TYPE_INTENT_EXTRA", "ON_PRAYER")
                                startActivity(intent)
                            }
                            3 -> {
                                val intent = Intent(this@SettingsActivity, NotificationsActivity::class.java)
                                intent.putExtra("NOTIFICATION_TYPE_INTENT_EXTRA", "AFTER_PRAYER")
                                startActivity(intent)
                            }
                            4 -> {
                                val intent = Intent(this@SettingsActivity, NotificationsActivity::class.java)
                                startActivity(intent)
                            }
                            5 -> {
                                val intent = Intent(this@SettingsActivity, SilentActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                    // Position 3 exists only when the app name is not JORDAN. Otherwise the
                    // section has three rows and this branch is never reached.
                    2 -> {
                        when (position) {
                            0 -> {
                                val intent = Intent(this@SettingsActivity, HelpActivity::class.java)
                                startActivity(intent)
                            }
                            1 -> {
                                rateApp()
                            }
                            2 -> {
                                shareApp()
                            }
                            3 -> {
                                val intent =
                                    Intent(this@SettingsActivity, WhatsNewActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                    // This section is added only when the app name is LY. Each position passes the
                    // package name that matches the row at the same index in appsItems.
                    3 -> {
                        when (position) {
                            0 -> {
                                openApp("com.awqafLibya.awqafQuran")
                            }
                            1 -> {
                                openApp("libyabloodbank.mahmoud.com.blood")
                            }
                            2 -> {
                                openApp("com.salafwayfm.salafwayfm")
                            }
                        }
                    }
                }
            }

            // The flag is written before getDataList runs, because the rebuild reads it to decide
            // whether the five notification rows are included. On a fresh install the read
            // defaults to true.
            override fun onChecked(checked: Boolean) {
                SharedPref.writeBoolean("enableNotifications", checked)
                // The new list is assigned before the notify call so the redraw binds the rebuilt
                // rows. Only adapter item 1 is announced as changed.
                itemAdapter.list = getDataList()
                itemAdapter.notifyItemChanged(1)
                // Both schedulers run on every toggle, whether notifications were turned on or
                // off, after the new value has been stored.
                NotificationManager(this@SettingsActivity).scheduleNotifications()
                SilentManager(this@SettingsActivity).scheduleSilentMode()
            }

            override fun onFooterClicked() {
                PermissionManager(this@SettingsActivity).openAppSystemSettings()
            }
        }
        binding.rvSettings.adapter = itemAdapter
    }

    /**
     * Sends GeneralSelectionActivity a title, a two-entry list, the preference key, the settings
     * type and the current choice. The list has Arabic at index 0 and English at index 1. The
     * selected position comes from "languageKey" and defaults to 0, so Arabic is marked when
     * nothing is stored.
     */
    fun openLanguage() {
        val intent = Intent(this@SettingsActivity, GeneralSelectionActivity::class.java)
        intent.putExtra("GeneralSelectionActivityTitle", this.getString(R.string.settingsـlanguage))
        intent.putExtra("GeneralSelectionActivityList", arrayListOf(this.getString(R.string.arabic_language), this.getString(R.string.english_language)))
        intent.putExtra("GeneralSelectionActivityKey", "languageKey")
        intent.putExtra("GeneralSettingsType", SettingsType.Language)
        intent.putExtra(
            "GeneralSettingsTypeSelectedPosition",
            SharedPref.readInt("languageKey", 0)
        )
        startActivity(intent)
    }

    /**
     * Registered in a property initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires. A RESULT_OK result only writes a log line; any other
     * result code is ignored.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == RESULT_OK) {
                log("checkForUpdate YES")
            }

        }

    fun rateApp() {
        // The market scheme is handled by an installed store app. If no activity resolves it,
        // startActivity throws ActivityNotFoundException, which the catch turns into a long toast
        // instead of a crash.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this@SettingsActivity,
                "App not found on Google Play",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun shareApp() {
        // Despite its name this holds the full store details address for this app's own package.
        val appPackageName = "https://play.google.com/store/apps/details?id=$packageName"
        val appDescription = getString(Defaults().getAppDescription())
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The shared text is the description, a colon, a line break, and then that address.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "$appDescription:\n$appPackageName")
        sendIntent.type = "text/plain"
        // A null chooser title leaves the system's default heading. The chooser appears on every
        // share, even if the user has a default target.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    /**
     * Restricting the intent to the Play Store package means startActivity throws
     * ActivityNotFoundException when that app is absent, which is shown as a toast as in rateApp.
     */
    fun openApp(packageName: String) {
        val marketIntent = Intent(Intent.ACTION_VIEW)
        // The parameter packageName shadows the activity's own packageName, so this address points
        // to the app that was passed in, not to this one.
        marketIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        marketIntent.setPackage("com.android.vending")
        try {
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Google Play not found", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Asks the launcher to pin a widget for the given provider. Nothing happens when the launcher
     * reports that pinning is unsupported.
     */
    private fun addWidget(provider: ComponentName) {

        val mAppWidgetManager = AppWidgetManager.getInstance(this)
        if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
            // The PendingIntent is marked immutable. Apps targeting Android 12 and later must
            // state mutability explicitly, or creating it throws.
            val mainActivityPendingIntent =
                PendingIntent.getBroadcast(
                    this,
                    0,
                    Intent(this, MainActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )
            mAppWidgetManager.requestPinAppWidget(
                provider,
                null,
                mainActivityPendingIntent
            )

        }
    }

    /**
     * Builds a fresh list on every call, at setup and on each notifications toggle. Every icon is
     * loaded with !!, so a missing drawable throws NullPointerException. Row order in each section
     * must stay in step with the when branches in setupRecycleView's onClick.
     */
    fun getDataList(): ArrayList<SectionModel> {

        val generalItems = ArrayList<ItemModel>()
        generalItems.add(
            ItemModel(
                this.getString(R.string.settings_city),
                null, null,
                getDrawable(R.drawable.settings_city)!!
            )
        )
        generalItems.add(
            ItemModel(
                this.getString(R.string.settings_prayer_times),
                null, null,
                getDrawable(R.drawable.settings_prayer_times)!!
            )
        )
        generalItems.add(
            ItemModel(
                this.getString(R.string.settingsـlanguage),
                null, null,
                getDrawable(R.drawable.settings_language)!!
            )
        )
        generalItems.add(
            ItemModel(
                this.getString(R.string.settingsـdate),
                null, null,
                getDrawable(R.drawable.settings_date)!!
            )
        )
        generalItems.add(
            ItemModel(
                this.getString(R.string.settings_appearance),
                null, null,
                getDrawable(R.drawable.settings_appearance)!!
            )
        )
        generalItems.add(
            ItemModel(
                this.getString(R.string.settings_widget),
                null, null,
                getDrawable(R.drawable.settings_widget)!!
            )
        )
        generalItems.add(
            ItemModel(
                this.getString(R.string.settings_more),
                null, null,
                getDrawable(R.drawable.settings_more_notifications)!!
            )
        )

        val notificationsItems = ArrayList<ItemModel>()

        // Only this row passes the extra true argument. Taps on position 0 of this section have no
        // onClick branch, because changes to this row arrive through onChecked.
        notificationsItems.add(
            ItemModel(
                this.getString(R.string.settings_enable_notifications),
                null, null,
                getDrawable(R.drawable.settings_enable_notifications)!!, true
            )
        )

        // The default is true, so with no stored value the section shows six rows: the switch plus
        // five more. With false it shows only the switch.
        if (SharedPref.readBoolean("enableNotifications", true)) {
            notificationsItems.add(
                ItemModel(
                    this.getString(R.string.settings_before_athan),
                    null, null,
                    getDrawable(R.drawable.settings_before_athan)!!
                )
            )

            notificationsItems.add(
                ItemModel(
                    this.getString(R.string.settings_on_athan),
                    null, null,
                    getDrawable(R.drawable.settings_on_athan)!!
                )
            )

            notificationsItems.add(
                ItemModel(
                    this.getString(R.string.settings_after_athan),
                    null, null,
                    getDrawable(R.drawable.settings_after_athan)!!
                )
            )

            notificationsItems.add(
                ItemModel(
                    this.getString(R.string.settings_other_notifications),
                    null, null,
                    getDrawable(R.drawable.settings_more_notifications)!!
                )
            )
            notificationsItems.add(
                ItemModel(
                    this.getString(R.string.settingsـsilent_mode),
                    null, null,
                    getDrawable(R.drawable.settings_silent)!!
                )
            )
        }
        val appItems = ArrayList<ItemModel>()
        // The help icon is chosen when the list is built, so it reflects the permission state at
        // onCreate or at the last toggle, not a live value.
        appItems.add(
            ItemModel(
                this.getString(R.string.settingsـhelp),
                null, null,
                getPermissionIcon()
            )
        )
        appItems.add(
            ItemModel(
                this.getString(R.string.settings_rate_app),
                null, null,
                getDrawable(R.drawable.settings_thumb)!!
            )
        )
        appItems.add(
            ItemModel(
                this.getString(R.string.settings_share_app),
                null, null,
                getDrawable(R.drawable.settings_share2)!!
            )
        )
        // For JORDAN the App section stops at three rows (help, rate, share), so onClick's
        // position 3 in section 2 is never reached.
        if (Defaults().appName() != AppName.JORDAN)
            appItems.add(
                ItemModel(
                    this.getString(R.string.settings_whats_new),
                    null, null,
                    getDrawable(R.drawable.settings_whats_new)!!
                )
            )

        // Always built, but used only when the app name is LY.
        val appsItems = ArrayList<ItemModel>()

        appsItems.add(
            ItemModel(
                this.getString(R.string.settings_awqaf_app),
                null, null,
                getDrawable(R.drawable.settings_awqaf)!!
            )
        )
        appsItems.add(
            ItemModel(
                this.getString(R.string.settings_blood_bank_app),
                null, null,
                getDrawable(R.drawable.settings_blood)!!
            )
        )
        appsItems.add(
            ItemModel(
                this.getString(R.string.settings_salaf_way_app),
                null, null,
                getDrawable(R.drawable.settings_salaf)!!
            )
        )

        val allItems = ArrayList<SectionModel>()
        allItems.add(
            SectionModel(
                "General",
                generalItems
            )
        )
        allItems.add(
            SectionModel(
                "Notifications",
                notificationsItems
            )
        )
        allItems.add(
            SectionModel(
                "App",
                appItems
            )
        )
        // Without LY the list has three sections, so section 3 in onClick is never reached.
        if (Defaults().appName() == AppName.LY) allItems.add(
            SectionModel(
                "Apps",
                appsItems
            )
        )
        return allItems
    }

    /**
     * The update query runs asynchronously. Only a success listener is attached, so if the query
     * fails nothing is shown. A toast appears only when an update is available and the flexible
     * update type is allowed.
     */
    private fun checkForUpdate() {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener(OnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                makeToast(
                    this@SettingsActivity,
                    this@SettingsActivity,
                    "يوجد تحديث جديد"
                )
            }
        })
    }

    /**
     * Switches to a separate help icon whenever PermissionManager reports a permission problem, so
     * the help row also serves as a warning marker.
     */
    private fun getPermissionIcon(): Drawable {
        return if (PermissionManager(this).isTherePermissionProblem())
            getDrawable(R.drawable.settings_help_permission)!!
        else getDrawable(R.drawable.settings_help)!!
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action-bar home button closes this screen instead of navigating up through a
            // parent.
            android.R.id.home -> {
                finish()
            }
        }
        // The superclass result is returned for every item, including home after finish has been
        // called.
        return super.onOptionsItemSelected(item)
    }

}

/**
 * The toast uses the passed context, not the activity, and shows for the short duration.
 */
fun makeToast(activity: Activity, context: Context, message: String) {
    Toast.makeText(
        context,
        message,
        Toast.LENGTH_SHORT
    ).show()
}
