/*
 * Immutable record of one hadeath with its title, text, narrator and id.
 */
package com.velleto.android.MoadenLibya.models

data class HadeathModel(
    val title:String,
    val hadeath:String,
    val narrator:String,
    val id:Int)
