/*
 * Turns a date into the day's prayer times and then into the states the screens show: the current
 * prayer, countdowns, eqama and salah periods, and background colours. In world mode the times are
 * computed by adhan at the device location; otherwise they come from per-city JSON tables, which
 * are cached in mPrayerList. getFullPrayerForDate is the hub: it looks up yesterday, today and
 * tomorrow, links them, adds night and weekly markers, and calls setCurrentAndNextPrayer. The
 * timer, chronometer, eqama, salah, athan and TV-background helpers read those filled fields, so
 * they need such a model built first. Every looked-up day passes through addMinutes for the user's
 * per-prayer offsets, and the other settings are read from SharedPref on each call.
 */
package com.velleto.android.MoadenLibya.util

import android.content.Context
import android.os.SystemClock
import com.batoulapps.adhan2.CalculationMethod
import com.batoulapps.adhan2.Coordinates
import com.batoulapps.adhan2.PrayerTimes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.BackgroundType
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.city.CityManager
import com.velleto.android.MoadenLibya.city.CityModel
import com.velleto.android.MoadenLibya.models.EqamaModel
import com.velleto.android.MoadenLibya.models.JsonPrayer
import com.velleto.android.MoadenLibya.models.NotificationType
import com.velleto.android.MoadenLibya.models.PrayerModel
import com.velleto.athkar.ui.home.ReadJSONFromAssets
import java.util.Calendar
import java.util.Date
import kotlinx.datetime.toJavaInstant

object PrayerManager {


    /**
     * Parsed table for the current city, one entry per calendar day, where entries may be null. It
     * is set by init in local mode, or lazily on the first local lookup, and every later local
     * lookup in this object reuses it.
     */
    private var mPrayerList: ArrayList<JsonPrayer>? = null

    /**
     * In local mode this parses the city table up front, so the first getLocalPrayerForDate call
     * does not have to. In world mode nothing is loaded.
     */
    fun init(context: Context) {
        SharedPref.readBoolean("localMode", false)
        if (!Defaults().isWorld(context)) {
            mPrayerList = getJsonPrayerList(context)
        }
    }

    /**
     * Sends the request to the adhan calculation or to the bundled table, depending on
     * Defaults().isWorld. Only the local path can return null, when the date is not in the table.
     */
    private fun getPrayerForDate(context: Context, date: Date): PrayerModel? {
        return if (Defaults().isWorld(context)) {
            getWorldPrayerForDate(context, date)
        } else {
            getLocalPrayerForDate(context, date)
        }
    }

    /**
     * Builds one day's times from the device coordinates and the calculation method chosen by
     * getCalculationMethodForCountry, then applies the user's minute offsets.
     */
    private fun getWorldPrayerForDate(context: Context, date: Date): PrayerModel {

        val location = MyLocationManager(context).getMyLocation()
        // Needs a known location: a null result from getMyLocation throws here.
        val lat = location!!.latitude
        val lng = location.longitude

        val aCooordinate = Coordinates(
            lat,
            lng
        )

        val dateComponents = DateConverter.dateToDateComponents(date)
        // The method can be picked by hand or come from the stored country code. See
        // getCalculationMethodForCountry.
        val params = getCalculationMethodForCountry().parameters
        val times = PrayerTimes(
            aCooordinate,
            dateComponents,
            params
        )
        val prayer = PrayerModel()


        // Date.from(Instant) needs java.time, which is available from API 26. Below that the
        // PrayerModel keeps whatever times it was constructed with.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            prayer.fajr = Date.from(times.fajr.toJavaInstant())
            prayer.sunrise = Date.from(times.sunrise.toJavaInstant())
            prayer.dhuhr = Date.from(times.dhuhr.toJavaInstant())
            prayer.asr = Date.from(times.asr.toJavaInstant())
            prayer.maghrib = Date.from(times.maghrib.toJavaInstant())
            prayer.isha = Date.from(times.isha.toJavaInstant())
        }

