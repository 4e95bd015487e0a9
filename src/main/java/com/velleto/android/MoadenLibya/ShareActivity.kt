/*
 * Builds a shareable card of prayer times for the current city on a day chosen relative to today,
 * with Hijri and Gregorian dates, a random duaa and a random background picture. The day buttons
 * change currentDay and then call setupDate before setupPrayerTimes, because setupPrayerTimes
 * reads the dateObject that setupDate stores when it composes shareText. The text button sends
 * shareText through a chooser. The image buttons render rlMain into a bitmap, write it as a PNG
 * through MediaStore, and then either share the new uri or show a toast. backgrounds is filled in
 * onCreate before setupBackground first picks from it.
 */
package com.velleto.android.MoadenLibya

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.velleto.android.MoadenLibya.city.CityManager
import com.velleto.android.MoadenLibya.databinding.ActivityShareBinding
import com.velleto.android.MoadenLibya.date.DateObject
import com.velleto.android.MoadenLibya.models.DuaaModel
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.setViewBottomMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import com.velleto.athkar.ui.home.ReadJSONFromAssets

import java.util.Calendar
import java.util.Date

class ShareActivity : BaseActivity() {
    private lateinit var binding: ActivityShareBinding

    /**
     * Offset in days from today for the shown card: 0 means today and negative values go back. It
     * has no bound in either direction.
     */
    private var currentDay = 0
    /**
     * Assigned by setupDate on each refresh and read by setupPrayerTimes when composing shareText,
     * so it must be set before prayer times are built.
     */
    private lateinit var dateObject: DateObject
    /**
     * Assigned only when PrayerManager returns a prayer for the day; the shareText method sends
     * whatever value it last received.
     */
    private lateinit var shareText: String

    /**
     * Indexed by month number minus one, so Hijri month 1 maps to index 0 and month 12 to index
     * 11; the list must keep twelve entries in calendar order.
     */
    private var hijMonths = arrayListOf(
        R.drawable.month_1,
        R.drawable.month_2,
        R.drawable.month_3,
        R.drawable.month_4,
        R.drawable.month_5,
        R.drawable.month_6,
        R.drawable.month_7,
        R.drawable.month_8,
        R.drawable.month_9,
        R.drawable.month_10,
        R.drawable.month_11,
        R.drawable.month_12,
    )

    /**
     * Uses the same month-minus-one indexing as hijMonths, for Gregorian months.
     */
    private var gregMonths = arrayListOf(
        R.drawable.month_1g,
        R.drawable.month_2g,
        R.drawable.month_3g,
        R.drawable.month_4g,
        R.drawable.month_5g,
        R.drawable.month_6g,
        R.drawable.month_7g,
        R.drawable.month_8g,
        R.drawable.month_9g,
        R.drawable.month_10g,
        R.drawable.month_11g,
        R.drawable.month_12g,
    )

    /**
     * Index 0 is Monday and index 6 is Sunday, so setupDate needs dateObject.weekDayNumber in the
     * range 0 to 6, counted from Monday.
     */
    private var weekDays = arrayListOf(
        R.drawable.day_monday,
        R.drawable.day_tuesday,
        R.drawable.day_wednesday,
        R.drawable.day_thursday,
        R.drawable.day_friday,
        R.drawable.day_saturday,
        R.drawable.day_sunday,
    )

    /**
     * Filled with drawable ids in onCreate; setupBackground picks from it at random, which would
     * throw on an empty list.
     */
    private var backgrounds = arrayListOf<Int>()


