/*
 * Turns a java.util.Date into a DateObject that holds Umm al-Qura Hijri and Gregorian parts with
 * localized names, and builds display strings from it. getDateObject feeds get12HijriDate and
 * getDateFormatsList, and getCurrentDateFormat picks one string from that list. The Hijri date is
 * shifted by the stored "dateCorrection" preference. Other helpers parse prayer day and time
 * strings into Dates using the stored country code, format times with US-locale SimpleDateFormat,
 * and do Calendar arithmetic in the default time zone. Each method makes its own Calendar or
 * formatter, so calls share no state beyond SharedPref.
 */
package com.velleto.android.MoadenLibya.util

import android.content.Context
import android.icu.util.IslamicCalendar
import android.icu.util.ULocale
import com.batoulapps.adhan2.data.DateComponents
import com.velleto.android.MoadenLibya.date.DateObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.time4j.ClockUnit
import net.time4j.Duration
import net.time4j.PlainDate
import net.time4j.calendar.HijriCalendar
import net.time4j.engine.CalendarDays

object DateConverter {

    fun getDateObject(date: Date,context: Context): DateObject {
        // Day offset that is added only to the Hijri date. With -1, a Hijri 12 becomes 11 while
        // gregDay stays the same.
        val dateCorrection = SharedPref.readInt("dateCorrection",0)
        val c = Calendar.getInstance()
        c.time = date
        val dayOfMonth = c[Calendar.DAY_OF_MONTH]
        var month = c[Calendar.MONTH]
        // Calendar.MONTH counts from zero, so adding 1 makes January 1, as PlainDate.of and the
        // greg_month_ keys expect.
        month += 1
        val year = c[Calendar.YEAR]
        val gregDay = PlainDate.of(year, month, dayOfMonth)//DAY
        // Adding CalendarDays after the Umm al-Qura conversion can cross a Hijri month or year
        // boundary, so month and year are read from the shifted value too.
        val ummAlQuraDate: HijriCalendar = gregDay.transform(HijriCalendar::class.java, HijriCalendar.VARIANT_UMALQURA).plus(CalendarDays.of(dateCorrection.toLong()))
        val dateObject = DateObject()
        dateObject.hijriDay = ummAlQuraDate.getDayOfMonth().toString()
        dateObject.hijriMonth = (ummAlQuraDate.month.ordinal + 1).toString()
        // The resource key uses the 1-based Hijri month, for example hij_month_9. The !! throws if
        // localize returns null.
        dateObject.hijriMonthName = ("hij_month_" + (ummAlQuraDate.month.ordinal + 1)).localize(context)!!

        dateObject.hijriYear = ummAlQuraDate.getYear().toString()
        dateObject.gregDay = dayOfMonth.toString()
        // The key uses the zero-based ordinal of the time4j weekday enum, not Calendar's 1-based
        // DAY_OF_WEEK.
        dateObject.dayName = ("day_" + gregDay.dayOfWeek.ordinal).localize(context)!!
        dateObject.gregMonth = month.toString()
        dateObject.gregMonthName = ("greg_month_" + month).localize(context)!!
        dateObject.gregMonthNameShort
        dateObject.gregYear = year.toString()
        // Same ordinal as the day_ key, so this number does not match the Calendar.FRIDAY-style
        // numbering used by isFriday and getNext.
        dateObject.weekDayNumber = gregDay.dayOfWeek.ordinal
        return dateObject
    }
    /**
     * Checks today and the next 30 days (31 candidates) and returns the first one whose corrected
     * Hijri day is 12. If none matches, it falls back to now.
     */
    fun get12HijriDate(context: Context): Date {
        for (addDay in 0..30) {
            // Each candidate keeps the current time of day. The string comparison works because
            // hijriDay is an unpadded Int.toString.
            val date = dateByAddingDay(addDay,Date())
            val outDate = getDateObject(date,context)
            if (outDate.hijriDay == "12"){
                return date
            }
        }
        return Date()
    }

    /**
     * The Adhan DateComponents gets a 1-based month, converted here from Calendar's zero-based
     * MONTH.
     */
    fun dateToDateComponents(date: Date) : DateComponents {
        val c = Calendar.getInstance()
        c.time = date
        val day = c[Calendar.DAY_OF_MONTH]
        var month = c[Calendar.MONTH]
        month += 1
        val y = c[Calendar.YEAR]
        return DateComponents(y,month,day)
    }

    /**
     * The month is Calendar's zero-based value, so 0 gives "Jan". Locale.US keeps the abbreviation
     * in English.
     */
    private fun getGregMonthNumberToName(year: Int,month: Int): String {
        val c = Calendar.getInstance()
        c.set(Calendar.MONTH, month)
        c.set(Calendar.YEAR, year)
        return SimpleDateFormat("MMM", Locale.US).format(c.time)
    }



