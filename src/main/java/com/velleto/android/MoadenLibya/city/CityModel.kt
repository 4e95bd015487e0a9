/*
 * Holds one city's name and its latitude and longitude as strings.
 */
package com.velleto.android.MoadenLibya.city

data class CityModel(
    val name: String,
    val lat: String,
    val lng: String
)
