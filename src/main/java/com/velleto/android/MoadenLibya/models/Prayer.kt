/*
 * Holds string constants for prayer times: one set of full names and a separate set of short
 * uppercase codes.
 */
package com.velleto.android.MoadenLibya.models

object Prayer {

    const val dhuhr = "Dhuhr"
    const val asr = "Asr"
    const val maghrib = "Maghrib"
    const val isha = "Isha"
    const val fajr = "Fajr"
    const val sunrise = "Sunrise"
    const val midnight = "Midnight"
    const val lastThird = "LastThird"
    const val jumaa = "Jumaa"

    /**
     * Seven of the names above have a short code; midnight and lastThird have none.
     */
    const val DHR = "DHR"
    const val ASR = "ASR"
    const val MGRB = "MGRB"
    const val ISH = "ISH"
    const val FJR = "FJR"
    const val SUNR = "SUNR"
    const val JUM = "JUM"
}
