/*
 * Holds a title and file name pair for an athkar entry.
 */
package com.velleto.android.MoadenLibya.athkar

data class MoreAthkarModel(
    val title: String,
    val file: String
)
