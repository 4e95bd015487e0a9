package com.velleto.android.MoadenLibya.settings

import android.app.Activity
import android.content.Context
import android.widget.Toast

/**
 * Extension on Activity, but the toast uses the passed context, not the receiver, and shows for
 * the short duration.
 */
fun Activity.makeToast(context: Context, message: String) {
    Toast.makeText(
        context,
        message,
        Toast.LENGTH_SHORT
    ).show()
}
