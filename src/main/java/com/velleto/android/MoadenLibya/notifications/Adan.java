/*
 * Shows a settings screen for per-prayer adhan alerts: five groups of three list rows (header,
 * on/off toggle, sound choice) built in displayItemsList and drawn by AdanAdapter. Tapping a
 * toggle row flips its checkbox, which fires onCheckedChanged to store that prayer's "AdanEnabled"
 * flag, and greys or restores the sound row below it. Tapping a sound row, only while that
 * prayer's alert is on, opens a single-choice dialog that previews each sound through the shared
 * mediaPlayer and stores the chosen index as the prayer's "AdanSound" value. Both flows write
 * through MainActivity's shared editor and refresh the affected row in place rather than
 * rebuilding the list.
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
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.R;

import java.util.ArrayList;

public class Adan extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    private MediaPlayer mediaPlayer;
    /**
     * Position of the last tapped row; the dialogs read it after they close to know which visible
     * row to refresh.
     */
    int selectedRow;
    AdanAdapter plAdapter;
    ListView lv;
    ArrayList<Item> itemsList;
    /**
     * Prayer key for each row, indexed by ListView position and empty for header rows; it lines up
     * one-to-one with the 15 items in itemsList. Row 1 maps to "fajir", so its flag key becomes
     * "fajirAdanEnabled".
     */
    String[] prayers = {"","fajir","fajir","","duhir","duhir","","aser","aser","","mughrib","mughrib","","esha","esha"};
    /**
     * Prefix for every preference key the dialogs read and write; set on each tap before any
     * dialog opens.
     */
    String selectedPrayer;
    AlertDialog.Builder alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        lv = (ListView) findViewById(R.id.listview);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("التنبيه عند الأذان");
        Button button = (Button) findViewById(R.id.backButton);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both fields are set before the enabled check, so a tap on a disabled sound row
                // still updates them even though nothing else happens.
                selectedPrayer = prayers[position];
                selectedRow = position;
                // Only sound rows of prayers whose alert is off are blocked here; header rows are
                // already unclickable through the adapter's isEnabled.
                if(!isEnabled(position)) return;
                if(position == 1 || position == 4 || position == 7 || position == 10 || position == 13 || position == 16)  {
                    // getChildAt takes an index among the visible children, so the first visible
                    // position is subtracted; e.g. row 4 with row 2 at the top gives child 2. It
                    // is null when the row is scrolled off screen.
                    View v = lv.getChildAt(position - lv.getFirstVisiblePosition());

                    if(v == null)
                        return;
                    CheckBox chk = (CheckBox) v.findViewById(R.id.chk_box);
                    // setChecked fires the checkbox listener the adapter set to this activity,
                    // which commits the flag; disableRows(true) then greys the sound row below and
                    // disableRows(false) turns it black again.
                    if(chk.isChecked()) {
                        chk.setChecked(false);
                        disableRows(true);
                    } else {
                        chk.setChecked(true);
                        disableRows(false);
                    }
                } else if(position == 2 || position == 5 || position == 8|| position == 11|| position == 14) {
                    selectSound();
                }
            }
        });

        // Created up front so the isPlaying checks in the sound dialog have a player before any
        // sound has been chosen.
        mediaPlayer = new MediaPlayer();

        displayItemsList();
    }

    private void setTime() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("وقت التنبيه");
        final EditText input = new EditText(this);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        final int savedNumber = MainActivity.sharedPref.getInt(selectedPrayer + "EqamaTime", 0);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.seekbar,(ViewGroup) findViewById(R.id.seekBarView));
        final TextView numberView = (TextView) layout.findViewById(R.id.value);
        final SeekBar seekBar = (SeekBar) layout.findViewById(R.id.seekBar);

        seekBar.setProgress(savedNumber);
        numberView.setText(String.valueOf(savedNumber));
        alert.setPositiveButton("تم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                int currentNumber = seekBar.getProgress();
                MainActivity.editor.putInt(selectedPrayer + "EqamaTime", currentNumber);
                MainActivity.editor.commit();
                AdanAdapter.setupValues();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateItemAtPosition(selectedRow,String.valueOf(seekBar.getProgress()));
                    }
                }, 200);
            }
        });

        alert.setNegativeButton("إلغاء",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int whichButton) {
                        dialog.cancel();
                    }
                });
        alert.setView(layout);
        alert.show();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                numberView.setText(String.valueOf(progresValue));
            }
        });
    }

    /**
     * Builds and shows the sound picker for selectedPrayer, playing each choice as it is tapped.
     */
    private void selectSound() {
        String[] sounds = MainActivity.sounds;
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("صوت التنبيه");
        alertDialog.setCancelable(true);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // stop playing sound
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
        });
        alertDialog.setNegativeButton("تم",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // stop playing sound
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }


                    }
                });

        // The stored index preselects the matching item; 17 is used when none has been saved, the
        // same default AdanAdapter uses.
        int defaultSound = MainActivity.sharedPref.getInt(selectedPrayer + "AdanSound", 17);

        alertDialog.setSingleChoiceItems(sounds, defaultSound,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {


                        // Stops the previous preview so that only one sound plays at a time.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        // localzedSounds is read at the same index as sounds, and its entry is
                        // looked up by name as a raw resource of this package.
                        String selectedFile = MainActivity.localzedSounds[which];
                        int res = getResources().getIdentifier(selectedFile, "raw", getPackageName());

                        // A new player replaces the field on each choice, so the cancel, "done"
                        // and back-key handlers always stop the latest preview.
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), res);

                        // Get the System Service System.AUDIO_Service of type AudioManager
                        AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
                        // Sets the music stream to volume index 20 before each preview.
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);
                        if (!mediaPlayer.isPlaying()) {
                            Log.v("mbg", "mediaPlayer start");
                            mediaPlayer.start();

                        }
                        // The index into sounds is stored, not the name, and committed at once.
                        MainActivity.editor.putInt(selectedPrayer + "AdanSound",which);
                        MainActivity.editor.commit();
                        // Rebuilding the static values lets the next getView show the new name,
                        // while updateItemAtPosition changes the row already on screen.
                        AdanAdapter.setupValues();
                        updateItemAtPosition(selectedRow,MainActivity.sounds[which]);
                    }


                });

        // Back stops the preview and cancels the dialog; the listener returns true for every key
        // it receives.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    // stop it
                    mediaPlayer.stop();
                    arg0.cancel();
                }
                return true;
            }
        });
        alertDialog.show();
    }

    /**
     * Adds 15 items in groups of three matching the prayers array; header items get empty names
     * because the adapter takes header text from its own array.
     */
    private void displayItemsList() {
        itemsList = new ArrayList<>();
        itemsList.add(new Item(""));

        itemsList.add(new Item("تفعيل التنبيه"));
        itemsList.add(new Item("صوت التنبيه"));
        itemsList.add(new Item(""));
        itemsList.add(new Item("تفعيل التنبيه"));
        itemsList.add(new Item("صوت التنبيه"));
        itemsList.add(new Item(""));
        itemsList.add(new Item("تفعيل التنبيه"));
        itemsList.add(new Item("صوت التنبيه"));
        itemsList.add(new Item(""));
        itemsList.add(new Item("تفعيل التنبيه"));
        itemsList.add(new Item("صوت التنبيه"));
        itemsList.add(new Item(""));
        itemsList.add(new Item("تفعيل التنبيه"));
        itemsList.add(new Item("صوت التنبيه"));
        plAdapter = new AdanAdapter(itemsList, this);
        lv.setAdapter(plAdapter);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The row is found from the checkbox's view. Only toggle rows store a flag, e.g. position
        // 7 writes "aserAdanEnabled".
        int position = lv.getPositionForView(buttonView);
        if(position == 1 || position == 4 || position == 7 || position == 10 || position == 13 || position == 16) {
            MainActivity.editor.putBoolean(prayers[position] + "AdanEnabled", isChecked);
            MainActivity.editor.commit();
        }
    }

    public String localizePrayer(String p) {
        if (this != null) {
            int convertedprayer = this.getResources().getIdentifier(p, "string", this.getPackageName());
            return String.valueOf(this.getResources().getString(convertedprayer));
        } else
            return null;
    }

    /**
     * Writes details into the details text of a visible row; "0" or an empty string shows the
     * fixed off label instead. It does nothing when the row is not on screen.
     */
    private void updateItemAtPosition(int position, String details) {
        Log.v("mbg","pos " + String.valueOf(position));
        View v = lv.getChildAt(position - lv.getFirstVisiblePosition());
        if(v == null)
            return;

        TextView name = (TextView) v.findViewById(R.id.details);
        if (details.equals("0") || details.equals("")) {
            details = "لا يعمل";
            name.setText(details);
        } else {
            name.setText(details);
        }
    }

    private void disableRows(boolean value) {
        // Targets selectedRow + 1, the sound row under the tapped toggle row; true greys its name,
        // false makes it black.
        View v = lv.getChildAt(selectedRow + 1 - lv.getFirstVisiblePosition());
        if(v == null)
            return;
        TextView name = (TextView) v.findViewById(R.id.name);
        if(value)
            name.setTextColor(Color.GRAY);
        else
            name.setTextColor(Color.BLACK);
    }

    /**
     * Reads the same "AdanEnabled" keys the toggles write, defaulting to true, for the sound rows
     * 2, 5, 8, 11 and 14; every other position counts as enabled.
     */
    private boolean isEnabled(int position) {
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
    protected void onStop() {
        super.onStop();
        Log.v("mbg","onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("mbg","onDestroy");
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Log.v("mbg","onPostResume");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("mbg","onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A new ScheduleNotifications is created with this activity on every pause, after all
        // choices made on this screen have been committed.
        new ScheduleNotifications(this);
        Log.v("mbg","onPause");
    }

}
