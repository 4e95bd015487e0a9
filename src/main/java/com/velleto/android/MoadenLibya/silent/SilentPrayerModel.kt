package com.velleto.android.MoadenLibya.silent

import java.io.Serializable

/**
 * One prayer's silent-mode settings, with start and duration shown in minutes, plus an enabled
 * flag.
 */
data class SilentPrayerModel(
    val prayer: String,

    val startTitle: String,
    val start: Int,

    val durationTitle: String,
    val duration: Int,

    var isEnabled: Boolean,
) : Serializable
