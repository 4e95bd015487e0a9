/*
 * Declares callbacks for the app moving to background, returning to foreground, and exiting.
 */
package com.velleto.android.MoadenLibya.util

interface MyLifecycleDelegate {
    fun onAppBackgrounded()
    fun onAppForegrounded()
    fun onAppExit()
}
