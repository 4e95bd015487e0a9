/*
 * Gives the tests a way to force a measure and layout pass, which is what makes a RecyclerView
 * create and bind its view holders.
 */
package com.velleto.android.MoadenLibya

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Lays a view out at phone width and the given height, so that its list rows are bound. */
fun layout(view: View, height: Int) {
    view.requestLayout()
    view.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, 1080, height)
}

/** The card at an adapter position of the dashboard (0 main, 1 prayer times, 3 now actions). */
fun dashboardCard(main: MainActivity, position: Int): View {
    val cards = main.findViewById<RecyclerView>(R.id.rvWidget)!!
    // A height of 20000 leaves room for every card, so findViewHolderForAdapterPosition finds a
    // holder for each position asked for.
    layout(cards, 20000)
    return cards.findViewHolderForAdapterPosition(position)!!.itemView
}
