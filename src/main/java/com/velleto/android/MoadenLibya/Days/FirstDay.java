/*
 * Runs the app's today screen: a city label, a combined weekday, Hijri and Gregorian date line, a
 * clock counting time since the last prayer or time to the next one, and buttons for sharing the
 * day's times, a mosque map and help. onCreateView picks the city key list by application id,
 * builds myLocation from stored coordinates, wires every listener, draws the labels once through
 * setDate, setCity and updateWatch, and then starts setTimer. The timer thread posts reloadData
 * and updateWatch to the main thread about once a second, and it keeps going only while it is
 * still the thread held in timerThread. State is shared through MainActivity's static prefs,
 * editor and day list and through this class's static fields; the "manualWatch" and "passed" prefs
 * decide which way the clock counts. findNearestCity stores the city closest to myLocation and
 * then reloads the days, the widget and the notifications.
 */
package com.velleto.android.MoadenLibya.Days;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velleto.android.MoadenLibya.BuildConfig;
import com.velleto.android.MoadenLibya.DatabaseHandler;
import com.velleto.android.MoadenLibya.Day;
import com.velleto.android.MoadenLibya.Days.Hij.Hij;
import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.HelpActivity;
import com.velleto.android.MoadenLibya.Notifications.AlarmReceiver;
import com.velleto.android.MoadenLibya.Notifications.ScheduleNotifications;
import com.velleto.android.MoadenLibya.R;
import com.velleto.android.MoadenLibya.Settings.HijriDate;
import com.velleto.android.MoadenLibya.Tabs.Prayers;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

/**
 * Holds no prayer data of its own: it reads day rows from the list shared with MainActivity and
 * keeps its own views, the chosen bracketing prayers and the timer thread.
 */
public class FirstDay extends Fragment {

    public static final String ARG_SECTION_NUMBER = "section_number";
    private TextView cityLabel;
    private TextView dateLabel;
    private TextView prayerTimer;
    private TextView nowPrayer;
    private TextView nextPrayer;
    private TextView nowPrayerTime;
    private TextView nextPrayerTime;
    private TextView nowPrayerLabel;
    private TextView nextPrayerLabel;
    private TextView nowOrNextLabel;
    private Button mosqueButton;
    private Button notificationProblem;
    private Button shareButton;

    /**
     * updateWatch treats entries 0, 1 and 2 as yesterday, today and tomorrow. Entry 0's esha is
     * dated one day back, entry 1's times are dated today and entry 2's fajir is dated one day
     * ahead, so the list needs at least three rows.
     */
    private ArrayList<Day> daysArray;
    private ArrayList<Date> daysDateArray;
    private HashMap<String, String> prayersHash;

    private String nextTime, nowTime;
    /**
     * Keys of the prayer just passed and the one coming next, such as "duhir" and "aser".
     * updateWatch resets both to null and sets them again on every call; they also serve as string
     * resource names.
     */
    public static String prePrayer, nexPrayer;
    /**
     * The two moments that bracket now, picked by updateWatch; the clock shows the distance to one
     * of them, and their HH:mm parts fill the now and next time labels.
     */
    private Date prevPrayerDate, nextPrayerDate;
    private String prevPrayerString, nextPrayerString;
    /**
     * Static and reassigned on every onCreateView to the private "userInfo" file, the same file
     * the static convertTo12 opens.
     */
    public static SharedPreferences.Editor editor;
    public static SharedPreferences sharedPref;
    /**
     * font1 is used for every label and font2 only for the clock; on API levels below 23, font1 is
     * replaced with a different asset.
     */
    public static Typeface font1, font2;
    /**
     * Rebuilt from the stored latitude and longitude in onCreateView; findNearestCity measures
     * distances from it, so it must be set before that method runs.
     */
    public static Location myLocation;
    /**
     * The order must match the triples in findNearestCity and the "city" pref index, because
     * setCity reads cities[index] and findNearestCity stores slot/3.
     */
    public static String [] cities; // array of all cities or places
    /**
     * Created in setTimer on the calling thread, which is the main thread in every shown caller,
     * so the runnables it receives run where views may be touched.
     */
    Handler mHandler;
    /**
     * Volatile so the worker thread sees onPause setting null and a newer setTimer call replacing
     * it; any thread that is no longer referenced here stops looping.
     */
    private volatile Thread timerThread;

