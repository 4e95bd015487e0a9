// Stand-in for com.batoulapps.adhan2.PrayerTimes (the Kotlin adhan2 library is not served):
// the times are calculated by the Java library com.batoulapps.adhan and given as kotlinx.datetime.Instant.
package com.batoulapps.adhan2

import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan2.data.DateComponents
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import java.util.Date

/**
 * Only the six times are given; the library's currentPrayer, nextPrayer and timeForPrayer are
 * absent here.
 */
class PrayerTimes(
    coordinates: Coordinates,
    dateComponents: DateComponents,
    calculationParameters: CalculationParameters
) {

    private val times = com.batoulapps.adhan.PrayerTimes(
        com.batoulapps.adhan.Coordinates(coordinates.latitude, coordinates.longitude),
        com.batoulapps.adhan.data.DateComponents(dateComponents.year, dateComponents.month, dateComponents.day),
        calculationParameters
    )

    val fajr: Instant = times.fajr.toKotlin()
    val sunrise: Instant = times.sunrise.toKotlin()
    val dhuhr: Instant = times.dhuhr.toKotlin()
    val asr: Instant = times.asr.toKotlin()
    val maghrib: Instant = times.maghrib.toKotlin()
    val isha: Instant = times.isha.toKotlin()

    private fun Date.toKotlin(): Instant = toInstant().toKotlinInstant()
}
