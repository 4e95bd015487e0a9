/*
 * Shows a Hijri-date settings screen where the user picks a day correction from -2 to +2 and
 * converts a chosen Gregorian date. The radio group writes "hijriCorrection" through
 * MainActivity.editor, then refreshes the Prayers pager, the converted date on screen and both
 * home-screen widgets. DatePickerFragment writes the picked date into static fields and the static
 * hijDate view, which the activity itself also reads, so onCreate must have run before the picker
 * is used. Resource lookups by name through localizePrayer turn English day, month and converter
 * output into localized strings.
 */
package com.velleto.android.MoadenLibya.Settings;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.velleto.android.MoadenLibya.Days.AdanWidget;
import com.velleto.android.MoadenLibya.Days.AdanWidget2;
import com.velleto.android.MoadenLibya.Days.Hij.Hij;
import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.R;
import com.velleto.android.MoadenLibya.Tabs.Prayers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

public class HijriDate extends AppCompatActivity {

    /**
     * Static so that the static nested DatePickerFragment can write the converted date into it; it
     * points at the view of the most recently created activity.
     */
    public static TextView hijDate;

    private RadioGroup radioGroup;

    private Button hijriCorrectionButton;

    /**
     * Static for the same reason: onDateSet writes the picked date onto the button's label.
     */
    private static Button convertDateButton;

    /**
     * Arabic names of the twelve Hijri months, indexed by month of year minus one.
     */
    private String[] months = {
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
    AlertDialog.Builder alertDialog;
    /**
     * The Gregorian date last picked in the dialog, with month zero-based as DatePicker delivers
     * it; these are the inputs passed to the Hij converter.
     */
    static int year;
    static int month;
    static int day;
    /**
     * Created by onDateSet and shifted there by the correction and one month; setHijri shifts it
     * again on each call.
     */
    static Calendar selectedCal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.hijri_date);

        hijDate = (TextView) findViewById(R.id.hijDate);
        convertDateButton = (Button) findViewById(R.id.convertDate);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        Button backButton = (Button) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs before the change listener is attached, so checking the saved option at startup
        // does not write preferences or refresh widgets.
        selectRadioButton();

        TextView title = (TextView) findViewById(R.id.title);
        title.setText("التاريخ الهجري");

        // Maps the checked button's child index to a correction: index 0 gives -2, and so on up to
        // index 4, which gives +2.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                View radioButton = radioGroup.findViewById(checkedId);
                int index = radioGroup.indexOfChild(radioButton);

                switch (index){
                    case 0:
                        MainActivity.editor.putInt("hijriCorrection", -2); break;
                    case 1:
                        MainActivity.editor.putInt("hijriCorrection", -1); break;
                    case 2:
                        MainActivity.editor.putInt("hijriCorrection", 0); break;
                    case 3:
                        MainActivity.editor.putInt("hijriCorrection", 1); break;
                    case 4:
                        MainActivity.editor.putInt("hijriCorrection", 2); break;

                }
                // commit writes the preference synchronously, so the widget and pager refresh
                // below read the new correction.
                MainActivity.editor.commit();
                Prayers.mSectionsPagerAdapter.notifyDataSetChanged();