    /**
     * Wraps an intent aimed at this class with the given action in a broadcast PendingIntent with
     * request code 0, using the flags chosen in getPendingIntent2.
     */
    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return getPendingIntent2(context, intent, 0);
    }
    /**
     * Arabic names of the twelve Hijri months in calendar order; setDate gets its month text from
     * string resources through localizePrayer instead.
     */
    private String[] months = new String[]{
            "محرم",
            "صفر",
            "ربيع الأول",
            "ربيع الآخر",
            "جمادى الأولى",
            "جمادى الآخرة",
            "رجب",
            "شعبان",
            "رمضان",
            "شوال",
            "ذو القعدة",
            "ذو الحجة",
    };

    /**
     * Builder field that selectCity reassigns each time the city dialog opens.
     */
    AlertDialog.Builder alertDialog;
    /**
     * The order of steps matters: cities and fonts must exist before setCity and the label
     * typefaces, myLocation before findNearestCity, and "manualWatch" must be reset before the
     * first updateWatch so that it starts in automatic mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        String appName = BuildConfig.APPLICATION_ID; // application id

        // Only two application ids fill cities; a third recognised id assigns nothing, and the
        // static array then keeps whatever an earlier call left in it.
        if(appName.equals("com.velleto.android.MoadenLibya")) {

            cities = new String[]{
                    "ojla",
                    "ejdabia",
                    "emsaad",
                    "braiga",
                    "baida",
                    "Aljaghbub",
                    "khomes",
                    "zawia",
                    "kofra",
                    "marij",
                    "Ubari",
                    "Benjuwad",
                    "banghazi",
                    "walead",
                    "jalo",
                    "drna",
                    "lanoof",
                    "zleatin",
                    "zwara",
                    "sabha",
                    "siret",
                    "Shahat",
                    "topruq",
                    "tripoli",
                    "ghadames",
                    "musratah",
                    "hoon",

            };
        } else if (appName.equals("com.velleto.android.MoadenSaudia")) {

            cities = new String[]{
                    "abqeaq",
                    "abha",
                    "araish",
                    "msarha",
                    "rofaida",
                    "ehsa",
                    "asyah",
                    "aflaj",
                    "albaha",
                    "bdaea",
                    "bekeria",
                    "jobail",
                    "jamoom",
                    "hareth",
                    "hareeq",
                    "hanakia",
                    "khobar",
                    "kharej",
                    "kharkhear",
                    "kharma",
                    "khafji",
                    "daer",
                    "deria",
                    "dmmam",
                    "dwadmi",
                    "alras",
                    "reyad",
                    "raith",
                    "zolafi",
                    "saleel",
                    "shamasia",
                    "shanan",
                    "taef",
                    "areda",
                    "aqeeq",
                    "alala",
                    "edabi",
                    "ghat",
                    "algazala",
                    "qora",
                    "qaryat",
                    "qateaf",
                    "qanfadah",
                    "qayaeai",
                    "qeyas",
                    "kamel",
                    "laith",
                    "mjarda",
                    "majmaa",
                    "mekhwa",
                    "madena",
                    "modanab",
                    "mozahemia",
                    "mandeq",
                    "mahed",
                    "nabhania",
                    "naeria",
                    "nammas",
                    "wajeh",
                    "amlej",
                    "baljershi",
                    "bader",
                    "janoub",
                    "boraida",
                    "baqaa",
                    "belqarn",
                    "beesh",
                    "bisha",
                    "tabook",
                    "tathleath",
                    "torba",
                    "taima",
                    "tadeq",
                    "tar",
                    "jazan",
                    "jeddah",
                    "hael",
                    "habouna",
                    "horaimla",
                    "hafarBaten",
                    "haqel",
                    "hota",
                    "khabash",
                    "khalees",
                    "khamees",
                    "khaiber",
                    "doma",
                    "rabegh",
                    "tanora",
                    "almaa",
                    "rafha",
                    "ramah",
                    "rania",
                    "khobra",
                    "obaida",
                    "skaka",
                    "sharoura",
                    "shaqra",
                    "sameta",
                    "sebia",
                    "deba",
                    "derma",
                    "damed",
                    "traif",
                    "dahran",
                    "arar",
                    "onaiza",
                    "jawwa",
                    "forsan",
                    "olia",
                    "qolwa",
                    "mohail",
                    "macca",
                    "najran",
                    "wadiDawaser",
                    "yadma",
                    "yanboa",


            };
        } else if (appName.equals("com.velleto.android.Adani")) {
        }

        // Reads cities.length, so cities must already be set at this point.
        Log.v("mbg", "citiesss " + cities.length);
        daysArray = new ArrayList<>();
        // Points this fragment at MainActivity's list; reloadData may later replace this reference
        // with a fresh database query.
        daysArray = MainActivity.daysArray;

        // init xml views
        View rootView = inflater.inflate(
                R.layout.first_day, container, false);

        mosqueButton = (Button) rootView.findViewById(R.id.mosqueButton);
        // Opens the mosque map screen.
        mosqueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AccountManager.get(getActivity()).getAccountsByType("com.google");
                Intent intent = new Intent(getActivity(), MapMosque.class);
                startActivity(intent);
            }
        });

        // MODE_PRIVATE keeps the "userInfo" file readable by this app only; the static editor here
        // is what the first-launch flag is written through further down.
        sharedPref = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        // Tapping the notification hint opens the help screen.
        TextView notiProblemText = (TextView) rootView.findViewById(R.id.notiProblemText);
        notiProblemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                startActivity(intent);
            }
        });

        // Tapping this text shows a confirmation dialog with an Arabic message: its positive
        // button calls bloodApp and its negative button just closes the dialog.
        TextView prayAtHomeText = (TextView) rootView.findViewById(R.id.prayAtHome);
        prayAtHomeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setMessage("إذا كان الله قد من عليك بالشفاء من فيروس كورونا فنرجوا التسجيل في تطبيق بنك الدم ليبيا.");

                builder.setPositiveButton("تحميل", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                bloodApp();
                            }
                        });

                builder.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.show();

            }
        });
        // Each hint is blanked once its own launch counter goes past 30; a missing counter reads
        // as 1, so a new install keeps the hint.
        if (sharedPref.getInt("numberOfLaunches224", 1) > 30) {
            notiProblemText.setText(""); // hide the hint after 30 launches
        }
        if (sharedPref.getInt("numberOfLaunches225", 1) > 30) {
            prayAtHomeText.setText(""); // hide the hint after 30 launches
        }
        // On devices whose manufacturer string matches, a separate counter decides and sets the
        // text explicitly, which overrides the check above. For example, counter 224 at 40 and
        // counter 233 at 5 still shows the hint.
        if(Build.MANUFACTURER.equals("Xiaomi")) {
            int x = sharedPref.getInt("numberOfLaunches233", 1);
            Log.d("mbg","numberOfLaunches233 "+x);
            if(x > 30) {
                notiProblemText.setText(""); // hide the hint after 30 launches
            } else {
                notiProblemText.setText("التنبيهات لا تعمل؟");
            }
        }

        // init xml fonts
        font1 = Typeface.createFromAsset(getActivity().getAssets(), "myfont.otf");
        font2 = Typeface.createFromAsset(getActivity().getAssets(), "Lao Sangam MN.ttf");
        // Before API 23 font1 comes from a different asset file, replacing the one loaded just
        // above.
        if (Build.VERSION.SDK_INT < 23) {
            font1 = Typeface.createFromAsset(getActivity().getAssets(), "Frutiger2.ttf");
        }

        // init location object
        myLocation = new Location("");
        // Coordinates stay at 0.0, 0.0 when the application id matches neither branch.
        double nLat = 0.0;
        double nLong = 0.0;
        if (appName.equals("com.velleto.android.MoadenLibya")) {
            // Coordinates are stored as strings; a non-numeric stored value makes parseDouble
            // throw NumberFormatException, which is not caught here.
            nLat = Double.parseDouble(MainActivity.sharedPref.getString("latitude", "32.881317")); // default latitude of tripoli
            nLong = Double.parseDouble(MainActivity.sharedPref.getString("longitude", "13.192520"));
        } else if (appName.equals("com.velleto.android.MoadenSaudia")) {
            nLat = Double.parseDouble(MainActivity.sharedPref.getString("latitude", "21.4223899")); // defaul Latitude of macca
            nLong = Double.parseDouble(MainActivity.sharedPref.getString("longitude", "39.8254395"));
        } else if (appName.equals("com.velleto.android.Adani")) {
        }

        myLocation.setLatitude(nLat);
        myLocation.setLongitude(nLong);

        // Shares today's six times as plain text. It toasts a hint only on the first share,
        // cancels the AlarmReceiver alarm that uses request code 11000, and reads the times from
        // entry 1 of daysArray.
        shareButton = (Button) rootView.findViewById(R.id.shareButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.sharedPref.getBoolean("firstShare", true)) {
                    Toast.makeText(getActivity(), localizePrayer("sharingPrayerTimes", getActivity()), Toast.LENGTH_SHORT).show();
                }
                MainActivity.editor.putBoolean("firstShare", false);
                MainActivity.editor.commit();

                Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                // With FLAG_CANCEL_CURRENT this builds a fresh PendingIntent for AlarmReceiver
                // with request code 11000; cancelling it and passing it to AlarmManager.cancel
                // removes any alarm that matches that intent and request code.
                PendingIntent pendingIntent = getPendingIntent2(getActivity(), intent, 11000);
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);

                Day d = null;
                try {
                    // Entry 1 is today. If it is missing, a toast appears and d stays null.
                    d = daysArray.get(1);
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), "crash 11", Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }

                // The weekday name is formatted in Arabic directly, unlike setDate, which formats
                // in English and then localizes through resources.
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE", new Locale("ar"));
                Date strDate = new Date();
                String date = sdf.format(strDate);

                // Index 23 is "tripoli" in the first city list and "dmmam" in the second. The name
                // comes from MainActivity.cities, not from this class's cities.
                int citiIndex = MainActivity.sharedPref.getInt("city", 23); //default val
                String city = MainActivity.cities[citiIndex];
                city = localizePrayer(city, getActivity());

                // The app name becomes a hashtag line at the end of the shared text.
                String app = "#" + localizePrayer("app_name", getActivity());
                // Each line joins a localized prayer name with its time after convertTo12, so the
                // shared times follow the "12hour" pref.
                String shareBody = localizePrayer("prayerTimesIn", getActivity()) + city + " " + localizePrayer("forDay", getActivity()) + " " + date + ":\n" +
                        localizePrayer("fajir", getActivity()) + " " + convertTo12(d.getFajir()) + "\n" +
                        localizePrayer("sunrise", getActivity()) + " " + convertTo12(d.getSunrise()) + "\n" +
                        localizePrayer("duhir", getActivity()) + " " + convertTo12(d.getDuhir()) + "\n" +
                        localizePrayer("aser", getActivity()) + " " + convertTo12(d.getAser()) + "\n" +
                        localizePrayer("mughrib", getActivity()) + " " + convertTo12(d.getMughrib()) + "\n" +
                        localizePrayer("esha", getActivity()) + " " + convertTo12(d.getEsha()) + "\n" +
                        app;

                // ACTION_SEND with type text/plain and the body in EXTRA_TEXT is started directly,
                // without wrapping it in a chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        cityLabel = (TextView) rootView.findViewById(R.id.cityLabel);
        nowOrNextLabel = (TextView) rootView.findViewById(R.id.nowOrNextLabel);
        prayerTimer = (TextView) rootView.findViewById(R.id.prayerTimer);
        dateLabel = (TextView) rootView.findViewById(R.id.dateLabel);
        nowPrayer = (TextView) rootView.findViewById(R.id.nowPrayer);
        nextPrayer = (TextView) rootView.findViewById(R.id.nextPrayer);
        nowPrayerTime = (TextView) rootView.findViewById(R.id.nowPrayerTime);
        nextPrayerTime = (TextView) rootView.findViewById(R.id.nextPrayerTime);
        nowPrayerLabel = (TextView) rootView.findViewById(R.id.nowPrayerLabel);
        nextPrayerLabel = (TextView) rootView.findViewById(R.id.nextPrayerLabel);

        cityLabel.setTypeface(font1); // city
        nowOrNextLabel.setTypeface(font1); // no..next
        prayerTimer.setTypeface(font2); // timer
        dateLabel.setTypeface(font1); // date label
        nowPrayer.setTypeface(font1); // no..next
        nextPrayer.setTypeface(font1); // fajir, sunrise...
        nowPrayerTime.setTypeface(font1); // times
        nextPrayerTime.setTypeface(font1);
        nowPrayerLabel.setTypeface(font1); // now
        nextPrayerLabel.setTypeface(font1); // next

        // A system font scale above 1.1 shrinks the clock to 60sp.
        Configuration configuration = getResources().getConfiguration();
        double phoneFontScale = configuration.fontScale;
        if (phoneFontScale > 1.1) {
            prayerTimer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f); // smaller timer for large system fonts
        }

        nowPrayerLabel.setText(localizePrayer("nowPrayerLabel", getActivity()));
        nextPrayerLabel.setText(localizePrayer("nextPrayerLabel", getActivity()));

        // adjust margins on 240 dpi screens
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // On 240 dpi screens three margins are set in raw pixels: a top margin of 40 for the city
        // label, a top margin of 60 for the now or next label and a bottom margin of 20 for the
        // date label.
        if (metrics.densityDpi == 240) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cityLabel.getLayoutParams();
            layoutParams.topMargin = 40;
            cityLabel.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) nowOrNextLabel.getLayoutParams();
            layoutParams2.topMargin = 60;
            nowOrNextLabel.setLayoutParams(layoutParams2);

            ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) dateLabel.getLayoutParams();
            layoutParams3.bottomMargin = 20;
            dateLabel.setLayoutParams(layoutParams3);
        }

        // Fills the date and city labels before the clock starts ticking.
        setDate();
        setCity();

        // Tapping the date opens the Hijri date settings screen.
        dateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HijriDate.class);
                startActivity(intent);
            }
        });

        // Clearing manualWatch makes the first updateWatch pick since or to by itself instead of
        // keeping the last tap's choice.
        MainActivity.editor.putBoolean("manualWatch", false);
        MainActivity.editor.commit();


        // Draws the clock once right away, so the screen does not wait for the timer's first
        // one-second sleep.
        updateWatch();

        // onResume also calls setTimer after this, and that second thread replaces this one in
        // timerThread, so this first thread leaves its loop at its next check.
        setTimer();

        // A tap switches the clock into manual mode and flips "passed", toggling between time
        // since the last prayer and time to the next; updateWatch is called so the change shows at
        // once.
        prayerTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                boolean curVal = MainActivity.sharedPref.getBoolean("passed", true);
                MainActivity.editor.putBoolean("manualWatch", true);
                if (curVal) {
                    MainActivity.editor.putBoolean("passed", false);
                } else {
                    MainActivity.editor.putBoolean("passed", true);
                }
                MainActivity.editor.commit();

                updateWatch();
            }
        });

        // Same toggle as the clock tap, so the label and the clock behave alike.
        nowOrNextLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                boolean curVal = MainActivity.sharedPref.getBoolean("passed", true);
                MainActivity.editor.putBoolean("manualWatch", true);
                if (curVal) {
                    MainActivity.editor.putBoolean("passed", false);
                } else {
                    MainActivity.editor.putBoolean("passed", true);
                }
                MainActivity.editor.commit();

                updateWatch();

            }
        });

        // Tapping the city name opens the city picker dialog.
        cityLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCity();
            }
        });

        // init prayers hashmap
        prayersHash = new HashMap<>();
        // Maps prayer keys to Arabic display names.
        prayersHash.put("fajir", "الفجر");
        prayersHash.put("sunrise", "الشروق");
        prayersHash.put("duhir", "الظهر");
        prayersHash.put("aser", "العصر");
        prayersHash.put("mughrib", "المغرب");
        prayersHash.put("esha", "العشاء");

        // Runs automatic city detection only on the first pass. The flag is read through
        // MainActivity.sharedPref but written through this class's editor on the "userInfo" file.
        if (MainActivity.sharedPref.getBoolean("firstLaunchFirstDay", true)) {
            FirstDay.findNearestCity(getActivity());
        }
        editor.putBoolean("firstLaunchFirstDay", false);
        editor.commit();

        return rootView;
    }

    /**
     * Opens a store listing by package id through the market: scheme; when no activity handles
     * that URI, ActivityNotFoundException triggers the https store page instead.
     */
    private void bloodApp() {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "libyabloodbank.mahmoud.com.blood"));

            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "libyabloodbank.mahmoud.com.blood"));

            startActivity(intent);
        }
    }
    /**
     * Called about once a second from the timer. It always refreshes the city label, but it
     * reloads the days and the date only when the stored "day" differs from Date.getDay(), which
     * is the day of the week from 0 to 6. For example, a stored "3" with getDay() returning 4
     * reloads; the default "00" never equals any of these, so the first run always reloads.
     */
    private void reloadData() {

        setCity();

        String myDay = sharedPref.getString("day", "00");
        Date d = new Date();

        if (!myDay.equals(String.valueOf(d.getDay()))) {
            // Stores the new day of the week before the query, so a failed query is not retried
            // until the day of the week changes again.
            editor.putString("day", String.valueOf(d.getDay()));
            editor.commit();

            // Replaces this fragment's list with seven fresh rows and refreshes the pager; any
            // exception is swallowed, and setDate still runs.
            try {
                DatabaseHandler db = new DatabaseHandler(getActivity());
                daysArray = db.getWishes(7);
                Prayers.mSectionsPagerAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
            }
            setDate();
        }
    }

    /**
     * Reads the "city" index (23 by default) and shows that city's localized name; the index must
     * lie within cities, or the array access throws.
     */
    private void setCity() {

        int citiIndex = sharedPref.getInt("city", 23); //default val
        String city = cities[citiIndex];

        cityLabel.setText(localizePrayer(city, getActivity()));
    }


    /**
     * Builds the date line. The weekday and month are formatted in English and then used as string
     * resource names, for example "Monday" looks up the resource named Monday. The day number is
     * formatted with English digits, and the Hijri part comes from Hij.
     */
    public void setDate() {
        Date strDate = new Date();

        SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE", new Locale("en"));
        String date1 = sdf1.format(strDate); // day
        date1 = localizePrayer(date1, getActivity());

        SimpleDateFormat sdf2 = new SimpleDateFormat("MMMM", new Locale("en"));
        String date2 = sdf2.format(strDate); // miladi month
        date2 = localizePrayer(date2, getActivity());

        SimpleDateFormat simpleDateformat = new SimpleDateFormat("d", Locale.ENGLISH);
        String date3 = simpleDateformat.format(strDate); // day number

        ISOChronology isoChron = ISOChronology.getInstanceUTC();
        IslamicChronology islamicChron = IslamicChronology.getInstanceUTC();

        // The correction defaults to 0 and stays 0 if reading it fails; this local sharedPref
        // hides the static field of the same name.
        int hdcorrection = 0;
        try {
            SharedPreferences sharedPref = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            hdcorrection = sharedPref.getInt("hijriCorrection", 0);
        } catch (Exception ex) {

        }


        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, hdcorrection);
            calendar.add(Calendar.MONTH, 2);
            int mDay = calendar.get(Calendar.DATE);
            int mMonth = calendar.get(Calendar.MONTH);
            int mYear = calendar.get(Calendar.YEAR);

            LocalDate gregorian = new LocalDate(new Date(), isoChron);
            LocalDate islamicDate = new LocalDate(gregorian.toDateTimeAtStartOfDay(), islamicChron);

            String day = String.valueOf(islamicDate.getDayOfMonth());


            // The line reads: localized weekday, two spaces, Hijri day, localized Hijri month, " ,
            // ", Gregorian day number and localized Gregorian month.
            Hij newDa = new Hij(getActivity());
            String[] hijri = newDa.writeIslamicDate(0); // [0] day, [1] month key
            dateLabel.setText(date1 + "  " + hijri[0] + " " + localizePrayer(hijri[1], getActivity()) + " , " + date3 + " " + date2);

        } catch (Exception ex) {
            // Any failure in building the date blanks the label and logs the exception, so a bad
            // date never leaves stale text behind.
            dateLabel.setText("");
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, hdcorrection);
            calendar.add(Calendar.MONTH, 0);
            int mDay = calendar.get(Calendar.DATE);
            int mMonth = calendar.get(Calendar.MONTH);
            int mYear = calendar.get(Calendar.YEAR);

            Log.v("mbg", "error date " + ex);
        }

    }

    /**
     * Starts a worker that sleeps one second and then posts reloadData and updateWatch to
     * mHandler, repeating while MainActivity.appRunning is true and the worker is still the
     * current timerThread.
     */
    private void setTimer() {
        mHandler = new Handler();

        // refresh the screen every second while the app is running
        Thread thread = new Thread(new Runnable() {
            public void run() {
                // The loop runs until MainActivity.appRunning is false or this thread is no
                // longer timerThread, which a later setTimer call or onPause replaces.
                while (MainActivity.appRunning && timerThread == Thread.currentThread()) {
                    try {
                        // Checking again after the sleep means a thread replaced or cleared during
                        // the sleep posts nothing more.
                        Thread.sleep(1000);
                        if (timerThread != Thread.currentThread()) break;
                        // Views may only be changed on the main thread, so the work is posted to
                        // mHandler instead of running here.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //UI Thread work here
                                reloadData();
                                updateWatch();

                            }
                        });

                    } catch (Exception e) {
                    }
                }
            }
        });

        // Assigned before start, so the loop's first check finds this thread in timerThread;
        // starting it first could let that check see the old value and exit at once.
        timerThread = thread;
        thread.start();

    }

    /**
     * Picks the prayers that bracket now by testing moments in the order of the day, where each
     * one already passed overwrites the pair, so the last passed moment wins. For example, with
     * fajir 04:30, sunrise 06:00, duhir 12:10, aser 15:30 and now 14:00, the checks for
     * yesterday's esha, fajir, sunrise and duhir fire, giving duhir as previous and aser as next.
     */
    private void updateWatch() {
        Log.d("mbg", "updateWatch 00");
        Date now = new Date();


        prePrayer = null;
        nexPrayer = null;

        Day d = null;
        try {
            d = daysArray.get(1);
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "crash 22", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }

        // Today's times from entry 1, each placed on today's date.
        Date Tfajir = convertToDate(d.getFajir(), 0);
        Date Tsunrise = convertToDate(d.getSunrise(), 0);
        Date Tduhir = convertToDate(d.getDuhir(), 0);
        Date Taser = convertToDate(d.getAser(), 0);
        Date Tmughrib = convertToDate(d.getMughrib(), 0);

        try {
            d = daysArray.get(0);
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "crash 33", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }

        // Yesterday's esha is always earlier than now, so this first pair fires on every valid run
        // and acts as the before-dawn default: previous is yesterday's esha and next is today's
        // fajir.
        Date T2esha = convertToDate(d.getEsha(), -1);

        if (T2esha.getTime() - now.getTime() < 0) { // passed , but still from the same day
            prevPrayerDate = T2esha;
            nextPrayerDate = Tfajir;
            prePrayer = "esha";
            nexPrayer = "fajir";
        }

        if (Tfajir.getTime() - now.getTime() < 0) {
            prevPrayerDate = Tfajir;
            nextPrayerDate = Tsunrise;
            prePrayer = "fajir";
            nexPrayer = "sunrise";
        }

        if (Tsunrise.getTime() - now.getTime() < 0) {
            prevPrayerDate = Tsunrise;
            nextPrayerDate = Tduhir;
            prePrayer = "sunrise";
            nexPrayer = "duhir";
        }


        if (Tduhir.getTime() - now.getTime() < 0) {
            prevPrayerDate = Tduhir;
            nextPrayerDate = Taser;
            prePrayer = "duhir";
            nexPrayer = "aser";
        }

        if (Taser.getTime() - now.getTime() < 0) {
            prevPrayerDate = Taser;
            nextPrayerDate = Tmughrib;
            prePrayer = "aser";
            nexPrayer = "mughrib";
        }


        try {
            d = daysArray.get(1);

        } catch (Exception ex) {
            Toast.makeText(getActivity(), "crash 44", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }

        // Today's esha, also from entry 1.
        Date Tesha = convertToDate(d.getEsha(), 0);

        if (Tmughrib.getTime() - now.getTime() < 0) {
            prevPrayerDate = Tmughrib;
            nextPrayerDate = Tesha;
            prePrayer = "mughrib";
            nexPrayer = "esha";
        }

        // After today's esha, the next prayer is tomorrow's fajir from entry 2, dated one day
        // ahead.
        if (Tesha.getTime() - now.getTime() < 0) { // when passed after esha and before next day
            try {
                d = daysArray.get(2);
            } catch (Exception ex) {
                Toast.makeText(getActivity(), "crash 55", Toast.LENGTH_LONG).show();
                ex.printStackTrace();
            }

            Date nextFajir = convertToDate(d.getFajir(), 1);
            prevPrayerDate = Tesha;
            nextPrayerDate = nextFajir;
            prePrayer = "esha";
            nexPrayer = "fajir";
        }


        // prevN is usually at most zero and nextN above zero, both in milliseconds.
        long prevN = prevPrayerDate.getTime() - now.getTime();

        long nextN = nextPrayerDate.getTime() - now.getTime();

        // In automatic mode the closer moment wins, and "passed" is stored to match. With duhir at
        // 12:10, aser at 15:30 and now 13:00, the previous moment is 50 minutes away and the next
        // 2h30, so the clock shows time since duhir; by 14:00 it is 1h50 against 1h30, and it
        // switches to time to aser.
        if (!MainActivity.sharedPref.getBoolean("manualWatch", true)) {
            if (Math.abs(prevN) < Math.abs(nextN)) { // passed
                MainActivity.editor.putBoolean("passed", true);
                MainActivity.editor.commit();


                // For example, prevN = -3,725,000 ms gives 3725 s, and 3725 % 60 = 5 seconds;
                // -3,725,000/60000 truncates to -62, giving 62 % 60 = 2 minutes; dividing by
                // 3,600,000 gives -1, giving 1 hour; the clock reads "01:02:05".
                int seconds = (int) (Math.abs(prevN) / 1000) % 60;
                int minutes = (int) (Math.abs(prevN / 60000) % 60);
                int hours = (int) (Math.abs(prevN / (60 * 60000)) % 24);

                prayerTimer.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds));
                nowOrNextLabel.setText(localizePrayer("TimeSince", getActivity()) + " " + localizePrayer(prePrayer, getActivity()));
            } else {
                MainActivity.editor.putBoolean("passed", false);
                MainActivity.editor.commit();

                int seconds = (int) (Math.abs(nextN) / 1000) % 60;
                int minutes = (int) (Math.abs(nextN / 60000) % 60);
                int hours = (int) (Math.abs(nextN / (60 * 60000)) % 24);
                prayerTimer.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds));
                nowOrNextLabel.setText(localizePrayer("TimeTo", getActivity()) + " " + localizePrayer(nexPrayer, getActivity()));
            }

        } else {

            // In manual mode the "passed" flag that the taps toggled decides which way the clock
            // counts.
            if (MainActivity.sharedPref.getBoolean("passed", true)) {

                int seconds = (int) (Math.abs(prevN) / 1000) % 60;
                int minutes = (int) (Math.abs(prevN / 60000) % 60);
                int hours = (int) (Math.abs(prevN / (60 * 60000)) % 24);

                prayerTimer.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds));
                nowOrNextLabel.setText(localizePrayer("TimeSince", getActivity()) + " " + localizePrayer(prePrayer, getActivity()));
            } else {

                int seconds = (int) (Math.abs(nextN) / 1000) % 60;
                int minutes = (int) (Math.abs(nextN / 60000) % 60);
                int hours = (int) (Math.abs(nextN / (60 * 60000)) % 24);

                prayerTimer.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds));
                nowOrNextLabel.setText(localizePrayer("TimeTo", getActivity()) + " " + localizePrayer(nexPrayer, getActivity()));
            }

        }

        // Whole seconds to each moment. diff equals 1 when the previous moment is just one second
        // further than the next, near the midpoint, for example prev 3600 and next 3599; next
        // equals 0 when the next prayer arrives.
        long prev = Math.abs(prevN) / 1000;
        long next = Math.abs(nextN) / 1000;
        long diff = prev - next;


        // Either case clears manualWatch, so a manual choice lasts only until one of these points
        // and then automatic mode resumes.
        if (diff == 1 || next == 0) {
            // go back to automatic mode at the midpoint or when the next prayer arrives
            MainActivity.editor.putBoolean("manualWatch", false);
            MainActivity.editor.commit();
        }

        // Fills the now and next names from the keys chosen above, through string resources.
        nowPrayer.setText(localizePrayer(prePrayer, getActivity()));
        nextPrayer.setText(localizePrayer(nexPrayer, getActivity()));


        // Date.toString starts with a fixed 11-character weekday, month and day part, so
        // characters 11 to 16 are HH:mm. For example, "Mon Mar 04 13:05:00 ..." gives "13:05",
        // which convertTo12 then turns into "01:05".
        String n1 = prevPrayerDate.toString();
        n1 = n1.substring(11, 16);
        n1 = convertTo12(n1);

        String n2 = nextPrayerDate.toString();
        n2 = n2.substring(11, 16);
        n2 = convertTo12(n2);

        nowPrayerTime.setText(n1);
        nextPrayerTime.setText(n2);


    }

    /**
     * Looks up a string resource whose name is the given key, in the app's package. It returns
     * null when act is null, as getActivity() is when the fragment is detached. An unknown key
     * makes getIdentifier return 0, and getString(0) throws Resources.NotFoundException.
     */
    public static String localizePrayer(String prayerName, Activity act) {
        String lcalizedPrayer = null;
        if (act != null) {
            int id = act.getResources().getIdentifier(prayerName, "string", act.getPackageName());
            lcalizedPrayer = String.valueOf(act.getResources().getString(id));
        }
        return lcalizedPrayer;
    }

    /**
     * Takes the current date shifted by increase days, keeps its first 11 characters "MM-dd-yyyy "
     * and appends the given "HH:mm" time, then parses the result; "04:35" becomes "MM-dd-yyyy
     * 04:35" with seconds at 0. If parsing fails, the trace is printed and the shifted current
     * moment is returned instead.
     */
    private Date convertToDate(String strDate, int increase) {
        GregorianCalendar cal1 = new GregorianCalendar();
        cal1.add(Calendar.DATE, increase);
        Date date = cal1.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.ENGLISH);
        String newDate = dateFormat.format(date).substring(0, 11) + strDate;

        try {
            date = dateFormat.parse(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }


    /**
     * When the "12hour" pref (true by default) is off, the time is returned unchanged. Otherwise
     * the input must start with a two-digit hour and be at least five characters long. Hours above
     * 12 drop by 12 and are zero-padded: "18:45" becomes "06:45", while "12:30" and "00:15" stay
     * as they are. No AM or PM marker is added.
     */
    private String convertTo12(String time) { // input is time
        boolean twelve = MainActivity.sharedPref.getBoolean("12hour", true);
        if (!twelve) {
            return time;
        }

        int hour = Integer.valueOf((String) time.subSequence(0, 2));
        if (hour > 12) {
            hour -= 12;
            if (hour < 10) {
                time = "0" + hour + time.substring(2, 5);
            } else {
                time = hour + time.substring(2, 5);
            }
        }

        return time;
    }

    /**
     * Formats milliseconds as hh:mm:ss on a 12-hour clock in the device time zone, without an AM
     * or PM marker.
     */
    public static String getDate(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Reads resources only when isAdded(), because getResources() on a fragment that is not
     * attached throws IllegalStateException.
     */
    protected void onPostExecute(Void v) {
        if (isAdded()) { // fragment is atached to activity
            String app_name = getResources().getString(R.string.app_name);
        }

    }


    /**
     * Shows the localized city names with the current "city" index preselected. The positive
     * button runs automatic detection, and picking an item stores the index, reloads seven days,
     * refreshes the pager, closes the dialog, updates the widget and schedules notifications
     * again. The name list order must match cities.
     */
    private void selectCity() {

        String[] citiesNames = MainActivity.localzedCities;

        alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(localizePrayer("city", getActivity())); // set the AlertDialog Title

        alertDialog.setNegativeButton(localizePrayer("cancel", getActivity()), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel(); // Close the dialog
            }
        });

        alertDialog.setPositiveButton(localizePrayer("automaticDetection", getActivity()), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                findNearestCity(getActivity());

            }
        });

        // 23 is the same default index that setCity and the share text use, so all three agree on
        // a new install.
        int citiIndex = MainActivity.sharedPref.getInt("city", 23); //default val
        alertDialog.setSingleChoiceItems(citiesNames, citiIndex, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int position) {

                MainActivity.editor.putInt("city", position);
                MainActivity.editor.commit();

                MainActivity.daysArray = MainActivity.databaseHandler.getWishes(7);

                Prayers.mSectionsPagerAdapter.notifyDataSetChanged();
                dialog.cancel();
                updateWidget(getActivity());
                new ScheduleNotifications(getActivity());

            }
        });

        alertDialog.show();  // show alert dialog
    }

    /**
     * Finds the city closest to myLocation in a table of triples: key, latitude, longitude. The
     * city's position in the list is its triple's start slot divided by 3, and that value is
     * stored as "city". Afterwards it reloads seven days into MainActivity.daysArray, refreshes
     * the pager, the widget and the notifications. myLocation must already be set.
     */
    public static void findNearestCity(Activity act) {
        Location cityLoc = new Location(""); // location
        Location nearestLoc = new Location(""); // nearest location
        int index = 0; // the i which have minmum distance

        // triples of city key, latitude, longitude
        String appName = BuildConfig.APPLICATION_ID; // application id
        String [] citiesArray = {
                "",
        };

        if (appName.equals("com.velleto.android.MoadenLibya")) {
            // The order must match cities in onCreateView. For example, "tripoli" starts at slot
            // 69, and 69/3 = 23 is its index there.
            citiesArray = new String[]{
                    "ojla", "29.108056", "21.286944",
                    "ejdabia", "30.800833", "20.190125",
                    "emsaad", "31.602516", "25.050888",
                    "braiga", "30.480042", "19.737625",
                    "baida", "32.765182", "21.749496",
                    "Aljaghbub", "29.742500", "24.516944",
                    "khomes", "32.634171", "14.251328",
                    "zawia", "32.749745", "12.724228",
                    "kofra", "24.2", "23.29",
                    "marij", "32.481809", "20.837631",
                    "Ubari", "26.583333", "12.766667",
                    "Benjuwad", "30.788447", "18.089676",
                    "banghazi", "32.101035", "20.086441",
                    "walead", "31.757656", "13.991432",
                    "jalo", "29.028400", "21.536600",
                    "drna", "32.761294", "22.635269",
                    "lanoof", "30.574677", "18.417892",
                    "zleatin", "32.462847", "14.565811",
                    "zwara", "32.933200", "12.087021",
                    "sabha", "27.134761", "14.425049",
                    "siret", "31.198119", "16.601028",
                    "Shahat", "32.827096", "21.873093",
                    "topruq", "32.071520", "23.963242",
                    "tripoli", "32.881317", "13.192520",
                    "ghadames", "30.133333", "9.500000",
                    "musratah", "32.372423", "15.108261",
                    "hoon", "29.121111", "15.940278",


            };
        } else if (appName.equals("com.velleto.android.MoadenSaudia")) {
            // The order must match the second cities list in onCreateView, for the same slot/3
            // reason.
            citiesArray = new String[]{
                    "abqeaq", "25.934993", "49.668589",
                    "abha", "18.2172855", "42.5033569",
                    "araish", "16.967487", "42.8343201",
                    "msarha", "16.710642", "42.955728",
                    "rofaida", "18.2127198", "42.8439331",
                    "ehsa", "25.375541", "49.618807",
                    "asyah", "26.777071", "44.217497",
                    "aflaj", "22.135619", "47.147630",
                    "albaha", "20.0004509", "41.4431763",
                    "bdaea", "25.982934", "43.734784",
                    "bekeria", "26.161028", "43.654962",
                    "jobail", "27.015927", "49.681377",
                    "jamoom", "21.618076", "39.701071",
                    "hareth", "16.782005", "43.212855",
                    "hareeq", "23.630329", "46.509912",
                    "hanakia", "24.909057", "40.536733",
                    "khobar", "26.220362", "50.207348",
                    "kharej", "24.145855", "47.301438",
                    "kharkhear", "18.867295", "51.133332",
                    "kharma", "21.925280", "42.028756",
                    "khafji", "28.415612", "48.501517",
                    "daer", "17.339680", "43.132002",
                    "deria", "24.746748", "46.536313",
                    "dmmam", "26.398554", "49.959469",
                    "dwadmi", "24.486252", "44.384568",
                    "alras", "25.867762", "43.500982",
                    "reyad", "24.6348469", "46.7162704",
                    "raith", "17.617292", "42.830136",
                    "zolafi", "26.305953", "44.802074",
                    "saleel", "20.458362", "45.575066",
                    "shamasia", "26.319464", "44.226423",
                    "shanan", "27.183447", "42.445335",
                    "taef", "21.2720991", "40.4114914",
                    "areda", "17.0370903", "43.0485535",
                    "aqeeq", "20.278438", "41.650864",
                    "alala", "26.625275", "37.918253",
                    "edabi", "17.237854", "42.939774",
                    "ghat", "26.021227", "44.954510",
                    "algazala", "26.792201", "41.315932",
                    "qora", "20.242851", "41.362270",
                    "qaryat", "31.313676", "37.370969",
                    "qateaf", "26.557127", "49.995174",
                    "qanfadah", "19.128669", "41.083177",
                    "qayaeai", "24.070792", "45.286846",
                    "qeyas", "32.8926871", "13.3154297",
                    "kamel", "22.269872", "39.787459",
                    "laith", "20.137546", "40.270189",
                    "mjarda", "19.128461", "41.926167",
                    "majmaa", "25.908872", "45.362377",
                    "mekhwa", "19.7544255", "41.4342499",
                    "madena", "24.468600", "39.589198",
                    "modanab", "25.847711", "44.217052",
                    "mozahemia", "24.461923", "46.270166",
                    "mandeq", "20.108892", "41.285291",
                    "mahed", "23.494949", "40.869316",
                    "nabhania", "25.839366", "43.078366",
                    "naeria", "27.463419", "48.493481",
                    "nammas", "19.118289", "42.170823",
                    "wajeh", "26.216227", "36.444710",
                    "amlej", "25.052732", "37.266625",
                    "baljershi", "19.8590814", "41.559906",
                    "bader", "23.799368", "38.787196",
                    "janoub", "17.884412", "43.716617",
                    "boraida", "26.335773", "43.967900",
                    "baqaa", "27.887550", "42.412806",
                    "belqarn", "19.540872", "41.752947",
                    "beesh", "17.374333", "42.536359",
                    "bisha", "19.9694767", "42.5967407",
                    "tabook", "28.386273", "36.587041",
                    "tathleath", "19.5339072", "43.508606",
                    "torba", "21.204962", "41.639471",
                    "taima", "27.634623", "38.550142",
                    "tadeq", "25.284278", "45.867233",
                    "tar", "17.978794", "44.108455",
                    "jazan", "16.8975295", "42.5610352",
                    "jeddah", "21.534189", "39.169142",
                    "hael", "27.515013", "41.679654",
                    "habouna", "17.842176", "44.024835",
                    "horaimla", "25.116686", "46.100950",
                    "hafarBaten", "28.438491", "45.978041",
                    "haqel", "29.286976", "34.941319",
                    "hota", "23.505944", "46.858878",
                    "khabash", "17.550016", "44.740834",
                    "khalees", "22.159630", "39.346125",
                    "khamees", "18.3043363", "42.7340698",
                    "khaiber", "25.791148", "39.319010",
                    "doma", "29.808396", "39.873105",
                    "rabegh", "22.809301", "39.038508",
                    "tanora", "26.717448", "50.054344",
                    "almaa", "18.212638", "42.274921",
                    "rafha", "29.632296", "43.517833",
                    "ramah", "25.566518", "47.168027",
                    "rania", "21.303811", "42.835496",
                    "khobra", "26.070242", "43.629041",
                    "obaida", "18.094297", "43.1264877",
                    "skaka", "29.965563", "40.213681",
                    "sharoura", "17.475493", "47.120164",
                    "shaqra", "25.230495", "45.258393",
                    "sameta", "16.598625", "42.937596",
                    "sebia", "17.150348", "42.632249",
                    "deba", "27.349726", "35.696327",
                    "derma", "24.604345", "46.128030",
                    "damed", "17.110684", "42.774539",
                    "traif", "31.655641", "38.661862",
                    "dahran", "17.6675769", "43.5127258",
                    "arar", "30.978707", "41.021176",
                    "onaiza", "26.085660", "43.993306",
                    "jawwa", "26.503063", "43.612576",
                    "forsan", "16.700456", "42.120984",
                    "olia", "27.558424", "47.683239",
                    "qolwa", "19.9470488", "41.245594",
                    "mohail", "18.547507", "42.053196",
                    "macca", "21.4223899", "39.8254395",
                    "najran", "17.5052477", "44.1636658",
                    "wadiDawaser", "20.451827", "44.791062",
                    "yadma", "18.532013", "44.232717",
                    "yanboa", "24.123142", "37.974208",

            };
        } else if (appName.equals("com.velleto.android.Adani")) {
        }


        // extract nearest city

        double tempLat, tempLong;
        // Steps by 3 so that i always points at a city key, with its latitude and longitude at i+1
        // and i+2.
        for (int i = 0; i < citiesArray.length; i+=3) {
            tempLat = Double.parseDouble(citiesArray[i + 1]); // locate nearest long & latt from array
            tempLong = Double.parseDouble(citiesArray[i + 2]);
            cityLoc.setLatitude(tempLat);
            cityLoc.setLongitude(tempLong);

            // nearestLoc starts at latitude 0, longitude 0, so the first city nearer to myLocation
            // than that point replaces it. With index starting at 0, if no city beats that point,
            // the first city is chosen. A tie keeps the earlier city because the test is strict.
            if (myLocation.distanceTo(cityLoc) < myLocation.distanceTo(nearestLoc)) { // to find nearest city to current location
                tempLat = Double.parseDouble(citiesArray[i + 1]);
                nearestLoc.setLatitude(tempLat); // put the nearest in a new location

                tempLong = Double.parseDouble(citiesArray[i + 2]);
                nearestLoc.setLongitude(tempLong);

                index = i;
            }


        }


        // show detected city
        if (!MainActivity.sharedPref.getBoolean("firstCityToast", true)) {
            // The toast appears only when "firstCityToast" is already false, so the very first
            // detection runs silently.
            Toast.makeText(act, "تحديد تلقائي: " + localizePrayer(citiesArray[index], act), Toast.LENGTH_LONG).show();
        }


        MainActivity.editor.putBoolean("firstCityToast", false);

        // Stores the city's list position, not the slot; for example, slot 69 is stored as 23.
        MainActivity.editor.putInt("city", index/3); // city index in the cities list
        MainActivity.editor.commit();
        Log.d("mbg","myLocation firstday + " + myLocation);


        // The database query runs after the commit, so it can pick up the newly stored city.
        MainActivity.daysArray = MainActivity.databaseHandler.getWishes(7);
        // The pager adapter is a static field elsewhere; any exception from refreshing it is
        // printed and ignored, so the widget and the notifications still update.
        try {
            Prayers.mSectionsPagerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        updateWidget(act);
        new ScheduleNotifications(act);

    }

    /**
     * Shows a dialog whose positive button opens the system location source settings and whose
     * negative button closes it; all text comes from string resources.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        // Setting Dialog Title
        alertDialog.setTitle(localizePrayer("cantDetectCity", getActivity()));

        // Setting Dialog Message
        alertDialog.setMessage(localizePrayer("cantDetectCityGoToSettings", getActivity()));

        // On pressing Settings button
        alertDialog.setPositiveButton(localizePrayer("settings", getActivity()), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton(localizePrayer("cancel", getActivity()), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Each resume starts a fresh worker; one left from before stops at its next check, because
     * timerThread no longer points at it.
     */
    @Override
    public void onResume() {
        Log.d("mbg", "statuss onResume");
        super.onResume();

        setTimer();

    }

    /**
     * Clearing timerThread stops the worker: after its current sleep it sees the change and breaks
     * before posting anything.
     */
    @Override
    public void onPause() {
        Log.d("mbg", "statuss onPause");
        super.onPause();
        timerThread = null;
    }

    /**
     * After detaching, reflection sets the Fragment class's private mChildFragmentManager field to
     * null; if that field is missing or cannot be written, a RuntimeException is thrown from here.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }


    }

    public static void main(String[] args) throws Exception {
    }

    /**
     * Shows an Arabic dialog whose positive button opens the system add-account screen and whose
     * negative button closes it.
     */
    public void noGoogleAccount() { // mosque dialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // Setting Dialog Title
        alertDialog.setTitle("لا يوجد حساب جوجل");
        // Setting Dialog Message
        alertDialog.setMessage("لكي يتم عرض المساجد القريبة يجب أن يكون لديك حساب جوجل على جهازك");
        // On pressing Settings button
        alertDialog.setPositiveButton("إضافة حساب", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT);
                startActivity(intent);
            }
        });
        // on pressing cancel button
        alertDialog.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Clears "cameFromMain", then cancels the alarm with request code 11111 and sets it again as
     * an exact RTC_WAKEUP alarm for the current moment, so WidgetBroadcast receives a broadcast
     * right away.
     */
    public static void updateWidget(Context context) {
        MainActivity.editor.putBoolean("cameFromMain", false);
        MainActivity.editor.commit();

        Intent alarmIntent = new Intent(context, WidgetBroadcast.class);
        PendingIntent pendingIntent = getPendingIntent(context,11111);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent);
        manager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent);
    }

    /**
     * From API 23 on it adds FLAG_IMMUTABLE, which newer platform versions require when mutability
     * is not stated. FLAG_CANCEL_CURRENT cancels any matching PendingIntent before creating a new
     * one, so older holders can no longer fire it.
     */
    public static PendingIntent getPendingIntent(Context c, int requestCode) {
        PendingIntent pIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pIntent = PendingIntent.getBroadcast(c, requestCode, new Intent(c,
                    WidgetBroadcast.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getBroadcast(c, requestCode, new Intent(c,
                    WidgetBroadcast.class), PendingIntent.FLAG_CANCEL_CURRENT);
        }

        return pIntent;
    }


    /**
     * Same flags as getPendingIntent but with the caller's intent, so the receiver and the extras
     * are the caller's choice.
     */
    public static PendingIntent getPendingIntent2(Context c, Intent intent, int requestCode) {
        PendingIntent pIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pIntent = PendingIntent.getBroadcast(c, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getBroadcast(c, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        return pIntent;
    }

    /**
     * Opens the "userInfo" file from the given context instead of MainActivity's prefs, so it
     * works without the activity; otherwise it converts like the instance version, for example
     * "23:05" becomes "11:05".
     */
    public static String convertTo12(String time, Context act) {  // input is time
        SharedPreferences sharedPref1 = act.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        boolean twelve = sharedPref1.getBoolean("12hour", true);
        if (!twelve) return time;

        int hour = Integer.valueOf((String) time.subSequence(0, 2));
        if (hour > 12) {
            hour -= 12;
            if (hour < 10) {
                time = "0" + hour + time.substring(2, 5);
            } else {
                time = hour + time.substring(2, 5);
            }
        }

        return time;
    }


}
