package com.velleto.android.MoadenLibya.settings

/**
 * One line of the "what's new" summary read from whats.new*.json; only the title is shown.
 */
data class WhatNewModel2(
    val title: String
)
