/*
 * Covers the Quran viewer and the two screens it starts for a result: the surah index and the
 * search. openViewer reaches QuranViewer through MainActivity's button. Child screens are built by
 * hand from the recorded request, and their result Intent is handed back with receiveResult, so
 * the viewer reacts as if they had closed. The bookmark and text size are checked through
 * SharedPref, and the item counts show the bundled text has five pages and twelve surahs.
 */
package com.velleto.android.MoadenLibya.quran

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class QuranTest {

    /**
     * Drains queued main-looper tasks, such as pending RecyclerView layout or posted adapter
     * updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openViewer(): QuranViewer {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ibQuran)!!.performClick()
        return Robolectric.buildActivity(QuranViewer::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun RecyclerView.clickRow(position: Int) {
        // A distant row has no view holder until it is scrolled into view and laid out, which the
        // idle call performs; the !! throws otherwise.
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun surahIndexOpensThePageAndBookmarksIt() {
        val viewer = openViewer()
        assertEquals(5, viewer.binding.rvQuran.adapter!!.itemCount)

        viewer.binding.btnMenu.performClick()
        // Kept whole because receiveResult needs the same request Intent later on.
        val menuIntent = shadowOf(viewer).nextStartedActivityForResult
        val index = Robolectric.buildActivity(QuranActivity::class.java, menuIntent.intent).setup().get()
        val surahs = index.findViewById<RecyclerView>(R.id.rvQuranSurah)!!
        assertEquals(13, surahs.adapter!!.itemCount) // bookmark row + 12 surahs
        surahs.clickRow(4) // العصر, page 3
        assertEquals(3, shadowOf(index).resultIntent.getIntExtra("quranSurahPageExtra", 0))

        // Delivers the index's result to the viewer, which moves to page 3 before the bookmark is
        // taken.
        shadowOf(viewer).receiveResult(menuIntent.intent, Activity.RESULT_OK, shadowOf(index).resultIntent)
        idle()
        viewer.binding.btnBookmark.performClick()
        assertEquals(3, SharedPref.readInt("quranBookmarkPage", 0))
        assertEquals("العَصر", SharedPref.readString("quranBookmarkSurahName", ""))
    }

    @Test
    fun bookmarkTogglesAndTextSizeWraps() {
        val viewer = openViewer()
        // Lets the first page bind before the bookmark state is read.
        idle()
        // with no bookmark stored, page 1 counts as bookmarked: the first tap clears it
        viewer.binding.btnBookmark.performClick()
        // The defaults -1 and null tell a cleared value (0 and "") apart from a key that was never
        // written.
        assertEquals(0, SharedPref.readInt("quranBookmarkPage", -1))
        assertEquals("", SharedPref.readString("quranBookmarkSurahName", null))
        viewer.binding.btnBookmark.performClick()
        assertEquals(1, SharedPref.readInt("quranBookmarkPage", -1))
        assertEquals("الفَاتِحة", SharedPref.readString("quranBookmarkSurahName", null))
        // the page's own icon does the same, and the top bar's icon follows
        viewer.binding.rvQuran.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ibBookmark)!!.performClick()
        assertEquals(0, SharedPref.readInt("quranBookmarkPage", -1))
        // Separate Drawable instances loaded from one resource share a constant state, so
        // comparing the states checks which icon is shown.
        assertEquals(viewer.resources.getDrawable(R.drawable.bookmark).constantState, viewer.binding.btnBookmark.drawable.constantState)

        // Stored directly so the next two taps show the top size and then the wrap: 9 becomes 10
        // and shows "10/10", then 10 becomes 1 and shows "1/10".
        SharedPref.writeInt("quranTextSize", 9)
        viewer.binding.btnTextSize.performClick()
        assertEquals("10/10", viewer.binding.tvTextSize.text.toString())
        viewer.binding.btnTextSize.performClick()
        assertEquals("1/10", viewer.binding.tvTextSize.text.toString())
    }

    @Test
    fun searchFindsTheAyahAndReturnsItsPage() {
        val viewer = openViewer()
        viewer.binding.btnSearch.performClick()
        val searchIntent = shadowOf(viewer).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchQuranActivity::class.java, searchIntent.intent).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.rvSearchQuran)!!

        fun find(query: String, count: Int) {
            search.findViewById<SearchView>(R.id.svSearchView)!!.setQuery(query, false)
            var waited = 0
            // setQuery without submit starts the search as the text changes. Results can arrive
            // late, so this sleeps 20 ms and drains the looper up to 50 times, about one second in
            // all. It never fails on timeout; the asserts that follow do.
            while (results.adapter!!.itemCount != count && waited++ < 50) { Thread.sleep(20); idle() }
        }
        // each ayah is listed under its own surah, not under the first surah of its page
        find("الناس", 6)
        // Lets the results list bind its first rows before they are read.
        idle()
        val surahs = (0..1).map { results.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvSurahName)!!.text.toString() }
        assertEquals(listOf("النَّصر", "النَّاس"), surahs)
        find("الحمد لله", 1)
        assertEquals(1, results.adapter!!.itemCount)
        assertEquals("1", search.findViewById<TextView>(R.id.tvSearchResult)!!.text.toString())

        results.clickRow(0)
        val result = shadowOf(search).resultIntent
        assertEquals(1, result.getIntExtra("quranSurahPageExtra", 0))
        // The result carries the full vowelled ayah with its number, not the search query.
        assertEquals("الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ ١", result.getStringExtra("quranSearchAyahText"))
    }
}
