/*
 * Six widget kinds, each given a constructor id from 0 to 5.
 */
package com.velleto.android.MoadenLibya

enum class WidgetType(id: Int) {
    Main(0),
    PrayerTimes(1),
    Duaa(2),
    NowAction(3),
    Ayah(4),
    Hadeath(5),
}
