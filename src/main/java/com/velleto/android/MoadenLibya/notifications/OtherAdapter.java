/*
 * Builds the rows of a notification settings list with six alert groups (Fajr alert,
 * Monday/Thursday fasting, Doha prayer, morning azkar, evening azkar, white days), each taking
 * four consecutive positions: a section header, an on/off row with a checkbox, a sound row and a
 * time row. The static setupValues reads every group's sound index and time from
 * MainActivity.sharedPref into the shared values list, which getView then reads by position.
 * Enabled flags are read from preferences on every getView call, so a redrawn row always shows the
 * stored state. Header positions are made non-clickable through isEnabled.
 */
package com.velleto.android.MoadenLibya.Notifications;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions run 0 to 23; position p belongs to group p / 4 and its role is p % 4 (0 header, 1
 * toggle, 2 sound, 3 time).
 */
public class OtherAdapter extends ArrayAdapter<Item> {

    /**
     * The list handed to the ArrayAdapter, which supplies each non-header row's display name by
     * position.
     */
    private List<Item> planetList;

    /**
     * Holds 24 entries parallel to list positions: index 4k+2 holds group k's sound name and 4k+3
     * its time, and every other index holds an empty string.
     */
    public static ArrayList<String> values;

    /**
     * Indexed by position but read only at header positions 0, 4, 8, 12, 16 and 20, so the array
     * stops at index 20 and the empty slots only keep the indexes lined up.
     */
    private String[] headers = {"منبه صلاة الفجر",
                                 "",
                                 "",
                                 "",
                                 "صيام الاثنين والخميس",
                                 "",
                                 "",
                                 "",
                                 "صلاة الضحى",
                                 "",
                                 "",
                                 "",
                                 "أذكار الصباح",
                                 "",
                                 "",
                                 "",
                                 "أذكار المساء",
                                 "",
                                 "",
                                 "",
                                 "الأيام البيض",
  };
    /**
     * Preference key prefix for each position, read at the toggle rows 1, 5, 9, 13, 17 and 21; for
     * example, position 5 gives "fasting", and getView looks up "fastingEnabled".
     */
    String[] items = {"",
                       "fajirAlert",
                       "fajirAlert",
                       "fajirAlert",
                       "" ,
                       "fasting",
                       "fasting",
                       "fasting",
                       "" ,
                       "doha",
                       "doha",
                       "doha",
                       "" ,
                       "morningAzkar",
                       "morningAzkar",
                       "morningAzkar",
                       "" ,
                       "eveningAzkar",
                       "eveningAzkar",
                       "eveningAzkar",
                       "" ,
                       "whiteDays",
                       "whiteDays",
                       "whiteDays",
    };

    private Context context;

    /**
     * Calls setupValues right away so that values is filled before the list asks for its first
     * row.
     */
    public OtherAdapter(List<Item> planetList, Context ctx) {
        super(ctx, R.layout.custom_row, planetList);
        this.planetList = planetList;
        this.context = ctx;

        setupValues();
    }

    /**
     * Must run again after any sound or time preference changes, because getView reads only the
     * cached list. Each stored sound preference is an index into MainActivity.sounds, defaulting
     * to 0, and each time preference defaults to 1.
     */
    public static void setupValues(){

        String fajiralertSound = MainActivity.sounds[MainActivity.sharedPref.getInt("fajirAlertSound", 0)];
        int fajirAlertTime = MainActivity.sharedPref.getInt("fajirAlertTime", 1);

        String fastingSound = MainActivity.sounds[MainActivity.sharedPref.getInt("fastingSound", 0)];
        Integer fastingTime = MainActivity.sharedPref.getInt("fastingTime", 1);

        String dohaSound = MainActivity.sounds[MainActivity.sharedPref.getInt("dohaSound", 0)];
        int dohaTime = MainActivity.sharedPref.getInt("dohaTime", 1);

        String morningAzkarSound = MainActivity.sounds[MainActivity.sharedPref.getInt("morningAzkarSound", 0)];
        int morningAzkarTime = MainActivity.sharedPref.getInt("morningAzkarTime", 1);

        String eveningAzkarSound = MainActivity.sounds[MainActivity.sharedPref.getInt("eveningAzkarSound", 0)];
        int eveningAzkarTime = MainActivity.sharedPref.getInt("eveningAzkarTime", 1);

        String whiteDaysSound = MainActivity.sounds[MainActivity.sharedPref.getInt("whiteDaysSound", 0)];
        int whiteDaysTime = MainActivity.sharedPref.getInt("whiteDaysTime", 1);

        // A new list is built on every call, so callers that kept the old reference do not see the
        // update.
        values = new ArrayList<>();
        values.add("");
        values.add("");
        values.add(fajiralertSound);
        values.add(String.valueOf(fajirAlertTime));
        values.add("");
        values.add("");
        values.add(fastingSound);
        values.add(String.valueOf(fastingTime));
        values.add("");
        values.add("");
        values.add(dohaSound);
        values.add(String.valueOf(dohaTime));
        values.add("");
        values.add("");
        values.add(morningAzkarSound);
        values.add(String.valueOf(morningAzkarTime));
        values.add("");
        values.add("");
        values.add(eveningAzkarSound);
        values.add(String.valueOf(eveningAzkarTime));
        values.add("");
        values.add("");
        values.add(whiteDaysSound);
        values.add(String.valueOf(whiteDaysTime));
    }

