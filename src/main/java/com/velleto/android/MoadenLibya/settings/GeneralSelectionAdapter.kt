/*
 * Binds a list of strings into settings rows. It shows a check on the row whose index equals the
 * int stored in SharedPref under key, and hides the divider under the last row. Row clicks are
 * passed by position to onClickListener, which the owner assigns.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.util.SharedPref

class GeneralSelectionAdapter(private val context: Context, private val list: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before any row is clicked, or the lateinit access throws.
     */
    lateinit var onClickListener: OnClickListener
    /**
     * Must be set before binding; an unset key reads the default 0, so the first row shows as
     * checked.
     */
    var key = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Read on every bind, so notifying a range change after a write is enough to move the
        // check.
        val selected = SharedPref.readInt(key, 0)
        if (holder is ViewHolder) {
            holder.tvTitle.text = item
            if (position == selected)
                holder.ivCheck.visibility = View.VISIBLE
            else
                holder.ivCheck.visibility = View.INVISIBLE
            // Only the last row drops its divider; the rest are reset to visible because holders
            // are recycled.
            if (position == list.size - 1) holder.vDivider.visibility = View.INVISIBLE
            else holder.vDivider.visibility = View.VISIBLE
            holder.itemView.setOnClickListener {
                // Uses the position captured at bind time, which stays correct as long as the list
                // is not reordered without rebinding.
                onClickListener.onClick(position)
            }
        }
    }

    class ViewHolder(binding: com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val ivCheck = binding.ivCheck
        val vDivider = binding.vDivider
        val swSwitch = binding.swSwitch
        val tvSubtitle = binding.tvSubtitle
        val ivImageView = binding.ivImageView
        val ivAddWidget = binding.ivAddWidget
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
