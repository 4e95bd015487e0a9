/*
 * Pairs a tab title with its icon Drawable.
 */
package com.velleto.android.MoadenLibya.athkar

import android.graphics.drawable.Drawable

data class AthkarTab(
    val title: String,
    val icon: Drawable,
)
