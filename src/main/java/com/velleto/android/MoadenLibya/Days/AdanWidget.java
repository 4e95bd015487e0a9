/*
 * Drives a home-screen widget that shows the time elapsed since the last passed entry of the day,
 * or the time left until the next one, together with the current and next entries, their clock
 * times, a date line and the chosen city. onUpdate first loads the "userInfo" preferences, a font
 * and the city-key table into static fields, and reads three Day rows through DatabaseHandler. It
 * then calls updateWidget, which runs updateWatch to pick the bracketing pair of times and writes
 * every text into one RemoteViews for all instances. Finally each widget id gets a click that
 * opens MainActivity. updateWatch, localizePrayer and buildUpdate depend on state that onUpdate
 * sets, so they cannot run before it.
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

import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

public class AdanWidget extends AppWidgetProvider {
	/**
	 * Set in onUpdate; read for "city", "12hour", "manualWatch" and "passed", with editor writing
	 * back "passed" and "manualWatch".
	 */
	public static SharedPreferences sharedPref;
	public static SharedPreferences.Editor editor;
	/**
	 * Indexed by the "city" preference. Each element also serves as a string resource name,
	 * resolved through localizePrayer.
	 */
	public static String[] cities;
	/**
	 * Three rows from getWishes(3). updateWatch reads row 0 only for an esha placed on yesterday's
	 * date, row 1 for today's times, and row 2 only for a fajir placed on tomorrow's date.
	 */
	private ArrayList<Day> daysArray;
	public static Typeface font1;
	/**
	 * nowPrayer and nextPrayer hold localized entry names, and nowPrayerTime and nextPrayerTime
	 * their HH:mm text after convertTo12; updateWatch fills them and updateWidget displays them.
	 */
	private String nowPrayerLabel, nextPrayerLabel,nowPrayerTime,nextPrayerTime,nowPrayer,nextPrayer;
	/**
	 * HH:mm text of the elapsed or remaining time, built by updateWatch.
	 */
	private String prayerTimer;
	/**
	 * Localized "TimeSince" or "TimeTo" label followed by the entry's name.
	 */
	private String nowOrNext;
	/**
	 * The pair of times that brackets the current moment, chosen by updateWatch; prevPrayerDate
	 * has passed and nextPrayerDate is the following entry.
	 */
	private Date nextPrayerDate;
	private Date prevPrayerDate;
	private static final String SYNC_CLICKED = "automaticWidgetSyncButtonClick";

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// for initialization
		sharedPref = context.getSharedPreferences("userInfo", 0);
		editor = sharedPref.edit();
		font1 = Typeface.createFromAsset(context.getAssets(), "Frutiger2.ttf");
		// Kept so that localizePrayer and buildUpdate, which take no Context, can reach resources;
		// it must be set before either one runs.
		this.context=context;
		// Both sides are the same literal, so this first branch is the one taken and cities gets
		// this list.
		if ("com.velleto.android.MoadenLibya".equals("com.velleto.android.MoadenLibya"))
			cities = new String[]{"ojla", "ejdabia", "emsaad", "braiga", "baida", "Aljaghbub", "khomes", "zawia", "kofra", "marij", "Ubari", "Benjuwad",
					"banghazi", "walead", "jalo", "drna", "lanoof", "zleatin", "zwara", "sabha", "siret", "Shahat", "topruq", "tripoli", "ghadames", "musratah","hoon"};

		else if ("com.velleto.android.MoadenLibya".equals("com.velleto.android.MoadenSaudia"))
			cities = new String[]{"abqeaq", "abha", "araish", "msarha", "rofaida", "ehsa", "asyah", "aflaj", "albaha", "bdaea", "bekeria",
					"jobail", "jamoom", "hareth", "hareeq", "hanakia", "khobar", "kharej", "kharkhear", "kharma", "khafji", "daer", "deria",
					"dmmam", "dwadmi", "alras", "reyad", "raith", "zolafi", "saleel", "shamasia", "shanan", "taef", "areda", "aqeeq", "alala",
					"edabi", "ghat", "algazala", "qora", "qaryat", "qateaf", "qanfadah", "qayaeai", "qeyas", "kamel", "laith", "mjarda",
					"majmaa", "mekhwa", "madena", "modanab", "mozahemia", "mandeq", "mahed", "nabhania", "naeria", "nammas", "wajeh", "amlej",
					"baljershi", "bader", "janoub", "boraida", "baqaa", "belqarn", "beesh", "bisha", "tabook", "tathleath", "torba", "taima",
					"tadeq", "tar", "jazan", "jeddah", "hael", "habouna", "horaimla", "hafarBaten", "haqel", "hota", "khabash", "khalees",
					"khamees", "khaiber", "doma", "rabegh", "tanora", "almaa", "rafha", "ramah", "rania", "khobra", "obaida", "skaka", "sharoura",
					"shaqra", "sameta", "sebia", "deba", "derma","damed","traif","dahran","arar","onaiza","jawwa","forsan","olia",
					"qolwa", "mohail", "macca", "najran","wadiDawaser","yadma","yanboa"};
		else if ("com.velleto.android.MoadenLibya".equals("com.velleto.android.Adani"))
			;
		DatabaseHandler db = new DatabaseHandler(context);
		// updateWatch reads indices 0 to 2, so three rows are requested.
		daysArray = db.getWishes(3);

		// for update
		final RemoteViews views=new RemoteViews(context.getPackageName(), R.layout.adan_widget);
		ComponentName thisWidget = new ComponentName(context, AdanWidget.class);

		Log.v("mbg", "onUpdate1");
		// Writes all texts to every instance before the loop below adds the click binding.
		updateWidget(context); // updates the widget texts

		for (int widgetId : appWidgetIds) {

			try {

				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				// An explicit launcher intent for MainActivity inside this package.
				intent.setComponent(new ComponentName(context.getPackageName(), MainActivity.class.getName()));
				// The pending intent is built with getActivity because the intent targets an
				// activity.
				views.setOnClickPendingIntent(R.id.button, getPendingIntent2(context, intent, 0));
				// A partial update applies only the click binding and leaves in place the texts
				// just set by updateWidget.
				appWidgetManager.partiallyUpdateAppWidget(widgetId, views);
			}
			catch (ActivityNotFoundException e) {
				Toast.makeText(context.getApplicationContext(), "There was a problem loading the application: ", Toast.LENGTH_SHORT).show();
			}

		}
	}


	/**
	 * FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_CANCEL_CURRENT alone.
	 * That flag replaces any earlier PendingIntent with the same request code and an equal intent.
	 */
	public static PendingIntent getPendingIntent2(Context context, Intent intent, int requestCode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
		} else {
			return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		}
	}

	/**
	 * Builds a fresh layout on each call and pushes it with updateAppWidget to every AdanWidget
	 * instance, so every text view has to be set here. updateWatch must run first because it fills
	 * the timer and entry fields read below.
	 */
	public void updateWidget(Context context){
		AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
		RemoteViews views=new RemoteViews(context.getPackageName(), R.layout.adan_widget);
		ComponentName thisWidget = new ComponentName(context, AdanWidget.class);

		updateWatch(context);
		views.setTextViewText(R.id.prayerTimerLabel, prayerTimer);
		views.setTextViewText(R.id.nowOrNextLabel, nowOrNext);
		Log.d("mbg","update widget 1 "+prayerTimer);

		views.setTextViewText(R.id.widgetDate, getDate(context));
		// The default of 23 selects "tripoli" in the list assigned in onUpdate.
		int cityNumber = sharedPref.getInt("city", 23);
		views.setTextViewText(R.id.city, localizePrayer(cities[cityNumber]));
		// Two-line text: a fixed label on the first line, then the entry's name and its time.
		views.setTextViewText(R.id.now,"الآن"+"\n"+nowPrayer+" "+nowPrayerTime);
		views.setTextViewText(R.id.next,"القادمة"+"\n"+nextPrayer+" "+nextPrayerTime);
		appWidgetManager1.updateAppWidget(thisWidget, views);


	}



	/**
	 * Compares each entry with the current time in day order: esha placed on yesterday's date,
	 * then fajir, sunrise, duhir, aser and mughrib, then today's esha. None of the checks returns
	 * early, so each passed entry overwrites the one before it and the latest passed entry wins.
	 * The method then formats the elapsed or remaining time and the two display times.
	 */
	private void updateWatch(Context context) {
		Date d = new Date();
		Date esha = null;
		Date fajir = null;
		Date sunrise = null;
		Date duhir = null;
		Date aser = null;
		Date mughrib = null;
		String eshaStrg = null;
		String fajirStrg = null;
		String sunriseStrg = null;
		String duhirStrg = null;
		String aserStrg = null;
		String mughribStrg = null ;

		Day day=null;
		try {
			day = daysArray.get(1);
		} catch (Exception e) {
			Toast.makeText(context, "crash 22",Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		// Today's times come from row 1, each placed on today's date (change 0).
		fajirStrg = day.getFajir();
		fajir = convertToDate(fajirStrg, 0);
		sunriseStrg = day.getSunrise();
		sunrise = convertToDate(sunriseStrg, 0);
		duhirStrg = day.getDuhir();
		duhir = convertToDate(duhirStrg, 0);
		aserStrg = day.getAser();
		aser = convertToDate(aserStrg, 0);
		mughribStrg = day.getMughrib();
		mughrib = convertToDate(mughribStrg, 0);

		try {
			day = daysArray.get(0);
		} catch (Exception e) {
			Toast.makeText(context, "crash 33",Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

		eshaStrg = day.getEsha();
		// With change -1 this esha falls on yesterday's date, so it has always passed. Example: at
		// 02:00, before fajir, it is the last match, which gives esha as current and fajir as
		// next.
		esha = convertToDate(eshaStrg, -1);
		String currentPrayer=null;
		String upcomingPrayer=null;
		// Example: at 14:00, with duhir at 12:30 and aser at 15:45, the esha, fajir, sunrise and
		// duhir checks all match, and the duhir pair is the one left.
		if ((esha.getTime() - d.getTime()) < 0) { // esha
			prevPrayerDate = esha;
			nextPrayerDate = fajir;
			currentPrayer="esha";
			upcomingPrayer="fajir";
		}
		if ((fajir.getTime() - d.getTime()) < 0) { // fajir
			prevPrayerDate = fajir;
			nextPrayerDate = sunrise;
			currentPrayer="fajir";
			upcomingPrayer="sunrise";
		}
		if ((sunrise.getTime() - d.getTime()) < 0) { // sunrise
			prevPrayerDate = sunrise;
			nextPrayerDate = duhir;
			currentPrayer="sunrise";
			upcomingPrayer="duhir";
		}
		if ((duhir.getTime() - d.getTime()) < 0) { // duhir
			prevPrayerDate = duhir;
			nextPrayerDate = aser;
			currentPrayer="duhir";
			upcomingPrayer="aser";
		}
		if ((aser.getTime() - d.getTime()) < 0) { // aser
			prevPrayerDate = aser;
			nextPrayerDate = mughrib;
			currentPrayer="aser";
			upcomingPrayer="mughrib";
		}
		try {
			day = daysArray.get(1);
		} catch (Exception e) {
			Toast.makeText(context, "crash 44",Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		eshaStrg = day.getEsha();
		// Today's esha comes from row 1; it ends the mughrib interval and is tested below for the
		// late-evening case.
		esha = convertToDate(eshaStrg, 0);
		if ((mughrib.getTime() - d.getTime()) < 0) { // mughrib
			prevPrayerDate = mughrib;
			nextPrayerDate = esha;
			currentPrayer="mughrib";
			upcomingPrayer="esha";
		}
		if ((esha.getTime() - d.getTime()) < 0) { // esha

			try {
				day = daysArray.get(2);
			} catch (Exception e) {
				Toast.makeText(context, "crash 55",Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
			fajirStrg = day.getFajir();
			// After today's esha, the next fajir comes from row 2 on tomorrow's date (change +1).
			fajir = convertToDate(fajirStrg, +1);
			prevPrayerDate = esha;
			nextPrayerDate = fajir;
			currentPrayer="esha";
			upcomingPrayer="fajir";
		}
		// pastDiff is negative because prevPrayerDate has passed; futureDiff is normally positive.
		long  pastDiff= prevPrayerDate.getTime() - d.getTime();
		long futureDiff= nextPrayerDate.getTime() - d.getTime();

		// While "manualWatch" is set (default true), the stored "passed" flag decides between
		// showing elapsed or remaining time. Otherwise the nearer boundary decides, and the choice
		// is saved into "passed".
		if (sharedPref.getBoolean("manualWatch", true)){
			if (sharedPref.getBoolean("passed", true)){
				int seconds = (int) (Math.abs(pastDiff) / 1000) % 60;
				// Truncating division followed by abs gives whole minutes and hours, with hours
				// wrapping modulo 24. Example: pastDiff of -5,430,000 ms gives -90 minutes, so 30
				// after % 60, and -1 hour, so "01:30".
				int minutes = (int) (Math.abs((pastDiff / (60 * 1000)) % 60));
				int hours   = (int) (Math.abs((pastDiff / (60 * 60 * 1000)) % 24));
				prayerTimer=String.format(Locale.ENGLISH,"%02d:%02d", hours, minutes);
				nowOrNext=localizePrayer("TimeSince") +" " +localizePrayer(currentPrayer);

			}else{
				int seconds = (int) (Math.abs(futureDiff) / 1000) % 60;
				int minutes = (int) (Math.abs((futureDiff / (60 * 1000)) % 60));
				int hours   = (int) (Math.abs((futureDiff / (60 * 60 * 1000)) % 24));
				prayerTimer=String.format(Locale.ENGLISH,"%02d:%02d", hours, minutes);
				nowOrNext=localizePrayer("TimeTo") +" " +localizePrayer(upcomingPrayer);

			}

		}else {
			// Example: with prev at 12:30, next at 15:45 and now at 13:00, 30 minutes is smaller
			// than 2 h 45 min, so the elapsed time "00:30" is shown.
			if (Math.abs(pastDiff) < Math.abs(futureDiff)
					) {
				editor.putBoolean("passed", true);
				// commit writes synchronously, so the flag is stored before the next update reads
				// it.
				editor.commit();
				int seconds = (int) (Math.abs(pastDiff) / 1000) % 60;
				int minutes = (int) (Math.abs((pastDiff / (60 * 1000)) % 60));
				int hours   = (int) (Math.abs((pastDiff / (60 * 60 * 1000)) % 24));
				prayerTimer=String.format(Locale.ENGLISH,"%02d:%02d", hours, minutes);
				nowOrNext=localizePrayer("TimeSince") +" " +localizePrayer(currentPrayer);

			} else {
				editor.putBoolean("passed", false);
				editor.commit();
				int seconds = (int) (Math.abs(futureDiff) / 1000) % 60;
				int minutes = (int) (Math.abs((futureDiff / (60 * 1000)) % 60));
				int hours   = (int) (Math.abs((futureDiff / (60 * 60 * 1000)) % 24));
				prayerTimer=String.format(Locale.ENGLISH,"%02d:%02d", hours, minutes);
				nowOrNext=localizePrayer("TimeTo") +" " +localizePrayer(upcomingPrayer);
			}
		}

		// switch back to automatic mode at a prayer boundary
		if (Math.abs(pastDiff) / 1000 - Math.abs(futureDiff) / 1000 == 1
				|| Math.abs(futureDiff) / 1000 == 0) {
			editor.putBoolean("manualWatch", false);
			editor.commit();

		}
		nowPrayer=localizePrayer(currentPrayer);
		nextPrayer=localizePrayer(upcomingPrayer);
		// Date.toString() has the form "EEE MMM dd HH:mm:ss zzz yyyy", so characters 11 to 15 are
		// HH:mm in the default time zone.
		nowPrayerTime=convertTo12(prevPrayerDate.toString().substring(11, 16));
		nextPrayerTime=convertTo12(nextPrayerDate.toString().substring(11, 16));




	}

	/**
	 * Returns the HH:mm in prayerTimes on the current date shifted by change days. The formatted
	 * date "MM-dd-yyyy HH:mm" is cut to its first 11 characters, which are the date and its
	 * trailing space, the time is appended, and the whole string is parsed back. If parsing fails,
	 * the result is the current instant shifted by change days.
	 */
	private Date convertToDate(String prayerTimes, int change) {
		Date today = null;
		SimpleDateFormat formatter = null;
		Date newDate = null;
		GregorianCalendar gcalendar = new GregorianCalendar();
		gcalendar.add(Calendar.DATE, change);
		today = gcalendar.getTime();
		newDate = today;
		formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.ENGLISH);
		String prayerTimes2 = formatter.format(today).substring(0, 11) + prayerTimes;
		try {
			newDate = formatter.parse(prayerTimes2);
		} catch (ParseException e) {
			e.printStackTrace();
		}


		return newDate;

	}

	/**
	 * When "12hour" is on (default true), hours above 12 drop by 12 and keep two digits, and no
	 * AM/PM marker is added. Example: "18:05" becomes "06:05", "23:40" becomes "11:40", and
	 * "12:15" or "00:30" pass through unchanged. The input needs at least five characters.
	 */
	private String convertTo12(String time) {
		String prayerTimes2 = time;

		boolean timeFormat = sharedPref.getBoolean("12hour", true);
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

	/**
	 * Draws the text in white, 50 px, centred at x=150 on a baseline of y=60 inside a 700x84
	 * bitmap. It uses the context field, so onUpdate must have run first.
	 */
	public Bitmap buildUpdate(String time) {
		Bitmap myBitmap = Bitmap.createBitmap(700, 84,
				Bitmap.Config.ARGB_4444);
		Canvas myCanvas = new Canvas(myBitmap);
		Paint paint = new Paint();
		Typeface clock = Typeface.createFromAsset(context.getAssets(),
				"Frutiger2.ttf");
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
	 * Same conversion as above, but it reads "12hour" from the given Context's preferences, so it
	 * does not depend on sharedPref having been set.
	 */
	private String convertTo12(String time, Context cA) {
		String prayerTimes2 = time;
		SharedPreferences sg = cA.getSharedPreferences("userInfo", 0);
		boolean timeFormat = sg.getBoolean("12hour", true);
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
	/**
	 * Assigned only in onUpdate.
	 */
	Context context;
	@Override
    public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
		Log.v("mbg", "onUpdate2");

	   RemoteViews views=new RemoteViews(context.getPackageName(), R.layout.adan_widget);
	   ComponentName thisWidget = new ComponentName(context, AdanWidget.class);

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

	public static void main(String[] args) throws Exception {

	}

	/**
	 * Returns the localized weekday, a newline, then today[0] from Hij.writeIslamicDate(0) and
	 * today[1] resolved as a string resource. If anything in the try block throws, the error is
	 * logged and an empty string is returned.
	 */
	public String getDate(Context context){
		Date dt = new Date();

		String dayOfTheWeek = new SimpleDateFormat("EEEE",new Locale("en")).format(new Date());
		dayOfTheWeek = localizePrayer(dayOfTheWeek);
		String month = new SimpleDateFormat("MMMM",new Locale("en")).format(new Date());
		month=localizePrayer(month);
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


			s="" + dayOfTheWeek + "\n" + today[0] + " "+ localizePrayer(today[1]);
		} catch (Exception e) {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, hijriDay);
			calendar.add(Calendar.MONTH, 0);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int month1 = calendar.get(Calendar.MONTH);
			int year = calendar.get(Calendar.YEAR);
			Log.v("mbg", "error date "+ e);
		}

		// Here the default is 23, the same as in updateWidget.
		int cityNumber = sharedPref.getInt("city", 23);
		String cityName = cities[cityNumber];
		return s;
	}
	/**
	 * Resolves a string resource whose name is exactly p, in this package. getIdentifier returns 0
	 * when no such name exists, and getString(0) then throws Resources.NotFoundException, so every
	 * key passed here needs a matching resource: weekday and month names, city keys, entry keys,
	 * "TimeSince" and "TimeTo".
	 */
	public String localizePrayer(String p){
		int resId = context.getResources().getIdentifier(p, "string", context.getPackageName());
		return String.valueOf(context.getResources().getString(resId));

	}

	void nothing(){
		if ("com.velleto.android.MoadenLibya".equals("com.velleto.android.MoadenLibya"))
			;

		else if ("com.velleto.android.MoadenLibya".equals("com.velleto.android.MoadenSaudia"))
			;
		else if ("com.velleto.android.MoadenLibya".equals("com.velleto.android.Adani"))
			;

	}
}
