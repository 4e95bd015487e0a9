/*
 * Shows and edits silent-mode settings for five prayers as a 20-row list in groups of four: a
 * header, an enable toggle, a start offset and a duration. A row tap records the row index in
 * selectedRow and its prayer key in selectedItem. It then either toggles the checkbox or opens a
 * seek-bar dialog. The dialogs and onCheckedChanged write to MainActivity's shared preferences
 * under the prayer key plus a fixed suffix. After a save the adapter's static values are rebuilt
 * and the visible row text is patched in place. Pausing the screen creates a ScheduleNotifications
 * for this activity.
 */
package com.velleto.android.MoadenLibya.Silent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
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
import com.velleto.android.MoadenLibya.Notifications.ScheduleNotifications;
import com.velleto.android.MoadenLibya.R;

import java.util.ArrayList;

public class SilentTimes extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    ListView lv;
    ArrayList<PrayerItem> itemsList;
    AlertDialog.Builder alertDialog;
    /**
     * Set on each accepted row tap and read later by the dialog callbacks and onCheckedChanged, so
     * both must be set before the checkbox is toggled.
     */
    String selectedItem;
    int selectedRow;
    SilentTimesAdapter silentTimesAdapter;
    /**
     * Prayer key per list position, parallel to the rows built in displayItemsList; index 4k is a
     * header with an empty key and 4k+1 to 4k+3 share one prayer's key, e.g. position 6 gives
     * "duhir".
     */
    String[] items = {"", "fajir", "fajir", "fajir",
            "", "duhir", "duhir", "duhir",
            "", "aser", "aser", "aser",
            "", "mughrib", "mughrib", "mughrib",
            "", "esha", "esha", "esha"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("إعدادات الصلوات");
        Button backButton = (Button) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lv = (ListView) findViewById(R.id.listview);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Start-offset and duration rows of a prayer whose enabled flag is false ignore
                // taps; header and toggle rows always pass this check.
                if (!isAlertEnabled(position))
                    return;
                // Stored before the checkbox changes below, because setChecked fires
                // onCheckedChanged, which uses selectedItem to build the preference key.
                selectedItem = items[position];
                selectedRow = position;
                if (position == 1 || position == 5 || position == 9 || position == 13 || position == 17 || position == 21) {
                    // getChildAt counts only rows on screen, so the adapter position is shifted by
                    // the first visible position; e.g. position 5 with first visible 3 is child 2.
                    // An off-screen row gives null and the tap does nothing.
                    View v = lv.getChildAt(position - lv.getFirstVisiblePosition());
                    if (v == null) return;
                    CheckBox cb = (CheckBox) v.findViewById(R.id.chk_box);
                    // Unchecking greys the two rows below the toggle and checking restores them;
                    // the stored flag itself is written by onCheckedChanged.
                    if (cb.isChecked()) {
                        cb.setChecked(false);
                        disableRows(true);
                    } else {
                        cb.setChecked(true);
                        disableRows(false);
                    }
                } else if (position == 2 || position == 6 || position == 10 || position == 14 || position == 18) {
                    Log.v("mbg", "setTime");
                    setTime();
                } else if (position == 3 || position == 7 || position == 11 || position == 15 || position == 19) {
                    Log.v("mbg", "setDuration");
                    setDuration();
                }
            }
        });
        displayItemsList();
    }

    private void setTime() {
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("بعد الأذان");
        // Defaults to 5 when nothing is stored for this prayer.
        final int savedValue = MainActivity.sharedPref.getInt(selectedItem + "SilentTime", 5);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.seekbar, (ViewGroup) findViewById(R.id.seekBarView));
        final TextView sbValue = (TextView) view.findViewById(R.id.value);
        TextView max = (TextView) view.findViewById(R.id.max);
        TextView min = (TextView) view.findViewById(R.id.min);
        max.setText("60");
        min.setText("1");
        final SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        // The bar runs 0 to 59 and maps to 1 to 60 by adding one; e.g. a stored 5 gives progress
        // 4, and progress 59 saves 60. The progress is set while the bar still has its default
        // max, before setMax.
        seekBar.setProgress(savedValue - 1);
        seekBar.setMax(59);
        // Set directly because the change listener is only attached after the dialog is shown, so
        // the initial setProgress does not update this label.
        sbValue.setText(String.valueOf(savedValue));
        alertDialog.setPositiveButton("تم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // commit writes synchronously, so setupValues on the next line rereads the new
                // value.
                MainActivity.editor.putInt(selectedItem + "SilentTime", seekBar.getProgress() + 1);
                MainActivity.editor.commit();
                SilentTimesAdapter.setupValues();
                // The row update runs 200 ms later on a Handler bound to the current thread's
                // looper, and it reads the bar's progress again when it runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateItemAtPosition(selectedRow, String.valueOf(seekBar.getProgress() + 1));
                    }
                }, 200);
            }
        });

        alertDialog.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.setView(view);
        alertDialog.show();

        // Attached after show(), so only later moves of the bar refresh the label.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sbValue.setText(String.valueOf(progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    private void setDuration() {
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("مدة بقاء الصامت");
        final int savedValue = MainActivity.sharedPref.getInt(selectedItem + "SilentDuration", 5);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.seekbar, (ViewGroup) findViewById(R.id.seekBarView));
        final TextView sbValue = (TextView) view.findViewById(R.id.value);
        TextView max = (TextView) view.findViewById(R.id.max);
        TextView min = (TextView) view.findViewById(R.id.min);
        max.setText("90");
        min.setText("5");
        final SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        // Same scheme as setTime with an offset of five: progress 0 to 85 stands for 5 to 90, so a
        // stored 30 shows at progress 25 and saves back as 25 + 5.
        seekBar.setProgress(savedValue - 5);
        seekBar.setMax(85);
        sbValue.setText(String.valueOf(savedValue));
        alertDialog.setPositiveButton("تم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Saved under the prayer key plus "SilentDuration"; setupValues then reloads the
                // adapter's shared values before the delayed row update.
                MainActivity.editor.putInt(selectedItem + "SilentDuration", seekBar.getProgress() + 5);
                MainActivity.editor.commit();
                SilentTimesAdapter.setupValues();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateItemAtPosition(selectedRow, String.valueOf(seekBar.getProgress() + 5));
                    }
                }, 200);
            }
        });

        alertDialog.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.setView(view);
        alertDialog.show();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sbValue.setText(String.valueOf(progress + 5));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    private void displayItemsList() {
        itemsList = new ArrayList<PrayerItem>();
        // Rows at every fourth index from 0 get an empty name because the adapter draws those
        // positions as section headers from its own titles.
        itemsList.add(new PrayerItem("", 123));
        itemsList.add(new PrayerItem("تفعيل", 123));
        itemsList.add(new PrayerItem("وقت بداية الصامت", 123));
        itemsList.add(new PrayerItem("مدة بقاء الصامت", 123));

        itemsList.add(new PrayerItem("", 123));
        itemsList.add(new PrayerItem("تفعيل", 123));
        itemsList.add(new PrayerItem("وقت بداية الصامت", 123));
        itemsList.add(new PrayerItem("مدة بقاء الصامت", 123));

        itemsList.add(new PrayerItem("", 123));
        itemsList.add(new PrayerItem("تفعيل", 123));
        itemsList.add(new PrayerItem("وقت بداية الصامت", 123));
        itemsList.add(new PrayerItem("مدة بقاء الصامت", 123));

        itemsList.add(new PrayerItem("", 123));
        itemsList.add(new PrayerItem("تفعيل", 123));
        itemsList.add(new PrayerItem("وقت بداية الصامت", 123));
        itemsList.add(new PrayerItem("مدة بقاء الصامت", 123));

        itemsList.add(new PrayerItem("", 123));
        itemsList.add(new PrayerItem("تفعيل", 123));
        itemsList.add(new PrayerItem("وقت بداية الصامت", 123));
        itemsList.add(new PrayerItem("مدة بقاء الصامت", 123));

        // The adapter casts this activity to its checkbox listener, so the context passed here
        // must be this SilentTimes.
        silentTimesAdapter = new SilentTimesAdapter(itemsList, SilentTimes.this);

        lv.setAdapter(silentTimesAdapter);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position comes from the checkbox's row in the list, but the key comes from
        // selectedItem as set by the last row tap.
        int position = lv.getPositionForView(buttonView);
        if (position == 1 || position == 5 || position == 9 || position == 13 || position == 17 || position == 21) {
            MainActivity.editor.putBoolean(selectedItem + "SilentEnabled", isChecked);
            MainActivity.editor.commit();
        }
    }

    private void updateItemAtPosition(int position, String value) {
        // Only a row currently on screen is patched; an off-screen row is skipped, and the
        // reloaded adapter values supply its text when it is drawn again.
        View v = lv.getChildAt(position - lv.getFirstVisiblePosition());
        if (v == null) return;
        TextView _details = (TextView) v.findViewById(R.id.details);
        if (position == 2 || position == 3 || position == 6 || position == 7 || position == 10 || position == 11
                || position == 14 || position == 15 || position == 18 || position == 19) {
            // Shows the absolute value of the number with the same suffix the adapter appends;
            // e.g. "15" is shown as 15 followed by that suffix.
            _details.setText(String.valueOf(Math.abs(Integer.parseInt(value))) + " د ");
        }
    }

    private void disableRows(boolean disabled) {
        // selectedRow is the toggle row, so +1 and +2 are that prayer's start and duration rows,
        // shifted to child indexes as in the tap handler; if either is off screen nothing changes.
        View viewAfk = lv.getChildAt(selectedRow + 1 - lv.getFirstVisiblePosition());
        View viewF = lv.getChildAt(selectedRow + 2 - lv.getFirstVisiblePosition());
        if (viewAfk == null || viewF == null) return;
        TextView tv1 = (TextView) viewAfk.findViewById(R.id.name);
        TextView tv2 = (TextView) viewF.findViewById(R.id.name);
        if (disabled) {
            tv1.setTextColor(Color.GRAY);
            tv2.setTextColor(Color.GRAY);
        } else {
            tv1.setTextColor(Color.BLACK);
            tv2.setTextColor(Color.BLACK);
        }
    }

    /**
     * Maps a start or duration row to its prayer's enabled flag, true when unset; every other row
     * returns true.
     */
    private boolean isAlertEnabled(int position) {
        if (position == 2 || position == 3) {
            return MainActivity.sharedPref.getBoolean("fajirSilentEnabled", true);
        } else if (position == 6 || position == 7) {
            return MainActivity.sharedPref.getBoolean("duhirSilentEnabled", true);
        } else if (position == 10 || position == 11) {
            return MainActivity.sharedPref.getBoolean("aserSilentEnabled", true);
        } else if (position == 14 || position == 15) {
            return MainActivity.sharedPref.getBoolean("mughribSilentEnabled", true);
        } else if (position == 18 || position == 19) {
            return MainActivity.sharedPref.getBoolean("eshaSilentEnabled", true);
        } else
            return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A new ScheduleNotifications is built for this activity on every pause, after any
        // settings above have been committed; the instance is not kept.
        new ScheduleNotifications(SilentTimes.this);
        Log.v("mbg", "onPause");
    }

}
