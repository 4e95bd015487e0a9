/*
 * Subclasses Chronometer with @JvmOverloads constructors, so it can be created from code or
 * inflated from XML.
 */
package com.velleto.android.MoadenLibya.util

import android.content.Context
import android.util.AttributeSet
import android.widget.Chronometer

class MyChronometer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 4
): Chronometer(context, attrs, defStyleAttr) {

    fun constructor(context: Context) {
        throw RuntimeException("Stub!")
    }
}
