/*
 * Carries a surah's name, page number and total verse count as one immutable value.
 */
package com.velleto.android.MoadenLibya.quran

data class SurahNameModel(

        val name : String,
        val page: Int,
        val totalVerses: Int
)
