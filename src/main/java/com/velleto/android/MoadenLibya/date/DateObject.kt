/*
 * Holds one day's Hijri and Gregorian date parts, plus the weekday, as mutable text fields.
 */
package com.velleto.android.MoadenLibya.date

/**
 * Every property has a default (blank strings, weekday 0), so a no-argument instance can be filled
 * in afterwards; equality compares all thirteen properties.
 */
data class DateObject(
    var hijriDay: String = "",
    var hijriMonth: String = "",
    var hijriMonthName: String = "",
    var hijriMonthNameShort: String = "",
    var hijriYear: String = "",
    var gregDay: String = "",
    var gregMonth: String = "",
    var gregMonthName: String = "",
    var gregMonthNameShort: String = "",
    var gregYear: String = "",
    var dayName: String = "",
    var dayNameShort: String = "",
    var weekDayNumber: Int = 0
)
