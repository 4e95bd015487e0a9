/*
 * Shows a list of notification settings and lets the user toggle each row, pick its sound or pick
 * its time. The rows are either seven prayer entries for the NotificationType passed in the
 * intent, or eleven fixed other-notification types. Each row's values are read from SharedPref
 * under keys made of a prefix plus a suffix. The prefix is the prayer name plus the type name in
 * prayer mode, or the type's nameString otherwise. The same keys are written back on a toggle and
 * on results from the sound and time screens, after which the whole list is rebuilt from
 * SharedPref and handed to the adapter.
 */
package com.velleto.android.MoadenLibya.notifications

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityNotificationsBinding
import com.velleto.android.MoadenLibya.models.NotificationModel
import com.velleto.android.MoadenLibya.models.NotificationType
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.setRVPadding
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar

class NotificationsActivity : BaseActivity() {
    /**
     * Index in list of the row whose sound or time screen was last opened, so onActivityResult
     * knows which entry's key to write; it is kept across recreation through the saved state
     * bundle.
     */
    private var mSelectedPosition = 0
    private lateinit var binding: ActivityNotificationsBinding
    private lateinit var adapter: NotificationsAdapter
    private lateinit var list: ArrayList<NotificationModel>

    /**
     * Stays DEFAULT when no type extra arrives; in prayer mode it is part of every SharedPref key,
     * so each prayer has separate settings per type.
     */
    private var notificationType = NotificationType.DEFAULT
    /**
     * Chooses both the rows getDataList builds and which key scheme is read and written.
     */
    private var isPrayerNotification = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Falls back to 0 on a first launch, when there is no saved bundle.
        mSelectedPosition = savedInstanceState?.getInt(SELECTED_POSITION_STATE_KEY, 0) ?: 0

        // Kotlin's enum valueOf throws IllegalArgumentException if the string matches no constant
        // name, and the !! throws if the extra holds null.
        if (intent.hasExtra("NOTIFICATION_TYPE_INTENT_EXTRA")) {
            val notificationTypeString = intent.getStringExtra("NOTIFICATION_TYPE_INTENT_EXTRA")!!
            notificationType = NotificationType.valueOf(notificationTypeString)
            title = notificationType.nameString.localize(this)
        } else {
            isPrayerNotification = false
            title = resources.getString(R.string.otherNotifications)
        }

        // setupRecycleView must run after the branch above, because getDataList reads
        // isPrayerNotification and notificationType.
        setupActionBar(true)
        setupRecycleView()

