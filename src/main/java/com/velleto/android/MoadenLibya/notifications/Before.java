/*
 * Settings screen for an alert sent a number of minutes before each of the five prayers. The list
 * has 20 rows in groups of four, one group per prayer in the order of the prayers array: a header,
 * an enable checkbox, a sound choice and a lead time. Taps on enable rows flip the checkbox, taps
 * on sound rows open a sound picker and other taps open a time dialog. These write keys formed
 * from the prayer name plus BeforeEnabled, BeforeSound or BeforeTime through MainActivity's shared
 * editor. The sound and time handlers then refresh BeforeAdapter and the visible row. Pausing the
 * screen runs ScheduleNotifications with the stored values.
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

public class Before extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener  {
    AlertDialog.Builder alertDialog;
    private MediaPlayer mediaPlayer;
    ListView lv;

    ArrayList<Item> itemsList;
    /**
     * selectedPrayer and selectedRow are set on every row tap, before any other check, and are
     * read later by the dialogs, the checkbox handler and the row updates, so they refer to the
     * last tapped row.
     */
    String selectedPrayer;
    BeforeAdapter beforeAdapter;
    int selectedRow;
    /**
     * Builds the screen on the shared settings layout with its own title, routes row taps by
     * position, then fills the list.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        mediaPlayer = new MediaPlayer();
        Button backButton = (Button) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lv = (ListView) findViewById(R.id.listview);
        ((TextView) findViewById(R.id.title)).setText("التنبيه قبل الأذان");
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPrayer = prayers[position];
                selectedRow = position;
                // Sound and time rows of a prayer whose before-alert is off ignore taps; isEnabled
                // answers true for all other rows.
                if (isEnabled(position) == false)
                    return;
                // Enable rows sit at 1, 5, 9, 13 and 17; the tapped row's view is found by
                // offsetting from the first visible row, and the tap is dropped if that view is
                // not on screen. Flipping the checkbox greys out or restores the two rows below
                // it.
                if (position == 1 || position == 5 || position == 9 || position == 13 || position == 17 || position == 21) {
                    Log.v("mbg", String.valueOf(position));
                    final int firstListItemPosition = lv.getFirstVisiblePosition();
                    int childIndex = position - firstListItemPosition;
                    View container = lv.getChildAt(childIndex);
                    if (container == null)
                        return;
                    CheckBox checkBox = (CheckBox) container.findViewById(R.id.chk_box);
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                        disableRows(true);
                    } else {
                        checkBox.setChecked(true);
                        disableRows(false);
                    }

                } else if (position == 2 || position == 6 || position == 10 || position == 14 || position == 18) {
                    selectSound();
                } else {
                    setTime();
                }
            }
        });
        displayItemsList();
    }

    /**
     * Shows a slider for the lead time in minutes, 1 to 60, stored under the prayer name plus
     * "BeforeTime" with a default of 1. The slider is zero-based: a stored 15 sets progress 14,
     * and saving at progress 14 stores 15.
     */
    private void setTime()
    {
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(Before.this);

        alertDialog2.setTitle("وقت التنبيه");
        final EditText minutesEditText = new EditText(Before.this);
        minutesEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        final int alertTime = MainActivity.sharedPref.getInt(selectedPrayer+"BeforeTime", 1);
        minutesEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout2 = inflater.inflate(R.layout.seekbar,
                (ViewGroup) findViewById(R.id.seekBarView));
        final TextView value = (TextView) layout2.findViewById(R.id.value);
        final TextView max = (TextView) layout2.findViewById(R.id.max);
        final TextView min = (TextView) layout2.findViewById(R.id.min);
        max.setText("60");
        min.setText("1");

        final SeekBar seekBar = (SeekBar) layout2.findViewById(R.id.seekBar);
        seekBar.setProgress(alertTime - 1);
        seekBar.setMax(60 - 1);
        value.setText(String.valueOf(alertTime));
        // On confirm the value is committed and the adapter reloads its values; the visible row
        // text is then rewritten after a 200 ms delay through a Handler.
        alertDialog2.setPositiveButton("تم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.editor.putInt(selectedPrayer+"BeforeTime", seekBar.getProgress() + 1);
                MainActivity.editor.commit();
                beforeAdapter.setupValues();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        updateItemAtPosition(selectedRow, String.valueOf(seekBar.getProgress() + 1));
                    }
                }, 200);
            }
        });
        alertDialog2.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog2.setView(layout2);
        alertDialog2.show();
        // The listener only mirrors the slider in the value label, again adding 1; the value saved
        // is read from the slider itself when confirming.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                progress = progressValue;
                value.setText(String.valueOf(progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Rewrites the details text of a row only if it is on screen, and does nothing for rows
     * scrolled out of view. Sound rows show the sound name as given, other rows show the minutes
     * followed by " د ".
     */
    private void updateItemAtPosition( int position, String newValue) {

        int itemPosition      = position;

        // Getting the ListView at firstListItemPosition
        final int firstListItemPosition = lv.getFirstVisiblePosition();

        View container = lv.getChildAt(itemPosition - firstListItemPosition);
        if (container == null)
            return;
        TextView details  = (TextView) container.findViewById(R.id.details);
        if (position == 2 || position == 6 || position == 10 || position == 14 || position == 18)
            details.setText(newValue);
        else
            details.setText(newValue + " د " );
    }

    /**
     * Lists MainActivity.sounds with the stored choice checked (prayer name plus "BeforeSound",
     * default 0). Each pick previews the sound and is saved at once, with no separate confirm
     * step; the "تم" button only stops playback.
     */
    private void selectSound() {
        String[] mp3List = MainActivity.sounds;
        alertDialog = new AlertDialog.Builder(Before.this);
        alertDialog.setTitle("صوت التنبيه");
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // stop playing sound
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
        });
        alertDialog.setNegativeButton("تم", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
        });
        int selectedSound = MainActivity.sharedPref.getInt(selectedPrayer+"BeforeSound", 0);
        alertDialog.setSingleChoiceItems(mp3List, selectedSound, new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {


                // The old player is stopped before a new one replaces it, so previews do not
                // overlap.
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                }
                // The chosen index is read from both MainActivity.localzedSounds for the raw file
                // and MainActivity.sounds for the row text, so the two arrays must stay aligned.
                String mp3 = MainActivity.localzedSounds[which];
                int resource = getResources().getIdentifier(mp3, "raw", getPackageName());
                mediaPlayer = MediaPlayer.create(getApplicationContext(), resource);


                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                //**** setStreamVolume set the volume index for the specified stream.******
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);

                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
                MainActivity.editor.putInt(selectedPrayer+"BeforeSound", which);
                MainActivity.editor.commit();

                beforeAdapter.setupValues();
                updateItemAtPosition(selectedRow, MainActivity.sounds[which]);
            }
        });
        // Back stops playback and cancels the dialog; returning true for every key also consumes
        // all other keys while the picker is open.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mediaPlayer.stop();
                    arg0.cancel();
                }
                return true;
            }
        });
        alertDialog.show();
    }

    /**
     * Maps each list position to its prayer key prefix; header positions map to the empty string.
     */
    String[] prayers = new String[] {"" , "fajir","fajir", "fajir","", "duhir", "duhir", "duhir","",  "aser", "aser", "aser","", "mughrib","mughrib", "mughrib", "","esha", "esha","esha"};


    /**
     * The labels repeat enable, sound and time after an empty header for each prayer; this order
     * must match the position checks above and the prayers array.
     */
    private void displayItemsList()
    {

        itemsList = new ArrayList<>();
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
        beforeAdapter = new BeforeAdapter(itemsList, this);
        lv.setAdapter(beforeAdapter);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Getting the position of checkbox for which checked property is changed
        int position = lv.getPositionForView(buttonView);
        if (position == 0) {
            MainActivity.editor.putBoolean("enableBeforeNotifications", isChecked);
            MainActivity.editor.commit();
        } else if (position == 1 || position == 5 || position == 9 || position == 13 || position == 17)
        {
            MainActivity.editor.putBoolean(selectedPrayer + "BeforeEnabled", isChecked);
            MainActivity.editor.commit();
        }


    }

    /**
     * Resolves a string resource named by name, such as a prayer key, and returns its text.
     */
    public String localizePrayer (String name){
        Context context = this;
        String localizedName;
        if (context != null) {
            int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
            localizedName = String.valueOf(context.getResources().getString(resId));
        } else
            localizedName = null;
        return localizedName;
    }

    /**
     * Leaving the screen runs the same scheduling step that AlarmReceiver runs after boot and
     * after each alert, using the settings just saved.
     */
    @Override
    protected void onPause() {
        super.onPause();
        new ScheduleNotifications(this);
        Log.v("mbg", "onPause");
    }


    /**
     * Greys out (state true) or restores the sound and time rows under the enable row at
     * selectedRow; for example, selectedRow 5 affects rows 6 and 7. Nothing changes if either row
     * is off screen.
     */
    private void disableRows(boolean state) {
        int position = selectedRow;
        final int displayedItemPosition = position + 1;
        final int firstListItemPosition = lv.getFirstVisiblePosition();
        View container = lv.getChildAt(displayedItemPosition - firstListItemPosition);
        View container2 = lv.getChildAt(displayedItemPosition + 1 - firstListItemPosition);

        if (container == null || container2 == null)
            return;

        TextView name = (TextView) container.findViewById(R.id.name);
        TextView name2 = (TextView) container2.findViewById(R.id.name);

        if (state == true) {
            name.setTextColor(Color.GRAY);
            name2.setTextColor(Color.GRAY);
        } else {
            name.setTextColor(Color.BLACK);
            name2.setTextColor(Color.BLACK);
        }
    }


    /**
     * Sound and time rows answer from their prayer's BeforeEnabled flag, which defaults to true;
     * for example, positions 10 and 11 read aserBeforeEnabled.
     */
    private boolean isEnabled (int position) {
        if (position == 2 || position == 3) {
           return MainActivity.sharedPref.getBoolean("fajirBeforeEnabled", true);
        } else if (position == 6 || position == 7) {
            return MainActivity.sharedPref.getBoolean("duhirBeforeEnabled", true);
        } else if (position == 10 || position == 11) {
            return MainActivity.sharedPref.getBoolean("aserBeforeEnabled", true);
        } else if (position == 14 || position == 15) {
            return MainActivity.sharedPref.getBoolean("mughribBeforeEnabled", true);
        } else if (position == 18 || position == 19) {
            return MainActivity.sharedPref.getBoolean("eshaBeforeEnabled", true);
        } else
            return true;
    }
}
