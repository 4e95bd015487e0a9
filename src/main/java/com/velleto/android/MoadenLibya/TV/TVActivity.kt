package com.velleto.android.MoadenLibya.TV

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.velleto.android.MoadenLibya.BackgroundType
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.city.CityManager
import com.velleto.android.MoadenLibya.models.PrayerModel
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.localize
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Fades to fully opaque over one second; the view becomes VISIBLE only at the end, so it must
 * already be visible for the fade itself to show.
 */
fun View.fadeIn(
    onEnd: (() -> Unit)? = null
) {
    animate()
        .alpha(1f)
        .setDuration(1000L)
        .withEndAction {
            this.visibility = View.VISIBLE
            onEnd?.invoke()
        }
}


/**
 * Fades to transparent over one second, then sets INVISIBLE so the view keeps its space in the
 * layout.
 */
fun View.fadeOut(
    onEnd: (() -> Unit)? = null
) {
    animate()
        .alpha(0f)
        .setDuration(1000L)
        .withEndAction {
            this.visibility = View.INVISIBLE
            onEnd?.invoke()
        }
}


/**
 * The mosque display: today's times with their eqama times, the current prayer highlighted, a
 * clock, the countdown, date, moon, city and mosque name. At athan and Duha time a notice fades
 * in; during salah, and in the off-screen windows if enabled, the screen is covered in black. A
 * click or the remote's centre or menu key opens the TV settings.
 */
class TVActivity : BaseActivity(false) {

    private val handler = Handler(Looper.getMainLooper())
    private val prayerNames = arrayOf("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha")
    // The defaults PrayerManager uses for the "<Prayer>EqamaTimeKey" values.
    private val eqamaDefaults = intArrayOf(25, 20, 20, 20, 7, 20)
    private var isPortrait = false
    private var lastMinute = -1
    private lateinit var prayer: PrayerModel

    private lateinit var nameViews: List<TextView>
    private lateinit var timeViews: List<TextView>
    private lateinit var eqamaViews: List<TextView>
    private lateinit var highlightViews: List<ImageView>
    private lateinit var ivBackground: ImageView
    private lateinit var ivBlackBackground: ImageView
    private lateinit var ivAthanBackground: ImageView
    private lateinit var ivMoon: ImageView
    private lateinit var tvAthanTime: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvCity: TextView
    private lateinit var tvMosqueName: TextView
    private lateinit var llMosqueName: View
    private lateinit var tvLeftOrPassed: TextView
    private lateinit var tvTimer: TextView
    private lateinit var tvNotification: TextView