        return prayer.addMinutes(context)
    }

    /**
     * Finds the table row whose date string equals the requested date, formatted the way the
     * stored country's tables write dates.
     */
    private fun getLocalPrayerForDate(context: Context, date: Date): PrayerModel? {

        // Lazy load covers callers that skipped init, or that ran init while world mode was on.
        if (mPrayerList == null) {
            mPrayerList = getJsonPrayerList(context)
        }

        val aDate = DateConverter.dateByAddingDay(0, date)
        val countryCode = SharedPref.readString("countryCode", CountryCode.LY.toString())
        // The format comes from Defaults().getDateFormat for the country, so it must match the
        // date field in that country's JSON files exactly, or no row will ever match.
        val str = DateConverter.dateToStringWithFormat(aDate, Defaults().getDateFormat(countryCode.toString()), context)

        // A linear scan, so the first row with a matching date wins. If rows are duplicated, later
        // ones are ignored.
        for (cPrayer in mPrayerList!!) {

            // A null element in the parsed list sets the noPrayerTimesError flag and returns an
            // empty PrayerModel, not null. Each non-null row visited before the match clears the
            // flag again.
            if (cPrayer == null) {
                println("citycity " + cPrayer)
                SharedPref.writeBoolean("noPrayerTimesError", true)
                return PrayerModel()
            } else {
                SharedPref.writeBoolean("noPrayerTimesError", false)
            }

            if (cPrayer.date == str) {
                val prayer = PrayerModel()
                val date = cPrayer.date
                // Each row's time strings are turned into Dates anchored on aDate, so the values
                // carry the requested day, not just a clock time.
                prayer.fajr = DateConverter.prayerStringToDate(date, cPrayer.fajr, "Fajr", aDate)
                prayer.sunrise = DateConverter.prayerStringToDate(date, cPrayer.sunrise, "Sunrise", aDate)
                prayer.dhuhr = DateConverter.prayerStringToDate(date, cPrayer.dhuhr, "Dhuhr", aDate)
                prayer.asr = DateConverter.prayerStringToDate(date, cPrayer.asr, "Asr", aDate)
                prayer.maghrib = DateConverter.prayerStringToDate(date, cPrayer.maghrib, "Maghrib", aDate)
                prayer.isha = DateConverter.prayerStringToDate(date, cPrayer.isha, "Isha", aDate)
                return prayer.addMinutes(context)
            }
        }
        // Null means the date is missing from the table. getFullPrayerForDate depends on all three
        // neighbouring days being found.
        return null
    }

    /**
     * Builds a full model for every date DateConverter.getDatesForMonth returns. Each one also
     * runs setCurrentAndNextPrayer, so its previous, next and current fields are measured against
     * the present clock, not against that day.
     */
    fun getPrayerTimesForMonth(context: Context, month: Int): ArrayList<PrayerModel> {
        val dates = DateConverter.getDatesForMonth(context, month)
        val prayers = ArrayList<PrayerModel>()
        for (date in dates) {
            val prayer = getFullPrayerForDate(context, date!!)
            if (prayer != null) {
                prayers.add(prayer)
            }
        }
        return prayers
    }

    /**
     * With AutoCalculationMethod off, the stored calculationMethodManualKey is used as an index
     * into CalculationMethod.entries, in declaration order. It defaults to 0, the first entry, and
     * an index outside the enum throws. Otherwise the stored country code picks the method. For
     * example, "CA" gives NORTH_AMERICA, and an empty or unlisted code gives
     * MOON_SIGHTING_COMMITTEE.
     */
    fun getCalculationMethodForCountry(): CalculationMethod {

        val userDefaultAutoCalculation = SharedPref.readBoolean("AutoCalculationMethod", true)

        if (!userDefaultAutoCalculation) {
            val defaultCalculation = 0
            val userDefaultCalculation: Int = SharedPref.readInt("calculationMethodManualKey", defaultCalculation)
            return CalculationMethod.entries[userDefaultCalculation]
        }

        val countryCode = SharedPref.readString("countryCode", "")

        when (countryCode) {
            "EG" -> {
                return CalculationMethod.EGYPTIAN
            }
            "US" -> {
                return CalculationMethod.NORTH_AMERICA
            }
            "CA" -> {
                return CalculationMethod.NORTH_AMERICA
            }
            "MX" -> {
                return CalculationMethod.NORTH_AMERICA
            }
            "AE" -> {
                return CalculationMethod.DUBAI
            }
            "QA" -> {
                return CalculationMethod.QATAR
            }
            "KW" -> {
                return CalculationMethod.KUWAIT
            }
            "SG" -> {
                return CalculationMethod.SINGAPORE
            }
            "PK" -> {
                return CalculationMethod.KARACHI
            }
            "TR" -> {
                return CalculationMethod.TURKEY
            }
            "LY" -> {
                return CalculationMethod.UMM_AL_QURA
            }
            "SA" -> {
                return CalculationMethod.UMM_AL_QURA
            }
            else -> {
                return CalculationMethod.MOON_SIGHTING_COMMITTEE
            }
        }
    }

    /**
     * Loads days -1, 0 and +1 around date, then fills the cross-day and derived fields on today's
     * model before setting the current and next prayer. Lookups that return null are dropped from
     * the list, so all three days must exist. Otherwise the indexes below shift or run past the
     * end and throw.
     */
    fun getFullPrayerForDate(context: Context, date: Date): PrayerModel {
        val prayers = ArrayList<PrayerModel?>()
        for (i in -1..1) {
            val aDate = DateConverter.dateByAddingDay(i, date)
            val prayer = getPrayerForDate(context, aDate)
            if (prayer != null) {
                prayers.add(prayer)
            }
        }

        val yesterday = prayers[0]
        val today = prayers[1]
        val tomorrow = prayers[2]
        // The previous night's isha and the next morning's fajr are what setCurrentAndNextPrayer
        // uses before fajr and after isha.
        today!!.ishaCurrentDate = yesterday!!.isha
        today.fajrNextDate = tomorrow!!.fajr

        // This is the night span in milliseconds. For example, maghrib at 18:00 and tomorrow's
        // fajr at 05:00 give 39,600,000 ms.
        val timeBetweenMaghribTomorrow = tomorrow.fajr.time - today.maghrib.time
        val tempDate = Calendar.getInstance()
        tempDate.time = today.maghrib
        // Calendar is lenient by default, so a millisecond value far out of range carries into
        // seconds, minutes and hours. Setting the field therefore moves the time forward by that
        // amount, replacing maghrib's own milliseconds. With the example above, half is 19,800,000
        // ms and midnight becomes 23:30.
        tempDate[Calendar.MILLISECOND] =
            (timeBetweenMaghribTomorrow / 2).toInt()
        today.midnightDate = tempDate.time
        tempDate.time = today.maghrib
        tempDate[Calendar.MILLISECOND] =
            (timeBetweenMaghribTomorrow / 3 * 2).toInt()
        today.lastThirdDate = tempDate.time

        // Isha or maghrib on the dates DateConverter.getNext returns for 1, 4 and 6. Each lookup
        // must succeed, or the !! throws.
        today.sundayIshaDate = getPrayerForDate(context, DateConverter.getNext(1))!!.isha
        today.wednesdayIshaDate = getPrayerForDate(context, DateConverter.getNext(4))!!.isha
        today.jumaaMaghrib = getPrayerForDate(context, DateConverter.getNext(6))!!.maghrib

        // The extra lookup only runs when the WHITE_DAYS notification is switched on. Otherwise
        // hijri12Isha keeps its default.
        val enable12hijriNotification = SharedPref.readBoolean(NotificationType.WHITE_DAYS.nameString + "notificationEnableKey", false)
        if (enable12hijriNotification) {
            today.hijri12Isha = getPrayerForDate(context, DateConverter.get12HijriDate(context))!!.isha
        }

        setCurrentAndNextPrayer(context, today)
        return today
    }

    /**
     * Checks the prayers from latest to earliest, and the first one that has already passed
     * becomes the previous prayer. After isha, the next prayer is tomorrow's fajr (fajrNextDate).
     * Before today's fajr, the previous prayer is last night's isha (ishaCurrentDate). Both must
     * have been set by getFullPrayerForDate, or the !! throws.
     */
    fun setCurrentAndNextPrayer(context: Context, prayerToday: PrayerModel) {
        val date = Date()

        if (prayerToday.isha <= date) {
            prayerToday.previousPrayerString = "Isha"
            prayerToday.previousPrayerDate = prayerToday.isha
            prayerToday.nextPrayerString = "Fajr"
            prayerToday.nextPrayerDate = prayerToday.fajrNextDate!!
            prayerToday.background = R.drawable.background_fajr
        } else if (prayerToday.maghrib <= date) {
            prayerToday.previousPrayerString = "Maghrib"
            prayerToday.previousPrayerDate = prayerToday.maghrib
            prayerToday.nextPrayerString = "Isha"
            prayerToday.nextPrayerDate = prayerToday.isha
            prayerToday.background = R.drawable.background_maghrib
        } else if (prayerToday.asr <= date) {
            prayerToday.previousPrayerString = "Asr"
            prayerToday.previousPrayerDate = prayerToday.asr
            prayerToday.nextPrayerString = "Maghrib"
            prayerToday.nextPrayerDate = prayerToday.maghrib
            prayerToday.background = R.drawable.background_asr
        } else if (prayerToday.dhuhr <= date) {
            // On Fridays getDhuhrName returns "Jumaa" in place of "Dhuhr".
            prayerToday.previousPrayerString = getDhuhrName(prayerToday.dhuhr, false)
            prayerToday.previousPrayerDate = prayerToday.dhuhr
            prayerToday.nextPrayerString = "Asr"
            prayerToday.nextPrayerDate = prayerToday.asr
            prayerToday.background = R.drawable.background_dhuhr
        } else if (prayerToday.sunrise <= date) {
            prayerToday.previousPrayerString = "Sunrise"
            prayerToday.previousPrayerDate = prayerToday.sunrise
            prayerToday.nextPrayerString = getDhuhrName(prayerToday.dhuhr, false)
            prayerToday.nextPrayerDate = prayerToday.dhuhr
            prayerToday.background = R.drawable.background_dhuhr
        } else if (prayerToday.fajr <= date) {
            prayerToday.previousPrayerString = "Fajr"
            prayerToday.previousPrayerDate = prayerToday.fajr
            prayerToday.nextPrayerString = "Sunrise"
            prayerToday.nextPrayerDate = prayerToday.sunrise
            prayerToday.background = R.drawable.background_fajr
        } else {
            prayerToday.previousPrayerString = "Isha"
            prayerToday.previousPrayerDate = prayerToday.ishaCurrentDate!!
            prayerToday.nextPrayerString = "Fajr"
            prayerToday.nextPrayerDate = prayerToday.fajr
            prayerToday.background = R.drawable.background_fajr
        }

        // The transparent widget setting overrides the time-of-day background chosen above.
        val transparentWidget = SharedPref.readBoolean("transparentWidget", false)
        if (transparentWidget) {
            prayerToday.background = R.drawable.background_transparent
        }

        // For timerChangeKey minutes after a prayer (40 by default), the current prayer stays the
        // one just passed, in green. After that it switches to the upcoming prayer, in red. For
        // example, with asr at 15:30 the current prayer is Asr at 16:00, and Maghrib from 16:10
        // onward.
        val minutes = SharedPref.readInt("timerChangeKey", 40)
        val change = minutes * 60 * 1000
        if (date.time > prayerToday.previousPrayerDate.time + change) {
            prayerToday.currentPrayerString = prayerToday.nextPrayerString
            prayerToday.currentPrayerDate = prayerToday.nextPrayerDate
            prayerToday.currentPrayerColor = context.resources.getColor(R.color.widget_timer_red)
        } else {
            prayerToday.currentPrayerString = prayerToday.previousPrayerString
            prayerToday.currentPrayerDate = prayerToday.previousPrayerDate
            prayerToday.currentPrayerColor = context.resources.getColor(R.color.green)
        }
    }

    /**
     * True only within the 30 seconds after currentPrayerDate, with both ends excluded.
     */
    fun isAthanTime(prayer: PrayerModel): Boolean {
        val date = Date()
        return date.time > prayer.currentPrayerDate.time && date.time < prayer.currentPrayerDate.time + 30000
    }

    /**
     * A one-minute window that opens SunriseEqamaTimeKey minutes after sunrise (20 by default).
     * For example, with sunrise at 06:00 it is true strictly between 06:20 and 06:21.
     */
    fun isDuhaTime(prayer: PrayerModel): Boolean {
        val date = Date()
        val minutes = SharedPref.readInt("SunriseEqamaTimeKey", 20)
        val sunriseEqama: Int = minutes * 60 * 1000

        return date.time > prayer.sunrise.time + sunriseEqama &&
                date.time < prayer.sunrise.time + sunriseEqama + 60000
    }

    /**
     * Only active when enableIshaSunriseOffScreen is set. It then returns true in three windows:
     * from 40 minutes after sunrise to 40 minutes before dhuhr; from 60 minutes after isha to 40
     * minutes before tomorrow's fajr; and from 60 minutes after last night's isha to 60 minutes
     * before today's fajr. 3600000 / 1.5 is 2,400,000 ms, which is 40 minutes.
     */
    fun isOffScreen(prayer: PrayerModel): Boolean {
        val date = Date()
        if (SharedPref.readBoolean("enableIshaSunriseOffScreen", false)) {
            val _40min = (3600000 / 1.5).toInt() // 40 min
            val _60min = 3600000 // 60 min
            if (date.time > prayer.sunrise.time + _40min && date.time < prayer.dhuhr.time - _40min ||
                (date.time > prayer.isha.time + _60min && date.time < prayer.fajrNextDate!!.time - _40min ||
                        date.time > prayer.ishaCurrentDate!!.time + _60min && date.time < prayer.fajr.time - _60min)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Each prayer's salah window starts after its eqama delay and lasts its salah period, both in
     * minutes from SharedPref. For example, with fajr at 05:00 and the defaults of 25 and 15, it
     * is true strictly between 05:25 and 05:40.
     */
    fun isSalahTime(prayer: PrayerModel): Boolean {
        val date = Date()
        val enableSalahPeriod = SharedPref.readBoolean("enableSalahPeriod", true)
        if (!enableSalahPeriod) {
            return false
        }
        val minutesFajrSalah = SharedPref.readInt("FajrsalahPeriodKey", 15)
        val fajrSalah: Int = minutesFajrSalah * 60 * 1000
        val minutesDhuhrSalah = SharedPref.readInt("DhuhrsalahPeriodKey", 13)
        val dhuhrSalah: Int = minutesDhuhrSalah * 60 * 1000
        val minutesAsrSalah = SharedPref.readInt("AsrsalahPeriodKey", 13)
        val asrSalah: Int = minutesAsrSalah * 60 * 1000
        val minutesMaghribSalah = SharedPref.readInt("MaghribsalahPeriodKey", 10)
        val maghribSalah: Int = minutesMaghribSalah * 60 * 1000
        val minutesIshaSalah = SharedPref.readInt("IshasalahPeriodKey", 15)
        val ishaSalah: Int = minutesIshaSalah * 60 * 1000
        val minutesJumaaSalah = SharedPref.readInt("JumaasalahPeriodKey", 40)
        val jumaaSalah: Int = minutesJumaaSalah * 60 * 1000

        val minutesFajrEqama = SharedPref.readInt("FajrEqamaTimeKey", 25)
        val fajrEqama: Int = minutesFajrEqama * 60 * 1000
        val minutesDhuhrEqama = SharedPref.readInt("DhuhrEqamaTimeKey", 20)
        val dhuhrEqama: Int = minutesDhuhrEqama * 60 * 1000
        val minutesAsrEqama = SharedPref.readInt("AsrEqamaTimeKey", 20)
        val asrEqama: Int = minutesAsrEqama * 60 * 1000
        val minutesMaghribEqama = SharedPref.readInt("MaghribEqamaTimeKey", 7)
        val maghribEqama: Int = minutesMaghribEqama * 60 * 1000
        val minutesIshaEqama = SharedPref.readInt("IshaEqamaTimeKey", 20)
        val ishaEqama: Int = minutesIshaEqama * 60 * 1000


        if (date.time > prayer.fajr.time + fajrEqama && date.time < prayer.fajr.time + fajrEqama + fajrSalah) {
            return true
        } else if (DateConverter.isFriday() && date.time > prayer.dhuhr.time + 30000 && date.time < prayer.dhuhr.time + 30000 + jumaaSalah) {
            return true
        } else if (!DateConverter.isFriday() && date.time > prayer.dhuhr.time + dhuhrEqama && date.time < prayer.dhuhr.time + dhuhrEqama + dhuhrSalah) {
            return true
        } else if (date.time > prayer.asr.time + asrEqama && date.time < prayer.asr.time + asrEqama + asrSalah) {
            return true
        } else if (date.time > prayer.maghrib.time + maghribEqama && date.time < prayer.maghrib.time + maghribEqama + maghribSalah) {
            return true
        } else if (date.time > prayer.isha.time + ishaEqama && date.time < prayer.isha.time + ishaEqama + ishaSalah) {
            return true
        }

        return false
    }

    /**
     * Works through each prayer's eqama window in order, and a later matching block overwrites the
     * label, counter and length set by an earlier one. counter is the milliseconds left until the
     * eqama, and equamaTimerMilli is that window's full length. isEqamaTime starts true from fajr
     * onward, and each else-branch clears it in the gap between one eqama window's end and the
     * next prayer. The net result is true only inside the fajr, dhuhr, asr, maghrib and isha eqama
     * windows.
     */
    fun getEqamaLabels(prayer: PrayerModel, autoTimer: Boolean, context: Context): EqamaModel {
        val minutes = SharedPref.readInt("timerChangeKey", 40)
        val change = minutes * 60 * 1000
        var leftOrPassed = ""
        var counter: Long = 0
        val date = Date()
        val minutesFajr = SharedPref.readInt("FajrEqamaTimeKey", 25)
        val minutesSunrise = SharedPref.readInt("SunriseEqamaTimeKey", 20)
        val minutesDhuhr = SharedPref.readInt("DhuhrEqamaTimeKey", 20)
        val minutesAsr = SharedPref.readInt("AsrEqamaTimeKey", 20)
        val minutesMaghrib = SharedPref.readInt("MaghribEqamaTimeKey", 7)
        val minutesIsha = SharedPref.readInt("IshaEqamaTimeKey", 20)
        // Before today's fajr this is false from the start, so the night before fajr never counts
        // as eqama time.
        var isEqamaTime = date.time >= prayer.fajr.time
        var equamaTimerMilli = 0

        if (date.time > prayer.fajr.time && date.time < prayer.fajr.time + minutesFajr * 1000 * 60) {
            leftOrPassed = context.getString(R.string.time_to_eqama)
            counter =
                prayer.fajr.time + minutesFajr * 1000 * 60 - date.time
            equamaTimerMilli = minutesFajr * 1000 * 60
        } else if (date.time > prayer.fajr.time + minutesFajr * 1000 * 60 && date.time < prayer.dhuhr.time) {
            isEqamaTime = false
        }

        // The sunrise countdown is shown, but it is not an eqama time
        if (date.time > prayer.sunrise.time && date.time < prayer.sunrise.time + minutesSunrise * 1000 * 60) {
            leftOrPassed = context.getString(R.string.time_to_eqama)
            counter =
                prayer.sunrise.time + minutesSunrise * 1000 * 60 - date.time
            // The sunrise window counts down like an eqama but is not reported as one, so
            // chronometerForPrayer falls back to the normal prayer timer there.
            isEqamaTime = false
            equamaTimerMilli = minutesSunrise * 1000 * 60
        }

        if (date.time > prayer.dhuhr.time && date.time < prayer.dhuhr.time + minutesDhuhr * 1000 * 60) {
            leftOrPassed = context.getString(R.string.time_to_eqama)
            counter =
                prayer.dhuhr.time + minutesDhuhr * 1000 * 60 - date.time
            equamaTimerMilli = minutesDhuhr * 1000 * 60
        } else if (date.time > prayer.dhuhr.time+minutesDhuhr*1000*60 && date.time < prayer.asr.time) {
            isEqamaTime = false
        }

        if (date.time > prayer.asr.time && date.time < prayer.asr.time + minutesAsr * 1000 * 60) {
            leftOrPassed = context.getString(R.string.time_to_eqama)
            counter =
                prayer.asr.time + minutesAsr * 1000 * 60 - date.time
            equamaTimerMilli = minutesAsr * 1000 * 60
        } else if (date.time > prayer.asr.time+minutesAsr*1000*60 && date.time < prayer.maghrib.time) {
            isEqamaTime = false
        }

        if (date.time > prayer.maghrib.time && date.time < prayer.maghrib.time + minutesMaghrib * 1000 * 60) {
            leftOrPassed = context.getString(R.string.time_to_eqama)
            counter =
                prayer.maghrib.time + minutesMaghrib * 1000 * 60 - date.time
            equamaTimerMilli = minutesMaghrib * 1000 * 60
        } else if (date.time > prayer.maghrib.time+minutesMaghrib*1000*60 && date.time < prayer.isha.time) {
            isEqamaTime = false
        }

        if (date.time > prayer.isha.time && date.time < prayer.isha.time + minutesIsha * 1000 * 60) {
            leftOrPassed = context.getString(R.string.time_to_eqama)
            counter =
                prayer.isha.time + minutesIsha * 1000 * 60 - date.time
            equamaTimerMilli = minutesIsha * 1000 * 60
        } else if (date.time > prayer.isha.time+minutesIsha*1000*60 && date.time < prayer.fajrNextDate!!.time) {
            isEqamaTime = false
        }

        // Without autoTimer, the label and counter are replaced by a plain prayer timer that uses
        // currentPrayerDate plus the timerChangeKey window. The "since" counter is negative,
        // because it is the current prayer minus now. isEqamaTime and equamaTimerMilli keep the
        // values computed above.
        if (!autoTimer) {
            if (date.time > prayer.currentPrayerDate.time + change) {
                counter = prayer.nextPrayerDate.time - date.time
                leftOrPassed = context.getString(R.string.timeTill) + " " + localize(prayer.nextPrayerString, context)
            } else {
                counter = prayer.currentPrayerDate.time - date.time
                leftOrPassed = context.getString(R.string.timeSince) + " " + localize(prayer.currentPrayerString, context)
            }
        }

        return EqamaModel(leftOrPassed, counter, isEqamaTime, equamaTimerMilli)
    }

    /**
     * Returns the label, the signed milliseconds to the chosen prayer, and whether the label says
     * "since". In auto mode it shows time since the previous prayer for the first timerChangeKey
     * minutes, then time until the next one. Manual mode flips that choice. For example, 10
     * minutes after asr with a 40-minute window, auto mode gives "since Asr" and -600,000. Manual
     * mode gives "till Maghrib" and a positive count.
     */
    fun timerForPrayer(prayer: PrayerModel, autoTimer: Boolean, context: Context): Triple<String, Long, Boolean> {
        val minutes = SharedPref.readInt("timerChangeKey", 40)
        val change = minutes * 60 * 1000
        var counter: Long

        val date = Date()
        val till = context.getString(R.string.timeTill)
        val since = context.getString(R.string.timeSince)
        var isSincePrayer = false

        var leftOrPassedPrayer: String

        if (autoTimer) {
            if (date.time > prayer.previousPrayerDate.time + change) {
                counter = prayer.nextPrayerDate.time - date.time
                leftOrPassedPrayer = "$till ${localize(prayer.nextPrayerString, context)}"
            } else {
                counter = prayer.previousPrayerDate.time - date.time
                leftOrPassedPrayer = "$since ${localize(prayer.previousPrayerString, context)}"
                isSincePrayer = true
            }
        } else {
            if (date.time > prayer.previousPrayerDate.time + change) {
                counter = prayer.previousPrayerDate.time - date.time
                leftOrPassedPrayer = "$since ${localize(prayer.previousPrayerString, context)}"
                isSincePrayer = true
            } else {
                counter = prayer.nextPrayerDate.time - date.time
                leftOrPassedPrayer = "$till ${localize(prayer.nextPrayerString, context)}"
            }
        }
        return Triple(leftOrPassedPrayer, counter, isSincePrayer)
    }

    /**
     * Returns a base time on the SystemClock.elapsedRealtime scale, the value a Chronometer base
     * is set to, with a flag for counting down. When eqama is enabled and active, it counts down
     * to the eqama. Otherwise it takes only the label from timerForPrayer in auto mode and repeats
     * the same timerChangeKey test, so the label and direction agree.
     */
    fun chronometerForPrayer(prayer: PrayerModel, context: Context): Triple<String, Long, Boolean> {
        if (SharedPref.readBoolean("enableEqama", false)) {
            val result = getEqamaLabels(prayer, true, context)
            if (result.isEqamaTime) {
                // Base = now on the elapsed clock plus the milliseconds left, so the chronometer
                // reaches zero when the eqama starts.
                val counter = SystemClock.elapsedRealtime() + result.counter
                return Triple(result.leftOrPassed, counter, true)
            }
        }

        val timerResult = timerForPrayer(prayer, true, context)
        val cString = timerResult.first
        val minutes = SharedPref.readInt("timerChangeKey", 40)
        val change = minutes * 60 * 1000
        var cValue2 = 0L
        var cValue = 0L
        // true when the chronometer counts down to the next prayer
        var isCountDown = false
        if (Date().time > prayer.previousPrayerDate.time + change) {
            cValue = prayer.nextPrayerDate.time - Date().time
            // Countdown: the base lies cValue milliseconds in the future.
            cValue2 = SystemClock.elapsedRealtime() + cValue
            isCountDown = true
        } else {
            cValue = Date().time - prayer.previousPrayerDate.time
            // Count-up: the base lies the time already passed in the past. For example, 5 minutes
            // after the previous prayer, the base is elapsedRealtime minus 300,000.
            cValue2 = (-cValue) + SystemClock.elapsedRealtime()
        }
        return Triple(cString, cValue2, isCountDown)
    }

    /**
     * World mode and local mode keep separate offset keys, so the user's adjustments for computed
     * times and for table times do not mix.
     */
    private fun getEditTimeKey():String {
       return if(SharedPref.readBoolean("worldModeEnabled", false)) {
           "worldEditTimeKey"
       } else {
           "EditTimeKey"
       }
    }

    /**
     * Shifts each of the six times by its stored minute offset, which may be negative and defaults
     * to 0. The key is the prayer name plus getEditTimeKey, for example "Fajr" + "EditTimeKey". It
     * changes the receiver and returns that same object, so every looked-up day carries the user's
     * adjustments.
     */
    private fun PrayerModel.addMinutes(context: Context): PrayerModel {
        val minutesFajr = SharedPref.readInt("Fajr" + getEditTimeKey(), 0)
        fajr = DateConverter.addFieldToDate(fajr, Calendar.MINUTE, minutesFajr)

        val minutesSunrise = SharedPref.readInt("Sunrise" + getEditTimeKey(), 0)
        sunrise = DateConverter.addFieldToDate(sunrise, Calendar.MINUTE, minutesSunrise)

        val minutesDhuhr = SharedPref.readInt("Dhuhr" + getEditTimeKey(), 0)
        dhuhr = DateConverter.addFieldToDate(dhuhr, Calendar.MINUTE, minutesDhuhr)

        val minutesAsr = SharedPref.readInt("Asr" + getEditTimeKey(), 0)
        asr = DateConverter.addFieldToDate(asr, Calendar.MINUTE, minutesAsr)

        val minutesMaghrib = SharedPref.readInt("Maghrib" + getEditTimeKey(), 0)
        maghrib = DateConverter.addFieldToDate(maghrib, Calendar.MINUTE, minutesMaghrib)

        val minutesIsha = SharedPref.readInt("Isha" + getEditTimeKey(), 0)
        isha = DateConverter.addFieldToDate(isha, Calendar.MINUTE, minutesIsha)


        return this
    }


    //read Json
    private fun getJsonPrayerList(context: Context): ArrayList<JsonPrayer> {
        // Chooses the asset through Defaults().getCityPath from the current city name and the
        // stored country code (LY by default). The parse result is whatever Gson builds for that
        // file.
        val cityManager = CityManager(context)
        val cityName: String = cityManager.getCurrentCityName()
        val countryCode = SharedPref.readString("countryCode", CountryCode.LY.toString())
        val cJsonPrayer = ReadJSONFromAssets(context, Defaults().getCityPath(cityName, countryCode.toString()))
        // The element type is nullable, so a null entry in the JSON array comes through as a null
        // element, which the lookup loops check for.
        val listPrayerType = object : TypeToken<List<JsonPrayer?>?>() {}.type
        return Gson().fromJson(cJsonPrayer, listPrayerType)
    }

    //Backgrounds
    fun getBackgroundType(context: Context): BackgroundType {
        val prayer = getFullPrayerForDate(context, Date())
        val date = Date()

        return if (date.time > prayer.isha.time || date.time < prayer.fajr.time) {
            BackgroundType.DarkBlue
        } else if (date.time > prayer.maghrib.time) {
            BackgroundType.Purple
        } else if (date.time > prayer.maghrib.time + (-1800000)) { //30min Before Maghrib
            BackgroundType.Red
        } else if (date.time > prayer.asr.time) {
            BackgroundType.Blue
        } else if (date.time > prayer.dhuhr.time) {
            BackgroundType.Blue
        } else if (date.time > prayer.sunrise.time + 1200000) { //20min after sunrise
            BackgroundType.Blue
        } else if (date.time > prayer.sunrise.time) {
            BackgroundType.Red
        } else if (date.time > prayer.sunrise.time + (-1200000)) {
            BackgroundType.Red
        } else if (date.time > prayer.fajr.time) {
            BackgroundType.Purple
        } else { BackgroundType.Blue }
    }

    /**
     * Uses the same ladder of colour bands as getBackgroundType, but reads a model the caller
     * already built, so it does no lookups of its own.
     */
    fun getTVBackgroundType(prayer: PrayerModel): BackgroundType {
        val date = Date()
        return if (date.time > prayer.isha.time || date.time < prayer.fajr.time) {
            BackgroundType.DarkBlue
        } else if (date.time > prayer.maghrib.time) {
            BackgroundType.Purple
        } else if (date.time > prayer.maghrib.time + (-1800000)) {
            BackgroundType.Red
        } else if (date.time > prayer.asr.time) {
            BackgroundType.Blue
        } else if (date.time > prayer.dhuhr.time) {
            BackgroundType.Blue
        } else if (date.time > prayer.sunrise.time + 1200000) {
            BackgroundType.Blue
        } else if (date.time > prayer.sunrise.time) {
            BackgroundType.Red
        } else if (date.time > prayer.sunrise.time + (-1200000)) {
            BackgroundType.Red
        } else if (date.time > prayer.fajr.time) {
            BackgroundType.Purple
        } else {
            BackgroundType.Blue
        }
    }



    /**
     * The prayer name follows the weekday of the date passed in, so a Friday dhuhr is named Jumaa.
     */
    fun getDhuhrName(date: Date, isShort: Boolean): String {
        if (DateConverter.isFriday(date)) {
            return if (isShort) "JUM" else "Jumaa"
        } else {
            return if (isShort) "DHR" else "Dhuhr"
        }
    }





    // Prints day-to-day jumps of more than 2 minutes in the bundled prayer tables
    fun checkPrayerTimes(context: Context) {
        // Walks 364 consecutive day pairs from today for each city listed in libya.cities.json.
        // The difference between a prayer on two neighbouring days minus 1,440 minutes is the
        // day-to-day drift. For example, fajr at 05:00 and then 05:04 gives 4, which is printed.
        // The user offsets from addMinutes are applied to both days, so they cancel out.
        val cJsonCity = ReadJSONFromAssets(context,"libya.cities.json")
        val listCityType = object : TypeToken<List<CityModel?>?>() {}.type
        val listCities = Gson().fromJson<ArrayList<CityModel>>(cJsonCity, listCityType)
        for (city in listCities) {
            for (i in 0 until 364) {
                // Each call below parses the city's JSON file again, so this loop reads every file
                // about 728 times.
                val u0 = getLocalPrayerForDateForCity(context, DateConverter.dateByAddingDay(i, Date()), city.name)
                val u1 = getLocalPrayerForDateForCity(context, DateConverter.dateByAddingDay(i + 1, Date()), city.name)
                if (u0 != null && u1 != null) {
                    val fajr = (u1.fajr.time - u0.fajr.time) / (1000 * 60) - 24 * 60
                    val sun = (u1.sunrise.time - u0.sunrise.time) / (1000 * 60) - 24 * 60
                    val dhuhr = (u1.dhuhr.time - u0.dhuhr.time) / (1000 * 60) - 24 * 60
                    val asr = (u1.asr.time - u0.asr.time) / (1000 * 60) - 24 * 60
                    val maghrib = (u1.maghrib.time - u0.maghrib.time) / (1000 * 60) - 24 * 60
                    val isha = (u1.isha.time - u0.isha.time) / (1000 * 60) - 24 * 60
                    if (Math.abs(fajr) > 2) {
                        println("checkPrayerTimes  ${city.name} -- $fajr -- fajr -- ${u0.fajr} -- ${u1.fajr}")
                    }
                    if (Math.abs(sun) > 2) {
                        println("checkPrayerTimes  ${city.name} -- $sun -- sunrise -- ${u0.sunrise} -- ${u1.sunrise}")
                    }
                    if (Math.abs(dhuhr) > 2) {
                        println("checkPrayerTimes  ${city.name} -- $dhuhr -- dhuhr -- ${u0.dhuhr} -- ${u1.dhuhr}")
                    }
                    if (Math.abs(asr) > 2) {
                        println("checkPrayerTimes  ${city.name} -- $asr -- asr -- ${u0.asr} -- ${u1.asr}")
                    }
                    if (Math.abs(maghrib) > 2) {
                        println("checkPrayerTimes  ${city.name} -- $maghrib -- maghrib -- ${u0.maghrib} -- ${u1.maghrib}")
                    }
                    if (Math.abs(isha) > 2) {
                        println("checkPrayerTimes  ${city.name} -- $isha -- isha -- ${u0.isha} -- ${u1.isha}")
                    }
                }
            }
        }
    }

    /**
     * Like getJsonPrayerList, but for a named city, and without touching the mPrayerList cache.
     */
    private fun getJsonPrayerListForCity(context: Context, city: String): ArrayList<JsonPrayer> {
        val countryCode = SharedPref.readString("countryCode", CountryCode.LY.toString())
        val cJsonPrayer = ReadJSONFromAssets(context, Defaults().getCityPath(city, countryCode.toString()))
        val listPrayerType = object : TypeToken<List<JsonPrayer?>?>() {}.type
        return Gson().fromJson(cJsonPrayer, listPrayerType)
    }

    /**
     * Does the same row match and null handling as getLocalPrayerForDate, including the
     * noPrayerTimesError writes, but parses the given city's file on every call.
     */
    private fun getLocalPrayerForDateForCity(context: Context, date: Date, city: String): PrayerModel? {
        val prayers: ArrayList<JsonPrayer> = getJsonPrayerListForCity(context, city)
        val aDate: Date = DateConverter.dateByAddingDay(0, date)
        val countryCode = SharedPref.readString("countryCode", CountryCode.LY.toString())
        val str: String = DateConverter.dateToStringWithFormat(aDate, Defaults().getDateFormat(countryCode.toString()), context)
        for (cPrayer in prayers) {
            if (cPrayer == null) {
                SharedPref.writeBoolean("noPrayerTimesError", true)
                return PrayerModel()
            } else {
                SharedPref.writeBoolean("noPrayerTimesError", false)
            }
            if (cPrayer.date == str) {
                val prayer = PrayerModel()
                val date = cPrayer.date
                prayer.fajr = DateConverter.prayerStringToDate(date, cPrayer.fajr, "Fajr", aDate)
                prayer.sunrise = DateConverter.prayerStringToDate(date, cPrayer.sunrise, "Sunrise", aDate)
                prayer.dhuhr = DateConverter.prayerStringToDate(date, cPrayer.dhuhr, "Dhuhr", aDate)
                prayer.asr = DateConverter.prayerStringToDate(date, cPrayer.asr, "Asr", aDate)
                prayer.maghrib = DateConverter.prayerStringToDate(date, cPrayer.maghrib, "Maghrib", aDate)
                prayer.isha = DateConverter.prayerStringToDate(date, cPrayer.isha, "Isha", aDate)
                return prayer.addMinutes(context)
            }
        }
        return null
    }

}
