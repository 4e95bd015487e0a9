/*
 * Home-screen widget provider that shows how long it has been since the last prayer, or how long
 * until the next one, with a button that opens MainActivity. onUpdate stores the context and the
 * shared preferences, picks the list of city resource names by application id and reads a list of
 * Day records from DatabaseHandler. It then calls updateWidget, which runs updateWatch to fill the
 * timer fields and pushes the text to every instance, and finally attaches the launcher intent to
 * each widget id. The static sharedPref, editor and cities and the instance context are all set in
 * onUpdate, so updateWidget, getDate, localizePrayer and buildUpdate depend on onUpdate having run
 * first on the same state. Preferences read here are "city", "manualWatch", "passed", "12hour" and
 * "hijriCorrection".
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.velleto.android.MoadenLibya.BuildConfig;
import com.velleto.android.MoadenLibya.DatabaseHandler;
import com.velleto.android.MoadenLibya.Day;
import com.velleto.android.MoadenLibya.Days.Hij.Hij;
import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

public class AdanWidget3  extends AppWidgetProvider {
    private static final String SYNC_CLICKED =    "automaticWidgetSyncButtonClick";
    /**
     * Filled in onUpdate; updateWatch reads indexes 0, 1 and 2 as the previous, current and next
     * day, matching the day offsets -1, 0 and 1 it passes to convertToDate.
     */
    private ArrayList<Day> daysArray;
    /**
     * Static fields are set in onUpdate and shared by every instance of this class.
     */
    public static Typeface font1;
    public static SharedPreferences sharedPref;
    public static SharedPreferences.Editor editor;
    /**
     * Kept from onUpdate so that localizePrayer and buildUpdate can reach resources and assets
     * without a parameter.
     */
    Context context;

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Mode 0 is Context.MODE_PRIVATE; the same "userInfo" file is opened again in getDate and
        // in the two-argument convertTo12.
        sharedPref = context.getSharedPreferences("userInfo", 0);
        editor = sharedPref.edit();
        String appName = BuildConfig.APPLICATION_ID;
        // The city list depends on which application id this build has. Its entries are string
        // resource names, and the "city" preference indexes into it; the default 23 selects
        // "tripoli" in the first list. For the third id the array is left as it was.
        if (appName.equals("com.velleto.android.MoadenLibya")) {
            cities= new String[]{"ojla", "ejdabia", "emsaad", "braiga", "baida", "Aljaghbub", "khomes", "zawia", "kofra", "marij", "Ubari", "Benjuwad", "banghazi",
                    "walead", "jalo", "drna", "lanoof", "zleatin", "zwara", "sabha", "siret", "Shahat", "topruq", "tripoli", "ghadames", "musratah", "hoon"};
        } else if (appName.equals("com.velleto.android.MoadenSaudia")) {
            cities= new String[]{"abqeaq", "abha" ,"araish" ,"msarha" ,"rofaida" ,"ehsa" ,"asyah" ,"aflaj" ,"albaha" ,"bdaea" ,"bekeria" ,"jobail" ,"jamoom" ,
                    "hareth" ,"hareeq" ,"hanakia" ,"khobar" ,"kharej" ,"kharkhear" ,"kharma" ,"khafji" ,"daer" ,"deria" ,"dmmam" ,"dwadmi" ,"alras" ,"reyad" ,
                    "raith" ,"zolafi" ,"saleel" ,"shamasia" ,"shanan" ,"taef" ,"areda" ,
                    "aqeeq" ,"alala" ,"edabi" ,"ghat" ,"algazala" ,"qora" ,"qaryat" ,"qateaf" ,"qanfadah" ,"qayaeai" ,"qeyas" ,"kamel" ,"laith" ,
                    "mjarda" ,"majmaa" ,"mekhwa" ,"madena" ,"modanab" ,"mozahemia" ,"mandeq" ,"mahed" ,"nabhania" ,"naeria" ,"nammas" ,"wajeh" ,"amlej" ,
                    "baljershi" ,"bader" ,"janoub" ,"boraida" ,"baqaa" ,"belqarn" ,"beesh" ,"bisha" ,
                    "tabook" ,"tathleath" ,"torba" ,"taima" ,"tadeq" ,
                    "tar" ,"jazan" ,"jeddah" ,"hael" ,"habouna" ,"horaimla" ,"hafarBaten" ,"haqel" ,"hota" ,"khabash" ,"khalees" ,"khamees" ,"khaiber" ,"doma" ,
                    "rabegh" ,"tanora" ,"almaa" ,"rafha" ,
                    "ramah" ,"rania" ,"khobra" ,"obaida" ,"skaka" ,"sharoura" ,"shaqra" ,"sameta" ,"sebia" ,"deba" ,"derma" ,"damed" ,"traif" ,"dahran" ,
                    "arar" ,"onaiza" ,"jawwa" ,"forsan" ,"olia" ,"qolwa" ,"mohail" ,"macca" ,"najran" ,"wadiDawaser" ,"yadma" ,"yanboa"};
        }else if (appName.equals("com.velleto.android.Adani")){

        }

        font1 = Typeface.createFromAsset(context.getAssets(),"myfont.otf");
        // The context has to be stored before the database read and before updateWidget, because
        // localizePrayer reads this.context.
        this.context = context;
        daysArray   = (new DatabaseHandler(this.context)).getWishes(3);
        // These views carry only the click intent. Because they are applied with
        // partiallyUpdateAppWidget, the labels that updateWidget has just set are kept.
        RemoteViews remoteViews = new RemoteViews( context.getPackageName(), R.layout.adan_widget3);
        Log.v("mbg","onUpdate1");
        // The text for all instances is pushed once, before the per-id loop that wires up the
        // button.
        updateWidget(context);

            // Perform this loop procedure for each App Widget that belongs to this provider
            for (int i=0; i<appWidgetIds.length; i++) {
                int appWidgetId = appWidgetIds[i];
                try {
                    Intent du = new Intent();
                    du.setAction(Intent.ACTION_MAIN);
                    du.addCategory(Intent.CATEGORY_LAUNCHER);
                    du.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // An explicit component plus MAIN/LAUNCHER makes a tap open MainActivity the
                    // way the launcher would.
                    du.setComponent(new ComponentName( context.getPackageName(), MainActivity.class.getName()));

                    // The launcher intent is wrapped with getActivity, and request code 0 is
                    // shared by every widget id.
                    PendingIntent pendingIntent = getPendingIntent2(context,du,0);

                    // Attach an on-click listener to the button
                    remoteViews.setOnClickPendingIntent(R.id.button, pendingIntent);

                    // Tell the AppWidgetManager to perform an update on the current app widget
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                } catch (ActivityNotFoundException ex) {
                    // A failure for one id shows a toast, and the loop then moves on to the next
                    // id.
                    Toast.makeText(context.getApplicationContext(), "There was a problem loading the application: ", Toast.LENGTH_SHORT).show();
                }
            }
    }

    /**
     * FLAG_IMMUTABLE is passed only from API 23, where it first exists. FLAG_CANCEL_CURRENT drops
     * any matching PendingIntent with the same request code, so each call replaces the previous
     * one that used that ID.
     */
    public static PendingIntent getPendingIntent2(Context context, Intent intent, int ID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(context, ID, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else {
            return PendingIntent.getActivity(context, ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    /**
     * Rebuilds the two text labels and applies them with a full updateAppWidget to every instance
     * of this provider, found through its ComponentName.
     */
    public void updateWidget(Context context){
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.adan_widget3);
        ComponentName watchWidget = new ComponentName(context, AdanWidget3.class);

        // Must come before the setTextViewText calls, because it is what fills prayerTimer and
        // nowOrNext.
        updateWatch(context);
        remoteViews.setTextViewText(R.id.prayerTimerLabel,prayerTimer);
        remoteViews.setTextViewText(R.id.nowOrNextLabel,nowOrNext);
        Log.d("mbg","update widget 1 "+prayerTimer);
        int n = sharedPref.getInt("city",23);
        localizePrayer(cities[n]);
        appWidgetManager.updateAppWidget(watchWidget, remoteViews);
    }
    /**
     * Filled by updateWatch on each refresh.
     */
    private String nowPrayer,nextPrayer,nowPrayerTime,nextPrayerTime;
    private String nowOrNext;
    private String nowPrayerLabel;
    private String nextPrayerLabel;
    private String prayerTimer;
    private Date nextPrayerDate;
    private Date prevPrayerDate;

    // Finds the last passed and the next prayer and builds the countdown / elapsed text
    private void updateWatch(Context context) {
        Date date = new Date();
        Day day;
        String now=null,next=null;

        try {day = daysArray.get(1);} catch (Exception e) {
            Toast.makeText(context,"crash 22",Toast.LENGTH_LONG).show();
            e.printStackTrace();
            day = null;
        }
        Date datefajir = convertToDate(day.getFajir(),0);
        Date datesunrise = convertToDate(day.getSunrise(),0);
        Date dateduhir = convertToDate(day.getDuhir(),0);
        Date dateaser = convertToDate(day.getAser(),0);
        Date datemughrib = convertToDate(day.getMughrib(),0);

        try {day = daysArray.get(0);} catch (Exception e) {
            Toast.makeText(context,"crash 33",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        // Esha comes from the previous day's record with a -1 day offset, which covers the hours
        // after midnight and before fajir.
        Date dateesha = convertToDate(day.getEsha(),-1);
        if (dateesha.getTime() - date.getTime() < 0) {
            now = "esha";
            next = "fajir";
            prevPrayerDate = dateesha;
            nextPrayerDate = datefajir;
        }
        if (datefajir.getTime() - date.getTime() < 0) {
            now = "fajir";
            next = "sunrise";
            prevPrayerDate = datefajir;
            nextPrayerDate = datesunrise;
        }
        if (datesunrise.getTime() - date.getTime() < 0) {
            now = "sunrise";
            next = "duhir";
            prevPrayerDate = datesunrise;
            nextPrayerDate = dateduhir;
        }
        if (dateduhir.getTime() - date.getTime() < 0) {
            now = "duhir";
            next = "aser";
            prevPrayerDate = dateduhir;
            nextPrayerDate = dateaser;
        }
        if (dateaser.getTime() - date.getTime() < 0) {
            now = "aser";
            next = "mughrib";
            prevPrayerDate = dateaser;
            nextPrayerDate = datemughrib;
        }
        Date dateesha1;
        try {day = daysArray.get(1);} catch (Exception e) {
            Toast.makeText(context,"crash 44",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        dateesha1 = convertToDate(day.getEsha(),0);

        if (datemughrib.getTime() - date.getTime() < 0) {
            now = "mughrib";
            next = "esha";
            prevPrayerDate = datemughrib;
            nextPrayerDate = dateesha1;
        }

        // Once today's esha has passed, the next prayer is tomorrow's fajir, taken from the third
        // record with a +1 day offset.
        if (dateesha1.getTime() - date.getTime() < 0) {
            Date datefajir1 ;
            try {day = daysArray.get(2);} catch (Exception e) {
                Toast.makeText(context,"crash 55",Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
            datefajir1 = convertToDate(day.getFajir(),1);

            now = "esha";
            next = "fajir";
            prevPrayerDate = dateesha1;
            nextPrayerDate = datefajir1;
        }

        // prevPrayerDate is in the past, so passedTime is negative and nextTime is positive; only
        // their absolute values are formatted.
        long passedTime = prevPrayerDate.getTime() - date.getTime();
        long nextTime = nextPrayerDate.getTime() - date.getTime();

        // While "manualWatch" is true, the stored "passed" flag decides which direction is shown.
        // Otherwise the nearer of the two moments is shown and the choice is written back to
        // "passed".
        if (sharedPref.getBoolean("manualWatch", true)) {
            if (sharedPref.getBoolean("passed", true)) {
                // Hours and minutes come from integer division with modulo, and only those two go
                // into the text. For nextTime = 5,400,000 ms: 90 minutes gives minutes 30 and
                // hours 1, so the text is "01:30".
                int seconds = (int) (Math.abs(passedTime) / 1000) % 60;
                int minutes = (int) (Math.abs(passedTime / (60 * 1000)) % 60);
                int hours = (int) (Math.abs(passedTime / (60 * 60 * 1000)) % 24);
                this.prayerTimer = String.format(Locale.ENGLISH, "%02d:%02d", new Object[]{
                        Integer.valueOf(hours),
                        Integer.valueOf(minutes)
                });
                this.nowOrNext = localizePrayer("TimeSince") + " " + localizePrayer(now);
            } else {
                int seconds = (int) (Math.abs(nextTime) / 1000) % 60;
                int minutes = (int) (Math.abs(nextTime / (60 * 1000)) % 60);
                int hours = (int) (Math.abs(nextTime / (60 * 60 * 1000)) % 24);
                this.prayerTimer = String.format(Locale.ENGLISH, "%02d:%02d", new Object[]{
                        Integer.valueOf(hours),
                        Integer.valueOf(minutes)
                });
                this.nowOrNext = localizePrayer("TimeTo") + " " + localizePrayer(next);
            }
        }else{
            // Example: 20 minutes after duhir and 3 hours before aser, the elapsed branch wins and
            // "passed" becomes true.
            if (Math.abs(passedTime) < Math.abs(nextTime)) {
                editor.putBoolean("passed", true);
                editor.commit();
                int seconds = (int) (Math.abs(passedTime) / 1000) % 60;
                int minutes = (int) (Math.abs(passedTime / (60 * 1000)) % 60);
                int hours = (int) (Math.abs(passedTime / (60 * 60 * 1000)) % 24);
                this.prayerTimer = String.format(Locale.ENGLISH, "%02d:%02d", new Object[]{
                        Integer.valueOf(hours),
                        Integer.valueOf(minutes)
                });
                this.nowOrNext = localizePrayer("TimeSince") + " " + localizePrayer(now);
            } else {
                editor.putBoolean("passed", false);
                editor.commit();
                int seconds = (int) (Math.abs(nextTime) / 1000) % 60;
                int minutes = (int) (Math.abs(nextTime / (60 * 1000)) % 60);
                int hours = (int) (Math.abs(nextTime / (60 * 60 * 1000)) % 24);
                this.prayerTimer = String.format(Locale.ENGLISH, "%02d:%02d", new Object[]{
                        Integer.valueOf(hours),
                        Integer.valueOf(minutes)
                });
                this.nowOrNext = localizePrayer("TimeTo") + " " + localizePrayer(next);
            }
        }
        // In whole seconds, this fires when elapsed time is exactly one second longer than the
        // remaining time, or when under one second remains. It switches the widget to automatic
        // nearest-moment mode, and nothing in this class sets "manualWatch" back to true.
        if (((Math.abs(passedTime) / 1000) - (Math.abs(nextTime) / 1000)) == 1 || (Math.abs(nextTime) / 1000) == 0) {
            editor.putBoolean("manualWatch", false);
            editor.commit();
        }
        this.nowPrayer = localizePrayer(now);
        this.nextPrayer = localizePrayer(next);
        // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy", so characters 11 to 16 are
        // the 24-hour "HH:mm".
        String nowPrayerTime1=prevPrayerDate.toString().substring(11, 16);
        String nextPrayerTime1=nextPrayerDate.toString().substring(11, 16);
        this.nowPrayerTime = convertTo12(nowPrayerTime1);
        this.nextPrayerTime= convertTo12(nextPrayerTime1);
    }

    /**
     * Takes the current date shifted by dayIncrement days, keeps the first 11 characters of
     * "MM-dd-yyyy HH:mm" (the date and its trailing space), appends prayerTime and parses the
     * result. prayerTime must therefore be 24-hour "HH:mm". GregorianCalendar.add rolls over month
     * and year ends. If parsing fails, the shifted current moment is returned instead.
     */
    private Date convertToDate(String prayerTime,int dayIncrement) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.add(Calendar.DAY_OF_MONTH, dayIncrement);
        Date dt = gc.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.ENGLISH);
        String d = sdf.format(dt);
        String timeString = d.substring(0, 11) + (String) prayerTime;
        try {
            dt = sdf.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt;
    }

    /**
     * With "12hour" on (the default), hours above 12 have 12 subtracted and are zero-padded:
     * "14:30" becomes "02:30", "22:05" becomes "10:05", while "12:15" and "00:05" stay as they
     * are. The input needs a two-digit hour and at least five characters, and no AM/PM marker is
     * added.
     */
    private String convertTo12(String date) {
        if (!sharedPref.getBoolean("12hour", true)) {
            return date;
        }
        int H = Integer.valueOf(date.substring(0, 2)).intValue();
        if (H > 12) {
            int h = H - 12;
            if (h < 10) {
                date = "0" + h + date.substring(2, 5);
            } else {
                date = h + date.substring(2, 5);
            }
        }
        return date;
    }

    /**
     * Draws the text in white in the Frutiger2.ttf asset font onto a 700x84 ARGB_4444 bitmap,
     * centred on x = 150 with its baseline at y = 60. It reads assets through the stored context.
     */
    public Bitmap buildUpdate(String time) {
        Bitmap myBitmap = Bitmap.createBitmap((int) 700, (int) 84, Bitmap.Config.ARGB_4444);

        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        Typeface clock = Typeface.createFromAsset(context.getAssets(),"Frutiger2.ttf");
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(clock);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(50);
        paint.setTextAlign(Paint.Align.CENTER);
        myCanvas.drawText(time, 150, 60, paint);

        return myBitmap;
    }

    /**
     * Does the same conversion as the one-argument version, but opens "userInfo" from the given
     * context, so it does not depend on the static sharedPref being set.
     */
    private String convertTo12(String date, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("userInfo", 0);
        if (!sharedPref.getBoolean("12hour", true)) {
            return date;
        }
        int H = Integer.valueOf(date.substring(0, 2)).intValue();
        if (H > 12) {
            int h = H - 12;
            if (h < 10) {
                date = "0" + h + date.substring(2, 5);
            } else {
                date = h + date.substring(2, 5);
            }
        }
        return date;
    }
    /**
     * Set only in onUpdate; updateWidget and getDate index it with the "city" preference.
     */
    public static String cities[];
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Log.v("mbg","onUpdate2");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.adan_widget3);
        ComponentName watchWidget = new ComponentName(context, AdanWidget3.class);
        String.format("%03d", (new Random()).nextInt(900) + 100);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(watchWidget), remoteViews);
    }

    /**
     * Builds a broadcast aimed at this provider class with the given action, using request code 0.
     */
    protected PendingIntent getPendingSelfIntent(Context context, String action)
    {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        Log.v("mbg","onUpdate3");
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    public static void main(String [] args) throws Exception {

    }

    /**
     * Returns the localized weekday name, a newline, then the Hijri year and localized month name
     * from Hij.writeIslamicDate(0), where index 0 is the year and index 1 is the month key. Any
     * exception in that block is logged and gives an empty string.
     */
    public String getDate(Context context){

        String day,hijriDay,monthGreg,monthHijri,yearHijri;
        String result;
        Date currentTime = new Date();
        // English locale keeps weekday and month names such as "Monday" or "March" stable, because
        // they are then used as string resource names by localizePrayer.
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE",  new Locale("en"));
        day = dayFormat.format(currentTime);
        day = localizePrayer(day);
        monthGreg = new SimpleDateFormat("MMMM", new Locale("en")).format(new Date());
        monthGreg = localizePrayer(monthGreg);
        String dateString = new SimpleDateFormat("d", Locale.ENGLISH).format(new Date());

        int hijriAdd=0;
        ISOChronology isoChronology = ISOChronology.getInstanceUTC();
        IslamicChronology islamicChronology = IslamicChronology.getInstanceUTC();
        try {
            SharedPreferences sharedPref = context.getSharedPreferences("userInfo", 0);
            sharedPref.edit();
            // "hijriCorrection" is a day offset that defaults to 0, also when reading the
            // preferences throws.
            hijriAdd = sharedPref.getInt("hijriCorrection",0);
        }catch (Exception e){

        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, hijriAdd);
            calendar.add(Calendar.MONTH, 2);
            int day1 = calendar.get(Calendar.DAY_OF_MONTH);
            int month1 = calendar.get(Calendar.MONTH);
            int year1 = calendar.get(Calendar.YEAR);

            LocalDate now = new LocalDate(new Date(), isoChronology);
            LocalDate islamicDate = new LocalDate(now.toDateTimeAtStartOfDay(), islamicChronology);
            hijriDay = String.valueOf(islamicDate.getDayOfMonth());

            // Hij receives the context, and its result feeds the returned month and year.
            Hij hij = new Hij(context);
            String [] hijDate = hij.writeIslamicDate(0);
             monthHijri = localizePrayer(hijDate[1]);
             yearHijri = hijDate[0];

            result = day+"\n"+yearHijri+" "+monthHijri ;
        }catch (Exception e){
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, hijriAdd);
            calendar.add(Calendar.MONTH, 0);
            int day1 = calendar.get(Calendar.DAY_OF_MONTH);
            int month1 = calendar.get(Calendar.MONTH);
            int year1 = calendar.get(Calendar.YEAR);
            Log.v("mbg","error date "+e);
            result = "";
        }
        // This reads cities[], which is only filled in onUpdate. Index 23 is the default here.
        int cityIndex = sharedPref.getInt("city", 23);
        String city = cities[cityIndex];
        return result;
    }

    /**
     * Resolves a key such as "fajir", "TimeTo", a city name or an English weekday to the app's
     * string resource of that name. getIdentifier returns 0 when no resource matches, and
     * getString(0) then throws Resources.NotFoundException, so every key passed here must exist as
     * a string resource. It depends on this.context having been set in onUpdate.
     */
    public  String localizePrayer(String date) {
            int   resId = context.getResources().getIdentifier(date, "string", context.getPackageName());
            String res = String.valueOf(context.getResources().getString(resId));
            return res;
    }

}
