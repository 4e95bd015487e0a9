/*
 * Loads a whole asset file into one string for a JSON parser; a failed open or read prints its
 * stack trace and yields null.
 */
package com.velleto.athkar.ui.home

import android.content.Context
import java.io.IOException

/**
 * Reads an asset file as UTF-8 text; returns null when the file can't be opened or read.
 */
fun ReadJSONFromAssets(context: Context, path: String): String? {
    return try {
        context.assets.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
