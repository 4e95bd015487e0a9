// Stand-in for com.batoulapps.adhan2.CalculationMethod (the Kotlin adhan2 library is not served):
// each method hands its parameters on to the Java library com.batoulapps.adhan.
package com.batoulapps.adhan2

import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan.PrayerAdjustments

/**
 * The order of the entries is the one PrayerTimesSettingsActivity.getCalculationMethodList() shows;
 * stored selections are ordinals into it.
 */
enum class CalculationMethod {
    MUSLIM_WORLD_LEAGUE,
    EGYPTIAN,
    KARACHI,
    UMM_AL_QURA,
    DUBAI,
    QATAR,
    KUWAIT,
    MOON_SIGHTING_COMMITTEE,
    SINGAPORE,
    NORTH_AMERICA,
    TURKEY;

    /** A new parameter set on each call, as the values are mutable. */
    val parameters: CalculationParameters
        get() = if (this == TURKEY) {
            // batoulapps has no Turkey (Diyanet) method: fajr 18°, isha 17° and its minute adjustments
            CalculationParameters(18.0, 17.0, com.batoulapps.adhan.CalculationMethod.OTHER)
                .withMethodAdjustments(PrayerAdjustments(0, -7, 5, 4, 7, 0))
        } else {
            com.batoulapps.adhan.CalculationMethod.valueOf(name).parameters
        }
}
