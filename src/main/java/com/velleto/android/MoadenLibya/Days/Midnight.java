/*
 * Shows, for the saved city, the clock time of midnight and the start of the last third of the
 * night, plus a cycle of quoted texts with their sources. onCreateView inflates the layout and
 * wires the arrows and the text label to step a static index through three parallel arrays. It
 * then applies fonts and device-specific margins and sizes, sets the city name, and calls
 * calculateMidnight. calculateMidnight reads prayer times from entries 0, 1 and 2 of
 * MainActivity.daysArray, treated as yesterday, today and tomorrow. setUserVisibleHint repeats the
 * calculation each time the page becomes visible once its view exists.
 */
package com.velleto.android.MoadenLibya.Days;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velleto.android.MoadenLibya.Day;
import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Midnight extends Fragment {
    public static final String ARG_SECTION_NUMBER = "section_number";
            /**
             * Static so the static updateHadeath can reach them; onCreateView must assign both
             * before updateHadeath is first called.
             */
            private static TextView hadeathLabel,takhreej;
    private TextView nightLabel,calculateLabel,
            midnightLable,lastThirdLabel,lastThirdTime,midnightTime,cityLabel;

    /**
     * array1, array2 and array3 are parallel: one index gives the speaker line, the quoted text
     * and its source. All three hold nine entries, and the wrap-around code relies on that by
     * using only array1.length.
     */
    public static String[] array1 = {"قال الله تعالى" , "قال رسول الله ﷺ" , "قال رسول الله ﷺ" , "قال رسول الله ﷺ",
    "قال رسول الله ﷺ" , "قال الأوزاعي رحمه الله" , "قال رسول الله ﷺ",  "قال رسول الله ﷺ" , "قال رسول الله ﷺ"};

    static String[] array2 = {"{ وَالَّذِينَ يَبِيتُونَ لِرَبِّهِمْ سُجَّدًا وَقِيَامًا } " , "عليكم بقيامِ الليلِ فإنه دأبُ الصالحينَ قبلَكم وإنَّ قيامَ الليلِ قُربةٌ إلى اللهِ ومنهاةٌ عن الإثمِ وتكفيرٌ للسيئاتِ ومطردةٌ للداءِ عن الجسدِ" , " ينزلُ ربُّنا تبارك وتعالى كلَّ ليلةٍ إلى سماءِ الدنيا حين يبقى ثلثُ الليلِ الآخرِ فيقول مَن يدعُوني فأستجيبَ له من يسألُني فأُعطيَه من يستغفرُني فأغفرَ له" , "إنَّ في اللَّيْلِ لَسَاعَةً لا يُوَافِقُهَا رَجُلٌ مُسْلِمٌ، يَسْأَلُ اللَّهَ خَيْرًا مِن أَمْرِ الدُّنْيَا وَالآخِرَةِ، إلَّا أَعْطَاهُ إيَّاهُ، وَذلكَ كُلَّ لَيْلَةٍ.", " إنَّ أفضلَ الصَّلاةِ بعدَ المفروضةِ الصَّلاةُ في جَوفِ اللَّيلِ ، وأفضلُ الصِّيامِ بعدَ رمضانَ شهرُ اللهِ الَّذي تدعونَهُ المُحرمَ" , "من أطال قيام الليل،هوَّن الله عليه وقوف يوم القيامة" ,  " أقربُ ما يكونُ العبدُ من الرَّبِّ في جوفِ اللَّيلِ فإن استطعتَ أن تكونَ ممَّن يذكرُ اللهَ في تلك السَّاعةِ فكُنْ" , "مَن قام بعشْرِ آياتٍ لم يُكتَبْ مِن الغافلينَ ومَن قام بمئةِ آيةٍ كُتِب مِن القانتينَ ومَن قام بألفِ آيةٍ كُتِب مِن المقنطِرينَ" , "يا عَبْدَ اللَّهِ، لا تَكُنْ مِثْلَ فُلَانٍ كانَ يَقُومُ اللَّيْلَ، فَتَرَكَ قِيَامَ اللَّيْلِ"};

    static String[] array3 = {"[الفرقان:64]", "صحيح الترمذي" , "رواه البخاري" , "صحيح مسلم" , "صحيح الترغيب" , "سير أعلام النبلاء" , "صححه الألباني" , "السلسلة الصحيحة" , "صحيح البخاري"};

    /**
     * Static, so the chosen quote is shared by every instance and survives the view being
     * recreated; it stays in the range 0 to 8.
     */
    public static int index = 0;

    /**
     * Writes the speaker and text on two lines into the main label and the source into the second
     * label, both taken from the current index.
     */
    public static void updateHadeath () {
        hadeathLabel.setText(array1[index] +"\n"+ array2[index]);
        takhreej.setText(array3[index]);
    }

    private ArrayList<Day> daysArray;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        daysArray = new ArrayList<Day>();
        // Shares MainActivity's list rather than copying it; calculateMidnight reads indices 0 to
        // 2, so the list needs at least three entries.
        daysArray = MainActivity.daysArray;
        View rootView = inflater.inflate(R.layout.midnight, container, false);

        Button rightArrow = (Button) rootView.findViewById(R.id.rightArrow);
        Button leftArrow = (Button) rootView.findViewById(R.id.leftArrow);

        // Steps forward and wraps from the last entry (8) back to 0.
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index++;
                if (index == array1.length) {
                    index =0;
                }
                updateHadeath();
            }
        });

        // Steps back and wraps from -1 to the last entry (8).
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index--;
                if (index < 0) {
                    index = array1.length -1;
                }
                updateHadeath();
            }
        });

        hadeathLabel = (TextView) rootView.findViewById(R.id.hadeath);
        // Tapping the quote behaves exactly like the right arrow.
        hadeathLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index++;
                if (index == array1.length) {
                    index =0;
                }
                updateHadeath();
            }
        });

        cityLabel = (TextView) rootView.findViewById(R.id.city);
        nightLabel = (TextView) rootView.findViewById(R.id.night);
        midnightLable = (TextView) rootView.findViewById(R.id.midnightLabel);
        midnightTime = (TextView) rootView.findViewById(R.id.midnightTime);
        lastThirdLabel = (TextView) rootView.findViewById(R.id.lastThirdLabel);
        lastThirdTime = (TextView) rootView.findViewById(R.id.lastThirdTime);
        calculateLabel = (TextView) rootView.findViewById(R.id.calculateLabel);
         takhreej = (TextView) rootView.findViewById(R.id.takhreej);
        // Placed after takhreej is found, because updateHadeath writes to both labels.
        updateHadeath();
         Typeface font = Typeface.createFromAsset(getActivity().getAssets(),  "myfont.otf");

        //if 23 , else frutiger
        if (Build.VERSION.SDK_INT < 23) {
             font = Typeface.createFromAsset(getActivity().getAssets(), "Frutiger2.ttf");
        }
        cityLabel.setTypeface(font);
        nightLabel.setTypeface(font);
        midnightLable.setTypeface(font);
        midnightTime.setTypeface(font);
        lastThirdLabel.setTypeface(font);
        lastThirdTime.setTypeface(font);
        calculateLabel.setTypeface(font);
        hadeathLabel.setTypeface(font);

        calculateLabel.setText("حساب نصف الليل و الثلث الأخير");
        midnightLable.setText("نصف الليل ");
        lastThirdLabel.setText("الثلث الأخير يبدأ ");


        // Large screens get larger top margins (pixels) and 25 sp text, depending on density. High
        // density gets margins of 90 and 100, medium only moves the city label, and
        // extra-extra-high gets 180 and 220. Other densities keep the layout values. The casts
        // assume the parent layout supplies MarginLayoutParams.
        if ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int densityDensity = metrics.densityDpi;
            if (densityDensity == DisplayMetrics.DENSITY_HIGH) {
                ViewGroup.MarginLayoutParams paramCity = (ViewGroup.MarginLayoutParams) cityLabel.getLayoutParams();
                paramCity.topMargin = 90;
                cityLabel.setLayoutParams(paramCity);
                ViewGroup.MarginLayoutParams paramCalculate = (ViewGroup.MarginLayoutParams) calculateLabel.getLayoutParams();
                paramCalculate.topMargin = 100;
                calculateLabel.setLayoutParams(paramCalculate);
                cityLabel.setTextSize(25);
                nightLabel.setTextSize(25);
                calculateLabel.setTextSize(25);
                midnightLable.setTextSize(25);
                midnightTime.setTextSize(25);
                lastThirdLabel.setTextSize(25);
                lastThirdTime.setTextSize(25);
            }
            else if (densityDensity == DisplayMetrics.DENSITY_MEDIUM) {
                ViewGroup.MarginLayoutParams paramCity = (ViewGroup.MarginLayoutParams) cityLabel.getLayoutParams();
                paramCity.topMargin = 90;
                cityLabel.setLayoutParams(paramCity);
            }
            else if (densityDensity == DisplayMetrics.DENSITY_XXHIGH) {
                ViewGroup.MarginLayoutParams paramCity = (ViewGroup.MarginLayoutParams) cityLabel.getLayoutParams();
                paramCity.topMargin = 180;
                cityLabel.setLayoutParams(paramCity);

                ViewGroup.MarginLayoutParams paramCalculate = (ViewGroup.MarginLayoutParams) calculateLabel.getLayoutParams();
                paramCalculate.topMargin = 220;
                calculateLabel.setLayoutParams(paramCalculate);

                cityLabel.setTextSize(25);
                nightLabel.setTextSize(25);
                calculateLabel.setTextSize(25);
                midnightLable.setTextSize(25);
                midnightTime.setTextSize(25);
                lastThirdLabel.setTextSize(25);
                lastThirdTime.setTextSize(25);
            }
        } else if (android.os.Build.MANUFACTURER.equals("LGE")) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int densityDensity = metrics.densityDpi;
            // diagonal in inches, rounded to one decimal
            double screenInches = Math.round(Math.sqrt(Math.pow(metrics.widthPixels / metrics.xdpi, 2) + Math.pow(metrics.heightPixels / metrics.ydpi, 2)) * 10.0) / 10.0;
            if (screenInches == 4.7) {
                if (densityDensity == DisplayMetrics.DENSITY_XXHIGH) {
                    ViewGroup.MarginLayoutParams paramCity = (ViewGroup.MarginLayoutParams) cityLabel.getLayoutParams();
                    paramCity.topMargin = 120;
                    cityLabel.setLayoutParams(paramCity);
                }
            }
        }
        // Falls back to city 23 when nothing is saved; the name read from cities is then used as a
        // string-resource name for display.
        int cityNumber = MainActivity.sharedPref.getInt("city",23);
        String city = MainActivity.cities[cityNumber];
        cityLabel.setText(localizePrayer(city));

        calculateMidnight();


        return rootView;
    }

    /**
     * Formats with the default time zone; the 12-hour pattern carries no AM/PM marker.
     */
    private void calculateMidnight () {
        Date currentTime = new Date();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm" , Locale.ENGLISH);
        if (MainActivity.sharedPref.getBoolean("12hour",true)) {
            format = new SimpleDateFormat("hh:mm" , Locale.ENGLISH);
        }
        Calendar calendar = Calendar.getInstance();
        // Entry 1 is taken as today; its fajr, dated today, decides which night is current.
        Day day = daysArray.get(1);
        Date currentFajr = convertToDate(day.getFajir() , 0);
        Date maghrib = convertToDate(day.getMughrib() , 0);
        Date nightStartsFrom  , nightEndsIn;
        String dayName;
        // Before today's fajr, the night began at yesterday's maghrib (entry 0, shifted -1 day)
        // and ends at today's fajr, and it is named after today. Otherwise it runs from today's
        // maghrib to tomorrow's fajr (entry 2, +1 day) and is named after tomorrow.
        if (currentFajr.getTime() > currentTime.getTime()) {
            day = daysArray.get(0);
            nightStartsFrom = convertToDate(day.getMughrib() ,-1);
            day = daysArray.get(1);
            nightEndsIn = convertToDate(day.getFajir() , 0);
            dayName = dayOfIndex(0);
        } else {
            day = daysArray.get(1);
            nightStartsFrom = convertToDate(day.getMughrib() ,0);
            day = daysArray.get(2);
            nightEndsIn = convertToDate(day.getFajir() , 1);
            dayName = dayOfIndex(1);
        }

        // Divides before multiplying, so integer truncation costs at most 2 ms. Example: maghrib
        // 18:00 and fajr 05:00 the next day give 39,600,000 ms; /3*2 is 26,400,000 ms (7h20m), so
        // the last third starts at 01:20.
        long frame = (Math.abs(nightEndsIn.getTime() - nightStartsFrom.getTime())) / 3*2;
        calendar.setTimeInMillis(nightStartsFrom.getTime() + frame);
        lastThirdTime.setText(format.format(calendar.getTime()));

        // Same span halved: for the 18:00 to 05:00 example, 5h30m after maghrib gives midnight at
        // 23:30.
        frame = ((Math.abs(nightEndsIn.getTime() - nightStartsFrom.getTime())) / 2);
        calendar.setTimeInMillis(nightStartsFrom.getTime() + frame);
        midnightTime.setText(format.format(calendar.getTime()));

        nightLabel.setText("ليلة " + dayName);
    }

    /**
     * The null check skips the recalculation when the page is reported visible before onCreateView
     * has built the labels.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null){
            calculateMidnight();
        }
    }

    /**
     * Looks up a string resource whose name equals the argument and returns its localized text. It
     * returns null when the fragment is not attached to an activity. An unknown name gives id 0,
     * which getString rejects with Resources.NotFoundException.
     */
    public String localizePrayer (String prayerName) {
        String s = null;
        if (getActivity() != null) {
            Resources resources = getResources();
            final int resourceId = resources.getIdentifier(prayerName, "string",
                    getActivity().getPackageName());
            s = String.valueOf(getResources().getString(resourceId));
        }
        return s;
    }

    /**
     * Builds a Date from today shifted by the given number of days plus an "HH:mm" time. The first
     * 11 characters of the formatted date are "MM-dd-yyyy " including the space, so a time of
     * "04:52" becomes that date followed by 04:52. If parsing fails, the shifted current moment is
     * returned unchanged.
     */
    private Date convertToDate (String time , int beforeArrayIndex) {
        Calendar cal = new GregorianCalendar();
        cal.add(Calendar.DATE, beforeArrayIndex);
        Date currentDate = cal.getTime();
        Date currentFajr;
        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy HH:mm" , Locale.ENGLISH);
        String currentFajir = format.format(currentDate).substring(0 ,11) + time;
        try {
            currentFajr = format.parse(currentFajir);
            return currentFajr;
        } catch (ParseException e) {
            e.printStackTrace();
            return currentDate;
        }
    }

    /**
     * Produces the English weekday name for today plus index days, for example "Friday" for
     * tomorrow, and uses it as a resource name so localizePrayer returns the translated day.
     */
    private String dayOfIndex(int index) {
        DateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Locale locale = new Locale("en");
        simpleDateformat = new SimpleDateFormat("EEEE", locale);
        Calendar between = new GregorianCalendar();
        between.add(Calendar.DATE, index);
        Date currentDate = between.getTime();
        return localizePrayer(simpleDateformat.format(currentDate));
    }


    /**
     * With the 12-hour setting off, the time is returned as given. Otherwise hours above 12 lose
     * 12 and are zero-padded while minutes are kept, so "18:05" becomes "06:05"; "12:30" and
     * "00:15" pass through unchanged. The input must be at least five characters in "HH:mm" form.
     */
    private String convertTo12 (String time) {
        if (!MainActivity.sharedPref.getBoolean("12hour",true)) {
            return time;
        }
        if (Integer.valueOf(time.substring(0,2)) > 12) {
            int hour =  Integer.valueOf(time.substring(0,2)) - 12;
            String remain;
            if (hour < 10) {
                remain = "0" + hour + time.substring(2,5);
            } else {
                remain = hour + time.substring(2,5);
            }
            return remain;
        }
        return time;
    }

}