                // Redraws the converted date for the picked day; it does nothing if no date has
                // been converted yet.
                setHijri();
                updateWidget();
            }
        });

        convertDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(getSupportFragmentManager(), "picker");
            }
        });
    }

    /**
     * Recomputes the converted text after a correction change by passing the stored static day,
     * month and year to Hij; any exception, including a missing resource name, leaves the old text
     * in place.
     */
    private void setHijri() {

        // An empty label means no date has been picked, and selectedCal may still be null.
        if (hijDate.getText().length() ==0) return;
        String day= new SimpleDateFormat("dd", Locale.ENGLISH).format(new Date());
        String month= new SimpleDateFormat("MM", Locale.ENGLISH).format(new Date());
        String year= new SimpleDateFormat("yyyy", Locale.ENGLISH).format(new Date());

        ISOChronology coptic = ISOChronology.getInstanceUTC();
        IslamicChronology copticUTC = IslamicChronology.getInstanceUTC();
        int correction = MainActivity.sharedPref.getInt("hijriCorrection",0);
        Log.v("mbg","selectedCal "+selectedCal);
        try {

            selectedCal.add(Calendar.DAY_OF_MONTH, correction);
            selectedCal.add(Calendar.MONTH, 1);
            int DAY_OF_MONTH = selectedCal.get(Calendar.DAY_OF_MONTH);
            int MONTH = selectedCal.get(Calendar.MONTH);
            int YEAR = selectedCal.get(Calendar.YEAR);
            Log.v("mbg", "convertDateButton2 " + YEAR + " " + MONTH + " " + DAY_OF_MONTH);
            LocalDate islamic = new LocalDate(selectedCal.getTime());
            islamic = new LocalDate(islamic.toDateTimeAtStartOfDay(), copticUTC);
            String day2 = String.valueOf(islamic.getDayOfMonth());
            String year2 = String.valueOf(islamic.getYear());
            String month2 = months[islamic.getMonthOfYear() - 1];

            // The returned array is read as day, month resource name and year at indexes 0, 1 and
            // 2.
            String[] conversion = new Hij(HijriDate.day, HijriDate.month, HijriDate.year).writeIslamicDate(0);

            hijDate.setText("يوافق:  " + conversion[0] + " - " + HijriDate.localizePrayer(conversion[1], getApplicationContext()) + " - "
                    + conversion[2] + " هجري ");
        } catch (Exception ignored) {
        }
    }

    /**
     * A stored correction outside -2 to 2 matches no case and leaves the group with nothing
     * checked.
     */
    private void selectRadioButton() {

        int correction = MainActivity.sharedPref.getInt("hijriCorrection",0);
        switch (correction){
            case -2: radioGroup.check(R.id.firstButton); break;
            case -1: radioGroup.check(R.id.secondButton); break;
            case 0: radioGroup.check(R.id.thirdButton); break;
            case 1: radioGroup.check(R.id.fourthButton); break;
            case 2: radioGroup.check(R.id.fifthButton); break;
        }
    }

    /**
     * Pushes only the date text into every instance of both widget providers;
     * partiallyUpdateAppWidget leaves the rest of each widget's views untouched.
     */
    public void updateWidget(){

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

        RemoteViews views = new RemoteViews(getPackageName(), R.layout.adan_widget);
        RemoteViews views2 = new RemoteViews(getPackageName(), R.layout.adan_widget2);

        ComponentName thisWidget = new ComponentName(this, AdanWidget.class);
        ComponentName thisWidget2 = new ComponentName(this, AdanWidget2.class);

        views.setTextViewText(R.id.widgetDate,getDate(true));
        views2.setTextViewText(R.id.dateLabelWidget,getDate(false));

        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), views);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget2), views2);
    }

    /**
     * The day of week and Gregorian month are formatted in English and then used as resource
     * names, so "Monday", for example, is replaced by the string resource named Monday.
     */
    public String getDate(boolean oneLine) {

        Date date = new Date();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE",new Locale("en"));

        Date now = new Date();
        String dayOfTheWeek = simpledateformat.format(now);
        dayOfTheWeek = localizePrayer(dayOfTheWeek, getApplicationContext());

        simpledateformat = new SimpleDateFormat("MMMM",new Locale("en"));
        String month = simpledateformat.format(now);
        month = localizePrayer(month, getApplicationContext());

        String day = new SimpleDateFormat("d",Locale.ENGLISH).format(new Date());
        ISOChronology coptic = ISOChronology.getInstanceUTC();
        IslamicChronology copticUTC = IslamicChronology.getInstanceUTC();

        // The correction is read from the "userInfo" preferences and stays 0 if that read throws.
        int correction = 0;
        try {
            SharedPreferences sharedPref = getSharedPreferences("userInfo", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            correction = sharedPref.getInt("hijriCorrection",0);
        } catch (Exception e) {}

        try {
            Calendar calToday = Calendar.getInstance();

            calToday.add(Calendar.DAY_OF_MONTH, correction);
            calToday.add(Calendar.MONTH, 2);
            int DAY_OF_MONTH = calToday.get(Calendar.DAY_OF_MONTH);
            int MONTH = calToday.get(Calendar.MONTH);
            int YEAR = calToday.get(Calendar.YEAR);

            LocalDate islamic = new LocalDate(new Date(), coptic);
            islamic = new LocalDate(islamic.toDateTimeAtStartOfDay(), copticUTC);
            String day2 = String.valueOf(islamic.getDayOfMonth());

            // This converter is built from the activity context, not from a picked date.
            String[] conversion = new Hij(this).writeIslamicDate(0);

            // The first form holds the weekday and the Hijri day and month; the second form adds
            // the Gregorian day and month after a comma.
            return   oneLine?dayOfTheWeek+"\n"
                    +conversion[0]+" "+ localizePrayer(conversion[1], getApplicationContext())
                    : dayOfTheWeek+"\n  "
                    +conversion[0]+" "+ localizePrayer(conversion[1], getApplicationContext())
                    +" , "+day + " " + month;

        } catch (Exception e) {}

        // Reached when the conversion or a resource lookup throws, so the widget label becomes
        // empty.
        return "";

    }

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException, which every caller here catches.
     */
    public static String localizePrayer(String prayerName, Context context) {
        int resId = context.getResources().getIdentifier(prayerName, "string", context.getPackageName());
        return String.valueOf(context.getResources().getString(resId));
    }

    /**
     * Static so that it can be recreated by the fragment manager; it talks to the activity only
     * through HijriDate's static fields.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance(Locale.ENGLISH);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        /**
         * Stores the picked date in the static fields that setHijri also uses.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            HijriDate.year = year;
            HijriDate.month = month;
            HijriDate.day = day;

            // The month is shown plus one because DatePicker months are zero-based; for example, a
            // month index of 2 is shown as 3.
            convertDateButton.setText(HijriDate.day + " - " + ( HijriDate.month+1 ) + " - " + HijriDate.year + " ميلادي");

            // Keeps the picked date with the correction and one month added.
            selectedCal = Calendar.getInstance();
            selectedCal.set(year, month, day);
            int correction = MainActivity.sharedPref.getInt("hijriCorrection",0);
            try {
                selectedCal.add(Calendar.DAY_OF_MONTH, correction);
                selectedCal.add(Calendar.MONTH, 1);
                int DAY_OF_MONTH = selectedCal.get(Calendar.DAY_OF_MONTH);
                int MONTH = selectedCal.get(Calendar.MONTH);
                int YEAR = selectedCal.get(Calendar.YEAR);


                // The conversion runs on the raw picked values, and on any exception the label
                // keeps its previous text.
                String[] conversion = new Hij(HijriDate.day, HijriDate.month, HijriDate.year).writeIslamicDate(0);

                hijDate.setText("يوافق:  " + conversion[0] + " - " + HijriDate.localizePrayer(conversion[1], getActivity()) + " - "
                        + conversion[2] + " هجري ");
            } catch (Exception ignored) {
            }

        }

    }
}
