/*
 * Lists ayah search results and filters them by substring over each ayah's plain text. The filter
 * always reads originalList and replaces list, which is what binding reads. Result counts go out
 * through onClickListener.numberOfResults, and row taps go out through onClick with the ayah's
 * page and text. onClickListener must be assigned before a filter result is published or a row is
 * tapped. The isEmpty flag gates the display: while it is true the count is zero.
 */
package com.velleto.android.MoadenLibya.quran

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemSearchQuranBinding
import com.velleto.android.MoadenLibya.models.AyahModel
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.Rewayah
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.log

class SearchQuranAdapter(
    private val context: Context,
    var originalList: ArrayList<AyahModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),Filterable  {

    /**
     * The rows currently shown. It starts empty and is replaced only in publishResults or when
     * getItemCount resets it.
     */
    var list: ArrayList<AyahModel> =

        ArrayList<AyahModel>()
    /**
     * Starts true, so nothing is shown until a caller sets it to false.
     */
    var isEmpty: Boolean = true

    // While empty, nothing is shown and the current results are dropped
    override fun getItemCount() =
        if (isEmpty) run {
            list = ArrayList<AyahModel>()
            0
        } else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchQuranBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes the same list that getItemCount sized, so both must see the same results.
        val ayah = list[position]

        if (holder is ViewHolder) {
            holder.tvAyahText.text = ayah.text
            holder.tvAyahText2.text = ayah.text_pure
            holder.tvSurahName.text = ayah.surah
            holder.tvAyahPage.text = context.getString(R.string.page) + ": " + ayah.page
            // The ayah font follows the rewayah; any value other than Hafs uses the Qaloun font.
            if (Defaults().getRewayah() == Rewayah.Hafs) {
                holder.tvAyahText.typeface =
                    context.resources.getFont(R.font.uthmanic_hafs_v20)
            } else {
                holder.tvAyahText.typeface =
                    context.resources.getFont(R.font.uthmanic_qaloun_v21)
            }
            // The plain-text line appears only when that preference is on; by default it is
            // hidden.
            if (SharedPref.readBoolean("enableQuranSearchPureText", false))
                holder.tvAyahText2.visibility = View.VISIBLE
            else
                holder.tvAyahText2.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
           // Sends the ayah's page together with its styled text, not its plain text.
           onClickListener.onClick(ayah.page, ayah.text)
        }
    }

    interface OnClickListener {
        fun onClick(pageNumber: Int, ayahText: String)
        fun numberOfResults(numberOfResults: Int)
    }

    class ViewHolder(binding: ItemSearchQuranBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvAyahText: TextView = binding.tvAyahText
        val tvAyahText2: TextView = binding.tvAyahText2
        val tvAyahPage: TextView = binding.tvAyahPage
        val tvSurahName: TextView = binding.tvSurahName
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter calls this on the UI thread after performFiltering has run on a worker
             * thread, so notifyDataSetChanged runs on the UI thread.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                log("filterr1 list.size "+list.size + " originalList.size "+originalList.size+" "+constraint.length)
                if (results.values != null) {
                    list = results.values as ArrayList<AyahModel>
                    // An empty query restores the full original list but reports 0. Clearing the
                    // box after 12 matches therefore reports 0, not the size of originalList.
                    if (constraint.length==0){
                        onClickListener.numberOfResults(0)
                    }else{
                        onClickListener.numberOfResults(list.size)
                    }
                    notifyDataSetChanged();
                }
            }

            override fun performFiltering(constraint: CharSequence): FilterResults {
                log("filterr2 list.size "+list.size + " originalList.size "+originalList.size)

                // This local shadows the field; the field changes only in publishResults.
                var list: List<AyahModel>

                if (constraint.length == 0) {
                    list = originalList
                } else {
                    list = getFilteredResults(constraint.toString())
                }

                val results = FilterResults()
                results.values = list
                return results
            }
        }
    }

    protected fun getFilteredResults(constraint: String): List<AyahModel> {
        log("filterr3 list.size "+list.size + " originalList.size "+originalList.size)

        val results = ArrayList<AyahModel>()
        for (item in originalList) {
            // A case-sensitive substring match on text_pure only. A query found in 3 of 100 ayahs
            // yields those 3, in their original order.
            if (item.text_pure.contains(constraint))
                results.add(item)
        }
        return results
    }

    /**
     * Must be set before any row is tapped or any filter result is published, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var onClickListener: OnClickListener
}
