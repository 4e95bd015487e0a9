/*
 * Holds one switch row's title, subtitle, key and mutable enabled flag.
 */
package com.velleto.android.MoadenLibya.silent

data class SilentModel(
    val title:String,
    val subtitle:String,
    val key :String,
    var isEnabled:Boolean
)
