package com.velleto.android.MoadenLibya.models

import android.graphics.drawable.Drawable

/**
 * Only drawable lacks a default, so every construction must pass it, even if just null.
 */
data class ItemModel(
    val title:String="",
    val subtitle:String="",
    val details:String="",
    val drawable: Drawable?,
    val isSwitch: Boolean=false,
)
