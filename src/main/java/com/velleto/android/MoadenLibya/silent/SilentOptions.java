/*
 * Runs the silent-mode options screen: it builds a six-item list, and SilentOptionsAdapter draws
 * the rows and registers this activity as each checkbox's listener. A row click flips that row's
 * checkbox, which reaches onCheckedChanged and saves the value under a per-row key in the
 * "userInfo" preferences. Row 1 instead opens SilentTimes, row 2 may ask for notification policy
 * access, and row 5 may play a preview sound. Turning the first row off cancels the scheduled
 * AlarmReceiver broadcasts, while turning it on or leaving the screen constructs
 * ScheduleNotifications again.
 */
package com.velleto.android.MoadenLibya.Silent;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.Notifications.AlarmReceiver;
import com.velleto.android.MoadenLibya.Notifications.ScheduleNotifications;
import com.velleto.android.MoadenLibya.R;

import java.util.ArrayList;

public class SilentOptions extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
	ListView lv;
	String selectedItem;
	int selectedRow;
	AlertDialog.Builder alertDialog;
	ArrayList<SilentItem> itemsList;
	String[] prayers = new String[] { "", "fajirAlert", "fajirAlert", "fajirAlert", "", "fasting", "fasting", "fasting", "", "doha", "doha", "doha", "", 
			"morningAzkar", "morningAzkar", "morningAzkar", "", "eveningAzkar", "eveningAzkar", "eveningAzkar", "", "whiteDays", "whiteDays","whiteDays"};
	SilentOptionsAdapter silentOptionsAdapter;
	SharedPreferences sharedPref;
	SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		// A private preferences file reached through the application context; the single editor is
		// reused for every write, and commit stores each change synchronously.
		sharedPref = getApplicationContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		editor = sharedPref.edit();
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("الوضع الصامت");

		Button backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

		lv = (ListView) findViewById(R.id.listview);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
					public void onItemClick(AdapterView<?> arg0, View view,
											int position, long id) {

					boolean silentEnabled = sharedPref.getBoolean("silentEnabled", true);
					boolean silentSoundEnabled = sharedPref.getBoolean("silentSoundEnabled", true);
					// getChildAt counts only visible children, so the first visible position is
					// subtracted; for example, position 5 with position 2 at the top is child 3.
					View v = lv.getChildAt(position -
							lv.getFirstVisiblePosition());
					CheckBox chkBox = (CheckBox) v.findViewById(R.id.chk_box);
					if(!silentEnabled && position != 0) // other rows are inactive while silent switching is off
						return;
					
					// Row 1's checkbox is hidden and has no listener, so after SilentTimes opens,
					// the toggle below saves nothing.
					if(position == 1 ) // silent times
					{
						Intent i = new Intent(SilentOptions.this, SilentTimes.class);
		    			startActivity(i);
						
					}
					if(position == 2 ) // vibrate enabled
					{
						
						// This reads the state before the toggle below, so the check runs when
						// vibrate is being turned off; from API 23 that needs notification policy
						// access, and without it a dialog offers the system settings.
						if(chkBox.isChecked()){
							NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
							if (Build.VERSION.SDK_INT >= 23 && !notificationManager.isNotificationPolicyAccessGranted()) {
								AlertDialog.Builder builder = new AlertDialog.Builder(SilentOptions.this);


								// set title
								builder.setTitle("هام");

								// set dialog message
								builder.setMessage("لكي يتمكن التطبيق من التحويل إلى الوضع الصامت بدون اهتزاز يجب السماح له بذلك في الإعدادات.")
										.setPositiveButton("الإعدادات", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog,
																int id) {
												Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
												startActivity(intent);
											}

										})
										.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog,
																int id) {
												// By the time the user cancels, the toggle below has
												// already saved false, so this writes true back and
												// redraws the row checked.
												dialog.cancel();
												editor.putBoolean("vibrateEnabled", true);
												editor.commit();
												silentOptionsAdapter.notifyDataSetChanged();

											}
										});


								// show it
								builder.show();
							}
							}

					}
					if(position == 5 ) // sound enabled
					{
						Log.v("mbg", "1");
						// Read before the toggle, so false means sound is being turned on, and the
						// silentswitch raw resource plays as a preview.
						if(!silentSoundEnabled) {
							Log.v("mbg", "2");
							int resID = getResources().getIdentifier("silentswitch", "raw", getPackageName());

							MediaPlayer mediaPlayer = new MediaPlayer();
							mediaPlayer = MediaPlayer.create(SilentOptions.this, resID);
							mediaPlayer.start();
						}

					}
					
					if(v == null){
						return;
					}
					
					// Flipping the checkbox fires the listener the adapter attached, so
					// onCheckedChanged saves the new value rather than this handler.
					if(chkBox.isChecked()){
						chkBox.setChecked(false);
					}
					else{
						chkBox.setChecked(true);
					}
					
					
				
			}
			});
		displayItemsList();
	}
	/**
	 * The order of these items fixes the positions that the adapter's switch and onCheckedChanged
	 * rely on: 0 is the master switch, 1 the prayer times, and 2 to 5 the toggles.
	 */
	private void displayItemsList() {
		itemsList = new ArrayList<>();
		itemsList.add(new SilentItem("تفعيل التحويل إلى الصامت"));
		itemsList.add(new SilentItem("إعدادت الصلوات"));
		itemsList.add(new SilentItem("الإهتزاز"));
		itemsList.add(new SilentItem("الإهتزاز عند الوضع صامت"));
		itemsList.add(new SilentItem("إظهار رسالة"));
		itemsList.add(new SilentItem("إصدار صوت"));


		silentOptionsAdapter = new SilentOptionsAdapter(itemsList, this);
		lv.setAdapter(silentOptionsAdapter);
		// Right after setAdapter the list may have no laid-out children, so disableRows can stop
		// at once; the adapter's getView greys rows on its own from the stored flag.
		disableRows();

	}
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Maps the checkbox back to its list position, which selects the preference key below.
		int position = lv.getPositionForView(compoundButton);
		switch (position) {
			case 0:
				editor.putBoolean("silentEnabled", isChecked);
				editor.commit();
				// Alarms are rescheduled or cancelled before the rows are greyed or restored to
				// match the new value.
				enableNotifications(isChecked);
				disableRows();
				break;
			case 2:
				editor.putBoolean("vibrateEnabled", isChecked);
				editor.commit();

				break;
			case 3:
				editor.putBoolean("vibrateOnSwitchEnabled", isChecked);
				editor.commit();

				break;
			case 4:
				editor.putBoolean("silentMessageEnabled", isChecked);
				editor.commit();

				break;
			case 5:
				editor.putBoolean("silentSoundEnabled", isChecked);
				editor.commit();
				break;
			case 6:
				editor.putBoolean("enablePreviousMode", isChecked);
				editor.commit();

				break;

			}



	}
	/**
	 * When enabling, this constructs a ScheduleNotifications for this activity without keeping it.
	 * When disabling, it rebuilds the PendingIntent for each request code from 0 to
	 * numberOfNotifications - 1 and cancels both it and its alarm; a count of 5 covers codes 0 to
	 * 4, and the default 0 cancels nothing.
	 */
	void enableNotifications(boolean enable) {

		if (enable) {
			ScheduleNotifications scheduleNotifications = new ScheduleNotifications(this);
			Log.v("mbg", "enableeee yes");
		} else {
			Log.v("mbg", "enableeee no");
			int numberOfNotifications = MainActivity.sharedPref.getInt("numberOfNotifications", 0);
			for (int i = 0; i < numberOfNotifications; i++) {
				Intent intent1 = new Intent(SilentOptions.this, AlarmReceiver.class);
				AlarmManager systemService = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				PendingIntent pendingIntent2 = getPendingIntent2(SilentOptions.this, intent1, i);
				pendingIntent2.cancel();
				systemService.cancel(pendingIntent2);
			}
		}
	}
	/**
	 * Builds the broadcast PendingIntent for request code i; FLAG_IMMUTABLE is added only from API
	 * 23, the level where that flag exists.
	 */
	public static PendingIntent getPendingIntent2(Context context, Intent alarmIntent, int i) {
		PendingIntent pendingIntent;
		if (Build.VERSION.SDK_INT >= 23) {
			pendingIntent = PendingIntent.getBroadcast(context, i, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getBroadcast(context, i, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		}
		return pendingIntent;
	}
	/**
	 * Treats child index i as list position i and walks rows 1 onward, enabling or greying each
	 * checkbox and title; it stops at the first child that is not on screen.
	 */
	private void disableRows() {
		boolean silentEnabled = sharedPref.getBoolean("silentEnabled", true);
		if (silentEnabled) {
			for (int i = 1; i < itemsList.size(); i++) {
				View v = lv.getChildAt(i);

				if (v == null) {
					return;
				}
				TextView tv = (TextView) v.findViewById(R.id.name);
				CheckBox chkbox = (CheckBox) v.findViewById(R.id.chk_box);
				chkbox.setEnabled(true);
				tv.setTextColor(Color.BLACK);

			}
		}
		else
		{
			for (int i = 1; i < itemsList.size(); i++) {
				View v = lv.getChildAt(i);

				if (v == null) {
					return;
				}
				TextView tv = (TextView) v.findViewById(R.id.name);
				CheckBox chkbox = (CheckBox) v.findViewById(R.id.chk_box);
				chkbox.setEnabled(false);
				tv.setTextColor(Color.GRAY);

			}
		}
	}

	@Override
	protected void onResume() {
		// Redraws the rows so values changed while away, such as on the notification policy
		// screen, show when the screen returns.
		silentOptionsAdapter.notifyDataSetChanged();
			super.onResume();
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Constructs ScheduleNotifications each time the screen leaves the foreground; the object
		// is not kept.
		ScheduleNotifications scheduleNotifications = new ScheduleNotifications(this);

		Log.v("mbg", "onPause");

	}
}
