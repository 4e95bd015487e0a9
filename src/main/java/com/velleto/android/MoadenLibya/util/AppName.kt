/*
 * Four plain constants with no fields or behaviour of their own.
 */
package com.velleto.android.MoadenLibya.util

/**
 * The app flavours; Defaults.appName() picks the one this build is.
 */
enum class AppName {
    LY, KSA, JORDAN, MOATHENI
}
