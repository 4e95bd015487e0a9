/*
 * Pairs a prayer name with its date, which defaults to creation time.
 */
package com.velleto.android.MoadenLibya.util

import java.util.Date

data class NotificationData(
    val prayerName: String = "",
    val prayerDate: Date = Date()
)
