/*
 * Holds one day's prayer times and related marker times as mutable Date fields, plus the current,
 * previous and next prayer as date-and-label pairs, a color int and a background drawable id, all
 * serializable together.
 */
package com.velleto.android.MoadenLibya.models

import com.velleto.android.MoadenLibya.R
import java.io.Serializable
import java.util.Date

/**
 * Each Date defaults to the moment of construction, so unset times all equal that instant until
 * assigned.
 */
data class PrayerModel(
        var fajr: Date = Date(),
        var sunrise: Date = Date(),
        var dhuhr: Date = Date(),
        var asr: Date = Date(),
        var maghrib: Date = Date(),
        var isha: Date = Date(),
        var fajrNextDate: Date = Date(),
        var ishaCurrentDate: Date = Date(),
        var midnightDate: Date = Date(),
        var lastThirdDate: Date = Date(),
        var sundayIshaDate: Date = Date(),
        var wednesdayIshaDate: Date = Date(),
        var hijri12Isha: Date = Date(),
        var jumaaMaghrib: Date = Date(),
        var currentPrayerDate: Date = Date(),
        var currentPrayerString: String = "",
        var previousPrayerDate: Date = Date(),
        var previousPrayerString: String = "",
        var nextPrayerDate: Date = Date(),
        var nextPrayerString: String = "",
        var currentPrayerColor: Int = 0,
        var background: Int = R.drawable.background_fajr
) : Serializable
