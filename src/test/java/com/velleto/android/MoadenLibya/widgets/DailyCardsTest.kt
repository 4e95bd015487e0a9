/*
 * Robolectric tests that MainActivity's rvWidget list shows asset entries picked by the clock. The
 * card at position 2 is picked by the current minute, and the cards at 4 and 5 by the day of
 * month. The first test compares the bound card texts with the parsed assets. The second checks
 * that each asset holds a non-blank entry at every index the cards can pick.
 */
package com.velleto.android.MoadenLibya.widgets

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.AppTestRunner
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.layout
import com.velleto.android.MoadenLibya.models.AyahTafseerModel
import com.velleto.android.MoadenLibya.models.DuaaModel
import com.velleto.android.MoadenLibya.models.HadeathModel
import com.velleto.athkar.ui.home.ReadJSONFromAssets
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class DailyCardsTest {

    @Test
    fun dashboardShowsTheDuaaOfTheMinuteAndTheHadeathAndAyahOfTheDay() {
        val minute = Calendar.getInstance().get(Calendar.MINUTE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cards = main.findViewById<RecyclerView>(R.id.rvWidget)!!
        // Without a layout pass the RecyclerView binds no view holders, and text() would find none
        // at positions 2, 4 and 5.
        layout(cards, 20000)
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        val duaa = text(cards, 2, R.id.tvBody)
        val duaaList = list<DuaaModel>(main, "athkar/duaa.widget.json")
        // The minute is read before the activity is built, so the card may already have used the
        // next minute; at minute 59 that next one wraps to index 0.
        assertTrue(duaa == duaaList[minute].body || duaa == duaaList[(minute + 1) % 60].body)

        val hadeath = list<HadeathModel>(main, "hadeath.json")[day]
        assertEquals("${hadeath.title} : ${hadeath.hadeath}. [${hadeath.narrator}]", text(cards, 4, R.id.tvBody))

        val ayah = list<AyahTafseerModel>(main, "ayah.tafseer.json")[day]
        assertEquals("\uFD3F${ayah.ayah}\uFD3E", text(cards, 5, R.id.tvAyah))
        assertTrue(text(cards, 5, R.id.tvTafseer).startsWith(ayah.tafseer))
    }

    /** The cards index the files by minute (0..59) and by day of month (1..31). */
    @Test
    fun assetsHoldAnEntryForEveryMinuteAndDay() {
        val context = RuntimeEnvironment.getApplication()
        val duaa = list<DuaaModel>(context, "athkar/duaa.widget.json")
        assertTrue(duaa.size >= 60 && duaa.take(60).all { it.body.isNotBlank() })
        val hadeath = list<HadeathModel>(context, "hadeath.json")
        // The day of month indexes the list directly, so index 0 is never shown and the 31st reads
        // index 31; hence at least 32 entries.
        assertTrue(hadeath.size >= 32 && hadeath.drop(1).take(31).all { it.hadeath.isNotBlank() })
        val ayah = list<AyahTafseerModel>(context, "ayah.tafseer.json")
        assertTrue(ayah.size >= 32 && ayah.drop(1).take(31).all { it.ayah.isNotBlank() && it.tafseer.isNotBlank() })
    }

    /**
     * The !! fail the test when the position has no bound view holder or the card lacks that view
     * id.
     */
    private fun text(cards: RecyclerView, position: Int, id: Int): String =
        cards.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id)!!.text.toString()

    private inline fun <reified T> list(context: Context, path: String): List<T> =
        Gson().fromJson(ReadJSONFromAssets(context, path), object : TypeToken<List<T>>() {}.type)
}
