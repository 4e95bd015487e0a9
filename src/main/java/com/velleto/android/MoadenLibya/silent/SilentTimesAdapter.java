/*
 * Builds the rows of the silent-time settings list by position rather than by item. Every fourth
 * position from 0 is a section header, the next is a toggle row, and the two after it show a
 * stored value in a detail row. Displayed numbers come from the static values list, which
 * setupValues fills from MainActivity's shared preferences and which the settings activity reloads
 * after each save. Toggle rows pass checkbox changes to the context, which must therefore be a
 * SilentTimes.
 */
package com.velleto.android.MoadenLibya.Silent;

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

public class SilentTimesAdapter extends ArrayAdapter<PrayerItem> {

    /**
     * Prayer key per position, the same layout the activity uses; getView reads it to build the
     * "SilentEnabled" key for toggle rows.
     */
    String[] items = {"", "fajir", "fajir", "fajir",
            "", "duhir", "duhir", "duhir",
            "", "aser", "aser", "aser",
            "", "mughrib", "mughrib", "mughrib",
            "", "esha", "esha", "esha"};

    /**
     * Section titles indexed directly by position; only positions 0, 4, 8, 12 and 16 are read.
     */
    private String[] headers = {"صلاة الفجر", "", "", "",
            "صلاة الظهر", "", "", "",
            "صلاة العصر", "", "", "",
            "صلاة المغرب", "", "", "",
            "صلاة العشاء"};
    /**
     * Display text per position, shared by all instances; empty at header and toggle positions and
     * a stored number elsewhere.
     */
    public static ArrayList<String> values;


    private Context context;
    private List<PrayerItem> planetList;

    public SilentTimesAdapter(List<PrayerItem> planetList, Context ctx) {
        super(ctx, R.layout.custom_row, planetList);
        this.planetList = planetList;
        this.context = ctx;
        setupValues();
    }

