package com.velleto.android.MoadenLibya.TV

import android.view.View

/**
 * Fades to fully opaque over one second; the view becomes VISIBLE only at the end, so it must
 * already be visible for the fade itself to show.
 */
fun View.fadeIn(
    onEnd: (() -> Unit)? = null
) {
    animate()
        .alpha(1f)
        .setDuration(1000L)
        .withEndAction {
            this.visibility = View.VISIBLE
            onEnd?.invoke()
        }
}


/**
 * Fades to transparent over one second, then sets INVISIBLE so the view keeps its space in the
 * layout.
 */
fun View.fadeOut(
    onEnd: (() -> Unit)? = null
) {
    animate()
        .alpha(0f)
        .setDuration(1000L)
        .withEndAction {
            this.visibility = View.INVISIBLE
            onEnd?.invoke()
        }
}
