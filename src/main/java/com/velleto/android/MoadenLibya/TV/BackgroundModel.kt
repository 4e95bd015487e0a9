/*
 * Holds three Int values as one immutable record with generated equality and copy.
 */
package com.velleto.android.MoadenLibya.TV

data class BackgroundModel(val background: Int, val iconColor: Int, val highlightColor: Int)
