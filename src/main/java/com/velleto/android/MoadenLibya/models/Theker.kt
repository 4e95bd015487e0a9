/*
 * Serializable record holding text fields, favorite and isQuran flags, an Int id and a key; every
 * property has a default value.
 */
package com.velleto.android.MoadenLibya.models

import java.io.Serializable

data class Theker(
    val title: String = "",
    val body: String = "",
    val repetition: String = "",
    val narrator: String = "",
    val reason: String = "",
    val type: String = "",
    val favorite: Boolean = false,
    val isQuran: Boolean = false,
    val id: Int = 0,
    val key: String = ""
) : Serializable