    /**
     * Reads each stored time and duration with a default of 0 and rebuilds values in row order, so
     * values.get(position) lines up with the list; e.g. index 6 is duhir's start time.
     * MainActivity.sharedPref must be set before this runs.
     */
    public static void setupValues() {
        int fajirSilentTime = MainActivity.sharedPref.getInt("fajirSilentTime", 0);
        int fajirSilentDuration = MainActivity.sharedPref.getInt("fajirSilentDuration", 0);
        int duhirSilentTime = MainActivity.sharedPref.getInt("duhirSilentTime", 0);
        int duhirSilentDuration = MainActivity.sharedPref.getInt("duhirSilentDuration", 0);
        int aserSilentTime = MainActivity.sharedPref.getInt("aserSilentTime", 0);
        int aserSilentDuration = MainActivity.sharedPref.getInt("aserSilentDuration", 0);
        int mughribSilentTime = MainActivity.sharedPref.getInt("mughribSilentTime", 0);
        int mughribSilentDuration = MainActivity.sharedPref.getInt("mughribSilentDuration", 0);
        int eshaSilentTime = MainActivity.sharedPref.getInt("eshaSilentTime", 0);
        int eshaSilentDuration = MainActivity.sharedPref.getInt("eshaSilentDuration", 0);
        values = new ArrayList<>();
        values.add("");
        values.add("");
        values.add(String.valueOf(fajirSilentTime));
        values.add(String.valueOf(fajirSilentDuration));
        values.add("");
        values.add("");
        values.add(String.valueOf(duhirSilentTime));
        values.add(String.valueOf(duhirSilentDuration));
        values.add("");
        values.add("");
        values.add(String.valueOf(aserSilentTime));
        values.add(String.valueOf(aserSilentDuration));
        values.add("");
        values.add("");
        values.add(String.valueOf(mughribSilentTime));
        values.add(String.valueOf(mughribSilentDuration));
        values.add("");
        values.add("");
        values.add(String.valueOf(eshaSilentTime));
        values.add(String.valueOf(eshaSilentDuration));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;
        String item = items[position];
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A detail row is inflated on every call but used only in the last branch; convertView is
        // not reused, so each call creates fresh views.
        View v = mInflater.inflate(R.layout.custom_row_details, null);
        TextView tv = (TextView) v.findViewById(R.id.name);
        TextView details = (TextView) v.findViewById(R.id.details);
        CheckBox chkBox = (CheckBox) v.findViewById(R.id.chk_box);
        if (position == 1 || position == 5 || position == 9 || position == 13 || position == 17 || position == 21) {
            rowView = mInflater.inflate(R.layout.custom_row, null);
            TextView textView = (TextView) rowView.findViewById(R.id.name);
            CheckBox checkBox = (CheckBox) rowView.findViewById(R.id.chk_box);
            // An unset flag counts as enabled.
            boolean enabled = MainActivity.sharedPref.getBoolean(item + "SilentEnabled", true);
            textView.setText(planetList.get(position).getName());
            if (!isAlertEnabled(position)) {
                textView.setTextColor(Color.GRAY);
            }
            checkBox.setChecked(enabled);
            // Casts the context to SilentTimes; any other context type would throw
            // ClassCastException here.
            checkBox.setOnCheckedChangeListener((SilentTimes) context);
        } else if (position == 0 || position == 4 || position == 8 || position == 12 || position == 16 || position == 20) {
            if (position == 0) {
                rowView = mInflater.inflate(R.layout.section_header, null);
                TextView textView = (TextView) rowView.findViewById(R.id.textView);
                textView.setText(headers[position]);
                ImageView icon = (ImageView) rowView.findViewById(R.id.imageView);
                // Only the first header hides its icon.
                icon.setVisibility(View.INVISIBLE);
            } else {
                rowView = mInflater.inflate(R.layout.section_header, null);
                TextView textView = (TextView) rowView.findViewById(R.id.textView);
                textView.setText(headers[position]);
            }
        } else {
            tv.setText(planetList.get(position).getName());
            if (!isAlertEnabled(position)) {
                tv.setTextColor(Color.GRAY);
            }
            // A stored 0 or an empty entry shows the fallback text instead of a number; e.g.
            // before anything is saved, setupValues stores "0" and the row shows the fallback.
            if (!values.get(position).equals("0") && !values.get(position).equals("")) {
                details.setText(values.get(position) + " د ");
            } else {
                details.setText("لا يعمل");
            }
            // Detail rows share a layout with a checkbox that stays hidden but still takes its
            // space.
            chkBox.setVisibility(View.INVISIBLE);
            rowView = v;
        }
        return rowView;
    }

    /**
     * Returning false makes the ListView consult isEnabled, which turns off header positions so
     * they cannot be tapped or selected.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        if (position == 0 || position == 4 || position == 8 || position == 12 || position == 16 || position == 20)
            return false;
        else
            return true;
    }

    private static class PlanetHolder {
        public CheckBox chkBox;
        public TextView planetName;
        public TextView distVew;
    }

    /**
     * Same mapping as in the activity: start and duration rows follow their prayer's enabled flag,
     * and getView greys their label when it is false.
     */
    private boolean isAlertEnabled(int position) {
        if (position == 2 || position == 3) {
            return MainActivity.sharedPref.getBoolean("fajirSilentEnabled", true);
        } else if (position == 6 || position == 7) {
            return MainActivity.sharedPref.getBoolean("duhirSilentEnabled", true);
        } else if (position == 10 || position == 11) {
            return MainActivity.sharedPref.getBoolean("aserSilentEnabled", true);
        } else if (position == 14 || position == 15) {
            return MainActivity.sharedPref.getBoolean("mughribSilentEnabled", true);
        } else if (position == 18 || position == 19) {
            return MainActivity.sharedPref.getBoolean("eshaSilentEnabled", true);
        } else
            return true;
    }
}
