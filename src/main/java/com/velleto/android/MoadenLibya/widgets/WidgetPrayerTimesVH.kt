/*
 * Shows one day's prayer times in a card inside a RecyclerView, with buttons that step the shown
 * day back or forward from today. bind wires everything up: setupViews fills the times for the day
 * offset held in currentDay, and update sets the card and icon colours from the stored background
 * type. Both are rerun by minute loops on the main-thread handler, and setupViews is also rerun by
 * two broadcasts. The click listeners only change currentDay and call setupViews, so the offset is
 * the one piece of state the shown views derive from. bind must run before the other methods
 * because it sets context, which they read.
 */
package com.velleto.android.MoadenLibya.widgets

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velleto.android.MoadenLibya.BackgroundType
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemWidgetPrayerTimesBinding
import com.velleto.android.MoadenLibya.date.DateActivity
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.changeFont
import com.velleto.android.MoadenLibya.util.changeNumbersFontAndSize
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref

import java.util.Date

class WidgetPrayerTimesVH(private val binding: ItemWidgetPrayerTimesBinding) : RecyclerView.ViewHolder(binding.root) {
    interface OnClickListener {
        fun onClick(adapterPosition: Int)
    }

    lateinit var context: Context
    /**
     * bind does not reset currentDay, so a rebound holder keeps the offset the user last chose.
     */
    private var currentDay = 0      // 0 is today, -1 is yesterday, 1 is tomorrow and so on
    lateinit var onClickListener: OnClickListener

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Every call restarts the two repeating main-thread loops, removing the ones posted by the
     * previous bind of this holder.
     */
    fun bind(adapterPosition: Int) {
        // Passing null removes both loops from the prior bind before new ones are posted, so loops
        // never pile up on one holder.
        mainHandler.removeCallbacksAndMessages(null)
        context = itemView.context

        setupViews()
        // A new BroadcastManager is made on every bind, and its listener refreshes the times on
        // either the prayer-changed or the date-changed action.
        registerBroadcast()
        updateBackground()

        // post runnable to update views every minute
        // The first run happens on the next main-loop pass, so setupViews runs twice close
        // together on bind, then once per minute.
        mainHandler.post(object : Runnable {
            override fun run() {
                setupViews()
                mainHandler.postDelayed(this, 60000)
            }
        })

        // currentDay has no bound here; for example, three back taps give -3 and show the date
        // three days before today.
        binding.ibBack.setOnClickListener {
            currentDay--
            setupViews()
        }
        binding.ibForward.setOnClickListener {
            currentDay++
            setupViews()
        }
        binding.ibReset.setOnClickListener {
            currentDay = 0
            setupViews()
        }
        binding.tvDate.setOnClickListener {
            val intent = Intent(itemView.context, DateActivity::class.java)
            itemView.context.startActivity(intent)
        }

        // adapterPosition is captured at bind time, so the click reports the position this holder
        // had when it was last bound.
        itemView.setOnClickListener { onClickListener.onClick(adapterPosition) }
    }

    private fun updateBackground() {
        update()

        // post runnable to update views every minute
        mainHandler.post(object : Runnable {
            override fun run() {
                update()
                mainHandler.postDelayed(this, 60000)
            }
        })
    }

    // This function returns a color filter for the icons
    private fun getColorFilter(color: String): Pair<Int, PorterDuff.Mode> {
        val porterDuff: Pair<Int, PorterDuff.Mode>
        // Any string other than "blue" yields the gold colour, and both choices use MULTIPLY mode.
        if (color == "blue") {
            val primary = ContextCompat.getColor(context, R.color.prayer_icon_color_blue)
            porterDuff = Pair(primary, PorterDuff.Mode.MULTIPLY)
        } else {
            val blue = ContextCompat.getColor(context, R.color.prayer_icon_color_gold)
            porterDuff = Pair(blue, PorterDuff.Mode.MULTIPLY)
        }
        return porterDuff
    }

