/*
 * Renders the settings list. Each getView call inflates a fresh row, looks up the row's icon by
 * name in the static images array, and switches on the fixed position to draw section headers (0,
 * 4, 12), checkbox rows (1, 5) or plain rows. Checkbox rows read their state from
 * MainActivity.sharedPref and send change events to the hosting Settings activity, so the adapter
 * must be built with that activity as its context. The images array, the item list, isEnabled and
 * the switch cases must all stay aligned by position.
 */
package com.velleto.android.MoadenLibya.Settings;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velleto.android.MoadenLibya.BuildConfig;
import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.R;

import java.util.List;

public class SettingsAdapter extends ArrayAdapter<Item> {
	/**
	 * Static, so every adapter instance shares it and each construction replaces it; it is indexed
	 * by list position, with empty names at the header positions 0, 4 and 12.
	 */
	public static String[] images;
	
	private List<Item> planetList;
	private Context context;

	public SettingsAdapter(List<Item> planetList, Context ctx) {
		super(ctx, R.layout.custom_row, planetList);
		this.planetList = planetList;
		this.context = ctx;
		 // Picks the icon names by build application ID; the two arrays differ only at indexes 14
		 // and 20, and any other ID leaves the static array as it was.
		 if (BuildConfig.APPLICATION_ID.equals("com.velleto.android.MoadenLibya")) {
			images = new String[] { "", "hourformat", "hijri", "location", "", "enablenotifications",
					"adanalert", "beforealert", "afteralert", "otheralert", "soundvolume", "silentalert", "", "qalounapp", "bloodapp", "emailus",
					"rateapp", "shareapp", "version", "alert_problem","facebook"};
		} else if (BuildConfig.APPLICATION_ID.equals("com.velleto.android.MoadenSaudia")) {
			images = new String[] { "", "hourformat", "hijri", "location", "", "enablenotifications",
					"adanalert", "beforealert", "afteralert", "otheralert", "soundvolume", "silentalert", "", "qalounapp", "adaniapp", "emailus",
					"rateapp", "shareapp", "version", "alert_problem","corona"};
		}
	}

	private static class PlanetHolder {
		public TextView planetName;
		public CheckBox chkBox;
		public TextView distVew;
	}

	/**
	 * Returning false makes ListView ask isEnabled for each position instead of treating every row
	 * as clickable.
	 */
	@Override
	public boolean areAllItemsEnabled()
	{
	    return false;
	}

	/**
	 * The disabled positions are the same ones getView inflates with the section header layout, so
	 * both must change together if rows move.
	 */
	@Override
	public boolean isEnabled(int position)
	{
	    // section headers are not selectable
	    if((position == 4) || (position == 12)  || (position == 0))
	    	return false;
	    else
	    	return true;
	}
	/**
	 * Inflates a new row on every call and does not reuse convertView; header positions discard
	 * that row and inflate a second layout.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanetHolder holder = new PlanetHolder();

		View row;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		row = inflater.inflate(R.layout.settings_row, null);
		TextView subTitle = (TextView) row.findViewById(R.id.subtitle);
		subTitle.setText("");
		TextView plnaetName = (TextView) row.findViewById(R.id.name);
		CheckBox chkBox = (CheckBox) row.findViewById(R.id.chk_box);
		ImageView imgView = (ImageView) row.findViewById(R.id.settingsImage);

		// Pick the row's drawable by name

		String drawableName = images[position];
		// Resolves the icon name to a drawable ID in this package; for example, position 2 gives
		// "hijri" and then the ID of the drawable with that name. images must have an entry for
		// every list position, or the array index throws.
		int resID = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());

		imgView.setImageResource(resID);
		plnaetName.setTextColor(Color.BLACK);
		// Read once per row with a default of true; when false, alert rows 6 to 11 draw their
		// titles in grey, though isEnabled still lets them be clicked.
		boolean checked = MainActivity.sharedPref.getBoolean("enableNotifications", true);
		switch (position) {
		case 0:  // general section header
            // Replaces the row with the header layout, so the icon, title colour and checkbox set
            // up above are dropped.
            row = inflater.inflate(R.layout.section_header_settings, null);
            TextView title = (TextView) row.findViewById(R.id.textView);
            ImageView imgView1 = (ImageView) row.findViewById(R.id.imageView);
            // Only this first header hides its icon; the headers at 4 and 12 keep the image view
            // visible.
            imgView1.setVisibility(View.INVISIBLE);
            title.setText("عام");
			break;
			case 1: // 12-hour format
					boolean addThanOnly = MainActivity.sharedPref.getBoolean("12hour", true);
					plnaetName.setText(planetList.get(position).getName());
					chkBox.setChecked(addThanOnly);
					// The cast throws ClassCastException if the adapter was created with any
					// context other than Settings; setChecked runs first, so the initial value
					// does not reach the listener.
					chkBox.setOnCheckedChangeListener((Settings) context);
		        	break;
			case 4: // alerts section header
		            row = inflater.inflate(R.layout.section_header_settings, null);
		            TextView title1 = (TextView) row.findViewById(R.id.textView);
		            title1.setText("التنبيهات");
		            
		        	break;
			case 5: // enable notification

				plnaetName.setText(planetList.get(position).getName());
				chkBox.setChecked(checked);
				chkBox.setOnCheckedChangeListener((Settings) context);
	        	break;
	        	
			case 6:// adan alert
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setVisibility(View.INVISIBLE);
				if(!checked)
				{
					plnaetName.setTextColor(Color.GRAY);
				}
					break;
			case 7:// pre adan alert
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setVisibility(View.INVISIBLE);
				if(!checked)
				{
					plnaetName.setTextColor(Color.GRAY);
				}
					break;
			case 8:// after adan alert
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setVisibility(View.INVISIBLE);
				if(!checked)
				{
					plnaetName.setTextColor(Color.GRAY);
				}
					break;
			case 9:  // other alert
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setVisibility(View.INVISIBLE);
				if(!checked)
				{
					plnaetName.setTextColor(Color.GRAY);
				}
					break;
			case 10:  // sound volume
				String[] arr = new String[]{"منخفض","متوسط","عالي"};
				// The stored volume is an index into the three labels above: the default 0 shows
				// the first label, and only 0, 1 or 2 are in range.
				int volume = MainActivity.sharedPref.getInt("soundVolume", 0);
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setVisibility(View.INVISIBLE);
				subTitle.setText(arr[volume]); 
				subTitle.setTextColor(Color.GRAY);
				chkBox.setVisibility(View.INVISIBLE);
				if(!checked)
				{
					plnaetName.setTextColor(Color.GRAY);
				}
					break;
			case 11:// silent alert
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setVisibility(View.INVISIBLE);
				if(!checked)
				{
					plnaetName.setTextColor(Color.GRAY);
				}
		        	break;

			case 12:// application section header
				 row = inflater.inflate(R.layout.section_header_settings, null);
	             TextView title123 = (TextView) row.findViewById(R.id.textView);
	             title123.setText("البرنامج");
            
		        	break;
				
			// Covers positions 2, 3 and 13 onward: title only, checkbox hidden, and no greying
			// tied to notifications.
			default:
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setVisibility(View.INVISIBLE);
		        	break;
			}

		return row;
	}
}
