/*
 * Holds one prayer's name together with a changeable date and integer time.
 */
package com.velleto.android.MoadenLibya.settings

import java.util.Date

data class PrayerEditMode(val prayerName: String, var prayerDate: Date, var time: Int)
