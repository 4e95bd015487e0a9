/*
 * Drives a second home-screen widget that lists six clock times for one day, read from the
 * database, plus a date line. onUpdate calls updateWidget, which reads two Day rows, formats row
 * 1's times with convertTo12 and the date with getDate, and replaces the layout of every
 * AdanWidget2 instance. The per-id loop then binds the button to open MainActivity. Unlike
 * AdanWidget it keeps no static state: each helper receives the Context and reads the "userInfo"
 * preferences itself.
 */
package com.velleto.android.MoadenLibya.Days;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.velleto.android.MoadenLibya.DatabaseHandler;
import com.velleto.android.MoadenLibya.Day;
import com.velleto.android.MoadenLibya.Days.Hij.Hij;
import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

public class AdanWidget2 extends AppWidgetProvider {
    /**
     * Rows from getWishes(2); only index 1 is read.
     */
    private ArrayList<Day> days;
    private static final String SYNC_CLICKED = "automaticWidgetSyncButtonClick";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views=new RemoteViews(context.getPackageName(), R.layout.adan_widget2);
        ComponentName thisWidget = new ComponentName(context, AdanWidget2.class);

        Log.v("mbg", "onUpdate1");
        // Runs before the loop, because updateAppWidget below would otherwise replace the click
        // binding that the loop adds.
        updateWidget(context); // updates the widget texts