    /**
     * The eight entries are ordered so that the stored dateFormatIndex selects one of them.
     * Entries 0–4 lead with the Hijri date and entries 5–7 with the Gregorian date.
     */
    fun getDateFormatsList(date: Date, context: Context): ArrayList<String> {
        val dateObject = getDateObject(date = date,context)
        return ArrayList<String>().apply {
            add("${dateObject.dayName} ${dateObject.hijriDay} ${dateObject.hijriMonthName} ${dateObject.hijriYear}")
            add("${dateObject.dayName}  ${dateObject.hijriDay} ${dateObject.hijriMonthName}"+ " • ${dateObject.gregDay} ${dateObject.gregMonthName}")
            add("${dateObject.dayName} ${dateObject.hijriDay}-${dateObject.hijriMonth}-${dateObject.hijriYear}")
            add("${dateObject.dayName} ${dateObject.hijriDay} ${dateObject.hijriMonthName}")
            add("${dateObject.hijriDay} ${dateObject.hijriMonthName} • ${dateObject.gregDay} ${dateObject.gregMonthName}")
            add("${dateObject.dayName} ${dateObject.gregDay} ${dateObject.gregMonthName} ${dateObject.gregYear}")
            add("${dateObject.dayName} ${dateObject.gregDay}-${dateObject.gregMonth}-${dateObject.gregYear}")
            add("${dateObject.dayName} ${dateObject.gregDay} ${dateObject.gregMonthName}")
        }
    }
    fun getCurrentDateFormat(date: Date,context: Context): String {
        // An index outside 0..7 makes the list lookup throw IndexOutOfBoundsException.
        val index = SharedPref.readInt("dateFormatIndex",0)
        return getDateFormatsList(date,context)[index]
    }
    fun formatTimeToTimer(time: Long,isWidget: Boolean): String {
        // STD_CLOCK_PERIOD normalizes milliseconds into hours, minutes and seconds. For example,
        // 3,725,000 ms prints as 01:02:05, or 01:02 for the widget.
        val duration: Duration<ClockUnit> = Duration.of(time, ClockUnit.MILLIS).with(Duration.STD_CLOCK_PERIOD)
        return if (isWidget)
            Duration.Formatter.ofPattern(ClockUnit::class.java, "hh:mm").format(duration)
        else
            Duration.Formatter.ofPattern(ClockUnit::class.java, "hh:mm:ss").format(duration)
    }

    fun dateToString(date: Date, context: Context): String {
        // "h:mm" is 12-hour time with no AM/PM marker. Locale.US keeps ASCII digits whatever the
        // device locale is.
        val dtf: DateFormat = SimpleDateFormat("h:mm", Locale.US)
        dtf.calendar = Calendar.getInstance()
        return dtf.format(date)
    }
    fun currentTime(): String {
        val dtf: DateFormat = SimpleDateFormat("h:mm aaa", Locale.US)
        dtf.calendar = Calendar.getInstance()
        return dtf.format(Date())
    }
    fun dateToStringWithFormat(date: Date,format: String, context: Context): String {
        val dtf: DateFormat = SimpleDateFormat(format, Locale.US)
        dtf.calendar = Calendar.getInstance()
        return dtf.format(date)
    }
    fun dateToFullDateString(date: Date): String {
        // "hh" is the 12-hour clock, and the pattern has no AM/PM marker.
        val dtf: DateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm", Locale.US)
        dtf.calendar = Calendar.getInstance()
        return dtf.format(date)
    }


