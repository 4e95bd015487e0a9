/*
 * Extension function that shows a long-duration Toast with the given message.
 */
@file:JvmName("DateActivityKt")

package com.velleto.android.MoadenLibya.date

import android.content.Context
import android.widget.Toast

fun Toast.toast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()
