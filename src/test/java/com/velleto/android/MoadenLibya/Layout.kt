package com.velleto.android.MoadenLibya

import android.view.View

/** Lays a view out at phone width and the given height, so that its list rows are bound. */
fun layout(view: View, height: Int) {
    view.requestLayout()
    view.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, 1080, height)
}
