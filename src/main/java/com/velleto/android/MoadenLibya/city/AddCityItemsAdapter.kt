/*
 * Shows a list of city records with a search filter over their localized names. The full original
 * list shows until the caller sets isEmpty to false after a non-empty query is published; after
 * that, the last filter result in list is shown. Clicks and result counts go through
 * onClickListener. Because clicks and filter results both call that listener, it must be assigned
 * before either happens.
 */
package com.velleto.android.MoadenLibya.city

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.log

class AddCityItemsAdapter(
    private val context: Context,
    private val originalList: ArrayList<CityModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    lateinit var onClickListener: OnClickListener
    /**
     * Selects which list backs the count, the binding and the clicks. It starts true, so the full
     * list shows before any search.
     */
    var isEmpty = true
    /**
     * Replaced each time the filter publishes. It is read only while isEmpty is false.
     */
    var list: ArrayList<CityModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item =
            ItemSettingsSectionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(item)
    }

    override fun getItemCount(): Int {
        return if (isEmpty) {
            originalList.size
        } else {
            list.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = if (isEmpty) {
            originalList[position]
        } else {
            list[position]
        }
        if (holder is ViewHolder) {
            holder.tvTitle.text = localize(model.name, context)
            // With three items, positions 0 and 1 show the divider and position 2 hides it.
            if (position == itemCount - 1) {
                holder.vDivider.visibility = View.INVISIBLE
            } else {
                holder.vDivider.visibility = View.VISIBLE
            }

        }

        // The position is captured at bind time and paired with whichever list is currently shown.
        holder.itemView.setOnClickListener {
            if (isEmpty) {
                onClickListener.onClick(originalList, position)
            } else {
                onClickListener.onClick(list, position)
            }
        }

        //adding custom drawable to the recycle view item according to the specified position
        if (position == 0) {
            // With a single item, position 0 is also the last, but only this top background
            // applies. With three items, the backgrounds are top, plain colour and bottom.
            holder.itemView.setBackgroundResource(R.drawable.rounded_corner_top)
        } else if (position == itemCount - 1) {
            holder.itemView.setBackgroundResource(R.drawable.rounded_corner_bottom)
        } else {
            holder.itemView.setBackgroundResource(R.color.main_color_bright)
        }
    }

    class ViewHolder(binding: ItemSettingsSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val vDivider = binding.vDivider
    }

    interface OnClickListener {
        fun onClick(list: ArrayList<CityModel>, position: Int)
        fun numberOfResults(numberOfResults: Int)
    }

    @Suppress("UNCHECKED_CAST")
    //this is done to update the data of the custom adapter which called from this class
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this off the UI thread. An empty constraint hands back
             * originalList itself rather than a copy.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                log("filterr2 list.size ${list.size} originalList.size ${originalList.size}")
                val tempList = if (constraint.isEmpty()) {
                    originalList
                } else {
                    getFilteredResults(constraint.toString())
                }

                val filteredResult = FilterResults()
                filteredResult.values = tempList
                return filteredResult
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                log("filterr1 list.size ${list.size} originalList.size ${originalList.size} ${constraint.length}")

                if (results.values != null) {
                    // The cast holds because both branches of performFiltering yield an ArrayList.
                    list = results.values as ArrayList<CityModel>

                    // An empty query reports 0 results, not the size of the full list.
                    if (constraint.isEmpty())
                        onClickListener.numberOfResults(0)
                    else
                        onClickListener.numberOfResults(list.size)
                    notifyDataSetChanged()
                }
            }
        }
    }

    //filter the list from the original list not from the list that is filtered
    protected fun getFilteredResults(constraint: String): List<CityModel> {
        log("filterr3 list.size ${list.size} originalList.size ${originalList.size}")
        val results: MutableList<CityModel> = ArrayList()
        val searchList = originalList
        for (searchItem in searchList) {
            val localizedCity = localize(searchItem.name, context)
            // The match is a case-sensitive substring check on the localized name, so "ab" matches
            // "xaby" but not "XABY". A null localized name never matches.
            if (localizedCity?.contains(constraint) == true)
                results.add(searchItem)
        }
        return results
    }
}