    private val ticker = object : Runnable {
        override fun run() {
            update()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen can be the first one opened on a TV, so it does the first-run work itself.
        SharedPref.init(this)
        Defaults().setDefaults()
        PrayerManager.init(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        setContentView(getLayout())
        findViews()
        findViewById<View>(android.R.id.content)!!.setOnClickListener { openSettings() }

        if (!SharedPref.readBoolean("tvSetupShown", false)) {
            SharedPref.writeBoolean("tvSetupShown", true)
            startActivity(Intent(this, TVSetupActivity::class.java))
        }
    }

    /**
     * "forcePortrait" (TV settings) picks the portrait layout. A TV is landscape already; a box
     * that doesn't report TV mode is turned to landscape, and the manifest keeps the activity
     * through that turn.
     */
    private fun getLayout(): Int {
        return if (SharedPref.readBoolean("forcePortrait", false)) {
            isPortrait = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            R.layout.activity_tvactivity
        } else if (Defaults().isTelevision(this)) {
            R.layout.activity_tvactivity_land
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            R.layout.activity_tvactivity_force_land
        }
    }

    private fun findViews() {
        nameViews = listOf(R.id.tvFajrText, R.id.tvSunriseText, R.id.tvDhuhrText, R.id.tvAsrText, R.id.tvMaghribText, R.id.tvIshaText)
            .map { findViewById<TextView>(it)!! }
        timeViews = listOf(R.id.tvFajrTime, R.id.tvSunriseTime, R.id.tvDhuhrTime, R.id.tvAsrTime, R.id.tvMaghribTime, R.id.tvIshaTime)
            .map { findViewById<TextView>(it)!! }
        eqamaViews = listOf(R.id.tvFarEqama, R.id.tvSunriseEqama, R.id.tvDhuhrEqama, R.id.tvAsrEqama, R.id.tvMaghribEqama, R.id.tvIshaEqama)
            .map { findViewById<TextView>(it)!! }
        highlightViews = listOf(
            R.id.ivHighlightedFajr, R.id.ivHighlightedSunrise, R.id.ivHighlightedDhuhr,
            R.id.ivHighlightedAsr, R.id.ivHighlightedMaghrib, R.id.ivHighlightedIsha
        ).map { findViewById<ImageView>(it)!! }
        ivBackground = findViewById(R.id.ivBackground)!!
        ivBlackBackground = findViewById(R.id.ivBlackBackground)!!
        ivAthanBackground = findViewById(R.id.ivAthanBackground)!!
        ivMoon = findViewById(R.id.ivMoon)!!
        tvAthanTime = findViewById(R.id.tvAthanTime)!!
        tvTime = findViewById(R.id.tvTime)!!
        tvDate = findViewById(R.id.tvDate)!!
        tvCity = findViewById(R.id.tvCity)!!
        tvMosqueName = findViewById(R.id.tvMosqueName)!!
        llMosqueName = findViewById(R.id.llMosqueName)!!
        tvLeftOrPassed = findViewById(R.id.tvLeftOrPassed)!!
        tvTimer = findViewById(R.id.tvTimer)!!
        tvNotification = findViewById(R.id.tvNotification)!!
    }

    override fun onResume() {
        super.onResume()
        // Settings may have changed while away, so everything is drawn again on the first tick.
        lastMinute = -1
        handler.post(ticker)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(ticker)
    }

    /**
     * Runs every second: the times, date and background once a minute, the clock, countdown and
     * screen state on every tick.
     */
    private fun update() {
        val minute = Calendar.getInstance()[Calendar.MINUTE]
        if (minute != lastMinute) {
            lastMinute = minute
            prayer = PrayerManager.getFullPrayerForDate(this, Date())
            setupPrayerTimes()
            setupDate()
            setupBackground()
        }
        PrayerManager.setCurrentAndNextPrayer(this, prayer)
        tvTime.text = DateConverter.currentTimeTimer()
        setupHighlight()
        setupTimer()
        setupScreenState()
    }

    private fun prayerDates() =
        arrayOf(prayer.fajr, prayer.sunrise, prayer.dhuhr, prayer.asr, prayer.maghrib, prayer.isha)

    /**
     * On Friday the Dhuhr row reads Jumaa. Eqama times show only while the eqama is enabled.
     */
    private fun setupPrayerTimes() {
        val dates = prayerDates()
        val eqamaVisibility = if (SharedPref.readBoolean("enableEqama", false)) View.VISIBLE else View.INVISIBLE
        for (i in prayerNames.indices) {
            nameViews[i].text = displayName(i).localize(this)
            timeViews[i].text = DateConverter.dateToString(dates[i], this)
            val minutes = SharedPref.readInt(prayerNames[i] + "EqamaTimeKey", eqamaDefaults[i])
            eqamaViews[i].text =
                DateConverter.dateToString(DateConverter.addFieldToDate(dates[i], Calendar.MINUTE, minutes), this)
            eqamaViews[i].visibility = eqamaVisibility
        }
        val mosqueName = SharedPref.readString("mosqueName", "") ?: ""
        tvMosqueName.text = mosqueName
        llMosqueName.visibility = if (mosqueName.isEmpty()) View.GONE else View.VISIBLE
        tvCity.text = CityManager(this).getCurrentCityName().localize(this)
    }

    private fun displayName(index: Int): String {
        return if (index == 2) PrayerManager.getDhuhrName(prayer.dhuhr, false) else prayerNames[index]
    }

    private fun setupHighlight() {
        for (i in prayerNames.indices) {
            highlightViews[i].visibility =
                if (displayName(i) == prayer.currentPrayerString) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * The moon picture follows the Hijri day (moon_day_1 to moon_day_30). Reminders: Monday and
     * Thursday fasting on the day before, the Friday reminder on Friday.
     */
    private fun setupDate() {
        val dateObject = DateConverter.getDateObject(Date(), this)
        tvDate.text = DateConverter.getCurrentDateFormat(Date(), this)
        ivMoon.setImageResource(resources.getIdentifier("moon_day_${dateObject.hijriDay}", "drawable", packageName))
        val note = when (Calendar.getInstance()[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> getString(R.string.tv_notification_monday)
            Calendar.WEDNESDAY -> getString(R.string.tv_notification_thursday)
            Calendar.FRIDAY -> getString(R.string.tv_notification_friday)
            else -> ""
        }
        tvNotification.text = note
        tvNotification.visibility = if (note.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * "backgroundIndex" 0 follows the time of day; 1 to 11 are the fixed backgrounds of the TV
     * appearance screen, in their portrait or landscape version.
     */
    private fun setupBackground() {
        val index = SharedPref.readInt("backgroundIndex", 0)
        val background = if (index == 0) {
            when (PrayerManager.getTVBackgroundType(prayer)) {
                BackgroundType.Blue -> R.drawable.background_1
                BackgroundType.Red -> R.drawable.background_2
                BackgroundType.Purple -> R.drawable.background_3
                BackgroundType.DarkBlue -> R.drawable.background_4
            }
        } else {
            val name = if (isPortrait) "tv_background_$index" else "tv_background_land_$index"
            resources.getIdentifier(name, "drawable", packageName)
        }
        ivBackground.setImageResource(background)
    }

    /**
     * With the eqama enabled, its countdown wins while it runs; otherwise the time since the last
     * prayer or till the next one.
     */
    private fun setupTimer() {
        val eqama = PrayerManager.getEqamaLabels(prayer, true, this)
        if (SharedPref.readBoolean("enableEqama", false) && eqama.isEqamaTime) {
            tvLeftOrPassed.text = eqama.leftOrPassed
            tvTimer.text = DateConverter.formatTimeToTimer(eqama.counter, false)
        } else {
            val (title, counter) = PrayerManager.timerForPrayer(prayer, true, this)
            tvLeftOrPassed.text = title
            tvTimer.text = DateConverter.formatTimeToTimer(abs(counter), false)
        }
    }

    private fun setupScreenState() {
        showOverlay(ivBlackBackground, PrayerManager.isSalahTime(prayer) || PrayerManager.isOffScreen(prayer))
        val isDuha = PrayerManager.isDuhaTime(prayer)
        val isAthan = isDuha || PrayerManager.isAthanTime(prayer)
        if (isAthan) {
            tvAthanTime.text =
                if (isDuha) "duhaPrayerTime".localize(this) else "timeFor${prayer.currentPrayerString}".localize(this)
        }
        showOverlay(ivAthanBackground, isAthan)
        showOverlay(tvAthanTime, isAthan)
    }

    /**
     * Fades a view in or out once per change: a fade-in starts only from hidden, a fade-out only
     * from fully shown, so the per-second calls don't restart a running fade.
     */
    private fun showOverlay(view: View, show: Boolean) {
        if (show && view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.fadeIn()
        } else if (!show && view.visibility == View.VISIBLE && view.alpha == 1f) {
            view.fadeOut()
        }
    }

    private fun openSettings() {
        startActivity(Intent(this, TVSettingsActivity::class.java))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER ||
            keyCode == KeyEvent.KEYCODE_MENU
        ) {
            openSettings()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
