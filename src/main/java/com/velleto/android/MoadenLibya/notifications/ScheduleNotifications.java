/*
 * All the work happens in the constructor, which hands the context to a fresh App's
 * setupBackgroundStuff and keeps nothing.
 */
package com.velleto.android.MoadenLibya.Notifications;

import android.content.Context;

import com.velleto.android.MoadenLibya.util.App;

/**
 * The old screens' rescheduling after a settings change: the app's notifications, silent mode and
 * widget alarms are set up again.
 */
public class ScheduleNotifications {

    public ScheduleNotifications(Context context) {
        new App().setupBackgroundStuff(context);
    }
}
