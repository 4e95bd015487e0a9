/*
 * Lets the user pick a minute count from 0 to 120 for one of four callers: a prayer notification
 * offset, a silent-mode start, a silent-mode duration or a timer change. Which caller it is
 * depends on the intent extras that arrive. onCreate turns those extras into flags and a starting
 * value, then builds the optional before/after radio group, the title text and the number picker.
 * Picker moves update mSelectedTime, and radio changes are written to SharedPref at once. Leaving
 * by back or the home button returns the value under the key the caller sent.
 */
package com.velleto.android.MoadenLibya.notifications

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityNotificationTimeBinding
import com.velleto.android.MoadenLibya.models.NotificationModel
import com.velleto.android.MoadenLibya.models.NotificationType
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.setupActionBar

class NotificationTimeActivity : BaseActivity() {

    private  var isTimerChange = false

    private lateinit var binding: ActivityNotificationTimeBinding
    private lateinit var notificationModel: NotificationModel
    private lateinit var items: Array<String>
    private var isSilentStart = false
    private var isSilentDuration = false
    private var isNotification = false
    private var allowBeforeTime = false
    private var isJumaa = false
    /**
     * Minutes currently chosen. onCreate seeds it from whichever extra it reads last, and the
     * picker listener updates it.
     */
    private var mSelectedTime =  0

    /**
     * Back is intercepted so that leaving by gesture or key still returns the chosen minutes to
     * the caller with RESULT_OK.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            sendDataBack()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("notificationSelectedPrayerName")) {
              var title =  intent.getStringExtra("notificationSelectedPrayerName")
            // The Jumaa flag only changes the silent start and silent duration titles.
            if(title == "Jumaa"){
                isJumaa = true
            }
            setTitle(localize(title.toString(), this))
        }

        if (intent.hasExtra("notificationSelectedTime")) {
            isNotification = true
            mSelectedTime = intent.getIntExtra("notificationSelectedTime", 0)
        }

        // setupRadioGroup and the notification branch of the title both read the lateinit
        // notificationModel, so the notification path needs this extra.
        if (intent.hasExtra("notificationModelIntentExtra")) {
            isNotification = true
            // Android 13 added the typed getSerializableExtra overload; older versions use the
            // untyped call and a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                notificationModel = intent.getSerializableExtra("notificationModelIntentExtra", NotificationModel::class.java)!!
            else
                notificationModel = intent.getSerializableExtra("notificationModelIntentExtra") as NotificationModel
        }

        // The extras are checked in this order, and each one overwrites mSelectedTime. If several
        // are present, timerChangeValue wins, but the earlier flags stay set.
        if (intent.hasExtra("silentStartSelectedTime")) {
                isSilentStart = true
                binding.radioGroup.visibility = View.GONE
                mSelectedTime = intent.getIntExtra("silentStartSelectedTime", 0)
            }

            if (intent.hasExtra("silentDurationSelectedTime")) {
                isSilentDuration = true
                binding.radioGroup.visibility = View.GONE
                mSelectedTime = intent.getIntExtra("silentDurationSelectedTime", 0)

            }

        if (intent.hasExtra("timerChangeValue")) {
            isTimerChange = true
            binding.radioGroup.visibility = View.GONE
            // getIntExtra returns the default 40 only when the key exists but does not hold an
            // int.
            mSelectedTime = intent.getIntExtra("timerChangeValue", 40)
            setTitle(getString(R.string.timer_change_title))

        }

        // The radio group only applies to notifications; the other callers have already hidden it.
        if (isNotification)
            setupRadioGroup()

        // This must run after setupRadioGroup, because some titles depend on which radio button is
        // checked.
        binding.tvNotificationTimeTitle.text = getNotificationTimeTitle()
        setupNumberPicker()
        setupActionBar(this, true)

        onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * The flags take precedence in this order: silent start, silent duration, timer change, then
     * the notification model.
     */
    private fun getNotificationTimeTitle(): String {
        when {
            isSilentStart -> {
                return if(isJumaa){
                    getString(R.string.silent_start_jumaa)
                }else{
                    getString(R.string.silent_start)
                }
            }
            isSilentDuration -> {
                return if(isJumaa){
                    getString(R.string.silent_duration_jumaa)
                }else{
                    getString(R.string.silent_duration)
                }

            }
            isTimerChange -> {
                return getString(R.string.timer_change_title_description)

            }
            else -> {
                return when (notificationModel.notificationType) {
                    NotificationType.BEFORE_PRAYER -> getString(R.string.alertBefore) + ' ' + localize(notificationModel.prayer, this)
                    NotificationType.AFTER_PRAYER -> getString(R.string.alertAfter) + ' ' + localize(notificationModel.prayer, this)
                    // For these three types the title follows the checked button. For example,
                    // Duha with After checked shows the after-sunrise text.
                    NotificationType.FAJR_ALARM -> {
                        if (binding.radioGroup.checkedRadioButtonId == R.id.radioButtonBefore)
                            getString(R.string.alertBeforeFajr)
                        else
                            getString(R.string.alertAfterFajr)
                    }
                    NotificationType.DUHA -> {
                        if (binding.radioGroup.checkedRadioButtonId == R.id.radioButtonBefore)
                            getString(R.string.alertBeforeDhuhr)
                        else
                            getString(R.string.alertAfterSunrise)
                    }
                    NotificationType.EVENING_ATHKAR -> {
                        if (binding.radioGroup.checkedRadioButtonId == R.id.radioButtonBefore)
                            getString(R.string.alertBeforeMaghrib)
                        else
                            getString(R.string.alertAfterAsr)
                    }
                    else -> localize(notificationModel.notificationType.alertTime, this).toString()
                }
            }
        }
    }

