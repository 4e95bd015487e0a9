/*
 * Builds the rows of a list of per-prayer iqama settings, grouped in fours: a section header (0,
 * 4, 8, 12, 16), an on/off toggle (1, 5, 9, 13, 17), a sound row and a minutes row. Row labels
 * come from the Item list. Detail text comes from the static values list, which setupValues
 * rebuilds from MainActivity.sharedPref. Flags read from the same preferences grey out the detail
 * rows of a disabled prayer. Toggle changes go to the hosting activity, which must be an Eqama
 * because the context is cast to that listener type.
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

public class EqamaAdapter extends ArrayAdapter<Item> {

	private List<Item> planetList;
	/**
	 * Indexed by row position; only the header positions 0, 4, 8, 12 and 16 hold text.
	 */
	private String[] headers = {"الفجر", "", "", "", "الظهر", "", "","","العصر","","","","المغرب","","","","العشاء"};
	/**
	 * Static and shared with any caller of setupValues; getView reads it by row position for the
	 * sound and minutes rows.
	 */
	public static ArrayList<String> values;
	/**
	 * Maps a row position to a preference-key prefix, blank at headers; the toggle branch appends
	 * "EqamaEnabled", so position 5 reads "duhirEqamaEnabled".
	 */
	String [] items = {"", "fajir", "fajir", "fajir", "", "duhir", "duhir", "duhir", "", "aser", "aser", "aser", "", "mughrib", "mughrib", "mughrib", "", "esha", "esha", "esha"};

	private Context context;

	public EqamaAdapter(List<Item> planetList, Context ctx) {

		super(ctx, R.layout.custom_row, planetList);

		this.planetList = planetList;
		this.context = ctx;

		setupValues();

	}

	public static void setupValues(){
		// A stored index picks a name out of MainActivity.sounds; with nothing stored, index 16 is
		// used.
		String fajir = MainActivity.sounds[MainActivity.sharedPref.getInt("fajirEqamaSound", 16)];
		String duhir = MainActivity.sounds[MainActivity.sharedPref.getInt("duhirEqamaSound", 16)];
		String aser = MainActivity.sounds[MainActivity.sharedPref.getInt("aserEqamaSound", 16)];
		String mughrib = MainActivity.sounds[MainActivity.sharedPref.getInt("mughribEqamaSound", 16)];
		String esha = MainActivity.sounds[MainActivity.sharedPref.getInt("eshaEqamaSound", 16)];

		// Minutes default to 0 when nothing is stored.
		Integer fajirTime = MainActivity.sharedPref.getInt("fajirEqamaTime", 0);
		Integer duhirTime = MainActivity.sharedPref.getInt("duhirEqamaTime", 0);
		Integer aserTime = MainActivity.sharedPref.getInt("aserEqamaTime", 0);
		Integer mughribTime = MainActivity.sharedPref.getInt("mughribEqamaTime", 0);
		Integer eshaTime = MainActivity.sharedPref.getInt("eshaEqamaTime", 0);
		
		// Each call replaces the list rather than clearing it; four entries per prayer line up
		// with the row positions: two blanks for header and toggle, the sound name, then the
		// minutes, e.g. fajirEqamaTime 10 gives "10 د ".
		values = new ArrayList<String>();
		values.add("");
		values.add("");
		values.add(fajir);
		values.add(String.valueOf(fajirTime) + " د ");
		values.add("");
		values.add("");
		values.add(duhir);
		values.add(String.valueOf(duhirTime) + " د ");
		values.add("");
		values.add("");
		values.add(aser);
		values.add(String.valueOf(aserTime) + " د ");
		values.add("");
		values.add("");
		values.add(mughrib);
		values.add(String.valueOf(mughribTime) + " د ");
		values.add("");
		values.add("");
		values.add(esha);
		values.add(String.valueOf(eshaTime) + " د ");

	}
	
	@Override
	public boolean isEnabled(int position){
	   // Header rows cannot be tapped or selected.
	   return position == 0 || position == 4 || position == 8 || position == 12 || position == 16 ? false : true;
	}  

	@Override
	public boolean areAllItemsEnabled() {
	// Returning false makes the list consult isEnabled per row, so the headers stay disabled.
	return false;
	} 


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		// Only the toggle branch uses this prefix.
		String p = items[position];
		Context appContext = context;
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This detail-row view serves the final branch only; the header and toggle branches
		// inflate their own layouts over it.
		View view = inflater.inflate(R.layout.custom_row_details, null);
		TextView name = (TextView) view.findViewById(R.id.name);
		TextView details = (TextView) view.findViewById(R.id.details);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.chk_box);


		if (position == 0) { // if it's the first row
			view = inflater.inflate(R.layout.section_header, null);
			ImageView imageView = (ImageView)view.findViewById(R.id.imageView); 
			// Only the first header hides its image; the other headers keep it.
			imageView.setVisibility(View.INVISIBLE);
			TextView textView = (TextView)view.findViewById(R.id.textView); 
			textView.setText(headers[position]);
		}  else if (position == 4 || position == 8 ||position == 12 ||position == 16){
			view = inflater.inflate(R.layout.section_header, null);
			TextView textView = (TextView)view.findViewById(R.id.textView); 
			textView.setText(headers[position]);	
		} else if (position == 1 || position == 5 || position == 9 || position == 13 || position == 17) {
			view = inflater.inflate(R.layout.custom_row, null);
			TextView prayerName = (TextView) view.findViewById(R.id.name);
			CheckBox cB = (CheckBox) view.findViewById(R.id.chk_box);
			// A prayer counts as enabled when no flag has been saved.
			boolean checked = MainActivity.sharedPref.getBoolean(p + "EqamaEnabled", true);
		
			prayerName.setText(planetList.get(position).getName());
			
			// Toggle positions fall through to true in isAlertEnabled, so in practice this never
			// greys them.
			if(!isAlertEnabled(position)){
				prayerName.setTextColor(Color.GRAY);
			}
			
			// The state is set before the listener is attached, so restoring it here does not call
			// back into the activity.
			cB.setChecked(checked);
			// Throws ClassCastException if the adapter was built with any context that is not an
			// Eqama.
			cB.setOnCheckedChangeListener((Eqama) context);
		} else {

			name.setText(planetList.get(position).getName());
			
			// Greys the sound and minutes labels when their prayer's iqama is switched off.
			if(!isAlertEnabled(position)){
				name.setTextColor(Color.GRAY);
			}
	
			details.setText(values.get(position));
			// Detail rows keep the checkbox in the layout but hide it.
			checkBox.setVisibility(View.INVISIBLE);
		}

		return view;

	}
	
	/**
	 * Sound and minutes rows map to their prayer's enabled flag, defaulting to true; headers,
	 * toggles and any other position return true.
	 */
	private boolean isAlertEnabled(int p){
		if(p == 2 || p == 3){
			return MainActivity.sharedPref.getBoolean("fajirEqamaEnabled", true);
		} else if(p == 6 || p == 7){
			return MainActivity.sharedPref.getBoolean("duhirEqamaEnabled", true);
		} else if(p == 10 || p == 11){
			return MainActivity.sharedPref.getBoolean("aserEqamaEnabled", true);
		} else if(p == 14 || p == 15){
			return MainActivity.sharedPref.getBoolean("mughribEqamaEnabled", true);
		} else if(p == 18 || p == 19){
			return MainActivity.sharedPref.getBoolean("eshaEqamaEnabled", true);
		}
		return true;
	}

	private static class PlanetHolder {
		public TextView planetName;
		public CheckBox chkBox;
		public TextView distVew;	
	}

}
