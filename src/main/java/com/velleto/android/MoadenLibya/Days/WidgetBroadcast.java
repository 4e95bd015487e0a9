/*
 * Refreshes three home-screen prayer-time widgets each time this broadcast arrives, then re-arms a
 * one-minute alarm so the refresh repeats. onReceive picks the city list for the build's
 * application id and reloads the app's shared day data. It then calls updateWidget, which reads
 * three days of times from DatabaseHandler and calls updateWatch to find the current prayer window
 * and a timer before writing every view. The "userInfo" preferences hold the shared state: city
 * index, 12-hour mode, and the manualWatch, passed and cameFromMain flags that steer which timer
 * is shown and whether the alarm is re-armed.
 */
package com.velleto.android.MoadenLibya.Days;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.velleto.android.MoadenLibya.BuildConfig;
import com.velleto.android.MoadenLibya.DatabaseHandler;
import com.velleto.android.MoadenLibya.Day;
import com.velleto.android.MoadenLibya.Days.Hij.Hij;
import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.R;
import com.velleto.android.MoadenLibya.Tabs.Prayers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

import org.joda.time.Chronology;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

public class WidgetBroadcast extends BroadcastReceiver {
/**
 * Static and refilled on every receive from the application id; the stored "city" preference is an
 * index into this array, and each entry is also used as a string resource name for display.
 */
public static String[] cities;

    /**
     * Set in onReceive and read by convertTo12 and localizePrayer, so those helpers depend on
     * onReceive having run on this instance first.
     */
    Context context;
    /**
     * Holds three consecutive days loaded by updateWidget; updateWatch reads indices 0, 1 and 2
     * from it.
     */
    private ArrayList<Day> daysArray;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    /**
     * Outputs of updateWatch, which updateWidget copies into the views right after calling it.
     */
    private String prayerTimer,nowOrNext, nowPrayer, nextPrayer, nextPrayerTime,nowPrayerTime;
    private String nowPrayerLabel,nextPrayerLabel;
    /**
     * Start and end of the prayer window that contains the current time, as chosen by updateWatch.
     */
    private Date prevPrayerDate;
    private Date nextPrayerDate;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Screen-on only adds a log line; every action, including a null intent, goes through the
        // same refresh below.
        if (intent != null && intent.getAction() != null && intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            Log.d("mbg", "WidgetBroadcast onReceive");
        }
        sharedPref = context.getSharedPreferences("userInfo", context.MODE_PRIVATE);
        editor = sharedPref.edit();

        String current_flavor = BuildConfig.APPLICATION_ID;
        // The city list depends on which app build is running; a build matching neither id leaves
        // the static array as it was.
        if (current_flavor.equals("com.velleto.android.MoadenLibya")) {
            cities = new String[]{
                    "ojla",
                    "ejdabia", "emsaad", "braiga", "baida", "Aljaghbub",
                    "khomes", "zawia", "kofra", "marij", "Ubari",
                    "Benjuwad", "banghazi", "walead", "jalo", "drna",
                    "lanoof", "zleatin", "zwara", "sabha", "siret",
                    "Shahat", "topruq", "tripoli", "ghadames",
                    "musratah", "hoon"};
        } else if (current_flavor.equals("com.velleto.android.MoadenSaudia")) {
            cities = new String[]{"abqeaq", "abha", "araish", "msarha",
                    "rofaida", "ehsa", "asyah", "aflaj", "albaha", "bdaea", "bekeria", "jobail", "jamoom",
                    "hareth", "hareeq", "hanakia", "khobar", "kharej", "kharkhear", "kharma", "khafji",
                    "daer", "deria", "dmmam", "dwadmi", "alras", "reyad", "raith", "zolafi", "saleel",
                    "shamasia", "shanan", "taef", "areda", "aqeeq", "alala", "edabi", "ghat", "algazala",
                    "qora", "qaryat", "qateaf", "qanfadah", "qayaeai", "qeyas", "kamel", "laith", "mjarda",
                    "majmaa", "mekhwa",  "madena", "modanab","mozahemia", "mandeq", "mahed",
                    "nabhania", "naeria",  "nammas", "wajeh","amlej",
                    "baljershi", "bader", "janoub", "boraida", "baqaa", "belqarn", "beesh", "bisha",
                    "tabook","tathleath", "torba", "taima", "tadeq", "tar", "jazan", "jeddah", "hael",
                    "habouna", "horaimla", "hafarBaten", "haqel","hota", "khabash", "khalees",
                    "khamees", "khaiber", "doma", "rabegh", "tanora","almaa", "rafha",  "ramah","rania",
                    "khobra", "obaida", "skaka", "sharoura", "shaqra", "sameta", "sebia","deba",
                    "derma", "damed", "traif", "dahran","arar", "onaiza","jawwa", "forsan","olia",
                    "qolwa", "mohail","macca", "najran", "wadiDawaser",
                    "yadma", "yanboa"
                    };
        } else if (current_flavor.equals("com.velleto.android.Adani")) {
            //none
        }

