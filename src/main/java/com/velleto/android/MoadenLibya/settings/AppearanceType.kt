/*
 * Names the two adapter row kinds; their ordinals serve as RecyclerView view types.
 */
package com.velleto.android.MoadenLibya.settings

enum class AppearanceType(value: Int) {

    Mode(0),
    Background(1)

}
