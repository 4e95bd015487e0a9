/*
 * Adapts a fixed list of ready-made fragments to ViewPager2: the page count is the list size, and
 * page i shows the list's fragment at index i.
 */
package com.velleto.android.MoadenLibya.athkar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the athkar ViewPager2, one per tab, in the order of the given list.
 */
class ViewPagerAdapter(
    private val fragments: List<Fragment>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the existing instance from the list; no new fragment is created.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
