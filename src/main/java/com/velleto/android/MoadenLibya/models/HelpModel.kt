/*
 * Describes one help entry. Every field has a default, so a caller can omit any argument.
 */
package com.velleto.android.MoadenLibya.models

import android.graphics.drawable.Drawable

data class HelpModel(
    val title:String = "",
    val subtitle:String? = "",
    val isPermission:Boolean = false,
    val openText:String? = "",
    val icon:Int = 0,
    val drawable: Drawable? = null
)
