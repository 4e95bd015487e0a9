/*
 * Immutable duaa record. Data-class equality compares all ten fields, including favorite.
 */
package com.velleto.android.MoadenLibya.models

data class DuaaModel(
    val title:String,
    val body:String,
    val repetition:String,
    val narrator:String,
    val reason:String,
    val type:String,
    val favorite:Boolean,
    val isQuran:Boolean,
    val id:Int,
    val key:String
)