        Log.v("mbg","context1 "+this.context);
        this.context=context;
        Toast.makeText(this.context,"00000",Toast.LENGTH_LONG);
        // Refreshes the main screen's shared database handler, its seven-day list and its pager;
        // any exception is swallowed, so the widgets still update when that screen's objects do
        // not exist.
        try {
            MainActivity.databaseHandler = new DatabaseHandler(this.context);
            MainActivity.daysArray = MainActivity.databaseHandler.getWishes(7);
            Prayers.mSectionsPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        updateWidget( this.context);

        scheduleTestAlarm(this.context);

        // schedule the next widget tick
        if(sharedPref.getBoolean("cameFromMain",true)){
            setWidgetAlarm();
        }

        editor.putBoolean("cameFromMain",true);
        editor.commit();

    }

    /**
     * Keeps the refresh loop running: each tick of this alarm delivers the broadcast again, and
     * onReceive schedules the following tick.
     */
    private void setWidgetAlarm() {
        String NOTIFICATION_DATE_FORMAT = "yyyy-MM-dd hh:mm:ss a";
        Date date = new Date(); //now!
        String strDate = new SimpleDateFormat(NOTIFICATION_DATE_FORMAT).format(date);

        Intent alarmIntent = new Intent(context, WidgetBroadcast.class); //Widget
        PendingIntent pendingIntent = FirstDay.getPendingIntent(context, 12345);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first ensures only one pending tick exists for this PendingIntent even if
        // several broadcasts arrive close together.
        alarmManager.cancel(pendingIntent);

        //set the alarm for the start of the next minute
        Calendar cal = Calendar.getInstance();
        // Moves to the next whole minute, e.g. 10:15:42 becomes 10:16:00, so the timer text
        // changes when the clock's minute does.
        cal.add(Calendar.MINUTE, 1);
        cal.set(Calendar.SECOND, 0);
        Log.d("mbg","setWidgetAlarm "+cal.getTime());
        // The same PendingIntent is registered both as an alarm clock and as an exact RTC alarm
        // for the same moment.
        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(cal.getTime().getTime(), pendingIntent), pendingIntent);

