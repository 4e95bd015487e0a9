/*
 * An activity that shows five athkar pages in a swipeable pager with a tab strip, and opens on the
 * tab that fits the current time against today's prayer times. setupTabLayout builds the pages and
 * the adapter. A TabLayoutMediator then labels each tab from getDataList by position, so both
 * lists must keep the same order and length. The text size menu item advances a stored counter in
 * SharedPref, then calls setupTabLayout again so the pager gets fresh page instances. The screen
 * stays on while this activity's window is showing.
 */
package com.velleto.android.MoadenLibya.athkar

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.FragmentMainAthkarBinding
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import java.util.ArrayList
import java.util.Date
import unnamed.AthkarFragment

class MainAthkarFragment : BaseActivity() {

    private lateinit var binding: FragmentMainAthkarBinding

    companion object {
        const val TAG = "mbg"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMainAthkarBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        title = localize("athkar", this)

        // This must run before the tab lookup below, because the tabs only exist once the mediator
        // is attached inside setupTabLayout.
        setupTabLayout()
        // selected tab
        val athkarIndex = getCurrentAthkarIndex()
        val tabAt = binding.tlTabLayout.getTabAt(athkarIndex)
        binding.tlTabLayout.selectTab(tabAt, true)

        // The flag is set on this activity's window only, so it has no effect once the activity is
        // gone.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setupActionBar(this, false)

        // set top margin for tabLayout
        val topMarginPx = 90
        setViewTopMargin(view = binding.tlTabLayout, topMarginPx)
    }

    private fun setupTabLayout() {
        // The order here fixes tab positions: 0 morning, 1 evening, 2 after prayer, 3 sleep, 4
        // more. getDataList and getCurrentAthkarIndex both rely on these indexes.
        val fragments = listOf(
            AthkarFragment.newInstance("athkar/morning"),
            AthkarFragment.newInstance("athkar/evening"),
            AthkarFragment.newInstance("athkar/after.prayer"),
            AthkarFragment.newInstance("athkar/sleep"),
            MoreAthkarFragment()
        )

        val adapter = ViewPagerAdapter(fragments, this)
        binding.vpAthkarViewPager.adapter = adapter

        val list = getDataList()
        // The mediator tags each tab with its position, which the selection listener logs. Every
        // adapter position must have an entry in list, or the lookup throws.
        TabLayoutMediator(
            binding.tlTabLayout,
            binding.vpAthkarViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.tag = position
                tab.text = list[position].title
                tab.icon = list[position].icon
                tab.contentDescription = list[position].title
            }).attach()


        binding.tlTabLayout.isTabIndicatorFullWidth = false
        binding.tlTabLayout.setSelectedTabIndicator(resources.getDrawable(R.drawable.m3_tabs_rounded_line_indicator))

        binding.tlTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.d(TAG, "onTabSelected ${tab?.tag}")

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * Picks the starting tab from today's prayer times. If the time is after dhuhr and before
     * isha, it returns 1. If it is after isha or before fajr, it returns 3. Otherwise, including
     * exactly on a boundary, it returns 0. With fajr 05:00, dhuhr 12:30 and isha 19:45, 15:00
     * gives 1, 22:00 gives 3 and 09:00 gives 0. Missing prayer data also gives 0.
     */
    private fun getCurrentAthkarIndex(): Int {
        val currentTimeMillis = Date()
        val fullPrayerForDate = PrayerManager.getFullPrayerForDate(this, Date())
        return if (fullPrayerForDate != null) {
            // handle current athkar
            if (currentTimeMillis.time > fullPrayerForDate.dhuhr.time && currentTimeMillis.time < fullPrayerForDate.isha.time) {
                1 // evening
            } else if (currentTimeMillis.time > fullPrayerForDate.isha.time || currentTimeMillis.time< fullPrayerForDate.fajr.time){
                3 // sleep
            }
            else {
                0 // morning
            }
        } else {
            0 // morning
        }
    }

    /**
     * The entries follow the fragment order in setupTabLayout. Each `!!` throws if its drawable
     * cannot be loaded.
     */
    private fun getDataList(): ArrayList<AthkarTab> {
        val list = ArrayList<AthkarTab>()
        list.add(
            AthkarTab(
                getString(R.string.morning),
                getDrawable(R.drawable.athkar_morning)!!
            )
        )
        list.add(
            AthkarTab(
                getString(R.string.evening),
                getDrawable(R.drawable.athkar_evening)!!
            )
        )
        list.add(AthkarTab(getString(R.string.prayer), getDrawable(R.drawable.athkar_prayer)!!))
        list.add(AthkarTab(getString(R.string.sleep), getDrawable(R.drawable.athkar_sleep)!!))
        list.add(AthkarTab(getString(R.string.more), getDrawable(R.drawable.athkar_more)!!))
        return list
    }

    /**
     * Cycles the stored size step. Stored values up to 9 go up by one, and anything above 9 wraps
     * to 0. An unset value reads as 0 and becomes 1, and 9 becomes 10 and then 0 on the next tap.
     */
    private fun textSize() {
        val storedTextSize = SharedPref.readInt("athkarTextSize" ,0)
        var textSize = storedTextSize
        textSize = if (textSize <= 9) {
            textSize + 1
        } else {
            0
        }
        SharedPref.writeInt("athkarTextSize", textSize)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_athkar_font, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.textSize -> {
                // The size is saved before the pager is rebuilt, so the new pages are created
                // after the new value is stored.
                textSize()
                setupTabLayout()
            }
            // The action bar's up button closes this activity.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
