/*
 * Lists two kinds of settings: calculation method and language.
 */
package com.velleto.android.MoadenLibya.settings

enum class SettingsType {
    CalculationMethod,
    Language
}
