/*
 * Builds one Day per calendar day, starting yesterday, by asking PrayerManager for each date's
 * full prayer times and formatting the six times as 24-hour "HH:mm" text. The Context given to the
 * constructor is passed to every PrayerManager lookup.
 */
package com.velleto.android.MoadenLibya;

import android.content.Context;

import com.velleto.android.MoadenLibya.models.PrayerModel;
import com.velleto.android.MoadenLibya.util.PrayerManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The old screens' source of prayer times, read from the app's prayer tables through PrayerManager.
 */
public class DatabaseHandler {

    private final Context context;

    public DatabaseHandler(Context context) {
        this.context = context;
    }

    /**
     * The prayer times of count days from yesterday on: index 0 is yesterday, index 1 today.
     */
    public ArrayList<Day> getWishes(int count) {
        ArrayList<Day> days = new ArrayList<Day>();
        // Locale.ENGLISH keeps the digits Western even on a device set to Arabic; the times are
        // formatted in the default time zone.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // Example: count 3 gives yesterday, today and tomorrow; a count of 0 or less skips the
        // loop and returns an empty list.
        calendar.add(Calendar.DATE, -1);
        for (int i = 0; i < count; i++) {
            // One PrayerManager lookup per day; the six times go to the Day constructor in its
            // argument order.
            PrayerModel p = PrayerManager.INSTANCE.getFullPrayerForDate(context, calendar.getTime());
            days.add(new Day(time.format(p.getFajr()), time.format(p.getSunrise()), time.format(p.getDhuhr()),
                    time.format(p.getAsr()), time.format(p.getMaghrib()), time.format(p.getIsha())));
            // Adding one DATE on each pass carries the calendar across month and year ends.
            calendar.add(Calendar.DATE, 1);
        }
        return days;
    }
}
