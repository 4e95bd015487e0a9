/*
 * Handles every alarm broadcast of the app in one receiver with three paths. A BOOT_COMPLETED
 * broadcast only constructs ScheduleNotifications and returns. An intent whose "name" extra is
 * "Silent" switches the ringer to silent, vibrate or normal, based on the "SilentOrNormal" extra
 * and the switches stored in the "userInfo" preferences. Any other intent is a prayer alert. The
 * "sound" extra, the title and the soundVolume preference pick a raw sound, and a notification
 * channel keyed by that sound and title is created. The alert is then posted under one fixed id,
 * the screen is woken if it was off, and ScheduleNotifications is constructed again.
 */
package com.velleto.android.MoadenLibya.Notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.util.Log;
import android.widget.Toast;

import com.velleto.android.MoadenLibya.MainActivity;
import com.velleto.android.MoadenLibya.R;

import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {
    NotificationCompat.Builder notification;
    public SharedPreferences sharedPref;

    public SharedPreferences.Editor editor;

    /**
     * Every prayer alert is posted under this one id, so a newer alert replaces the one still
     * shown rather than stacking.
     */
    static final int uniqueId = 12312;

    /**
     * Raw resource base names, indexed by the alert's "sound" extra; the chosen name may be
     * swapped for dawn and gets a volume suffix before it is looked up.
     */
    public static String[] localzedSounds = {"full", "albani", "dookaly", "naser", "baset", "mola", "serehi", "hejazi", "deghriry", "shorttakbeer", "tasbeeh", "eqama", "fasting", "sabah", "masa", "glass", "shortsound", "telephone", "water", "bird", "ring1", "ring2", "ring3"};

    /**
     * Chooses a path from the action and extras; any non-boot intent must carry a "name" extra,
     * since it is read and compared before either branch runs.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("mbg", "onReceiveeeeeerxx ");
        // Reads the same "userInfo" file that holds silentEnabled, soundVolume and the other
        // switches read below; the editor is opened but nothing is written through it here.
        sharedPref = context.getSharedPreferences("userInfo", 0);
        editor = sharedPref.edit();
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction()))
        {
            new ScheduleNotifications(context);
            return;
        }

        if (intent.getExtras().getString("name").equals("Silent")) {
            // Silent-switch alarms do nothing unless the user turned the feature on; the default
            // is off.
            if (sharedPref.getBoolean("silentEnabled", false) == false)
                return;
            AudioManager myAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);; // on below line we are creating a variable for audio service and specifying it as audio service.

            String status = intent.getExtras().getString("SilentOrNormal");
            boolean vibrateOnSwitchEnabled = sharedPref.getBoolean("vibrateOnSwitchEnabled", true);
            boolean silentMessageEnabled = sharedPref.getBoolean("silentMessageEnabled", true);
            boolean vibrateEnabled = sharedPref.getBoolean("vibrateEnabled", true);
            boolean playSound = sharedPref.getBoolean("silentSoundEnabled", true);
            // The switch tone plays whenever silentSoundEnabled is on and before the mode check,
            // so it sounds even when the ringer is already in the target mode.
            if (playSound) {
                MediaPlayer mp = new MediaPlayer();
                mp = mp.create(context, context.getResources().getIdentifier("silentswitch", "raw", context.getPackageName()));
                mp.start();
            }
            // With vibration allowed the phone goes to vibrate mode, otherwise to full silence; a
            // status other than "Silent" or "Normal" changes nothing.
            if (status.equals("Silent")) {
                if (vibrateEnabled) {
                    // Acting only when the mode differs keeps the toast and vibration from
                    // repeating when the ringer is already set.
                    if (myAudioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
                        myAudioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                        if (silentMessageEnabled)
                            Toast.makeText(context, "مؤذن ليبيا : تم التحويل إلى الوضع الصامت", Toast.LENGTH_LONG).show();
                        if (vibrateEnabled)
                            v.vibrate(500);
                    }
                } else {
                    if (myAudioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                        myAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        if (silentMessageEnabled)
                            Toast.makeText(context, "مؤذن ليبيا : تم التحويل إلى الوضع الصامت", Toast.LENGTH_LONG).show();
                        if (vibrateEnabled)
                            v.vibrate(500);
                    }
                }
            } else if (status.equals("Normal")) {
                if (myAudioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                    myAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    if (silentMessageEnabled)
                        Toast.makeText(context, "مؤذن ليبيا: تم التحويل إلى الوضع العام", Toast.LENGTH_LONG).show();
                    if (vibrateEnabled)
                        v.vibrate(500);
                }
            }
        } else {
            Date alarmTime = new Date();
            notification = new NotificationCompat.Builder(context);
            notification.setAutoCancel(true);
            // The device vibrates for 500 ms on every prayer alert, whatever the vibrate
            // preferences used by the silent-switch path say.
            v.vibrate(500);
            notification.setSmallIcon(R.drawable.notification_icon);
            notification.setTicker(intent.getExtras().getString("body"));
            String title = intent.getExtras().getString("name");
            notification.setContentTitle(title);
            notification.setContentText(intent.getExtras().getString("body"));
            notification.setLights(Color.parseColor("#3ce6ff"), 800, 1000);
            notification.setPriority(NotificationCompat.PRIORITY_MAX); //Important in order to show it up in the top
            // when the notification is not open

            //a pending intent for MainActivity, used when we tap on the notification
            Intent notificationIntent = new Intent(context, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of
            // stacking a new copy when the notification is tapped.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pendingNotificationIntent2 = getPendingIntent2(context, notificationIntent, 0);


            //Associate the notification with pendingIntent
            notification.setContentIntent(pendingNotificationIntent2);
            //Notification Sound Attributes

            int soundIndex = intent.getExtras().getInt("sound");
            String localizedName = localzedSounds[soundIndex];
            // Dawn prayer with the first sound uses its own "fajir" recording instead of "full".
            if (title.equals("صلاة الفجر") && soundIndex == 0)
                localizedName = "fajir";

            // soundVolume 0, the default, appends "2" and 1 appends "3"; any other value keeps the
            // bare name. Example: sound 1 with volume 0 gives "albani2", and dawn with sound 0 and
            // volume 1 gives "fajir3".
            int soundVolume = sharedPref.getInt("soundVolume", 0);
            if (soundVolume == 0)
                localizedName = localizedName + "2";
            if (soundVolume == 1)
                localizedName = localizedName + "3";
            // Resolves the base name to a raw resource id at run time and builds an
            // android.resource URI from it, used by both the channel and the posted notification.
            int resource = context.getResources().getIdentifier(localizedName, "raw", context.getPackageName());
            Uri uriSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + resource);

            Log.d("mbg", "channelIdMbgAdani: " + localizedName + " "+ title);
            // The channel id joins sound name and title, for example "albani2" followed by the
            // prayer title, so each sound and prayer pair gets its own channel; a channel's sound
            // cannot be changed once created, so another sound needs another id.
            String channelIdMbgAdani = localizedName + title;
            createNotificationChannel(context, channelIdMbgAdani, uriSound);

            notification = new NotificationCompat.Builder(context, channelIdMbgAdani);
            notification.setAutoCancel(true);
            notification.setSmallIcon(R.drawable.notification_icon);
            notification.setTicker(intent.getExtras().getString("body"));
            notification.setContentTitle(title);
            notification.setContentText(intent.getExtras().getString("body"));
            notification.setLights(Color.parseColor("#3ce6ff"), 800, 1000);
            notification.setPriority(NotificationCompat.PRIORITY_MAX);//Important in order to show it up in the top
            // when the notification is not open

            notification.setContentIntent(pendingNotificationIntent2);
            //Activity to be performed when clicking the Notification

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intent2 = new Intent(context, MainActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent contentIntent2 = getPendingIntent2(context, notificationIntent, 0);
            // This builder is the one actually posted; it sets the sound directly as well, which
            // is what plays on versions without channels, where the channel's sound does not
            // apply.
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context,channelIdMbgAdani)
                            .setSmallIcon(R.drawable.notification_icon)
                            .setSound(uriSound)
                            .setContentTitle(title)
                            .setContentIntent(contentIntent2)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            .setContentText(intent.getExtras().getString("body"))
                            .setAutoCancel(true)

                            .setPriority(NotificationCompat.PRIORITY_HIGH);

            NotificationManagerCompat.from(context).notify(uniqueId, builder.build());

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = powerManager.isScreenOn();

            // When the screen is off, a full wake lock with ACQUIRE_CAUSES_WAKEUP turns it on and
            // a partial lock keeps the CPU running; each is acquired with a 10000 ms timeout that
            // releases it, and ON_AFTER_RELEASE keeps the screen lit a little after that.
            if (!isScreenOn)
            {
                int levelAndFlags = (PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.ON_AFTER_RELEASE
                );

                PowerManager.WakeLock wl =  powerManager.newWakeLock(levelAndFlags, "MyLock");
                wl.acquire(10000);
                PowerManager.WakeLock wl_cpu = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "MyCpuLock");
                wl_cpu.acquire(10000);
            }

            // Runs the scheduling step again after each alert, as on boot.
            new ScheduleNotifications(context);
        }
    }

    /**
     * Wraps the intent as an activity launch, cancelling any earlier pending intent with the same
     * request code; FLAG_IMMUTABLE is only added from API 23, where the flag exists.
     */
    public static PendingIntent getPendingIntent2(Context context, Intent intent, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }



    /**
     * Create the NotificationChannel, but only on API 26+ because
     * the NotificationChannel class is new and not in the support library
     */
    private void createNotificationChannel(Context context, String channelIdMbgAdani, Uri uriSound) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Importance HIGH lets the alert make sound and show as a heads-up; the description
            // stays empty and the sound is tagged with notification usage.
            int vibration = NotificationManager.IMPORTANCE_HIGH;
            String notificationMsg = "";
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            // The id doubles as the user-visible channel name; creating a channel whose id already
            // exists keeps the sound it was first given.
            NotificationChannel mChannel = new NotificationChannel(channelIdMbgAdani,channelIdMbgAdani, vibration);
            mChannel.setDescription(notificationMsg);
            mChannel.setSound(uriSound,audioAttributes);
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
