/*
 * Enumerates two Rewayah values, Qaloun and Hafs, carrying no extra data.
 */
package com.velleto.android.MoadenLibya.util

enum class Rewayah {
    Qaloun,
    Hafs
}