    /**
     * Each type restores its saved choice, which is stored as a view id. Before is the default for
     * Fajr and Duha, and After is the default for evening athkar.
     */
    private fun setupRadioGroup() {
        when (notificationModel.notificationType) {
            NotificationType.FAJR_ALARM -> {
                binding.radioButtonBefore.text = getString(R.string.beforeFajr)
                binding.radioButtonAfter.text = getString(R.string.afterFajr)
                val radioCheckedValue = SharedPref.readInt("fajrAlarmNotificationBeforeOrAfter", R.id.radioButtonBefore)
                binding.radioGroup.check(radioCheckedValue)
            }
            NotificationType.DUHA -> {
                binding.radioButtonBefore.text = getString(R.string.beforeDuhr)
                binding.radioButtonAfter.text = getString(R.string.afterSunrise)
                val radioCheckedValue = SharedPref.readInt("duhaNotificationBeforeOrAfter", R.id.radioButtonBefore)
                binding.radioGroup.check(radioCheckedValue)
            }
            NotificationType.EVENING_ATHKAR -> {
                binding.radioButtonBefore.text = getString(R.string.beforeMaghrib)
                binding.radioButtonAfter.text = getString(R.string.afterAsr)
                val radioCheckedValue = SharedPref.readInt("eveningAthkarNotificationBeforeOrAfter", R.id.radioButtonAfter)
                binding.radioGroup.check(radioCheckedValue)
            }
            else -> {
                // Hiding the group for other types means only Fajr, Duha and evening athkar can
                // trigger the listener below.
                binding.radioGroup.visibility = View.GONE
            }
        }

        // Persist the before/after choice for the current notification type
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.radioButtonBefore) {

                // Any type other than Fajr or Duha is written to the evening athkar key. That is
                // correct only because the group is hidden for every other type.
                if (notificationModel.notificationType == NotificationType.FAJR_ALARM) {
                    SharedPref.writeInt("fajrAlarmNotificationBeforeOrAfter", R.id.radioButtonBefore)
                } else if (notificationModel.notificationType == NotificationType.DUHA) {
                    SharedPref.writeInt("duhaNotificationBeforeOrAfter", R.id.radioButtonBefore)
                } else {
                    SharedPref.writeInt("eveningAthkarNotificationBeforeOrAfter", R.id.radioButtonBefore)
                }
            } else {
                if (notificationModel.notificationType == NotificationType.FAJR_ALARM) {
                    SharedPref.writeInt("fajrAlarmNotificationBeforeOrAfter", R.id.radioButtonAfter)
                } else if (notificationModel.notificationType == NotificationType.DUHA) {
                    SharedPref.writeInt("duhaNotificationBeforeOrAfter", R.id.radioButtonAfter)
                } else {
                    SharedPref.writeInt("eveningAthkarNotificationBeforeOrAfter", R.id.radioButtonAfter)
                }
            }
            // The title is refreshed so that its before/after wording matches the new choice.
            binding.tvNotificationTimeTitle.text = getNotificationTimeTitle()
        }
    }

    private fun setupNumberPicker() {
        // The list holds the strings "0" to "120", 121 entries, so a picker row index equals its
        // minute value.
        items = emptyArray<String>()
        for (i in 0..120)
            items += i.toString()

        binding.npNumberPicker.apply {
            minValue = 0
            maxValue = items.size - 1
            displayedValues = items
            // wrapSelectorWheel is turned off so that scrolling past 120 does not jump back to 0.
            wrapSelectorWheel = false
            value = getSavedTimeToPickerRow()
            // Each picker move replaces mSelectedTime with the minutes of the new row.
            setOnValueChangedListener { picker, oldVal, newVal ->
                mSelectedTime = items[newVal].toInt()
            }
        }
    }

    /**
     * Finds the row whose label equals mSelectedTime by linear search and falls back to row 0. For
     * example, a saved 150 shows row 0, but mSelectedTime stays 150 until the picker is moved.
     */
    private fun getSavedTimeToPickerRow(): Int {
        for (i in items.indices) {
            if (items[i].toInt() == mSelectedTime)
                return i
        }
        return 0
    }

    /**
     * The result key mirrors the flag that onCreate set, with the same precedence as the title.
     * Any caller that is not silent or timer change gets notificationSelectedTime.
     */
    private fun sendDataBack() {
        val returnIntent = Intent()
        if (isSilentStart)
            returnIntent.putExtra("silentStartSelectedTime", mSelectedTime)
        else if (isSilentDuration)
            returnIntent.putExtra("silentDurationSelectedTime", mSelectedTime)
        else if(isTimerChange)
            returnIntent.putExtra("timerChangeValue", mSelectedTime)
        else
            returnIntent.putExtra("notificationSelectedTime", mSelectedTime)

        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button returns the same result as back, then passes the item on to the
        // base class.
        if (item.itemId == android.R.id.home) {
            sendDataBack()
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