    /**
     * Wires the buttons, fills backgrounds, and only then runs the setup calls, because
     * setupBackground needs the list filled and setupPrayerTimes needs the dateObject that
     * setupDate assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        SharedPref.writeBoolean("shareActivityOpened", true)

        title = getString(R.string.share_prayer_times_title)
        val city = CityManager(this).getCurrentCityName()
        binding.tvTitle.text = getString(R.string.prayer_times_in) + " " + localize(city, this)

        binding.ibShareText.setOnClickListener {
            shareText()
        }

        // Captures rlMain as it is currently drawn, so the image holds the day, background and
        // footer visibility now on screen; true makes saveBitmapToGallery share the result instead
        // of showing a toast.
        binding.ibShareImage.setOnClickListener {
            val bitmap = getBitmapFromView(binding.rlMain)
            saveBitmapToGallery(bitmap, true)
        }

        binding.ibSaveImage.setOnClickListener {
            val bitmap = getBitmapFromView(binding.rlMain)
            saveBitmapToGallery(bitmap, false)
        }

        binding.ibReload.setOnClickListener {
            setupBackground()
        }

        // Each tap moves one day back. The reset button shows whenever the offset is non-zero; for
        // example, going from 1 back to 0 hides it again.
        binding.ibPrevious.setOnClickListener {
            currentDay--
            if (currentDay != 0) binding.ibReloadDay.visibility = View.VISIBLE
            else binding.ibReloadDay.visibility = View.INVISIBLE
            setupDate()
            setupPrayerTimes()
        }

        binding.ibNext.setOnClickListener {
            currentDay++
            if (currentDay != 0) binding.ibReloadDay.visibility = View.VISIBLE
            else binding.ibReloadDay.visibility = View.INVISIBLE
            setupDate()
            setupPrayerTimes()
        }

        // Returns to today and hides itself, since a zero offset has nothing to reset.
        binding.ibReloadDay.setOnClickListener {
            currentDay = 0
            binding.ibReloadDay.visibility = View.INVISIBLE
            setupDate()
            setupPrayerTimes()
        }

        // INVISIBLE rather than GONE keeps the footer's space, so the card layout does not shift
        // when the switch is toggled.
        binding.swSwitch.setOnCheckedChangeListener { _, b ->
            if (b) binding.llFooter.visibility = View.VISIBLE
            else binding.llFooter.visibility = View.INVISIBLE
        }

        // Looks up share_1 through share_21 by name, giving 21 background ids.
        for (i in 1..21) {
            backgrounds.add(resources.getIdentifier("share_$i", "drawable", packageName))
        }

        setupActionBar(this, false)

        setupDate()
        setupPrayerTimes()
        setupDuaa()
        setupBackground()
        val llBottomBar = binding.llBottomBar
        llBottomBar.setViewBottomMargin(90)
    }

    /**
     * Runs on start and on each reload tap; each pick is independent, so the same image can come
     * up twice in a row.
     */
    private fun setupBackground() {
        binding.ivBackground.setImageResource(
            backgrounds.random()
        )
        binding.ivAppIcon.setImageDrawable(Defaults().getAppIcon(this))
        binding.tvAppName.text = getString(R.string.app_name)
    }

    /**
     * Computes the date for today plus currentDay, stores it in dateObject, and maps its numeric
     * fields onto the image lists; a month string of "9" becomes index 8, which shows month_9 or
     * month_9g.
     */
    private fun setupDate() {
        val now = Date()
        val date = DateConverter.dateByAddingDay(currentDay, now)
        dateObject = DateConverter.getDateObject(date, this)

        binding.ivWeekDay.setImageResource(
            weekDays[dateObject.weekDayNumber]
        )
        binding.tvHijDay.text = dateObject.hijriDay
        binding.ivHijMonth.setImageResource(
            hijMonths[dateObject.hijriMonth.toInt() - 1]
        )
        binding.tvHijYear.text = dateObject.hijriYear

        binding.tvGregDay.text = dateObject.gregDay
        binding.ivGregMonth.setImageResource(
            gregMonths[dateObject.gregMonth.toInt() - 1]
        )
        binding.tvGregYear.text = dateObject.gregYear
    }

    /**
     * Computes the same offset date separately from setupDate, fills the eight label and time
     * rows, and rebuilds shareText. When PrayerManager returns null nothing here changes, so the
     * previous day's values stay on screen and in shareText.
     */
    private fun setupPrayerTimes() {
        val now = Date()
        val currentDate = DateConverter.dateByAddingDay(currentDay, now)
        val prayer = PrayerManager.getFullPrayerForDate(this, currentDate)

        prayer?.let {
            val fajr = DateConverter.dateToString(it.fajr, this)
            val sunrise = DateConverter.dateToString(it.sunrise, this)
            val dhuhr = DateConverter.dateToString(it.dhuhr, this)
            val asr = DateConverter.dateToString(it.asr, this)
            val maghrib = DateConverter.dateToString(it.maghrib, this)
            val isha = DateConverter.dateToString(it.isha, this)
            val midnight = DateConverter.dateToString(it.midnightDate, this)
            val lastThird = DateConverter.dateToString(it.lastThirdDate, this)

            binding.tvFajrText.text = localize("Fajr", this)
            binding.tvFajrTime.text = fajr
            binding.tvSunriseText.text = localize("Sunrise", this)
            binding.tvSunriseTime.text = sunrise
            binding.tvDhuhrText.text = localize("Dhuhr", this)
            binding.tvDhuhrTime.text = dhuhr
            binding.tvAsrText.text = localize("Asr", this)
            binding.tvAsrTime.text = asr
            binding.tvMaghribText.text = localize("Maghrib", this)
            binding.tvMaghribTime.text = maghrib
            binding.tvIshaText.text = localize("Isha", this)
            binding.tvIshaTime.text = isha
            binding.tvMidnightText.text = localize("Midnight", this)
            binding.tvMidnightTime.text = midnight
            binding.tvLastThirdText.text = localize("LastThird", this)
            binding.tvLastThirdTime.text = lastThird


            val city = CityManager(this).getCurrentCityName()
            // The city gets a # prefix so it reads as a hashtag, followed by the day name and both
            // full dates taken from dateObject.
            var textToShare =
                "${getString(R.string.prayer_times_in)} #${localize(city, this)} ${getString(R.string.for_day)} " +
                        "${dateObject.dayName} " +
                        "${dateObject.hijriDay} " +
                        "${dateObject.hijriMonthName} " +
                        "${dateObject.hijriYear}, " +
                        "${dateObject.gregDay} " +
                        "${dateObject.gregMonthName} " +
                        "${dateObject.gregYear}:"

            // Only the six times from Fajr to Isha go into the shared text; midnight and last
            // third appear on the card but are left out here.
            val prayerTimes = "${localize("Fajr", this)}: $fajr\n${localize("Sunrise", this)}: $sunrise\n${localize("Dhuhr", this)}: $dhuhr\n${localize("Asr", this)}: $asr\n${localize("Maghrib", this)}: $maghrib\n${localize("Isha", this)}: $isha"
            // The text ends with a blank line and the localized tag from Defaults.
            textToShare += "\n\n$prayerTimes\n\n${localize(Defaults().getTag(), this)}"

            shareText = textToShare
        }
    }

