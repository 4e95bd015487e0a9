/*
 * Holds one entry's title, subtitle and image string as immutable values.
 */
package com.velleto.android.MoadenLibya.settings

data class WhatNewModel(
    val title: String,
    val subtitle: String,
    val image: String
)