    /**
     * The year always comes from date, while day and month come from dayString ("M-D" for LY and
     * JR, "D-M" for KSA). Because && binds tighter than ||, LY, JORDAN and KSA builds match
     * whatever the stored country is, and only MOATHENI checks lang.
     */
    fun prayerStringToDate(dayString: String,timeString: String,prayer: String, date: Date): Date {
        val lang = SharedPref.readString("countryCode",CountryCode.LY.toString())
        val year = getYear(date)
        var day: Int
        var month: Int
        // The day-month order of dayString depends on the country
        when {
            Defaults().appName() == AppName.LY || Defaults().appName() == AppName.MOATHENI && lang == CountryCode.LY.toString() -> {
                day = dayString.split("-")[1].toInt()
                month = dayString.split("-")[0].toInt()
            }
            Defaults().appName() == AppName.JORDAN || Defaults().appName() == AppName.MOATHENI && lang == CountryCode.JR.toString() -> {
                day = dayString.split("-")[1].toInt()
                month = dayString.split("-")[0].toInt()
            }
            Defaults().appName() == AppName.KSA || Defaults().appName() == AppName.MOATHENI && lang == CountryCode.SA.toString() -> {
                day = dayString.split("-")[0].toInt()
                month = dayString.split("-")[1].toInt()
            }
            else -> {
                log("Erorrrrr")
                day = 0
                month = 0
            }
        }
        // Subtracted from the 1-based month parsed from dayString to get Calendar's zero-based
        // month.
        val minus = -1
        var hour = timeString.split(":")[0].toInt()
        val minute = timeString.split(":")[1].toInt()


        // Afternoon and evening prayers are stored in 12-hour form
        if (!Defaults().is24Format(lang.toString())) {
            // Prayer names match exactly and are case-sensitive. Only these three get +12, so in
            // 12-hour mode an Asr time of "3:45" becomes 15:45, while Fajr and Dhuhr keep their
            // parsed hour.
            when (prayer) {
                "Asr" -> hour += 12
                "Maghrib" -> hour += 12
                "Isha" -> hour += 12
            }

        }

        // MILLISECOND is not set, so the result carries the current millisecond. SECOND is zeroed
        // so that times compare to the minute.
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR,year)
        c.set(Calendar.DAY_OF_MONTH, day)
        c.set(Calendar.MONTH, month + minus)
        c.set(Calendar.MINUTE, minute)
        c.set(Calendar.HOUR_OF_DAY, hour)
        c.set(Calendar.SECOND, 0)
        return c.time
    }
    /**
     * Relies on the lenient default Calendar to carry overflow into the next month. For example,
     * Jan 30 plus 5 gives Feb 4, and negative values move backward.
     */
    fun dateByAddingDay(day: Int,toDate: Date): Date {
        val c = Calendar.getInstance()
        c.time = toDate
        c.set(Calendar.DAY_OF_MONTH, c[Calendar.DAY_OF_MONTH] + day)
        return c.time
    }

    /** field -> Ex. -> Calendar.DATE
     * */
    fun addFieldToDate(date: Date,field: Int ,value: Int): Date {
        val c = Calendar.getInstance()
        c.time = date
        // add() carries into higher fields, so adding 1 DATE on Dec 31 gives Jan 1 of the next
        // year.
        c.add(field, value)
        return c.time
    }
    fun getField(field: Int): Int {
        val cal = Calendar.getInstance()
        return cal.get(field)
    }
    /**
     * dayOfWeek uses Calendar constants (1 = Sunday). The modulo gives 0..6 days ahead, so today
     * is returned when it matches. For example, from Wednesday (4) to Friday (6) is (6-4+7)%7 = 2
     * days, and from Saturday (7) it is 6 days. The time of day is kept.
     */
    fun getNext(dayOfWeek: Int): Date {
        val cal = Calendar.getInstance()
        val day = cal.get(Calendar.DAY_OF_WEEK)
        cal.add(Calendar.DAY_OF_YEAR, (dayOfWeek - day + 7) % 7)
        return cal.time
    }
    fun getDatesForMonth(context: Context, month: Int): ArrayList<Date> {
        val dates = arrayListOf<Date>()
        val calendar = Calendar.getInstance()
        // month counts from 1 for January; the dates are in the current year, each keeping the
        // current time of day.
        calendar.set(calendar[Calendar.YEAR], month - 1, 1)
        // getActualMaximum accounts for leap years, so February gives 29 dates in a leap year.
        val monthMaxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (day in 1..monthMaxDays){
            calendar.set(Calendar.DAY_OF_MONTH,day)
            // The same Calendar is reused, but each getTime() call returns a separate Date
            // snapshot.
            dates.add(calendar.time)
            }
        return dates
    }
    fun isFriday(): Boolean {
        val calendar = Calendar.getInstance()
        return calendar[Calendar.DAY_OF_WEEK] ==  Calendar.FRIDAY // (1-> Sunday.....)
    }
    fun isFriday(date: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.DAY_OF_WEEK] ==  Calendar.FRIDAY // (1-> Sunday.....)
    }
    fun gregMonthNumberToName(year: Int,month: Int): String {
        val c = Calendar.getInstance()
        // Setting day 1 before the month stops a current day such as the 31st from rolling a
        // shorter target month into the next one.
        c.set(Calendar.DAY_OF_MONTH, 1)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.YEAR, year)
        return SimpleDateFormat("MMM", Locale.US).format(c.time)
    }
    fun getCurrentHijriYear(): Int {
        // Uses ICU's Umm al-Qura calendar for today, without the dateCorrection offset that
        // getDateObject applies.
        val c1 = IslamicCalendar.getInstance(ULocale("@calendar=islamic-umalqura"))
        return c1[Calendar.YEAR]
    }
    fun getYear(date: Date): Int {
        val c = Calendar.getInstance()
        c.time = date
        return c[Calendar.YEAR]
    }
    fun currentTimeTimer(): String {
        val dtf: DateFormat = SimpleDateFormat("h:mm:ss", Locale.US)
        dtf.calendar = Calendar.getInstance()
        return dtf.format(Date())
    }
    fun currentDateTime(): String {
        val dtf: DateFormat = SimpleDateFormat("h:mm", Locale.US)
        dtf.calendar = Calendar.getInstance()
        return dtf.format(Date())
    }

    fun amOrPm(date: Date): String {
        // With Locale.US, "aaa" yields "AM" or "PM".
        val dtf: DateFormat = SimpleDateFormat("aaa", Locale.US)
        dtf.calendar = Calendar.getInstance()
        return dtf.format(date)
    }


}
