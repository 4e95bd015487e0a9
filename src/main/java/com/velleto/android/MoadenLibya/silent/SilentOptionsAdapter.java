/*
 * Draws the silent-option rows, each with a title, a detail line and a checkbox, from preferences
 * read through MainActivity.sharedPref. Rows 0 and 2 to 6 show a stored boolean and send changes
 * to the SilentOptions activity, so the adapter must be created with that activity as its context;
 * row 1 only hides its checkbox. When silentEnabled is off, every row except 0 gets a disabled
 * checkbox and a grey title before its case runs.
 */
package com.velleto.android.MoadenLibya.Silent;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.R;

import java.util.ArrayList;
import java.util.List;

public class SilentOptionsAdapter extends ArrayAdapter<SilentItem> {

	public static ArrayList<String> values;

	private List<SilentItem> planetList;
	private Context context;

	public SilentOptionsAdapter(List<SilentItem> planetList, Context ctx) {
		super(ctx, R.layout.custom_row, planetList);
		this.planetList = planetList;
		this.context = ctx;
	}

	private static class PlanetHolder {
		public TextView planetName;
		public CheckBox chkBox;
		public TextView distVew;
	}

	/**
	 * isEnabled returns true for every position, so greyed rows still receive clicks, and the
	 * SilentOptions click handler is what ignores them.
	 */
	@Override
	public boolean areAllItemsEnabled()
	{
	    return false;
	}

	@Override

	public boolean isEnabled(int position)
	{
	    return true;
	}
	/**
	 * Inflates a new custom_row_details row on every call; convertView is not reused, so each call
	 * sets all of the row's state again.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		row = inflater.inflate(R.layout.custom_row_details, null);
		TextView plnaetName = (TextView) row.findViewById(R.id.name);
		TextView details = (TextView) row.findViewById(R.id.details);
		CheckBox chkBox = (CheckBox) row.findViewById(R.id.chk_box);

		// Greying is applied before the switch, and no case re-enables the checkbox, so it holds
		// for the whole row.
		boolean enabled = MainActivity.sharedPref.getBoolean("silentEnabled", true);
		if (!enabled) {
			if (position != 0) {
				chkBox.setEnabled(false);
				plnaetName.setTextColor(Color.GRAY);
			}
		}

		switch (position) {
			case 0: // enable silent switching

				boolean addThanOnly = MainActivity.sharedPref.getBoolean("silentEnabled", true);
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setChecked(addThanOnly);
				// The listener is attached after setChecked, so restoring the stored value does
				// not trigger a save in the activity.
				chkBox.setOnCheckedChangeListener((SilentOptions) context);
				details.setText("التحويل إلى وضع الصامت أثناء الصلاة");
				break;

			case 1:// silent times per prayer

				plnaetName.setText(planetList.get(position).getName());
				details.setText("مدة البقاء على الوضع الصامت لكل صلاة");
				chkBox.setVisibility(View.INVISIBLE);
				break;

			case 2: // vibrate while silent
				boolean adanAlert = MainActivity.sharedPref.getBoolean("vibrateEnabled", true);
				chkBox.setChecked(adanAlert);


				NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
				// From API 23, without notification policy access, the box is forced checked
				// whatever was stored; because the listener is attached afterwards, this forced
				// value is not saved.
				if (Build.VERSION.SDK_INT >= 23 && !notificationManager.isNotificationPolicyAccessGranted()) {
					chkBox.setChecked(true);
				}

				plnaetName.setText(planetList.get(position).getName());
				chkBox.setOnCheckedChangeListener((SilentOptions) context);
				details.setText("تفعيل الإهتزاز خلال الوضع الصامت");
				break;

			case 3: // vibrate on switch


				boolean preAdanAlert1 = MainActivity.sharedPref.getBoolean("vibrateOnSwitchEnabled", true);
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setChecked(preAdanAlert1);
				chkBox.setOnCheckedChangeListener((SilentOptions) context);
				details.setText("الإهتزاز عند التحويل من أو إلى الوضع الصامت");

				break;

			case 4: // show message on switch
				boolean silentMessageEnabled = MainActivity.sharedPref.getBoolean("silentMessageEnabled", true);
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setChecked(silentMessageEnabled);
				chkBox.setOnCheckedChangeListener((SilentOptions) context);
				details.setText("إظهار رسالة عند التحويل من أو إلى الوضع الصامت");


				break;
			case 5: // play sound on switch
				boolean afteradanAlert = MainActivity.sharedPref.getBoolean("silentSoundEnabled", true);
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setChecked(afteradanAlert);
				chkBox.setOnCheckedChangeListener((SilentOptions) context);
				details.setText("إصدار صوت عند التحويل من أو إلى الوضع الصامت");
				break;

			case 6: // restore previous mode
				boolean otherAlert = MainActivity.sharedPref.getBoolean("enablePreviousMode", true);
				plnaetName.setText(planetList.get(position).getName());
				chkBox.setChecked(otherAlert);
				chkBox.setOnCheckedChangeListener((SilentOptions) context);
				details.setText("إرجاع الجهاز إلى الوضع قبل التحويل إلى الصامت");
				break;
			// Any position past 6 keeps the layout's own text and checkbox state.
			default:

				break;

		}

		return row;
	}
}
