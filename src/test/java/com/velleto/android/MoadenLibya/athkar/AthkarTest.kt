/*
 * Drives the athkar screens through Robolectric. It follows MainActivity's ibAthkar button into
 * MainAthkarFragment, then checks the tabs, each tab's list, and the MoreAthkarFragmentActivity
 * that a category row opens, both before and after the activity is recreated. A second test binds
 * AthkarItemsAdapter rows directly to check the repetition label, then steps the stored
 * athkarTextSize through the textSize menu item.
 */
package com.velleto.android.MoadenLibya.athkar

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.models.Theker
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem

@RunWith(AppTestRunner::class)
class AthkarTest {

    /**
     * Runs the tasks queued on the main looper, so that tab selections and scrolls have laid out
     * their pages or rows before the next lookup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openAthkar(): ActivityController<MainAthkarFragment> {
        // The intent MainActivity starts on the click is replayed into a new controller. The
        // controller is returned so that a caller can recreate the activity later.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ibAthkar)!!.performClick()
        return Robolectric.buildActivity(MainAthkarFragment::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    private fun RecyclerView.clickRow(position: Int) {
        // A row that is off screen may have no view holder until it is scrolled to and laid out.
        // If the holder is still missing, the !! fails the test instead of silently clicking
        // nothing.
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun tabsListTheAthkarAndMoreOpensACategory() {
        val controller = openAthkar()
        val athkar = controller.get()
        val tabs = athkar.findViewById<TabLayout>(R.id.tl_tab_layout)!!
        assertEquals(5, tabs.tabCount)
        assertEquals(athkar.getString(R.string.morning), tabs.getTabAt(0)!!.text)

        tabs.selectTab(tabs.getTabAt(0))
        idle()
        // Page fragments are looked up by the tags f0 and f4, which match tab indices 0 and 4. A
        // page's fragment is found only after its tab has been selected and idled.
        val morning = athkar.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_athkar)!!
        assertEquals(12, morning.adapter!!.itemCount) // assets/athkar/morning.json

        tabs.selectTab(tabs.getTabAt(4))
        idle()
        athkar.supportFragmentManager.findFragmentByTag("f4")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_athkar)!!.clickRow(0)
        // The clicked row's intent carries the asset path in athkarFileExtra. The same intent is
        // then fed to MoreAthkarFragmentActivity to check its title and its three rows.
        val intent = shadowOf(athkar).nextStartedActivity
        assertEquals("athkar/after.sleep", intent.getStringExtra("athkarFileExtra"))
        val more = Robolectric.buildActivity(MoreAthkarFragmentActivity::class.java, intent).setup().get()
        idle()
        assertEquals(athkar.getString(R.string.afterSleepAzkar), more.title)
        assertEquals(3, more.findViewById<RecyclerView>(R.id.rv_athkar)!!.adapter!!.itemCount)

        // rotated with the More tab open: the pager's pages are made again and still open a category
        val rotated = controller.recreate().get()
        // The recreated activity needs its fifth tab selected again. Its second row then opens
        // athkar/salah.
        rotated.findViewById<TabLayout>(R.id.tl_tab_layout)!!.apply { selectTab(getTabAt(4)) }
        idle()
        rotated.supportFragmentManager.findFragmentByTag("f4")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_athkar)!!.clickRow(1)
        assertEquals("athkar/salah", shadowOf(rotated).nextStartedActivity.getStringExtra("athkarFileExtra"))
    }

    @Test
    fun repetitionLabelAndTextSizeStep() {
        val athkar = openAthkar().get()
        val adapter = AthkarItemsAdapter(
            athkar, arrayListOf(Theker(body = "a", repetition = "مرة واحدة"), Theker(body = "b", repetition = "ثلاث مرات"), Theker(body = "c"))
        )
        val rows = (0..2).map { position ->
            adapter.createViewHolder(FrameLayout(athkar), 0).also { adapter.bindViewHolder(it, position) }
                .itemView.findViewById<TextView>(R.id.tvRepetition)!!
        }
        assertEquals(athkar.getColor(R.color.subtitle_text_color), rows[0].currentTextColor)
        assertEquals(athkar.getColor(R.color.athkar_repetition), rows[1].currentTextColor)
        assertEquals("ثلاث مرات", rows[1].text.toString())
        assertEquals(View.INVISIBLE, rows[2].visibility) // no repetition given

        // Starting from 9, one press of textSize raises the stored size to 10, and the next press
        // wraps it to 0.
        SharedPref.writeInt("athkarTextSize", 9)
        athkar.onOptionsItemSelected(RoboMenuItem(R.id.textSize))
        assertEquals(10, SharedPref.readInt("athkarTextSize", -1))
        athkar.onOptionsItemSelected(RoboMenuItem(R.id.textSize))
        assertEquals(0, SharedPref.readInt("athkarTextSize", -1))
    }
}
