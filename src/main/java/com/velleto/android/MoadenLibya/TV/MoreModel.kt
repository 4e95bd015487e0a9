/*
 * Pairs a title and subtitle string with a checked flag as one value record.
 */
package com.velleto.android.MoadenLibya.TV

data class MoreModel(val title: String, val subtitle: String, val checked: Boolean)
