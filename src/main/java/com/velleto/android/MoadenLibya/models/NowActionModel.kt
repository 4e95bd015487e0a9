package com.velleto.android.MoadenLibya.models

import java.util.Date

/**
 * Holds both Date values and preformatted strings for the same interval, so startLabel and
 * endLabel must be kept in step with startDate and endDate.
 */
data class NowActionModel(
    val name:String,
    val startDate:Date,
    val endDate:Date,
    val startLabel:String,
    val endLabel:String,
    val source:String,
    val grade:String,
    val description:String,

    val showAlert:Boolean,
    val actionColor:Int
)
