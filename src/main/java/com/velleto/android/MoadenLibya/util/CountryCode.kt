/*
 * toString() yields the constant's name, so SA compares as "SA".
 */
package com.velleto.android.MoadenLibya.util

/**
 * Country codes compared, through toString(), with the "countryCode" preference.
 */
enum class CountryCode {
    LY, SA, JR
}
