/*
 * Pairs a display name, empty by default, with a WidgetType.
 */
package com.velleto.android.MoadenLibya

data class WidgetModel(
    val name: String = "",
    val type: WidgetType,
)
