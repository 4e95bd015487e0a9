/*
 * Activity for extra alerts such as a pre-dawn alert, fasting, doha, and morning and evening
 * azkar, shown as a list of rows in groups of four: header, toggle, sound and time. A tap records
 * the prayers prefix and row in selectedItem and selectedRow. It then flips the toggle, opens the
 * sound picker or opens the minutes seek-bar dialog. The dialog callbacks read those two fields
 * later, commit "<prefix>Sound", "<prefix>Time" or "<prefix>Enabled" through MainActivity.editor,
 * refresh OtherAdapter's static values and patch the visible row text. onPause builds a
 * ScheduleNotifications with this activity.
 */
package com.velleto.android.MoadenLibya.Notifications;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.R;

import java.util.ArrayList;

public class Other extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

	ListView lv;
	private MediaPlayer mediaPlayer;
	/**
	 * Maps a row position to a key prefix, e.g. position 6 gives "fasting", whose keys are
	 * fastingEnabled, fastingSound and fastingTime.
	 */
	String prayers [] = {"", "fajirAlert", "fajirAlert", "fajirAlert", "", "fasting", "fasting", "fasting", "", "doha", "doha", "doha", "", "morningAzkar", "morningAzkar", "morningAzkar", "", "eveningAzkar", "eveningAzkar", "eveningAzkar", "", "whiteDays", "whiteDays", "whiteDays"};

	ArrayList<Item> itemsList;
	/**
	 * Set on every tap and read later by dialog callbacks, so it holds whichever row was tapped
	 * last.
	 */
	String selectedItem;
	OtherAdapter otherAdapter;
	AlertDialog.Builder alertDialog;
	int selectedRow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		mediaPlayer = new MediaPlayer();		

		Button cmdDone = (Button) findViewById(R.id.backButton);
		cmdDone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();

			}
		});

		TextView headerTextView = (TextView) findViewById(R.id.title);
		headerTextView.setText("تنبيهات أخرى");

		lv = (ListView)findViewById(R.id.listview);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Assigned before the enabled check, so a tap on a disabled row still overwrites
				// both fields.
				selectedItem = prayers[position];
				selectedRow = position;
				
				if(!isEnabled(position)) return;

				if (position == 1 ||position == 5 ||position == 9 ||position == 13 ||position == 17 ||position == 21) {
					Log.v("mbg", String.valueOf(position));
					// getChildAt counts only on-screen children, hence the subtraction; a row
					// scrolled out of view yields null and the tap is ignored.
					final View vie = lv.getChildAt(position -lv.getFirstVisiblePosition());
					if(vie == null) return;

					CheckBox cB = (CheckBox) vie.findViewById(R.id.chk_box);

					// Changing the checkbox fires onCheckedChanged, which saves the flag;
					// unchecking greys the next two rows and checking restores them.
					if(cB.isChecked()){
						cB.setChecked(false);
						disableRows(true);
					} else {
						cB.setChecked(true);
						disableRows(false);
					}

				} else if (position == 2 ||position == 6 ||position == 10 ||position == 14 ||position == 18 ||position == 22) {
					selectSound();

				} else {
					// All remaining positions, such as the time rows 3, 7 and 11, open the minutes
					// dialog.
					setTime();
				}
			}
		});



		displayItemsList();

	}

	private void setTime(){
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle("وقت التنبيه");

		// Falls back to 1 minute when nothing is stored.
		int index = MainActivity.sharedPref.getInt(selectedItem + "Time", 1);

		Log.v("mbg", "indexxxxx " + index);

		LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.seekbar, (ViewGroup)findViewById(R.id.seekBarView)); 
		final TextView cV = (TextView)layout.findViewById(R.id.value);
		TextView mV = (TextView)layout.findViewById(R.id.max);
		final SeekBar seekBar = (SeekBar)layout.findViewById(R.id.seekBar);

		cV.setText(String.valueOf(index));

		TextView min = (TextView)layout.findViewById(R.id.min);
		min.setText("1");

		Log.v("mbg", "index " + index);
		
		// The pre-dawn alert stores a 0 to 120 offset centred on 60, which means off: 45 shows "15
		// د قبل الفجر" and 75 shows "15 د بعد الفجر".
		if(selectedItem.equals("fajirAlert")){
			seekBar.setMax(120);
			cV.setTextSize(20);
			seekBar.setProgress(index);
			min.setText("-60");
			if(index > 60){
				cV.setText(String.valueOf(Math.abs(index - 60)) + " د بعد الفجر ");
			} else if(index == 60){
				cV.setText("لا يعمل");
			} else {
				cV.setText(String.valueOf(Math.abs(index - 60)) + " د قبل الفجر ");
			}
			
		}else if(selectedItem.equals("fasting")){
			ad.setTitle("وقت التنبيه بعد صلاة العشاء يومي الأحد و الإربعاء");
			// The other alerts map seek-bar progress 0..max to minutes 1..max+1, so a stored 30
			// starts the bar at 29; any other prefix leaves the bar at its layout defaults.
			seekBar.setMax(119);
			mV.setText("120");
			seekBar.setProgress(index -1);
		} else if(selectedItem.equals("doha")){
			ad.setTitle("وقت التنبيه قبل الظهر");
			seekBar.setMax(119);
			mV.setText("120");
			seekBar.setProgress(index -1);
		} else if(selectedItem.equals("morningAzkar")){
			ad.setTitle("وقت التنبيه بعد الفجر");
			seekBar.setMax(59);
			seekBar.setProgress(index -1);
			mV.setText("60");
		} else if(selectedItem.equals("eveningAzkar")){
			ad.setTitle("وقت التنبيه قبل المغرب");
			seekBar.setMax(59);
			seekBar.setProgress(index -1);
			mV.setText("60");
		}

		ad.setPositiveButton("تم", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				if(selectedItem.equals("fajirAlert")){
					// Stores the raw centred offset for the pre-dawn alert and progress plus one
					// for the others, matching how each was loaded.
					MainActivity.editor.putInt(selectedItem + "Time", seekBar.getProgress());
				} else {
					MainActivity.editor.putInt(selectedItem + "Time", seekBar.getProgress() + 1);	
				}
				MainActivity.editor.commit();

				// Refreshes the adapter's shared values so rows rebuilt later show the new
				// setting.
				OtherAdapter.setupValues();

				Handler handler = new Handler();
				// The visible row is patched 200 ms later, on the looper of the thread that
				// created the handler, not straight away.
				handler.postDelayed(new Runnable() {
					public void run() {
						
						if(selectedItem.equals("fajirAlert")){
							updateItemAtPosition(selectedRow, String.valueOf(seekBar.getProgress()));
						} else {
							updateItemAtPosition(selectedRow, String.valueOf(seekBar.getProgress() + 1));
						}
						

					}
				}, 200);	

			}

		});

		ad.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		ad.setView(layout);
		ad.show();

		// The listener is attached after show; it only needs to catch later drags.
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int s,
					boolean fromUser) {
				// Uses the same centred formatting as the initial label, so a drag to 60 shows the
				// off text.
				if(selectedItem.equals("fajirAlert")){
					if(s > 60){
						cV.setText(String.valueOf(Math.abs(s - 60)) + " د بعد الفجر ");
					} else if(s == 60){
						cV.setText("لا يعمل");
					} else {
						cV.setText(String.valueOf(Math.abs(s - 60)) + " د قبل الفجر ");
					}
				} else {
					cV.setText(String.valueOf(s + 1));
				}
			}
			public void onStartTrackingTouch(SeekBar seekBar) {

			}
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}

	private void selectSound(){


		// These labels are shown in the picker; index i here lines up with
		// MainActivity.localzedSounds[i], which names the raw resource.
		final String [] sounds = MainActivity.sounds;

		alertDialog = new AlertDialog.Builder(this);

		alertDialog.setTitle("صوت التنبيه");
		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// stop playing sound
				if(mediaPlayer.isPlaying()){
					mediaPlayer.stop();
				}
			}
		});
		alertDialog.setNegativeButton("تم", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if(mediaPlayer.isPlaying()){
					mediaPlayer.stop();	
				}
			}
		});

		// The saved choice starts checked, defaulting to the first sound.
		int index = MainActivity.sharedPref.getInt(selectedItem + "Sound", 0);

		alertDialog.setSingleChoiceItems(sounds, index, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {


				if(mediaPlayer.isPlaying()){
					mediaPlayer.stop();	
				}

				String name = MainActivity.localzedSounds[which];

				// getIdentifier looks the resource up by name at run time and returns 0 if no raw
				// resource has that name.
				int audio = getResources().getIdentifier(name, "raw", getPackageName());
				// Each pick replaces the player reference; the old one was stopped just above.
				mediaPlayer = MediaPlayer.create(getApplicationContext(), audio);

				AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				// Sets the music stream to index 20 with no flags, so the preview plays without
				// showing a volume panel.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);

				if(!mediaPlayer.isPlaying()){
					mediaPlayer.start();
				}

				// The choice is committed as soon as it is tapped; the done button only stops
				// playback.
				MainActivity.editor.putInt(selectedItem + "Sound", which);
				MainActivity.editor.commit();

				OtherAdapter.setupValues();
				updateItemAtPosition(selectedRow, MainActivity.sounds[which]);

			}

		});

		alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Back stops the preview and cancels the dialog, which also runs the cancel
				// listener.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					mediaPlayer.stop();				
					dialog.cancel();
				}
				// Returning true consumes every key event, not just back.
				return true;
			}
		});

		alertDialog.show();

	}   

	private void displayItemsList() {

		// Five groups of header, toggle, sound and time make 20 rows, indexed the same way as the
		// prayers array.
		itemsList = new ArrayList<Item>();

		itemsList.add(new Item(""));
		itemsList.add(new Item("تفعيل التنبيه"));
		itemsList.add(new Item("صوت التنبيه"));
		itemsList.add(new Item("وقت التنبيه"));


		itemsList.add(new Item(""));
		itemsList.add(new Item("تفعيل التنبيه"));
		itemsList.add(new Item("صوت التنبيه"));
		itemsList.add(new Item("وقت التنبيه"));


		itemsList.add(new Item(""));
		itemsList.add(new Item("تفعيل التنبيه"));
		itemsList.add(new Item("صوت التنبيه"));
		itemsList.add(new Item("وقت التنبيه"));


		itemsList.add(new Item(""));
		itemsList.add(new Item("تفعيل التنبيه"));
		itemsList.add(new Item("صوت التنبيه"));
		itemsList.add(new Item("وقت التنبيه"));


		itemsList.add(new Item(""));
		itemsList.add(new Item("تفعيل التنبيه"));
		itemsList.add(new Item("صوت التنبيه"));
		itemsList.add(new Item("وقت التنبيه"));

		otherAdapter = new OtherAdapter(itemsList, Other.this);
		lv.setAdapter(otherAdapter);

	}

	@Override 
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		final int pos;
		// Positions come from the toggled view itself, so programmatic changes from a tap and
		// direct checkbox touches both resolve to the right row.
		pos = lv.getPositionForView(buttonView);
		if (pos == 1 ||pos == 5 ||pos == 9 ||pos == 13 ||pos == 17 ||pos == 21) {
			// The key comes from the toggled row's own position, not from the last row tap.
			MainActivity.editor.putBoolean(prayers[pos] + "Enabled", isChecked);
			MainActivity.editor.commit();
		}
	}

	public String localizePrayer(String prayer) {

		if(this != null){
			// Looks up a string resource whose name equals the given key; getString throws
			// Resources.NotFoundException when no such name exists.
			int id = getResources().getIdentifier(prayer, "string", getPackageName());
			String prayer_ = (String) getResources().getString(id);
			return String.valueOf(prayer_);
		} else {
			return null;
		}

	}

	private void updateItemAtPosition(int position, String sound) {
		Log.v("mbg", "pos " + String.valueOf(position));

		// Only an on-screen row can be patched; off-screen rows take their text from the adapter
		// when they are rebuilt.
		final View vie = lv.getChildAt(position -lv.getFirstVisiblePosition());
		if(vie == null) return;

		TextView details = (TextView) vie.findViewById(R.id.details);
		
		// Position 3 receives the raw centred offset, e.g. "30" shows "30 د قبل الفجر".
		if(position == 3){
			
			int i = Integer.parseInt(sound);
			if(i > 60){
				details.setText(String.valueOf(Math.abs(i - 60)) + " د بعد الفجر ");
			} else if(i == 60){
				details.setText("لا يعمل");
			} else {
				details.setText(String.valueOf(Math.abs(i - 60)) + " د قبل الفجر ");
			}
			
		} else	if(position == 7){

			// A value of "0" or an empty value shows the off text; otherwise the minutes are shown
			// with the alert's own wording.
			if(sound.equals("0") || sound.equals("")){
				details.setText("لا يعمل");

			} else {
				details.setText(sound + " د بعد صلاة العشاء يومي الأحد و الإربعاء ");

			}

		} else if(position == 11){

			if(sound.equals("0") || sound.equals("")){
				details.setText("لا يعمل");

			} else {
				details.setText(sound + " د قبل الظهر");

			}

		} else if(position == 15){

			if(sound.equals("0") || sound.equals("")){
				details.setText("لا يعمل");

			} else {
				details.setText(sound + " د بعد الفجر ");

			}

		}	else if(position == 19){

			if(sound.equals("0") || sound.equals("")){
				details.setText("لا يعمل");

			} else {
				details.setText(sound + " د قبل المغرب");

			}

		} else {

			// Sound rows land here and show the chosen sound name as given.
			if(sound.equals("0") || sound.equals("")){
				details.setText("لا يعمل");

			} else {
				details.setText(sound);

			}
		}

	}

	private void disableRows(boolean b){

		// The sound row sits one below the toggle and the time row two below; if either is off
		// screen, nothing is recoloured.
		final View vie = lv.getChildAt(selectedRow + 1 -lv.getFirstVisiblePosition());
		final View vi = lv.getChildAt(selectedRow + 2 -lv.getFirstVisiblePosition());
		if(vie == null || vi == null) return;

		TextView name1 = (TextView) vie.findViewById(R.id.name);
		TextView name2 = (TextView) vi.findViewById(R.id.name);	

		if(b){
			name1.setTextColor(Color.GRAY);
			name2.setTextColor(Color.GRAY);
		} else {
			name1.setTextColor(Color.BLACK);
			name2.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Sound and time rows follow their alert's enabled flag, defaulting to true; headers, toggles
	 * and unknown positions count as enabled.
	 */
	private boolean isEnabled(int p){
		if(p == 2 || p == 3){
			return MainActivity.sharedPref.getBoolean("fajirAlertEnabled", true);
		} else if(p == 6 || p == 7){
			return MainActivity.sharedPref.getBoolean("fastingEnabled", true);
		} else if(p == 10 || p == 11){
			return MainActivity.sharedPref.getBoolean("dohaEnabled", true);
		} else if(p == 14 || p == 15){
			return MainActivity.sharedPref.getBoolean("morningAzkarEnabled", true);
		} else if(p == 18 || p == 19){
			return MainActivity.sharedPref.getBoolean("eveningAzkarEnabled", true);
		} else if(p == 22 || p == 23){
			return MainActivity.sharedPref.getBoolean("whiteDaysEnabled", true);
		}
		return true;
	}

	/**
	 * Invoked when the Activity loses user focus.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Every preference change on this screen has already been committed by the time this runs.
		new ScheduleNotifications(this);
		Log.v("mbg", "onPause");
	}

}
