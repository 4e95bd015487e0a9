package com.velleto.android.MoadenLibya.models

import android.graphics.drawable.Drawable

/**
 * Every field has a default; subtitle and details may be null when a row has none.
 */
data class ItemModel(
    val title:String="",
    val subtitle:String?="",
    val details:String?="",
    val drawable: Drawable?=null,
    val isSwitch: Boolean=false,
)
