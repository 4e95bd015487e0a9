/*
 * Drives the main prayer card: every second it fetches today's prayers and fills in the city, a
 * timer, the previous and next prayer with their times, and a progress bar across the gap between
 * them. Settings read from shared preferences can swap the timer for the iqama labels or for an
 * error message. Tapping the timer flips autoTimer, which is passed to the prayer manager's timer
 * and iqama calls, and a TimerTask sets it back to true after five seconds. Tapping the city opens
 * CityActivity, and the location icon reflects both location checks.
 */
package com.velleto.android.MoadenLibya.widgets

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.city.CityActivity
import com.velleto.android.MoadenLibya.city.CityManager
import com.velleto.android.MoadenLibya.databinding.ItemWidgetMainBinding
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.PermissionManager
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.changeFont
import com.velleto.android.MoadenLibya.util.localize
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class WidgetMainVH(private val binding: ItemWidgetMainBinding) : RecyclerView.ViewHolder(binding.root) {
    lateinit var context: Context
    /**
     * Passed to timerForPrayer and getEqamaLabels; true is the state the holder returns to after a
     * tap.
     */
    var autoTimer = true
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The pending reset from the last timer tap, kept so that a new tap can cancel it.
     */
    private var delayTimer: TimerTask ?= null

    fun bind(position: Int) {
        context = itemView.context

        setupViews()
        // Clears the loop posted by an earlier bind of this holder, so that only one per-second
        // loop runs.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.post(object : Runnable {
            override fun run() {
                setupViews()
                mainHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
            }
        })

        binding.tvTimer.setOnClickListener {
            autoTimer = !autoTimer
            // Refreshing at once shows the other mode without waiting for the next tick.
            setupViews()
            // Cancelling the previous reset restarts the five-second window, so quick repeated
            // taps do not cut it short.
            cancelTimer()
            val timer = Timer()
            // switch back to the automatic timer after 5 seconds
            val timerTask: TimerTask = object : TimerTask() {
                // Runs on the Timer's own thread, not the main thread; the new value only appears
                // on the next per-second tick.
                override fun run() {
                    cancelTimer()
                    autoTimer = true
                }
            }
            timer.schedule(timerTask, 5000)
            delayTimer = timerTask
        }

        itemView.setOnClickListener {
            onClickListener.onClick(position)
        }

        binding.tvCity.setOnClickListener {
            val intent = Intent(itemView.context, CityActivity::class.java)
            itemView.context.startActivity(intent)
        }

        binding.tvTimer.setShadowLayer(12.5f, 2.5f, 2.5f, Color.parseColor("#15000000"))
        binding.tvLeftOrPassed.setShadowLayer(12.5f, 2.5f, 2.5f, Color.parseColor("#15000000"))
    }

    internal fun cancelTimer() {
        if (delayTimer != null) {
            delayTimer?.cancel()
        }
    }

    private fun setupViews() {
        val todayPrayer = PrayerManager.getFullPrayerForDate(itemView.context, Date())
        if (todayPrayer != null) {
            val timeLeftString = PrayerManager.timerForPrayer(todayPrayer, autoTimer, itemView.context)
            val passedOrLeft = timeLeftString.first
            val leftToFullTime = timeLeftString.second
            val nextOrPrevious = timeLeftString.third
            val timerString = DateConverter.formatTimeToTimer(leftToFullTime, false) // 00:00
            val city = CityManager(itemView.context).getCurrentCityName().localize(context)
            binding.tvCity.text = city
            binding.tvLeftOrPassed.text = passedOrLeft
            binding.tvTimer.text = timerString
            val enableEqama = SharedPref.readBoolean("enableEqama", false)
            val eq = PrayerManager.getEqamaLabels(todayPrayer, autoTimer, itemView.context)
            // The iqama labels replace the normal ones only when the setting is on and the prayer
            // manager reports iqama time.
            if (enableEqama && eq.isEqamaTime) {
                binding.tvLeftOrPassed.text = eq.leftOrPassed
                binding.tvTimer.text = DateConverter.formatTimeToTimer(eq.counter, false) // 00:00
            }
            // The stored setting moves the scale in tenths: 0 gives 1.0, 3 gives 1.3 and -2 gives
            // 0.8.
            val textSize = 1f + SharedPref.readInt("prayerTimesFontSize", 0) / 10f
            val previousPrayerTime = DateConverter.dateToString(todayPrayer.previousPrayerDate, context)
            val previousPrayerString = todayPrayer.previousPrayerString.localize(context)+ " " + previousPrayerTime
            binding.tvCurrentPrayer.text = previousPrayerString.changeFont(previousPrayerTime, textSize, itemView.context)

            val nextPrayerTime = DateConverter.dateToString(todayPrayer.nextPrayerDate, context)
            val nextPrayerString = todayPrayer.nextPrayerString.localize(context) + " " + nextPrayerTime
            binding.tvNextPrayer.text = nextPrayerString.changeFont(nextPrayerTime, textSize, itemView.context)
            // Both values are milliseconds cast to Int; a five-hour gap is 18,000,000 ms, well
            // inside Int range, and the bar fills as the current time moves from the previous
            // prayer toward the next.
            binding.pbProgressBar.max =
                (todayPrayer.nextPrayerDate.time - todayPrayer.previousPrayerDate.time).toInt()
            binding.pbProgressBar.progress =
                (Date().time - todayPrayer.previousPrayerDate.time).toInt()

            val error = SharedPref.readBoolean("noPrayerTimesError", false)
            // When this flag is set, the red message replaces whatever the label was given above,
            // including any iqama text.
            if (error) {
                binding.tvLeftOrPassed.setTextColor(context.resources.getColor(R.color.red_alpha))
                binding.tvLeftOrPassed.text = "حدث خلل عام في التطبيق. سيتم الإصلاح قريبا جدا. نعتذر عن الخلل."
            }
        }
        val locationManager = PermissionManager(context)
        // The plain location icon needs both the app-level and the system-level check to pass; if
        // either fails, the no-location icon is shown.
        if (locationManager.isAppLocationEnabled() && locationManager.isSystemLocationEnabled()) {
            binding.ivLocationIcon.setImageDrawable(context.getDrawable(R.drawable.icon_location_small))
        } else {
            binding.ivLocationIcon.setImageDrawable(context.getDrawable(R.drawable.icon_no_location_small))
        }
    }

    lateinit var onClickListener: OnClickListener

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
