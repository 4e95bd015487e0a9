// Stand-in for com.batoulapps.adhan2.data.DateComponents (the Kotlin adhan2 library is not served):
// the calendar day PrayerTimes calculates for.
package com.batoulapps.adhan2.data

/** A Gregorian day; month is 1-based. */
class DateComponents(val year: Int, val month: Int, val day: Int)
