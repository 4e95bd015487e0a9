/*
 * Converts a Gregorian date into an Umm al-Qura Hijri date with time4j, optionally shifted by
 * whole days, and returns its parts as strings. The Gregorian date is fixed when the object is
 * built: the current moment for the Context constructor, or the given day, month and year for the
 * other.
 */
package com.velleto.android.MoadenLibya.Days.Hij;

import android.content.Context;

import net.time4j.PlainDate;
import net.time4j.calendar.HijriCalendar;
import net.time4j.engine.CalendarDays;

import java.util.Calendar;

/**
 * The Umm al-Qura Hijri date of a Gregorian day (today, or the day, 0-based month and year given),
 * for the old screens and widgets.
 */
public class Hij {

    /**
     * Taken at construction, so a Hij kept past midnight still reports the earlier day.
     */
    private final Calendar date = Calendar.getInstance();

    /**
     * The context is not used; date stays at the moment of construction.
     */
    public Hij(Context context) {
    }

    public Hij(int day, int month, int year) {
        // The month is 0-based and Calendar is lenient by default, so day 32 of month 0 rolls to
        // day 1 of month 1; the time of day stays as now, which the conversion ignores.
        date.set(year, month, day);
    }

    /**
     * The Hijri date days after the day: [0] the day of the month, [1] the month's string key,
     * [2] the year.
     */
    public String[] writeIslamicDate(int days) {
        // The +1 turns Calendar's 0-based month into PlainDate's 1-based one; days is added after
        // the conversion, so a negative value moves back in Hijri days.
        HijriCalendar hijri = PlainDate.of(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH))
                .transform(HijriCalendar.class, HijriCalendar.VARIANT_UMALQURA).plus(CalendarDays.of(days));
        // Example: Hijri month 9 gives the key "hij_month_9", and the day is not zero-padded.
        return new String[] { String.valueOf(hijri.getDayOfMonth()), "hij_month_" + hijri.getMonth().getValue(), String.valueOf(hijri.getYear()) };
    }
}