        alarmManager.setExact(AlarmManager.RTC, cal.getTimeInMillis(), pendingIntent);
    }


    /**
     * Refreshes all three widget layouts with today's prayer times.
     */
    public void updateWidget(Context context) {
        // Index 1 is taken as today, so getWishes(3) must return yesterday first, today second and
        // tomorrow third.
        daysArray =  new DatabaseHandler(context).getWishes(3);
        Day day = daysArray.get(1); //TODAY
        String fajir=day.getFajir();
        String sunrise=day.getSunrise();
        String duhir=day.getDuhir();
        String aser=day.getAser();
        String mughrib=day.getMughrib();
        String esha=day.getEsha();

        AppWidgetManager manager = AppWidgetManager.getInstance(context);

        RemoteViews watchView = new RemoteViews(context.getPackageName(), R.layout.adan_widget);//MOKHTASAR
        RemoteViews views2 = new RemoteViews(context.getPackageName(), R.layout.adan_widget2);//KABEER
        RemoteViews watchView2 = new RemoteViews(context.getPackageName(), R.layout.adan_widget3);//watch

        ComponentName adan_Widget = new ComponentName(context, AdanWidget.class);
        ComponentName adan_Widget2 = new ComponentName(context, AdanWidget2.class);
        ComponentName adan_Widget3 = new ComponentName(context, AdanWidget3.class);


        Random rand = new Random();
        int nums = rand.nextInt((999 - 100) + 1) + 100;
        String formated = String.format("%03d", nums);
        // Must run before the label updates below, because it fills prayerTimer, nowOrNext and the
        // now/next fields from the daysArray loaded above.
        updateWatch(context);
        watchView.setTextViewText(R.id.prayerTimerLabel, prayerTimer);
        watchView.setTextViewText(R.id.nowOrNextLabel, nowOrNext);
        watchView2.setTextViewText(R.id.prayerTimerLabel, prayerTimer);
        watchView2.setTextViewText(R.id.nowOrNextLabel, nowOrNext);

        // The compact layout has no sunrise row; only the large layout below shows it.
        watchView.setTextViewText(R.id.fajirTimeWidget, convertTo12(fajir));
        watchView.setTextViewText(R.id.duhirTimeWidget, convertTo12(duhir));
        watchView.setTextViewText(R.id.aserTimeWidget, convertTo12(aser));
        watchView.setTextViewText(R.id.mughribTimeWidget, convertTo12(mughrib));
        watchView.setTextViewText(R.id.eshaTimeWidget, convertTo12(esha));

        watchView.setTextViewText(R.id.widgetDate, getDate(true,context));
        // Default index 23 is "tripoli" in the Libya list and "dmmam" in the Saudi list; an index
        // past the end of the array throws.
        int cityId=sharedPref.getInt("city", 23);
        watchView.setTextViewText(R.id.city,localizePrayer( cities[cityId] ));

        // Each label is a fixed Arabic heading, a newline, then the localized prayer name and its
        // time.
        watchView.setTextViewText(R.id.now,"الآن\n"+nowPrayer+" "+nowPrayerTime);
        watchView.setTextViewText(R.id.next,"القادمة\n"+nextPrayer+" "+nextPrayerTime);

        views2.setTextViewText(R.id.fajirTimeWidget2, convertTo12(fajir));
        views2.setTextViewText(R.id.sunriseTimeWidget2, convertTo12(sunrise));
        views2.setTextViewText(R.id.duhirTimeWidget2, convertTo12(duhir));
        views2.setTextViewText(R.id.aserTimeWidget2, convertTo12(aser));
        views2.setTextViewText(R.id.mughribTimeWidget2, convertTo12(mughrib));
        views2.setTextViewText(R.id.eshaTimeWidget2, convertTo12(esha));

        views2.setTextViewText(R.id.dateLabelWidget, getDate(false, context));


        // Each update goes to the provider's component, so every placed instance of that widget
        // gets the same views.
        manager.updateAppWidget(adan_Widget,watchView);
        manager.updateAppWidget(adan_Widget2, views2);
        manager.updateAppWidget(adan_Widget3,watchView2);

    }

    /**
     * Each later passed prayer overwrites the window set by an earlier one, so the last prayer
     * before now wins. For example, at 15:00 with duhir at 12:10 and aser at 15:30, the result is
     * the window from duhir to aser.
     */
    private void updateWatch(Context context) {
        Date now = new Date();
        String prayer_2 = null, prayer_3 = null;
        int hours;
        final long diffSeconds;
        Day day = null;
        try {
            day = daysArray.get(1);
        } catch (Exception e) {
            Toast.makeText(context,"crash 22",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

        // All of these are anchored to today's calendar date, since delta is 0.
        Date date_fajir = convertToDate(day.getFajir(), 0);
        Date date_sunrise = convertToDate(day.getSunrise(), 0);
        Date date_duhir = convertToDate(day.getDuhir(), 0);
        Date date_aser = convertToDate(day.getAser(), 0);
        Date date_mughrib = convertToDate(day.getMughrib(), 0);

        try {
            day = daysArray.get(0);
        } catch (Exception e) {
            Toast.makeText(context,"crash 33",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }

        //yesterday's esha until fajir
        Date date_esha_previous = convertToDate(day.getEsha(), -1);
        if ((date_esha_previous.getTime() - now.getTime()) < 0) {
            prevPrayerDate = date_esha_previous;
            nextPrayerDate = date_fajir;
            prayer_2 = "esha";
            prayer_3 = "fajir";
        }
//until sunrise
        if ((date_fajir.getTime() - now.getTime()) < 0) {

            prevPrayerDate = date_fajir;
            nextPrayerDate = date_sunrise;
            prayer_2 = "fajir";
            prayer_3 = "sunrise";
        }
//until duhir
        if ((date_sunrise.getTime() - now.getTime()) < 0) {
            prevPrayerDate = date_sunrise;
            nextPrayerDate = date_duhir;
            prayer_2 = "sunrise";
            prayer_3 = "duhir";
        }
//until aser
        if ((date_duhir.getTime() - now.getTime()) < 0) {
            prevPrayerDate = date_duhir;
            nextPrayerDate = date_aser;
            prayer_2 = "duhir";
            prayer_3 = "aser";
        }

//until mughrib
        if ((date_aser.getTime() - now.getTime()) < 0) {
            prevPrayerDate = date_aser;
            nextPrayerDate = date_mughrib;
            prayer_2 = "aser";
            prayer_3 = "mughrib";
        }
//until isha
        try {
            // Index 1 is reloaded because the variable was switched to yesterday's entry for the
            // esha above.
            day = daysArray.get(1);
        } catch (Exception e) {
            Toast.makeText(context,"crash 44",Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }


        Date date_esha = convertToDate(day.getEsha(), 0);


        if ((date_mughrib.getTime() - now.getTime()) < 0) {
            prevPrayerDate = date_mughrib;
            nextPrayerDate = date_esha;
            prayer_2 = "mughrib";
            prayer_3 = "esha";
        }

        // After today's esha, the window runs to tomorrow's fajir from index 2. This needs a third
        // entry, which updateWidget loads with getWishes(3).
        if ((date_esha.getTime() - now.getTime()) < 0) {
//TO TOMORROW
            try {
                day = daysArray.get(2);
            } catch (Exception e) {
                Toast.makeText(context,"crash 55",Toast.LENGTH_LONG).show();

                e.printStackTrace();
            }


            Date date_fajir_tomorrow = convertToDate(day.getFajir(), 1);
            prevPrayerDate = date_esha;
            nextPrayerDate = date_fajir_tomorrow;
            prayer_2 = "esha";
            prayer_3 = "fajir";
         }

        // Both differences are in milliseconds: the first is negative (time since the window
        // start) and the second positive (time to the window end).
        diffSeconds = (prevPrayerDate.getTime() - now.getTime());
        long diffSeconds2 = nextPrayerDate.getTime() - now.getTime();
        // With manualWatch set (the default), the stored "passed" flag decides between time since
        // and time to. Otherwise the nearer boundary is chosen and "passed" is saved for later
        // refreshes.
        if (sharedPref.getBoolean("manualWatch", true)) {
            if(sharedPref.getBoolean("passed",true)){
                // Example: a difference of -9,000,000 ms gives 150 whole minutes, so minutes = 30
                // and hours = 2, giving "02:30". Seconds are computed but not shown.
                int seconds = (int) (Math.abs(diffSeconds) / 1000) % 60;
                int minutes = (int) (Math.abs(diffSeconds / (60 * 1000)) % 60);
                hours = (int) (Math.abs(diffSeconds / (60 * 60 * 1000)) % 24);
                prayerTimer = String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes);
                nowOrNext = localizePrayer("TimeSince") + " " + localizePrayer(prayer_2);
            }else{
                int seconds = (int) (Math.abs(diffSeconds2) / 1000) % 60;
                int minutes = (int) (Math.abs(diffSeconds2 / (60 * 1000)) % 60);
                hours = (int) (Math.abs(diffSeconds2 / (60 * 60 * 1000)) % 24);
                prayerTimer = String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes);
                nowOrNext = localizePrayer("TimeTo") + " " + localizePrayer(prayer_3);
            }



        } else { //show whichever prayer is closer
            // Ties go to the time-to branch, since a strict comparison is used.
            if (Math.abs(diffSeconds) < Math.abs(diffSeconds2)) {
                editor.putBoolean("passed",true);
                editor.commit();

                int seconds = (int) (Math.abs(diffSeconds) / 1000) % 60;
                int minutes = (int) (Math.abs(diffSeconds / (60 * 1000)) % 60);
                hours = (int) (Math.abs(diffSeconds / (60 * 60 * 1000)) % 24);
                prayerTimer = String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes);
                nowOrNext = localizePrayer("TimeSince") + " " + localizePrayer(prayer_2);

            } else {
                editor.putBoolean("passed",false);
                editor.commit();
                int seconds = (int) (Math.abs(diffSeconds2) / 1000) % 60;
                int minutes = (int) (Math.abs(diffSeconds2 / (60 * 1000)) % 60);
                hours = (int) (Math.abs(diffSeconds2 / (60 * 60 * 1000)) % 24);
                prayerTimer = String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes);
                nowOrNext = localizePrayer("TimeTo") + " " + localizePrayer(prayer_3);

            }
        }

        // Switches to the nearest-boundary mode when the time to the next prayer reaches zero
        // seconds, or when the elapsed seconds exceed the remaining seconds by exactly one.
        if (Math.abs(diffSeconds)/1000 -Math.abs(diffSeconds2)/1000 == 1 ||  Math.abs(diffSeconds2)/1000 == 0) {//prayer change time
            editor.putBoolean("manualWatch", false);
            editor.commit();
        }

        nowPrayer=localizePrayer(prayer_2);
        nextPrayer=localizePrayer(prayer_3);

        // Date.toString uses the pattern "EEE MMM dd HH:mm:ss zzz yyyy", so characters 11 to 15
        // are the "HH:mm" that convertTo12 expects.
        nowPrayerTime= convertTo12( prevPrayerDate.toString().substring(11,16));
        nextPrayerTime= convertTo12( nextPrayerDate.toString().substring(11,16));

    }

    /**
     * Builds a Date for the given "HH:mm" on today plus delta days. The shifted date is formatted,
     * and its first 11 characters ("MM-dd-yyyy " with the trailing space) are joined to the time
     * and parsed back. If parsing fails, the shifted current moment is returned instead.
     */
    private Date convertToDate(String string, int delta) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.add(Calendar.DATE, delta);
        Date d = gc.getTime();

        SimpleDateFormat ft = new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.ENGLISH);
        String xx = ft.format(d).substring(0, 11) + string;

        try {
            d = ft.parse(xx);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return d;
    }

    /**
     * Expects "HH:mm" with at least five characters. Hours above 12 drop by 12 and are padded to
     * two digits, so "18:42" becomes "06:42" and "23:05" becomes "11:05"; "12:30" and "00:15" stay
     * unchanged. No AM/PM marker is added.
     */
    private String convertTo12(String str) {
        // When the "12hour" preference is off, the 24-hour string passes through untouched; the
        // preference defaults to on.
        if(!context.getSharedPreferences("userInfo", context.MODE_PRIVATE).getBoolean("12hour", true)){
            return str;
        }
        str = (Integer.valueOf(str.substring(0, 2)) > 12) ?
                (Integer.valueOf(str.substring(0, 2)) - 12 < 10) ? "0" + (Integer.valueOf(str.substring(0, 2)) - 12) + str.substring(2, 5) :
                        (Integer.valueOf(str.substring(0, 2)) - 12) + str.substring(2, 5) : str;
        return str;
    }


    /**
     * Builds the widget date line from the weekday and the Hijri date from Hij. When subMode is
     * false, the Gregorian day number and month name are added, for example weekday, newline, then
     * Hijri day and month, a comma, then the Gregorian day and month. Any exception in the
     * building step yields an empty string.
     */
    public String getDate(boolean subMode,Context context) {
        new Date();
        String dayAsInt = "";
        String monthAsInt = "";

        // The English weekday and month names serve as string resource keys, so a matching
        // resource must exist for every name or localizePrayer throws.
        dayAsInt=localizePrayer(new SimpleDateFormat("EEEE", new Locale("en")).format(new Date()));
        monthAsInt=localizePrayer(new SimpleDateFormat("MMMM", new Locale("en")).format(new Date()));

        // Locale.ENGLISH keeps the day number in Western digits regardless of the device locale.
        String day = new SimpleDateFormat("d", Locale.ENGLISH).format(new Date());

        Chronology iso_c = ISOChronology.getInstanceUTC();
        Chronology chrono = IslamicChronology.getInstanceUTC();
        int hijriCorrection = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences("userInfo", context.MODE_PRIVATE);
            prefs.edit();
            hijriCorrection = prefs.getInt("hijriCorrection", 0);
        } catch (Exception e) {

        }

        try {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, hijriCorrection);
            cal.add(Calendar.MONTH, +2);
            int day_c = cal.get(Calendar.DAY_OF_MONTH);
            int month_c = cal.get(Calendar.MONTH) + 1;
            int year_c = cal.get(Calendar.YEAR);
            LocalDate islamicDate = new LocalDate(new Date(), iso_c);
            LocalDate islamicDate2 = new LocalDate(islamicDate.toDateTimeAtStartOfDay(), chrono);
            String istemp = String.valueOf(islamicDate2.getDayOfMonth());

            Hij hij=new Hij(context);
            // Element 0 is shown as the Hijri day and element 1 is used as a resource key for the
            // month name.
            String[] date = hij.writeIslamicDate(0);

            if (subMode)
                return dayAsInt + "\n" + date[0]+" "+ localizePrayer(date[1]);

            else
                return dayAsInt + "\n  " + date[0]+" "+ localizePrayer(date[1]) +" , "+  day + " " + monthAsInt;

        } catch (Exception e) {
            return "";

        }
    }

    /**
     * Looks up a string resource by its name. An unknown name makes getIdentifier return 0, and
     * getString then throws Resources.NotFoundException, so every prayer, city, weekday and month
     * key passed in needs a matching resource.
     */
    public String localizePrayer(String str) {
        int strID = context.getResources().getIdentifier(str, "string", context.getPackageName());
        String stringToDisplay = String.valueOf(context.getResources().getString(strID));
        return stringToDisplay;
    }
    private void scheduleTestAlarm(Context context) {
    }

}
