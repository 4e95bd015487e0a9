/*
 * Four named background variants: Blue, Red, Purple and DarkBlue.
 */
package com.velleto.android.MoadenLibya

enum class BackgroundType {
    Blue,
    Red,
    Purple,
    DarkBlue
}