    private fun update() {
        // Update background
        binding.cardView.setCardBackgroundColor(context.resources.getColor(R.color.prayer_times_background_color_light))

        // Update icons color
        var porterDuff = getColorFilter("blue")
        binding.ivFJR.setColorFilter(porterDuff.first, porterDuff.second)
        binding.ivSNR.setColorFilter(porterDuff.first, porterDuff.second)
        binding.ivDHR.setColorFilter(porterDuff.first, porterDuff.second)
        binding.ivASR.setColorFilter(porterDuff.first, porterDuff.second)
        binding.ivMGRB.setColorFilter(porterDuff.first, porterDuff.second)
        binding.ivISH.setColorFilter(porterDuff.first, porterDuff.second)

        // Starting from the light card with blue icons, Red switches only the icons to gold,
        // DarkBlue switches only the card to dark, and any other type keeps the light card with
        // blue icons.
        if (PrayerManager.getBackgroundType(context) == BackgroundType.Red) {
            porterDuff = getColorFilter("gold")

            binding.ivFJR.setColorFilter(porterDuff.first, porterDuff.second)
            binding.ivSNR.setColorFilter(porterDuff.first, porterDuff.second)
            binding.ivDHR.setColorFilter(porterDuff.first, porterDuff.second)
            binding.ivASR.setColorFilter(porterDuff.first, porterDuff.second)
            binding.ivMGRB.setColorFilter(porterDuff.first, porterDuff.second)
            binding.ivISH.setColorFilter(porterDuff.first, porterDuff.second)
        }
        else if (PrayerManager.getBackgroundType(context) == BackgroundType.DarkBlue) {
            binding.cardView.setCardBackgroundColor(context.resources.getColor(R.color.prayer_times_background_color_dark))
        }
    }

    private fun registerBroadcast() {
        val broadcastManager = BroadcastManager(itemView.context)
        broadcastManager.registerForBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
        broadcastManager.registerForBroadcast("action.BROADCAST_ACTION_DATE_CHANGED")
        broadcastManager.onReceiverListener = object : BroadcastManager.OnReceiverListener {
            override fun onReceive(intent: Intent) {
                setupViews()
            }
        }
    }

    private fun setupViews() {
        // INVISIBLE rather than GONE keeps the reset button's space, so the layout does not shift
        // when the view returns to today.
        if (currentDay != 0) binding.ibReset.visibility = View.VISIBLE
        else binding.ibReset.visibility = View.INVISIBLE

        // The shown date is the current moment shifted by currentDay days, so currentDay = 1 gives
        // the same time tomorrow.
        val date = DateConverter.dateByAddingDay(currentDay, Date())
        val prayers = PrayerManager.getFullPrayerForDate(itemView.context, date)

        // When there is no prayer data for the date, nothing below runs and the views keep what
        // they showed before, but the reset button state above is still updated.
        if (prayers != null) {
            val fajr = DateConverter.dateToString(prayers.fajr, context)
            val sunrise = DateConverter.dateToString(prayers.sunrise, context)
            val dhuhr = DateConverter.dateToString(prayers.dhuhr, context)
            val asr = DateConverter.dateToString(prayers.asr, context)
            val maghrib = DateConverter.dateToString(prayers.maghrib, context)
            val isha = DateConverter.dateToString(prayers.isha, context)
            val midnight = DateConverter.dateToString(prayers.midnightDate, context)
            val lastThird = DateConverter.dateToString(prayers.lastThirdDate, context)

            val fontSize = SharedPref.readInt("prayerTimesFontSize", 0)
            // The stored size counts tenths above 1.0: 0 gives 1.0, 3 gives 1.3 and -2 gives 0.8.
            // Converting with toFloat before dividing keeps the fraction.
            val font = 1.0f + fontSize.toFloat() / 10

            // Each label is the localized name, a line break and the time, and the time is also
            // passed on its own to changeFont with the size factor.
            binding.tvFJR.text = changeFont("${"FJR".localize(context)}\n$fajr", fajr, font, context)
            binding.tvSNR.text = changeFont("${"SUNR".localize(context)}\n$sunrise", sunrise, font, context)
            // The Dhuhr label is looked up from PrayerManager using that day's dhuhr time instead
            // of a fixed key.
            binding.tvDHR.text = changeFont("${PrayerManager.getDhuhrName(prayers.dhuhr, true).localize(context)}\n$dhuhr", dhuhr, font, context)
            binding.tvASR.text = changeFont("${"ASR".localize(context)}\n$asr", asr, font, context)
            binding.tvMGRB.text = changeFont("${"MGRB".localize(context)}\n$maghrib", maghrib, font, context)
            binding.tvISH.text = changeFont("${"ISH".localize(context)}\n$isha", isha, font, context)
            // Midnight and last third put the name and the time on one line, separated by a space.
            binding.tvMidnight.text = changeFont("${"Midnight".localize(context)} $midnight", midnight, font, context)
            binding.tvLastThird.text = changeFont("${"LastThird".localize(context)} $lastThird", lastThird, font, context)

            val format = DateConverter.getCurrentDateFormat(date, context)
            // The date text uses the same size factor as the times.
            binding.tvDate.text = format.changeNumbersFontAndSize(context, font)
        }
    }
}
