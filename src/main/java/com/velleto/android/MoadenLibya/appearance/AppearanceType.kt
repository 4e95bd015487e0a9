/*
 * Kinds of appearance row; declaration order sets the ordinals used as view types.
 */
package com.velleto.android.MoadenLibya.appearance

enum class AppearanceType(value: Int) {
    Mode(0),
    Background(1)
}
