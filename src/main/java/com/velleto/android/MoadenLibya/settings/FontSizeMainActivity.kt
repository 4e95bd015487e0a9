/*
 * Lets the user pick the scale of the prayer-time digits and shows the result live. onCreate binds
 * a stepped slider to the stored "prayerTimesFontSize" value. Each slider change writes the value,
 * broadcasts "action.BROADCAST_ACTION_PRAYER_CHANGED" inside the app and rebuilds the preview. The
 * preview reads the value back from SharedPref, not from the slider.
 */
package com.velleto.android.MoadenLibya.settings

import android.os.Bundle
import android.view.MenuItem
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityFontSizeMainBinding
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.changeFont
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.setupActionBar
import java.util.Date

/**
 * Sets the size of the times on the prayer-times card. The slider value is stored as
 * "prayerTimesFontSize" in tenths above 1, so 3 scales the times to 1.3; the six times below the
 * slider preview it.
 */
class FontSizeMainActivity : BaseActivity() {

    private lateinit var binding: ActivityFontSizeMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFontSizeMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.font_size)
        setupActionBar(this, true)
        binding.tvTitle.text = getString(R.string.font_size_title)

        binding.slider.valueFrom = MIN_SIZE.toFloat()
        binding.slider.valueTo = MAX_SIZE.toFloat()
        binding.slider.stepSize = 1f
        // A stored value outside -5 to 10, say 12, shows as 10, and an unset value gives 0, which
        // is scale 1.0.
        binding.slider.value =
            SharedPref.readInt("prayerTimesFontSize", 0).coerceIn(MIN_SIZE, MAX_SIZE).toFloat()
        // The listener is added after the first value is set, so that first assignment neither
        // writes the preference nor broadcasts.
        binding.slider.addOnChangeListener { _, value, _ ->
            SharedPref.writeInt("prayerTimesFontSize", value.toInt())
            // The prayer-times card listens for this and redraws with the new size.
            BroadcastManager(this).sendBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
            setupPreview()
        }
        setupPreview()
    }

    /**
     * Rebuilds all six labels from today's prayer times. Each label is the localized name, a line
     * break and the formatted time, and changeFont also gets the time on its own together with the
     * scale.
     */
    private fun setupPreview() {
        val prayers = PrayerManager.getFullPrayerForDate(this, Date())
        // The slider's ends give the extremes: -5 gives 1.0 - 0.5 = 0.5 and 10 gives 2.0. The
        // float division keeps the tenths.
        val font = 1.0f + SharedPref.readInt("prayerTimesFontSize", 0).toFloat() / 10
        val fajr = DateConverter.dateToString(prayers.fajr, this)
        val sunrise = DateConverter.dateToString(prayers.sunrise, this)
        val dhuhr = DateConverter.dateToString(prayers.dhuhr, this)
        val asr = DateConverter.dateToString(prayers.asr, this)
        val maghrib = DateConverter.dateToString(prayers.maghrib, this)
        val isha = DateConverter.dateToString(prayers.isha, this)
        binding.tvFJR.text = changeFont("${"FJR".localize(this)}\n$fajr", fajr, font, this)
        binding.tvSNR.text = changeFont("${"SUNR".localize(this)}\n$sunrise", sunrise, font, this)
        // Unlike the other labels, the Dhuhr name comes from PrayerManager for that day's Dhuhr
        // time before it is localized.
        binding.tvDHR.text = changeFont("${PrayerManager.getDhuhrName(prayers.dhuhr, true).localize(this)}\n$dhuhr", dhuhr, font, this)
        binding.tvASR.text = changeFont("${"ASR".localize(this)}\n$asr", asr, font, this)
        binding.tvMGRB.text = changeFont("${"MGRB".localize(this)}\n$maghrib", maghrib, font, this)
        binding.tvISH.text = changeFont("${"ISH".localize(this)}\n$isha", isha, font, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the screen, and the item still goes on to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val MIN_SIZE = -5
        private const val MAX_SIZE = 10
    }
}
