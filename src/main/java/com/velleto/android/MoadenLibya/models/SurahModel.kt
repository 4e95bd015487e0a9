/*
 * Serializable record of a surah: its jozz, name, page number and list of AyahModel verses.
 */
package com.velleto.android.MoadenLibya.models

import java.io.Serializable
import java.util.ArrayList

data class SurahModel(
        val jozz: Int,
        val name: String,
        val page: Int,
        val verses: ArrayList<AyahModel>
) : Serializable
