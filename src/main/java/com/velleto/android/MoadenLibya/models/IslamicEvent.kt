package com.velleto.android.MoadenLibya.models

// Data class for storing the event details
data class IslamicEvent(
    var title: String = "",
    var daysLeft: Long = 0,
    var hijriDate: String = "",
    var gregDate: String = ""
)
