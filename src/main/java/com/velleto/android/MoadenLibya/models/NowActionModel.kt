package com.velleto.android.MoadenLibya.models

import java.util.Date

/**
 * Holds both Date values and preformatted strings for the same interval, so startString and
 * endString must be kept in step with startDate and endDate.
 */
data class NowActionModel(
    val name:String,
    val startDate:Date,
    val endDate:Date,
    val startString:String,
    val endString:String,
    val first:String,
    val narrator:String,
    val reason:String,

    val isNahi:Boolean,
    val color:Int
)
