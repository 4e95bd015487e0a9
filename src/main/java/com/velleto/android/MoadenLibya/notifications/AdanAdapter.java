/*
 * Draws the 15 rows of the adhan settings list, picking each row's kind purely from its position
 * in groups of three: header rows take their text from headers, toggle rows get a checkbox bound
 * to the hosting Adan activity, and sound rows show the chosen sound's name. Stored choices come
 * from MainActivity.sharedPref. Sound names are cached in the static values list, which
 * setupValues fills when the adapter is built and which Adan calls again after each save, so the
 * next getView shows the new name.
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

public class AdanAdapter extends ArrayAdapter<Item> {

    /**
     * One entry per row; only positions 2, 5, 8, 11 and 14 hold a sound name, the rest are empty.
     * It is static so Adan can refresh it without holding the adapter.
     */
    public static ArrayList<String> values;
    private List<Item> planetList;
    private Context context;
    /**
     * Indexed by row position, with text only at header positions 0, 3, 6, 9 and 12.
     */
    private String[] headers = {"الفجر", "", "", "الظهر", "", "", "العصر", "", "", "المغرب", "", "", "العشاء"};

    // prayer key for each row
    String[] items = {"", "fajir", "fajir", "", "duhir", "duhir", "", "aser", "aser", "", "mughrib", "mughrib", "", "esha", "esha"};

    public AdanAdapter(List<Item> planetList, Context ctx) {
        super(ctx, R.layout.custom_row, planetList);
        this.planetList = planetList;
        this.context = ctx;
        setupValues();
    }

    /**
     * Each prayer's stored sound index picks a name from MainActivity.sounds, defaulting to 17;
     * e.g. with no "fajirAdanSound" saved, position 2 gets sounds[17]. The list is rebuilt from
     * scratch on each call.
     */
    public static void setupValues() {
        String fajir = MainActivity.sounds[MainActivity.sharedPref.getInt("fajirAdanSound", 17)];
        String duhir = MainActivity.sounds[MainActivity.sharedPref.getInt("duhirAdanSound", 17)];
        String aser = MainActivity.sounds[MainActivity.sharedPref.getInt("aserAdanSound", 17)];
        String mughrib = MainActivity.sounds[MainActivity.sharedPref.getInt("mughribAdanSound", 17)];
        String esha = MainActivity.sounds[MainActivity.sharedPref.getInt("eshaAdanSound", 17)];

        values = new ArrayList<String>();
        values.add("");
        values.add("");
        values.add(fajir);
        values.add("");
        values.add("");
        values.add(duhir);
        values.add("");
        values.add("");
        values.add(aser);
        values.add("");
        values.add("");
        values.add(mughrib);
        values.add("");
        values.add("");
        values.add(esha);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be tapped or selected.
        if (position == 0 || position == 3 || position == 6 || position == 9 || position == 12) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Used to grey the name of a sound row whose prayer alert is off; other positions return true.
     */
    private boolean isAlertEnabled(int position) {

        if(position == 2) {
            return MainActivity.sharedPref.getBoolean("fajirAdanEnabled", true);
        } else if(position == 5) {
            return MainActivity.sharedPref.getBoolean("duhirAdanEnabled", true);
        } else if(position == 8) {
            return MainActivity.sharedPref.getBoolean("aserAdanEnabled", true);
        } else if(position == 11) {
            return MainActivity.sharedPref.getBoolean("mughribAdanEnabled", true);
        } else if(position == 14) {
            return MainActivity.sharedPref.getBoolean("eshaAdanEnabled", true);
        } else {
            return true;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String selectedPrayer = items[position];
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh view is inflated on every call and convertView is not reused; this layout is
        // kept only for sound rows, which use the name, details and checkbox looked up below.
        convertView = vi.inflate(R.layout.custom_row_details, null);

        final TextView name = (TextView) convertView.findViewById(R.id.name);
        final TextView details = (TextView) convertView.findViewById(R.id.details);
        CheckBox chk = (CheckBox) convertView.findViewById(R.id.chk_box);
        // The first header hides its image; the later header branch leaves the image untouched.
        if (position == 0) {
            convertView = vi.inflate(R.layout.section_header, null);
            ImageView im = (ImageView) convertView.findViewById(R.id.imageView);
            im.setVisibility(View.INVISIBLE);
            TextView text = (TextView) convertView.findViewById(R.id.textView);
            text.setText(headers[position]);

        } else if (position == 1 || position == 4 || position == 7 || position == 10 || position == 13 || position == 16) {
            convertView = vi.inflate(R.layout.custom_row, null);
            TextView text = (TextView) convertView.findViewById(R.id.name);
            CheckBox chkBox = (CheckBox) convertView.findViewById(R.id.chk_box);
            // With no flag stored the alert counts as on, so toggles start checked.
            boolean alertEnabled = MainActivity.sharedPref.getBoolean(selectedPrayer + "AdanEnabled", true);

            text.setText(planetList.get(position).getName());
            if(!isAlertEnabled(position)) {
                text.setTextColor(Color.GRAY);
            }
            chkBox.setChecked(alertEnabled);

            // The context must be an Adan activity; its onCheckedChanged commits the flag when the
            // box changes.
            chkBox.setOnCheckedChangeListener((Adan) context);
        } else if (position == 0 || position == 3 || position == 6 || position == 9 || position == 12) {
            convertView = vi.inflate(R.layout.section_header, null);
            TextView text = (TextView) convertView.findViewById(R.id.textView);
            text.setText(headers[position]);

        } else {
            // Sound rows show the item name and the cached sound name, or the fixed off label when
            // the cached value is "0" or empty.
            name.setText(planetList.get(position).getName());
            if(!isAlertEnabled(position)) {
                name.setTextColor(Color.GRAY);
            }
            if (values.get(position).equals("0") || values.get(position).equals("")) {
                details.setText("لا يعمل");
            } else {
                details.setText(values.get(position));
            }
            // Sound rows reuse the details layout but hide its checkbox.
            chk.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    private static class PlanetHolder {
        public CheckBox chkBox;
        public TextView planetName;
        public TextView distVew;
    }
}