    /**
     * Inflates a new row on every call without reusing convertView and chooses the layout from the
     * position alone, so the position layout fixed by headers, items and values must stay in step
     * with this branching.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View rowView;
        String item = items[position];

        LayoutInflater inflator = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // This detail layout is the default for sound and time rows, and the header and toggle
        // branches replace it with their own layouts.
        rowView = inflator.inflate(R.layout.custom_row_details, null);
        TextView planetNameView = (TextView) rowView.findViewById(R.id.name);
        TextView distanceView = (TextView) rowView.findViewById(R.id.details);
        CheckBox checkBox = (CheckBox) rowView.findViewById(R.id.chk_box);

        // Toggle rows use the checkbox layout, and the checkbox state comes from the preference
        // key formed from items[position] plus "Enabled", defaulting to true.
        if (position ==1 || position ==5|| position ==9|| position ==13|| position ==17|| position ==21){
            rowView = inflator.inflate(R.layout.custom_row, null);
            TextView planetNameView1 = (TextView) rowView.findViewById(R.id.name);
            CheckBox checkBox1 = (CheckBox) rowView.findViewById(R.id.chk_box);


            boolean enabled = MainActivity.sharedPref.getBoolean(item + "Enabled",true);


            planetNameView1.setText(planetList.get(position).getName());
            if (!isAlertEnabled(position))
                planetNameView1.setTextColor(Color.GRAY);
            checkBox1.setChecked(enabled);
            // The context is cast to Other, so the adapter must be built with an Other instance
            // that implements the checkbox listener; any other context throws ClassCastException
            // here.
            checkBox1.setOnCheckedChangeListener((Other) context);
        }else if (position ==0){
            // Only the first header hides its image, and the later headers keep theirs visible.
            rowView = inflator.inflate(R.layout.section_header, null);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView);
            imageView.setVisibility(View.INVISIBLE);
            TextView textView = (TextView) rowView.findViewById(R.id.textView);
            textView.setText(headers[position]);
        }else if (position ==4|| position ==8|| position ==12|| position ==16|| position ==20){
            rowView = inflator.inflate(R.layout.section_header, null);
            TextView textView = (TextView) rowView.findViewById(R.id.textView);
            textView.setText(headers[position]);
        }
         else if (position == 3) {

            // The stored Fajr alert time is offset by 60: above 60 is after Fajr, below is before it
            int fajirTime = MainActivity.sharedPref.getInt("fajirAlertTime", 0);

            // Unlike setupValues, this read of "fajirAlertTime" defaults to 0, so with no stored
            // value the row shows 60 minutes before Fajr.
            planetNameView.setText(planetList.get(position).getName());
            if (!isAlertEnabled(position))
                planetNameView.setTextColor(Color.GRAY);

            // Examples: a stored 75 shows 15 minutes after Fajr, 45 shows 15 minutes before it,
            // and exactly 60 shows the disabled text.
            if (fajirTime > 60)
                distanceView.setText(String.valueOf(Math.abs(fajirTime - 60))+ " د بعد الفجر " );
            else if (fajirTime ==60){
                distanceView.setText("لا يعمل");
            } else
                distanceView.setText(String.valueOf(Math.abs(fajirTime - 60))+ " د قبل الفجر " );

             checkBox.setVisibility(View.INVISIBLE);
        } else if (position == 7) {

            planetNameView.setText(planetList.get(position).getName());
            if (!isAlertEnabled(position))
                planetNameView.setTextColor(Color.GRAY);

            // A time of "0" or an empty entry counts as switched off, and any other value is shown
            // as minutes after Isha on the stated days.
            if (values.get(position).equals("0") || values.get(position).equals(""))
                distanceView.setText("لا يعمل");
            else
                distanceView.setText(values.get(position)+ " د بعد صلاة العشاء يومي الأحد و الإربعاء");
            checkBox.setVisibility(View.INVISIBLE);
        } else if (position == 11) {

            planetNameView.setText(planetList.get(position).getName());
            if (!isAlertEnabled(position))
                planetNameView.setTextColor(Color.GRAY);

            if (values.get(position).equals("0") || values.get(position).equals(""))
                distanceView.setText("لا يعمل");
            else distanceView.setText(values.get(position)+ " د قبل الظهر");
            checkBox.setVisibility(View.INVISIBLE);
        } else if (position == 15) {

            planetNameView.setText(planetList.get(position).getName());
            if (!isAlertEnabled(position))
                planetNameView.setTextColor(Color.GRAY);

            if (values.get(position).equals("0") || values.get(position).equals(""))
                distanceView.setText("لا يعمل");
            else distanceView.setText(values.get(position)+ " د بعد الفجر");
            checkBox.setVisibility(View.INVISIBLE);
        } else if (position == 19) {

            planetNameView.setText(planetList.get(position).getName());
            if (!isAlertEnabled(position))
                planetNameView.setTextColor(Color.GRAY);

            if (values.get(position).equals("0") || values.get(position).equals(""))
                distanceView.setText("لا يعمل");
            else
                distanceView.setText(values.get(position)+ " د قبل المغرب ");
            checkBox.setVisibility(View.INVISIBLE);
        } else {

            // Reached for the sound rows 2, 6, 10, 14, 18 and 22 and for the white-days time row
            // 23, which shows the raw stored value with no wording added.
            planetNameView.setText(planetList.get(position).getName());
            if (!isAlertEnabled(position))
                planetNameView.setTextColor(Color.GRAY);

            if (values.get(position).equals("0") || values.get(position).equals(""))
                distanceView.setText("لا يعمل");
            else
                distanceView.setText(values.get(position));
            checkBox.setVisibility(View.INVISIBLE);
        }


        return rowView;
    }

    /**
     * Maps a sound or time row to its group's "...Enabled" preference so the row is greyed out
     * while that alert is off. For example, positions 10 and 11 both read "dohaEnabled".
     */
    private boolean isAlertEnabled(int position) {



        switch (position){
            case 2: case 3:
                return MainActivity.sharedPref.getBoolean( "fajirAlertEnabled", true);
            case 6: case 7:
                return MainActivity.sharedPref.getBoolean( "fastingEnabled", true);
            case 10: case 11:
                return MainActivity.sharedPref.getBoolean( "dohaEnabled", true);
            case 14: case 15:
                return MainActivity.sharedPref.getBoolean( "morningAzkarEnabled", true);
            case 18: case 19:
                return MainActivity.sharedPref.getBoolean( "eveningAzkarEnabled", true);
            case 22: case 23:
                return MainActivity.sharedPref.getBoolean( "whiteDaysEnabled", true);
            // Headers and toggle rows fall through to true, so they are never greyed by this
            // check.
            default:
                return true;

        }

    }

    /**
     * Returning false makes the ListView ask isEnabled for each position instead of treating every
     * row as clickable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * The six header positions cannot be selected or clicked, and all other positions can.
     */
    @Override
    public boolean isEnabled(int position) {

        if (position == 0 || position ==4|| position ==8|| position ==12|| position ==16|| position ==20)
            return false;
        else return true;

    }

    private static class PlanetHolder {
        public CheckBox chkBox;
        public TextView planetName;
        public TextView distVew;
    }
}
