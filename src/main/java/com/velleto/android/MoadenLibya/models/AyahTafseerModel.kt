/*
 * Immutable record that pairs an ayah with its tafseer, surah and source.
 */
package com.velleto.android.MoadenLibya.models

data class AyahTafseerModel(
    val ayah:String,
    val tafseer:String,
    val sorah:String,
    val ayahNumber:String,
    val source:String,
    val id:Int)
