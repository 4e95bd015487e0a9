/*
 * Pairs a title, empty by default, with a list of ItemModel entries.
 */
package com.velleto.android.MoadenLibya.models

import java.util.ArrayList

data class SectionModel(
        val title: String = "" ,
        val items: ArrayList<ItemModel>
)
