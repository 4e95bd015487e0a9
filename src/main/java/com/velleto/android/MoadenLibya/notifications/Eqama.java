/*
 * Lets the user set, for each of five prayers, whether its alert is on, which sound it plays and
 * how many minutes, from 1 to 60, it waits. The list uses a twenty-row layout of header, toggle,
 * sound and minutes rows, drawn by EqamaAdapter. A row click stores the row in selectedRow and its
 * prayer key in selectedPrayer. The dialogs and onCheckedChanged then use these to build
 * preference keys such as "aserEqamaTime". Each save commits through MainActivity.editor, calls
 * EqamaAdapter.setupValues and patches the visible row, and each pause creates a
 * ScheduleNotifications for this activity.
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

/**
 * Implements the checkbox listener; onCheckedChanged saves the enable flag when the changed box
 * sits in a toggle row.
 */
public class Eqama extends AppCompatActivity implements CheckBox.OnCheckedChangeListener{
    ListView lv;
    private MediaPlayer mediaPlayer;
    AlertDialog.Builder alertDialog;
    /**
     * List position of the last clicked row; setTime, selectSound and disableRows use it to find
     * the rows they update.
     */
    int selectedRow;
    EqamaAdapter eqamaAdapter;
    ArrayList<Item> itemsList;
    /**
     * Prayer key of the last clicked row, taken from prayers; every preference key written here
     * starts with it.
     */
    String selectedPrayer;
    /**
     * Prayer key for each list position, empty for header rows; it must match the row order built
     * in displayItemsList.
     */
    String [] prayers = new String[]{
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

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        mediaPlayer = new MediaPlayer();
        // listen for back button click
        Button b = (Button)findViewById(R.id.backButton);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // finish current activity
            }
        });

        // setup activity title
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("التنبيه بعد الأذان");

        lv = (ListView) findViewById(R.id.listview);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // The row and prayer are stored before the enabled check, so they change even for
                // clicks that are then ignored.
                selectedPrayer = prayers[position];
                selectedRow = position;

                // Sound and minute rows of a prayer whose alert is off ignore clicks.
                if (!isEnabled(position))
                    return;

                if (position == 1 || position == 5 || position == 9
                        || position == 13 || position == 17 || position == 21)
                {
                    Log.v("mbg",String.valueOf(position));
                    // A list position becomes a child index by subtracting the first visible
                    // position; a row that is off screen has no child view, so the click is
                    // dropped.
                    View v = lv.getChildAt(
                            position - lv.getFirstVisiblePosition());

                    if(v == null)
                        return;

                    CheckBox chkBox = (CheckBox) v.findViewById(R.id.chk_box);

                    // Flipping the box also recolours the two rows below it, greying them when the
                    // box becomes unchecked and restoring them when it becomes checked.
                    if (chkBox.isChecked()) {
                        chkBox.setChecked(false);
                        disableRows(true);
                    } else {
                        chkBox.setChecked(true);
                        disableRows(false);
                    }

                }

                else
                    if (position == 2 || position == 6 || position == 10
                            || position == 14 || position == 18)
                    {
                        selectSound();
                    }
                    else

                        setTime();

            } });

        displayItemsList();

    }

    /**
     * Shows a seek bar dialog for the alert delay. The bar runs from 0 to 59 and stands for 1 to
     * 60 minutes: a saved time of 15 starts the bar at 14, and a bar left at 29 saves 30.
     */
    private void setTime()
    {


        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("وقت التنبيه");
        final EditText input = new EditText(this);
        input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
        // Defaults to 1 minute when nothing has been saved for this prayer.
        int savedTime =  MainActivity.sharedPref.getInt(selectedPrayer + "EqamaTime",1);

        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View seekBarLayout = li.inflate(R.layout.seekbar, (ViewGroup) findViewById(R.id.seekBarView));
        final TextView value = (TextView) seekBarLayout.findViewById(R.id.value);
        TextView max = (TextView) seekBarLayout.findViewById(R.id.max);
        TextView min = (TextView) seekBarLayout.findViewById(R.id.min);
        max.setText("60");
        min.setText("1");


        final SeekBar seekBar = (SeekBar) seekBarLayout.findViewById(R.id.seekBar);
        seekBar.setProgress(savedTime - 1);
        seekBar.setMax(59);


        value.setText(String.valueOf(savedTime));

        alert.setPositiveButton("تم",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton)
            { // Some stuff to do when ok got clicked

                // Saves "<prayer>EqamaTime" as progress plus one, then rebuilds the adapter's
                // static values so that rows drawn later show the new time.
                MainActivity.editor.putInt(selectedPrayer + "EqamaTime", seekBar.getProgress() + 1);
                MainActivity.editor.commit();
                EqamaAdapter.setupValues(); // update the values and detials for the adapter
                // The visible row is patched 200 ms later with the minute count instead of the
                // whole list being redrawn.
                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        updateItemAtPosition(selectedRow,String.valueOf(seekBar.getProgress() + 1));
                    }
                };

                handler.postDelayed(r, 200);

            }
        });

        alert.setNegativeButton("إلغاء",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                dialog.cancel();
            }
        });

        alert.setView(seekBarLayout);
        alert.show();


        // Keeps the label one above the bar progress, matching the value that the done button
        // saves.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                value.setText(String.valueOf(progress + 1));


            }

            public void onStartTrackingTouch(SeekBar seekBar)
            {


            }

            public void onStopTrackingTouch(SeekBar seekHandle)
            {

            }

        });


    }

    /**
     * Opens a single-choice list of MainActivity.sounds with the saved "<prayer>EqamaSound" index
     * preselected (default 0). Each tap previews the sound and saves it at once, so the done
     * button only stops playback.
     */
    private void selectSound()
    {
        final String items [] = MainActivity.sounds;

        alertDialog = new AlertDialog.Builder(Eqama.this);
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
        // dismiss it
        alertDialog.setNegativeButton("تم",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton)
            {  //stop playing
                if(mediaPlayer.isPlaying() )
                    mediaPlayer.stop();
            }
        });

        int selectedSound = MainActivity.sharedPref.getInt(selectedPrayer+"EqamaSound", 0);

        alertDialog.setSingleChoiceItems(items,selectedSound, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog,int item)
            {
                // Any preview still playing is stopped before a new player replaces it.
                if(mediaPlayer.isPlaying() )
                    mediaPlayer.stop();

                // The raw resource is looked up by the name at the same index in
                // MainActivity.localzedSounds, so that array must line up entry for entry with
                // MainActivity.sounds.
                String rawName = MainActivity.localzedSounds[item];
                int resourceSound = getResources().getIdentifier(rawName,"raw", Eqama.this.getPackageName());

                mediaPlayer = MediaPlayer.create(getApplicationContext(),resourceSound);
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // The music stream volume is set to 20 before each preview starts.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,20,0);

                if(!mediaPlayer.isPlaying() )
                    mediaPlayer.start();

                MainActivity.editor.putInt(selectedPrayer + "EqamaSound", item);
                MainActivity.editor.commit();
                EqamaAdapter.setupValues(); // update the values and detials for the adapter


                // The row shows the sound's display name, not its index.
                updateItemAtPosition(selectedRow, MainActivity.sounds[item]);

            }
        });

        // Back stops playback and cancels the dialog; returning true consumes every key, back or
        // not.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mediaPlayer.stop();
                    dialog.cancel();
                }
                return true;
            }
        });

        alertDialog.show();

    }

    /**
     * Builds labels for the twenty rows in five groups of four: an empty header item, then the
     * enable, sound and time labels. This order must match prayers, the positions tested in the
     * click handler and the adapter's layout choice.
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

        eqamaAdapter = new EqamaAdapter(itemsList, Eqama.this);


        lv.setAdapter(eqamaAdapter);


    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        // The changed box is located by its position in the list. Only toggle rows save, and the
        // key is built from selectedPrayer, the prayer of the last clicked row.
        int pos = lv.getPositionForView(compoundButton);
        if (pos == 1 || pos == 5 || pos == 9
                || pos == 13 || pos == 17)
        {

            MainActivity.editor.putBoolean(selectedPrayer + "EqamaEnabled", b);
            MainActivity.editor.commit();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Every pause, including the one that follows the back button's finish, creates a
        // ScheduleNotifications with this activity.
        new ScheduleNotifications(this);

        Log.v("mbg","onPause");

    }

    /**
     * Returns the text of the string resource in this package whose name is p; for example, p =
     * "esha" reads the string resource named esha.
     */
    public String localizePrayer(String p)
    {

        if (this != null)
        {
            int resID = getResources().getIdentifier(p, "string", getPackageName());

            return String.valueOf(getResources().getString(resID));
        }
        return null;
    }


    /**
     * Updates one visible row's detail text without redrawing the list, and skips rows that are
     * off screen. Sound rows take newData as it is, while other rows get the minute suffix, so
     * "30" becomes "30 د ".
     */
    private void updateItemAtPosition(int position, String newData) {

        Log.v("mbg","pos " + String.valueOf(position));
        View v = lv.getChildAt(
                position - lv.getFirstVisiblePosition());

        if(v == null)
            return;

        TextView detailsView = (TextView) v.findViewById(R.id.details);
        if (position == 2 || position == 6 || position == 10
                || position == 14 || position == 18)
        {
            detailsView.setText(newData);
        }
        else
            detailsView.setText(newData + " د ");
    }

    /**
     * Colours the sound and time rows just below selectedRow, grey when val is true and black when
     * it is false; if either row is off screen, neither one changes.
     */
    private void disableRows(boolean val)
    {
        View v1 = lv.getChildAt(
                selectedRow + 1 - lv.getFirstVisiblePosition());

        View v2 = lv.getChildAt(
                selectedRow + 2 - lv.getFirstVisiblePosition());

        if(v1 == null || v2 == null)
            return;

        TextView name1 = (TextView) v1.findViewById(R.id.name);
        TextView name2 = (TextView) v2.findViewById(R.id.name);

        if (val == true)
        {

            name1.setTextColor(Color.GRAY);
            name2.setTextColor(Color.GRAY);

        }
        else
        {
            name1.setTextColor(Color.BLACK);
            name2.setTextColor(Color.BLACK);
        }
    }


    /**
     * Maps sound and minute rows to their prayer's "<prayer>EqamaEnabled" flag, default true.
     * Header and toggle rows always count as enabled, so a toggle stays clickable while its alert
     * is off.
     */
    private boolean isEnabled(int position)
    {
        if (position == 2 || position == 3)
            return MainActivity.sharedPref.getBoolean("fajirEqamaEnabled",true);
        else
            if (position == 6 || position == 7)
                return MainActivity.sharedPref.getBoolean("duhirEqamaEnabled",true);
            else
                if (position == 10 || position == 11)
                    return MainActivity.sharedPref.getBoolean("aserEqamaEnabled",true);
                else
                    if (position == 14 || position == 15)
                        return MainActivity.sharedPref.getBoolean("mughribEqamaEnabled",true);
                    else
                        if (position == 18 || position == 19)
                            return MainActivity.sharedPref.getBoolean("eshaEqamaEnabled",true);
                        else
                        return true;




    }

}
