// Stand-in for material 1.7's MaterialSwitch (material 1.7 can't be used with aapt v1): the
// material 1.4 SwitchMaterial under the name the layouts and bindings use.
package com.google.android.material.materialswitch

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Lacks MaterialSwitch's thumb icon and track decoration setters.
 */
class MaterialSwitch : SwitchMaterial {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