        binding.rvNotifications.setViewTopMargin()
        binding.rvNotifications.setRVPadding()
    }


    /**
     * Builds the list and adapter, then installs the row callbacks; sound and time clicks record
     * the position before launching so the later result lands on the right row.
     */
    private fun setupRecycleView() {
        list = getDataList()
        adapter = NotificationsAdapter(this, list, notificationType)
        binding.rvNotifications.layoutManager = LinearLayoutManager(this)
        binding.rvNotifications.setHasFixedSize(true)
        binding.rvNotifications.adapter = adapter

        adapter.onClickListener = object : NotificationsAdapter.OnClickListener {
            override fun onSoundClick(position: Int) {
                mSelectedPosition = position
                val intent = Intent(this@NotificationsActivity, NotificationSoundActivity::class.java)
                intent.putExtra("notificationModelIntentExtra", list[position])
                startActivityForResult(intent, NOTIFICATION_SOUND_REQUEST_CODE)
            }


            override fun onTimeClick(position: Int) {
                val model = list[position]
                mSelectedPosition = position
                val intent = Intent(this@NotificationsActivity, NotificationTimeActivity::class.java)
                intent.putExtra("notificationSelectedTime", model.time)
                intent.putExtra("notificationModelIntentExtra", model)
                intent.putExtra("notificationSelectedPrayerName", model.prayer)
                startActivityForResult(intent, NOTIFICATION_TIME_REQUEST_CODE)
            }


            // Updates the in-memory model and persists at once. For example, prayer "Fajr" in
            // prayer mode writes "Fajr" + type name + "notificationEnableKey". No refresh is
            // needed here because the row already reflects the toggle.
            override fun onChecked(position: Int, checked: Boolean) {
                val model = list[position]
                model.isEnabled = checked

                if (isPrayerNotification)
                    SharedPref.writeBoolean(
                        model.prayer + model.notificationType.name + "notificationEnableKey",
                        checked
                    )
                else
                    SharedPref.writeBoolean(
                        model.notificationType.nameString + "notificationEnableKey",
                        checked
                    )
            }
        }
    }


    /**
     * The order of the adds fixes each row's position. A rebuild yields the same order, so
     * mSelectedPosition still points at the same entry.
     */
    private fun getDataList(): java.util.ArrayList<NotificationModel> {
        val list = ArrayList<NotificationModel>()
        if (isPrayerNotification) {
            list.add(getPrayerNotificationModel("Fajr", notificationType))
            list.add(getPrayerNotificationModel("Sunrise", notificationType))
            list.add(getPrayerNotificationModel("Dhuhr", notificationType))
            list.add(getPrayerNotificationModel("Jumaa", notificationType))
            list.add(getPrayerNotificationModel("Asr", notificationType))
            list.add(getPrayerNotificationModel("Maghrib", notificationType))
            list.add(getPrayerNotificationModel("Isha", notificationType))
        } else {
            list.add(getOtherNotificationModel(NotificationType.FAJR_ALARM))
            list.add(getOtherNotificationModel(NotificationType.DUHA))
            list.add(getOtherNotificationModel(NotificationType.MORNING_ATHKAR))
            list.add(getOtherNotificationModel(NotificationType.EVENING_ATHKAR))
            list.add(getOtherNotificationModel(NotificationType.SLEEP_ATHKAR))
            list.add(getOtherNotificationModel(NotificationType.MONDAY_FASTING))
            list.add(getOtherNotificationModel(NotificationType.THURSDAY_FASTING))
            list.add(getOtherNotificationModel(NotificationType.WHITE_DAYS))
            list.add(getOtherNotificationModel(NotificationType.MIDNIGHT))
            list.add(getOtherNotificationModel(NotificationType.LAST_THIRD))
            list.add(getOtherNotificationModel(NotificationType.FRIDAY_HOUR))
        }
        return list
    }

    /**
     * With nothing stored, a row is enabled, uses sound "bird" and time 0.
     */
    private fun getOtherNotificationModel(notificationType: NotificationType): NotificationModel {

        val enabled =
            SharedPref.readBoolean(notificationType.nameString + "notificationEnableKey", true)

        val sound =
            SharedPref.readString(
                notificationType.nameString + "notificationSoundKey",
                "bird"
            )!!

        val time = SharedPref.readInt(notificationType.nameString + "notificationTimeKey", 0)
        val type = notificationType.nameString
        val soundString = getString(R.string.sound)
        val timeString = getString(R.string.time)

        // The type's nameString fills the model's first field, which the listener and
        // onActivityResult read back as model.prayer.
        return NotificationModel("$type", "$soundString", sound, "$timeString", time, enabled, notificationType)
    }


    /**
     * Keys use the activity's notificationType field rather than the type parameter; getDataList
     * always passes that same field, so both agree. Defaults match getOtherNotificationModel.
     */
    private fun getPrayerNotificationModel(prayer: String, type: NotificationType): NotificationModel {

        val enabled =
            SharedPref.readBoolean(prayer + notificationType.name + "notificationEnableKey", true)

        val sound =
            SharedPref.readString(
                prayer + notificationType.name + "notificationSoundKey",
                "bird"
            )!!
        val time = SharedPref.readInt(prayer + notificationType.name + "notificationTimeKey", 0)
        val soundString = getString(R.string.sound)
        val timeString = getString(R.string.time)

        return NotificationModel(prayer, "$soundString", sound, "$timeString", time, enabled, type)
    }


    /**
     * Only RESULT_OK with non-null data changes anything; a cancelled sub-screen leaves SharedPref
     * and the list untouched.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == NOTIFICATION_SOUND_REQUEST_CODE) {
                data?.let {
                    val selectedSound: String? = it.getStringExtra(
                        "notificationSelectedSound"
                    )
                    // In prayer mode the key joins the row's prayer name with the activity's type
                    // name; otherwise it uses the row's own type nameString.
                    val model = list[mSelectedPosition]
                    if (isPrayerNotification)
                        SharedPref.writeString(
                            model.prayer + notificationType.name + "notificationSoundKey",
                            selectedSound
                        )
                    else
                        SharedPref.writeString(
                            model.notificationType.nameString + "notificationSoundKey",
                            selectedSound
                        )
                    // Rebuilding reloads every row from SharedPref, so the newly stored sound
                    // shows up. The adapter gets the new list before notifyDataSetChanged redraws
                    // all rows.
                    list = getDataList()
                    adapter.list = list
                    adapter.notifyDataSetChanged()
                }
            } else if (requestCode == NOTIFICATION_TIME_REQUEST_CODE) {
                data?.let {
                    // A missing extra yields 0, the same value a row shows when no time was ever
                    // stored.
                    val selectedTime = it.getIntExtra("notificationSelectedTime", 0)
                    val model = list[mSelectedPosition]
                    if (isPrayerNotification)
                        SharedPref.writeInt(
                            model.prayer + notificationType.name + "notificationTimeKey",
                            selectedTime
                        )
                    else
                        SharedPref.writeInt(
                            model.notificationType.nameString + "notificationTimeKey",
                            selectedTime
                        )
                    // Same reload-and-redraw as after a sound result, here picking up the stored
                    // time.
                    list = getDataList()
                    adapter.list = list
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Saves the pending row index so a result arriving after recreation still targets the right
     * entry.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_POSITION_STATE_KEY, mSelectedPosition)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar home button closes this screen instead of navigating up.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The two request codes tell onActivityResult which sub-screen returned and so whether to
         * write the sound key or the time key.
         */
        private const val NOTIFICATION_SOUND_REQUEST_CODE = 0
        private const val NOTIFICATION_TIME_REQUEST_CODE = 1
        private const val SELECTED_POSITION_STATE_KEY = "selectedPositionState"
    }
}
