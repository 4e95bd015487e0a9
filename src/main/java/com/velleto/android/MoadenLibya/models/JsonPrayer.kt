/*
 * Holds one date's six prayer time strings; Serializable lets instances pass through Java
 * serialization.
 */
package com.velleto.android.MoadenLibya.models

import java.io.Serializable

data class JsonPrayer (
    val fajr: String,
    val sunrise: String,
    val dhuhr: String,
    val asr: String,
    val maghrib: String,
    val isha: String,
    val date: String
):Serializable
