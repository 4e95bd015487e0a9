/*
 * Immutable eqama record holding a label, a counter, a flag and a prayer value.
 */
package com.velleto.android.MoadenLibya.models

data class EqamaModel(
    val leftOrPassed:String,
    val counter:Long,
    val isEqamaTime:Boolean,
    val prayerEqamaTime:Int)
