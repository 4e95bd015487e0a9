/*
 * Holds one ayah as a serializable record. Only text, text_pure and tafseer can be reassigned.
 */
package com.velleto.android.MoadenLibya.models

import java.io.Serializable

data class AyahModel (
    val id: Int,
    val surah: String,
    val page: Int,
    var text: String,
    var text_pure: String,
    var tafseer: String,
    val start: Boolean
): Serializable
