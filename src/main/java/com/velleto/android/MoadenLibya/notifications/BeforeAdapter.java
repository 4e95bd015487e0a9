/*
 * Renders the twenty-row list that sets the alert before each of five prayers. The rows come in
 * five groups of four: a section header at positions 0, 4, 8, 12 and 16, an enable row with a
 * checkbox at 1, 5, 9, 13 and 17, then a sound row and a minutes row. Row labels come from the
 * Item list. Detail text comes from the static values list, which setupValues fills from
 * MainActivity.sharedPref. Each time a row is drawn, its enabled flag is read again from the same
 * preferences.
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

public class BeforeAdapter extends ArrayAdapter<Item> {
    private List<Item> planetList;
    private Context context;

    /**
     * Header titles indexed by list position; only positions 0, 4, 8, 12 and 16 are read, by the
     * header branch of getView.
     */
    private String [] headers = new String[]{
            "الفجر",
            "",
            "",
            "",
            "الظهر",
            "",
            "",
            "",
            "العصر",
            "",
            "",
            "",
            "المغرب",
            "",
            "",
            "",
            "العشاء"
    };


    // prayer key for each row, used as preference key prefix
     String[] items = new String[]{
            "",
            "fajir",
            "fajir",
            "fajir",
            "",
            "duhir",
            "duhir",
            "duhir",
            "",
            "aser",
            "aser",
            "aser",
            "",
            "mughrib",
            "mughrib",
            "mughrib",
            "",
            "esha",
            "esha",
            "esha",
    };
    /**
     * Detail text for each list position, kept static so setupValues can rebuild it without an
     * adapter instance; in each group of four, the third entry holds a sound name and the fourth
     * holds minutes.
     */
    public static ArrayList<String> values;

    public BeforeAdapter(List<Item> planetList, Context ctx) {
        super(ctx, R.layout.custom_row, planetList);
        this.planetList = planetList;
        this.context = ctx;
        setupValues(); // setup values for the details

    }

    /**
     * Rebuilds values from saved settings: for each prayer, "<prayer>BeforeSound" is an index into
     * MainActivity.sounds (default 0) and "<prayer>BeforeTime" is a minute count (default 1). The
     * list is rebuilt in full, so its positions keep lining up with the adapter rows; for example,
     * a saved duhirBeforeTime of 10 puts "10 د " at position 7.
     */
    public static void setupValues()
    {

        // get current sound name
        String fajirBeforeSound = MainActivity.sounds[MainActivity.sharedPref.getInt("fajirBeforeSound",0)];
        int fajirBeforeTime =  MainActivity.sharedPref.getInt("fajirBeforeTime",1);

        String duhirBeforeSound = MainActivity.sounds[MainActivity.sharedPref.getInt("duhirBeforeSound",0)];
        Integer duhirBeforeTime =  MainActivity.sharedPref.getInt("duhirBeforeTime",1);

        String aserBeforeSound = MainActivity.sounds[MainActivity.sharedPref.getInt("aserBeforeSound",0)];
        int aserBeforeTime =  MainActivity.sharedPref.getInt("aserBeforeTime",1);

        String mughribBeforeSound = MainActivity.sounds[MainActivity.sharedPref.getInt("mughribBeforeSound",0)];
        int mughribBeforeTime =  MainActivity.sharedPref.getInt("mughribBeforeTime",1);

        String eshaBeforeSound = MainActivity.sounds[MainActivity.sharedPref.getInt("eshaBeforeSound",0)];
        int eshaBeforeTime =  MainActivity.sharedPref.getInt("eshaBeforeTime",1);


        values = new ArrayList<>();
        values.add("");
        values.add("");
        values.add(fajirBeforeSound);
        values.add(String.valueOf(fajirBeforeTime) + " د ");
        values.add("");
        values.add("");
        values.add(duhirBeforeSound);
        values.add(duhirBeforeTime + " د ");
        values.add("");
        values.add("");
        values.add(aserBeforeSound);
        values.add(String.valueOf(aserBeforeTime) + " د ");
        values.add("");
        values.add("");
        values.add(mughribBeforeSound);
        values.add(String.valueOf(mughribBeforeTime) + " د ");
        values.add("");
        values.add("");
        values.add(eshaBeforeSound);
        values.add(String.valueOf(eshaBeforeTime) + " د ");



    }



    /**
     * Inflates a fresh row on every call and never reuses convertView. The layout is chosen by the
     * row's place in its group of four, so positions must stay in step with the Item list, with
     * items and with values.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = null;

        final String item = items[position];

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        row = inflater.inflate(R.layout.custom_row_details, null);
        TextView planetName = (TextView) row.findViewById(R.id.name);
        TextView details = (TextView) row.findViewById(R.id.details);
        CheckBox chkbox = (CheckBox) row.findViewById(R.id.chk_box);

        // Header rows swap in the section_header layout, and the first header also hides its
        // image.
        if (position == 0 || position == 4 || position == 8
                || position == 12 || position == 16)
        {
            row = inflater.inflate(R.layout.section_header, null);

            if (position == 0)
            {
                ImageView imageview = (ImageView) row.findViewById(R.id.imageView);
                imageview.setVisibility(View.INVISIBLE);
            }

            TextView headerName = (TextView) row.findViewById(R.id.textView);
            headerName.setText(headers[position]);


        }
        else if (position == 1 || position == 5 || position == 9 ||
                position == 13 || position == 17)
        {
            row = inflater.inflate(R.layout.custom_row, null);
            TextView planetName1 = (TextView) row.findViewById(R.id.name);
            CheckBox checkB = (CheckBox) row.findViewById(R.id.chk_box);

            // The checkbox shows "<prayer>BeforeEnabled" (default true), with the prayer key taken
            // from items at this position.
            boolean enabledBefore = MainActivity.sharedPref.getBoolean(item+"BeforeEnabled", true);

            planetName1.setText(planetList.get(position).getName());
            if (!isAlertEnabled(position))
                planetName1.setTextColor(Color.GRAY);


            checkB.setChecked(enabledBefore);
            // The hosting context must be a Before activity, because it is cast here and receives
            // every toggle change.
            checkB.setOnCheckedChangeListener((Before)context);



        }

        else
        {

            // Sound and minute rows grey their label when that prayer's alert is off and show the
            // matching entry from values; the checkbox that custom_row_details carries is hidden.
            planetName.setText(planetList.get(position).getName());
            if (!isAlertEnabled(position))
                planetName.setTextColor(Color.GRAY);

           details.setText(values.get(position));


            chkbox.setVisibility(View.INVISIBLE);


        }

        return row;

    }


    private static class PlanetHolder
    {
        public TextView planetName;
        public TextView distVew;
        public CheckBox chkBox;
    }


    /**
     * Returning false makes the ListView ask isEnabled row by row, which keeps the header rows
     * from taking clicks.
     */
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    public boolean isEnabled(int position)
    {
        if (position == 0 || position == 4 || position == 8 ||
                position == 12 || position == 16)
            return false;
        else

        return true;
    }


    /**
     * Maps each sound or minute row to its prayer's "<prayer>BeforeEnabled" flag; for example,
     * positions 10 and 11 read aserBeforeEnabled. Every other position counts as enabled.
     */
    private boolean isAlertEnabled(int position)
    {
        if (position == 2  || position == 3 )
            return MainActivity.sharedPref.getBoolean("fajirBeforeEnabled",true);
        else
        if (position == 6 || position == 7)
            return MainActivity.sharedPref.getBoolean("duhirBeforeEnabled",true);
        else
            if (position == 10 || position ==11)
                return MainActivity.sharedPref.getBoolean("aserBeforeEnabled",true);
            else
                if (position == 14 || position ==15)
                    return MainActivity.sharedPref.getBoolean("mughribBeforeEnabled",true);
                else
                    if (position == 18 || position ==19)
                        return MainActivity.sharedPref.getBoolean("eshaBeforeEnabled",true);
                else
            return true;


    }



}
