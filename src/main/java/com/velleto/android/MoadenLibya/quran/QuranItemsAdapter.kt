/*
 * Feeds a RecyclerView whose adapter position 0 is a bookmark header, followed by one row per
 * surah. Because of that header, getItemCount adds one and surah rows read list[position - 1].
 * getItemViewType returns 0 for the header and 1 otherwise, and onCreateViewHolder inflates the
 * matching binding. onBindViewHolder fills the rows and forwards taps to onClickListener with the
 * position already shifted to a list index. The header text is read from SharedPref on every bind,
 * so it reflects the bookmark saved at that moment.
 */
package com.velleto.android.MoadenLibya.quran

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemQuranBookmarkBinding
import com.velleto.android.MoadenLibya.databinding.ItemQuranSurahBinding
import com.velleto.android.MoadenLibya.util.SharedPref

class QuranItemsAdapter(
    private val context: Context,
    private val list: ArrayList<SurahNameModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This must be assigned before any row is tapped. The click lambdas read it, and an unassigned
     * lateinit throws on access.
     */
    lateinit var onClickListener: OnClickListener

    interface OnClickListener {
        fun onSurahClick(position: Int)
        fun onBookmarkClick(position: Int)
    }

    /**
     * View type 0 inflates the bookmark header; any other value inflates a surah row, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 0) {
        BookmarkViewHolder(
            ItemQuranBookmarkBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    } else {
        SurahViewHolder(
            ItemQuranSurahBinding.inflate(
                LayoutInflater.from(
                    context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            if (holder is BookmarkViewHolder) {
                val name = SharedPref.readString("quranBookmarkSurahName", "")
                val page = SharedPref.readInt("quranBookmarkPage", 1)

                // An empty stored name means no bookmark has been saved, so the Fatiha prompt is
                // shown. Otherwise the text reads continue-reading, the surah name, a bullet, the
                // page label and the saved page.
                if (name.toString().isNotEmpty()) {
                    holder.tvBookmark.text =
                        context.getString(R.string.continueReading) + " " + name + " • " + context.getString(
                            R.string.page
                        ) + " " + page
                } else holder.tvBookmark.text = context.getString(R.string.continueReadingFateha)
            }

            holder.itemView.setOnClickListener {
                // For the header this passes -1. The activity's onBookmarkClick ignores the
                // argument.
                onClickListener.onBookmarkClick(position - 1)
            }
        } else {
            // Shifts past the header, so position 1 binds list[0] and the last position binds the
            // last list element.
            val item = list[position - 1]

            if (holder is SurahViewHolder) {
                holder.tvSurahName.text = item.name
                // The shown surah number is the adapter position, which equals the 1-based index
                // into list.
                holder.tvSurahNumber.text = position.toString()
                val pageText = context.getString(R.string.page) + " " + item.page
                val versesText = context.getString(R.string.ayat) + " " + item.totalVerses
                holder.tvNumberOfVerses.text = "$pageText - $versesText"

                // Only adapter position 18 (list index 17) gets the blue style. The else branch
                // restores the normal colours and alpha because holders are recycled, and a reused
                // holder would otherwise keep the blue styling.
                if (position == 18) {
                    holder.tvSurahName.setTextColor(context.getColor(R.color.blue))
                    holder.tvNumberOfVerses.setTextColor(context.getColor(R.color.blue))
                    holder.tvNumberOfVerses.alpha = 0.5f
                } else {
                    holder.tvSurahName.setTextColor(context.getColor(R.color.item_text_color))
                    holder.tvNumberOfVerses.setTextColor(context.getColor(R.color.subtitle_text_color))
                    holder.tvNumberOfVerses.alpha = 1f
                }
            }

            holder.itemView.setOnClickListener {
                // The same minus-one shift applies, so the listener receives a list index.
                onClickListener.onSurahClick(position - 1)
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra one accounts for the bookmark header row.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The inner return exits directly, giving 0 for the header and 1 for every surah row.
        return (if (position == 0) return 0 else 1)
    }

    class SurahViewHolder(binding: ItemQuranSurahBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvSurahName: TextView = binding.tvSurahName
        val tvNumberOfVerses: TextView = binding.tvNumberOfVerses
        val tvSurahNumber: TextView = binding.tvSurahNumber
        val cvCardView: MaterialCardView = binding.cvCardView
    }

    class BookmarkViewHolder(binding: ItemQuranBookmarkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvBookmark: TextView = binding.tvBookmark
    }
}