        for (int widgetId : appWidgetIds) {

            try {

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.setComponent(new ComponentName(context.getPackageName(), MainActivity.class.getName()));
                views.setOnClickPendingIntent(R.id.button, getPendingIntent2(context, intent, 0));
                // A partial update applies only the click binding on top of the texts set by
                // updateWidget.
                appWidgetManager.partiallyUpdateAppWidget(widgetId, views);
            }
            catch (ActivityNotFoundException e) {
                Toast.makeText(context.getApplicationContext(), "There was a problem loading the application: ", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * FLAG_IMMUTABLE exists only from API 23; FLAG_CANCEL_CURRENT replaces any earlier
     * PendingIntent with the same request code and an equal intent.
     */
    public static PendingIntent getPendingIntent2(Context context, Intent intent, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    /**
     * Needs at least two rows, because row 1's six HH:mm strings fill the six time views.
     */
    public void updateWidget(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        days = db.getWishes(2);
        String fajirStrg, sunriseStrg, duhirStrg, aserStrg, mughribStrg, eshaStrg;
        Day day = days.get(1);
        fajirStrg = day.getFajir();
        sunriseStrg = day.getSunrise();
        duhirStrg = day.getDuhir();
        aserStrg = day.getAser();
        mughribStrg = day.getMughrib();
        eshaStrg = day.getEsha();

        AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
        RemoteViews views=new RemoteViews(context.getPackageName(), R.layout.adan_widget2);
        ComponentName thisWidget = new ComponentName(context, AdanWidget2.class);

        int minutes = new Random().nextInt(900) + 100;
        String time = String.format("%03d", minutes);
        views.setTextViewText(R.id.fajirTimeWidget2, convertTo12(fajirStrg, context));
        views.setTextViewText(R.id.sunriseTimeWidget2, convertTo12(sunriseStrg, context));
        views.setTextViewText(R.id.duhirTimeWidget2, convertTo12(duhirStrg, context));
        views.setTextViewText(R.id.aserTimeWidget2, convertTo12(aserStrg, context));
        views.setTextViewText(R.id.mughribTimeWidget2, convertTo12(mughribStrg, context));
        views.setTextViewText(R.id.eshaTimeWidget2, convertTo12(eshaStrg, context));
        views.setTextViewText(R.id.dateLabelWidget, getDate(context));


        // Replaces the whole layout of every instance. The click binding is not part of these
        // views, so onUpdate re-adds it right after.
        appWidgetManager1.updateAppWidget(thisWidget, views);


    }

    /**
     * When "12hour" is on (default true), hours above 12 drop by 12 and keep two digits, with no
     * AM/PM marker. Example: "19:30" becomes "07:30" and "09:10" is unchanged.
     */
    private String convertTo12(String time, Context cA) {
        String prayerTimes2 = time;
        SharedPreferences sg = cA.getSharedPreferences("userInfo", 0);
        boolean timeFormat = sg .getBoolean("12hour", true);
        if (!timeFormat)
            return prayerTimes2;
        else {
            int temp = 0;

            if (Integer.valueOf(prayerTimes2.substring(0, 2)) > 12) {
                temp = Integer.valueOf(prayerTimes2.substring(0, 2)) - 12;

                if (temp < 10)

                    prayerTimes2 = 0 + "" + temp + prayerTimes2.substring(2, 5);
                else

                    prayerTimes2 = "" + temp + prayerTimes2.substring(2, 5);
            }

        }
        return prayerTimes2;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // AppWidgetProvider.onReceive dispatches standard widget broadcasts, such as updates, to
        // onUpdate.
        super.onReceive(context, intent);
        AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
        Log.v("mbg", "onUpdate2");

        RemoteViews views=new RemoteViews(context.getPackageName(), R.layout.adan_widget2);
        ComponentName thisWidget = new ComponentName(context, AdanWidget2.class);


        int minutes = new Random().nextInt(900) + 100;
        String time = String.format("%03d", minutes);

        appWidgetManager1.partiallyUpdateAppWidget(appWidgetManager1.getAppWidgetIds(thisWidget), views);
    }

    /**
     * Builds a broadcast back to this provider carrying the given action, with request code 0.
     */
    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        Log.v("mbg", "onUpdate3");
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }
    /**
     * Returns the localized weekday, a newline, two spaces, today[0] from Hij.writeIslamicDate(0)
     * and the localized today[1], then " , " followed by the Gregorian day of the month and the
     * localized month name. Any exception in that block makes the method return an empty string.
     */
    public String getDate(Context context){
        Date dt = new Date();

        String dayOfTheWeek = new SimpleDateFormat("EEEE",new Locale("en")).format(new Date());
        dayOfTheWeek = localizePrayer(dayOfTheWeek, context);
        String month = new SimpleDateFormat("MMMM",new Locale("en")).format(new Date());
        month=localizePrayer(month, context);
        SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.ENGLISH);
        String dayOfTheMonth = sdf.format(new Date());
        String s = "";
        org.joda.time.chrono.ISOChronology isoChronology = ISOChronology.getInstanceUTC();
        IslamicChronology islamicChronology = IslamicChronology.getInstanceUTC();
        int hijriDay = 0;
        try {
            SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            hijriDay = settings.getInt("hijriCorrection", 0);
        }catch (Exception e){}
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, hijriDay);
            calendar.add(Calendar.MONTH, 2);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month1 = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            org.joda.time.LocalDate now = new org.joda.time.LocalDate(new Date(), isoChronology);
            String date = new org.joda.time.LocalDate(now.toDateTimeAtStartOfDay(), islamicChronology)
                    .getDayOfMonth()
                    + "";

            Hij h = new Hij(context);
            String[] today = h.writeIslamicDate(0);


            s="" + dayOfTheWeek + "\n" + "  "+today[0] + " "+ localizePrayer(today[1],context)
                    + " , " + dayOfTheMonth + " " + month;
        } catch (Exception e) {
            return "";
        }
        return s;
    }
    /**
     * Looks up a string resource named exactly p and returns null only when context is null. A
     * name with no matching resource makes getIdentifier return 0, and getString then throws.
     */
    public String localizePrayer(String p, Context context) {
        if (context!=null) {
            int resId = context.getResources().getIdentifier(p, "string", context.getPackageName());
            return String.valueOf(context.getString(resId));
        }else
            return null;

    }
}
