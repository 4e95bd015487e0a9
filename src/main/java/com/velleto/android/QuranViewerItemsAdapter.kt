/*
 * Turns each SurahModel in the list into one RecyclerView page by joining its verse texts into a
 * single string, with a header and an optional fixed line added wherever a verse starts a surah.
 * The rewayah from Defaults decides the label text, the font and which fixed lines are added, and
 * a stored size step scales all the text. Header names and a one-time search string are then
 * coloured through spans on that string. Bookmark state lives in SharedPref as a 1-based page
 * number and is read again on every bind and every bookmark tap. The host must assign
 * onClickListener before the user taps anything.
 */
package com.velleto.android

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemQuranPageBinding
import com.velleto.android.MoadenLibya.models.SurahModel
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.Rewayah
import com.velleto.android.MoadenLibya.util.SharedPref

class QuranViewerItemsAdapter(
    private val context: Context,
    private val list: ArrayList<SurahModel>,
    private var searchedAyahText: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the user taps a page or a bookmark button, because the click
     * handlers read it and reading it unassigned throws.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemQuranPageBinding.inflate(LayoutInflater.from(context), parent, false))

    }


    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]

        // Each header name is collected here so changeTextSizeAndColor can find it in the finished
        // text and colour it.
        val surahList = arrayListOf<String>()
        if (holder is ViewHolder) {
            // Builds the whole page as one string, so all spans later index into this single text.
            var total = ""

            for (ayah in model.verses) {

                ayah?.let {
                    if (it.start) {
                        val name = "\u0633\u064f\u0648\u0631\u064e\u0629\u064f ${it.surah}"
                        surahList.add(name)

                        // Only the first header on a page has no leading newline; later headers
                        // start on a new line after the previous verse's trailing space.
                        total += if (total.isEmpty()) {
                            "$name\n"
                        } else {
                            "\n$name\n"
                        }

                        // For Hafs, a surah start gets a fixed line after its header unless the
                        // name contains either of the two literals tested here; names containing
                        // one of the next two literals get the second of the two near-identical
                        // lines.
                        if (!it.surah.contains("\u0627\u0644\u062a\u0648\u0628\u064e\u0629") && Defaults().getRewayah() == Rewayah.Hafs
                            && !it.surah.contains("\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u0629")
                        ) {
                            if (!it.surah.contains("\u0627\u0644\u062a\u0651\u0650\u064a\u0646") && !it.surah.contains("\u0627\u0644\u0642\u064e\u062f\u0631")) {
                                total += "\u0628\u0650\u0633\u0652\u0640\u0640\u0640\u0645\u0650 \u0627\u0650\u06ec\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0650\u06ec\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0650\u06ec\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0640\u0640\u0640\u0645\u0650\n"
                            } else {
                                total += "\u0628\u0650\u0651\u0633\u0652\u0640\u0640\u0640\u0645\u0650 \u0627\u0650\u06ec\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0650\u06ec\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0650\u06ec\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0640\u0640\u0640\u0645\u0650\n"
                            }

                        }

                        // Qaloun follows the same pattern, but only the first name literal stops
                        // the fixed line from being added.
                        if (!it.surah.contains("\u0627\u0644\u062a\u0648\u0628\u064e\u0629") && Defaults().getRewayah() == Rewayah.Qaloun) {
                            if (!it.surah.contains("\u0627\u0644\u062a\u0651\u0650\u064a\u0646") && !it.surah.contains("\u0627\u0644\u0642\u064e\u062f\u0631")) {
                                total += "\u0628\u0650\u0633\u0652\u0640\u0640\u0640\u0645\u0650 \u0627\u0650\u06ec\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0650\u06ec\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0650\u06ec\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0640\u0640\u0640\u0645\u0650\n"
                            } else {
                                total += "\u0628\u0650\u0651\u0633\u0652\u0640\u0640\u0640\u0645\u0650 \u0627\u0650\u06ec\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0650\u06ec\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0650\u06ec\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0640\u0640\u0640\u0645\u0650\n"
                            }

                        }

                    }

                    // Each non-null verse gets a trailing space, so the page text ends with a
                    // space; null entries in verses are skipped.
                    total += it.text + " "

                }

            }

            if (Defaults().getRewayah() == Rewayah.Qaloun) {
                holder.tvQaloun.text = context.getString(R.string.quran_rewayah_qaloun)
            } else {
                holder.tvQaloun.text = context.getString(R.string.quran_rewayah_hafs)
            }
            // The rewayah label is shown only on the first page.
            if(position == 0) {
                holder.tvQaloun.visibility = View.VISIBLE
            } else {
                holder.tvQaloun.visibility = View.GONE
            }

            // A stored step of 0 (also the default) gives a scale of 1.0, and a step of 5 gives
            // 1.5.
            val times: Float = SharedPref.readInt("quranTextSize", 0) / 10f + 1

            holder.tvText.text =
                changeTextSizeAndColor(
                    total,
                    surahList,
                    searchedAyahText,
                    times
                )
            // Clearing it after the first bind means only the first page bound after construction
            // can show the search highlight; later rebinds, even of that same page, show none.
            searchedAyahText = ""

            holder.tvSurahNameBottom.text = model.name
            holder.tvPage.text = model.page.toString()
            holder.tvJozz.text = "الجزء ${model.jozz}"

            if (Defaults().getRewayah() == Rewayah.Hafs) {
                val uthmanicHafsV20: Typeface = context.resources.getFont(R.font.uthmanic_hafs_v20)
                holder.tvText.typeface = uthmanicHafsV20
            } else {
                val uthmanicQalounV21: Typeface = context.resources.getFont(R.font.uthmanic_qaloun_v21)
                holder.tvText.typeface = uthmanicQalounV21
            }



            setBookmarked(holder, position)

            // The listener receives the state from before the tap; setBookmarked then reads
            // SharedPref again, so the icon changes only if the listener saved a new page before
            // returning.
            holder.ibBookmark.setOnClickListener {
                onClickListener.onBookmarkClick(
                    position,
                    isBookmarked(position)
                )
                setBookmarked(holder, position)

            }

        }

        // This is set on every holder, outside the ViewHolder type check.
        holder.itemView.setOnClickListener {
            onClickListener.onClick(position)

        }
    }

    /**
     * Compares the stored page number against the page at this adapter position (position + 1).
     * With nothing stored, the value 1 is used.
     */
    private fun isBookmarked(position: Int): Boolean {
        val bookmarkPos = SharedPref.readInt("quranBookmarkPage", 1)
        return bookmarkPos == position + 1
    }

    /**
     * Picks the filled or the outline icon from the same stored page that isBookmarked reads.
     */
    private fun setBookmarked(holder: ViewHolder, position: Int) {
        if (isBookmarked(position)) {
            holder.ibBookmark.setImageDrawable(context.resources.getDrawable(R.drawable.bookmark_fill))
        } else {
            holder.ibBookmark.setImageDrawable(context.resources.getDrawable(R.drawable.bookmark))
        }
    }

    /**
     * Adds spans to one SpannableString in three steps: a size span over the whole text, the page
     * colour on the first occurrence of each header name, then the search colour.
     */
    private fun changeTextSizeAndColor(
        total: String,
        surahList: ArrayList<String>,
        searchAyah: String,
        times: Float
    ): SpannableString {
        val spannableString = SpannableString(total)
        // A string's index within itself is 0, so the size span always covers the full text.
        val totalIndex = spannableString.toString().indexOf(total)
        spannableString.setSpan(
            RelativeSizeSpan(times),
            totalIndex,
            totalIndex + total.length,
            0
        )


        if (surahList.isNotEmpty()) {
            for (surah in surahList) {
                // Only the first occurrence is coloured, so a header name that appears twice on
                // one page is coloured once.
                val surahIndex = spannableString.toString().indexOf(surah)
                spannableString.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.quran_page_color)),
                    surahIndex,
                    surahIndex + surah.length,
                    0
                )
            }
        }

        val searchedAyahIndex = spannableString.toString().indexOf(searchAyah)
        // An empty search string gives index 0 and a missing one gives -1, so neither is coloured;
        // a match that starts at index 0 is also left uncoloured.
        if (searchedAyahIndex > 0) {
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.quran_search_color)),
                searchedAyahIndex,
                searchedAyahIndex + searchAyah.length,
                0
            )
        }

        return spannableString
    }

    /**
     * Applies the same whole-text size span, then colours the first occurrence of search with the
     * given colour int, without checking the found index first.
     */
    private fun changeColor(
        total: String,
        search: String,
        times: Float,
        color: Int
    ): SpannableString {
        val spannableString = SpannableString(total)
        val totalIndex = spannableString.toString().indexOf(total)

        spannableString.setSpan(
            RelativeSizeSpan(times),
            totalIndex,
            totalIndex + total.length,
            0
        )

        val ayaIndex = spannableString.toString().indexOf(search)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            ayaIndex,
            ayaIndex + search.length,
            0
        )

        return spannableString
    }

    /**
     * Keeps references to the item's views, taken from the binding, for onBindViewHolder to fill.
     */
    class ViewHolder(binding: ItemQuranPageBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvText: TextView = binding.tvText
        val tvSurahNameBottom: TextView = binding.tvSurahNameBottom
        val tvPage: TextView = binding.tvPage
        val tvJozz: TextView = binding.tvJozz
        val ibBookmark: ImageButton = binding.ibBookmark
        val tvQaloun: TextView = binding.tvQaloun

    }


    /**
     * Both callbacks receive the adapter position; onBookmarkClick also receives whether that page
     * was bookmarked before the tap.
     */
    interface OnClickListener {
        fun onClick(position: Int)
        fun onBookmarkClick(position: Int, bookmarked: Boolean)
    }

}
