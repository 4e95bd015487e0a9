/*
 * Holds a log tag and a formatter that turns a count of seconds into hours, minutes and seconds.
 */
package com.velleto.android.MoadenLibya.widgets

import java.util.concurrent.TimeUnit

const val TAG = "mbg"

/**
 * Hours do not wrap at 24: 3725 gives 01:02:05 and 90000 gives 25:00:00.
 */
fun Long.convert(): String {
    return String.format(
        "%02d:%02d:%02d",
        TimeUnit.SECONDS.toHours(this),
        TimeUnit.SECONDS.toMinutes(this) % 60,
        TimeUnit.SECONDS.toSeconds(this) % 60
    )
}