    /**
     * Sends the last composed shareText as plain text through the system chooser, with no chooser
     * title.
     */
    private fun shareText() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, null))
    }

    /**
     * Passes the MediaStore uri as EXTRA_STREAM, so the receiving app reads the PNG from the
     * content provider.
     */
    private fun shareImage(result: Uri) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_STREAM, result)
        sharingIntent.type = "image/png"
        startActivity(Intent.createChooser(sharingIntent, "share"))
    }

    /**
     * Draws the view into a new ARGB bitmap of its current size. The view must already be laid
     * out, because a zero width or height makes createBitmap throw.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable = view.background
        // When there is no background, the bitmap is filled white so that transparent parts of the
        // card are not transparent in the PNG.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * Inserts a pending image row, writes the PNG into it, then clears IS_PENDING and updates the
     * row; the share flag decides whether the uri is shared or a toast confirms the save.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap, share: Boolean) {
        val timeInMillis = System.currentTimeMillis()

        val values = ContentValues()
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        values.put(MediaStore.MediaColumns.DATE_ADDED, timeInMillis)
        // Saving is only done through MediaStore on Android Q and newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DATE_TAKEN, timeInMillis)
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                "Pictures/" + getString(R.string.app_name)
            )
            // IS_PENDING keeps the new item hidden from other apps until the bytes are written and
            // the flag is cleared below.
            values.put(MediaStore.Images.Media.IS_PENDING, true)

            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            // A null uri from insert means no row was created, so nothing is written, shared or
            // announced.
            if (uri != null) {
                try {
                    val outputStream = contentResolver.openOutputStream(uri)
                    if (outputStream != null) {
                        try {
                            bitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                100,
                                outputStream
                            )
                            outputStream.close()
                        } catch (e: Exception) {
                            Log.e("mbg", "saveBitmapImage: ", e)
                        }
                    }

                    // This step is reached even when the inner try caught a compression or close
                    // error.
                    values.put(MediaStore.Images.Media.IS_PENDING, false)
                    contentResolver.update(uri, values, null, null)

                    if (share) {
                        shareImage(uri)
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.saved_to_studio),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } catch (e: Exception) {
                    Log.e("mbg", "saveBitmapImage: ", e)
                }
            }
        }
    }

    /**
     * Loads the duaa list from the asset athkar/duaa.widget.json and shows the body of one entry
     * chosen at random; an empty list would make random throw.
     */
    private fun setupDuaa() {
        val list = getDataList("athkar/duaa.widget")
        DateConverter.getField(Calendar.MINUTE)
        val randomDuaa = list.random()
        binding.tvDuaaBody.text = randomDuaa.body
    }

    /**
     * Reads the asset text and lets Gson build the list from the generic type captured by
     * DuaaListType.
     */
    private fun getDataList(fileName: String): ArrayList<DuaaModel> {
        val jsonFileString = ReadJSONFromAssets(this, "$fileName.json")
        val gson = Gson()
        val listType = DuaaListType().type
        return gson.fromJson(jsonFileString, listType)
    }


    /**
     * The home arrow closes the screen, and the item is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
