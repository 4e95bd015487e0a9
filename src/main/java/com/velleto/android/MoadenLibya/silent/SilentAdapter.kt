/*
 * Shows SilentModel rows in a RecyclerView, each with a title, subtitle and switch, and reports
 * row taps and switch flips through onClickOrSwitch with the row position and a new state. The
 * first model acts as a master toggle: while it is disabled only that row is shown and no divider
 * is drawn. The host must assign onClickListener before the user interacts with any row.
 */
package com.velleto.android.MoadenLibya.silent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding

class SilentAdapter(
    private val context: Context,
    private val list:ArrayList<SilentModel>
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Must be assigned before any tap or switch change, since both handlers call it and an unset
     * lateinit throws.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSettingsSectionBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // With list[0] off the list collapses to its first row; for example, four models with
        // list[0] disabled give a count of 1. An empty list throws here.
        return if (list[0].isEnabled) list.size else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val model = list[position]
        if (holder is ViewHolder){
            holder.tvSubtitle.visibility =View.VISIBLE
            holder.tvTitle.text = model.title
            holder.tvSubtitle.text = model.subtitle
            // Without this, setting isChecked on a recycled holder would fire the previous row's
            // listener.
            holder.swSwitch.setOnCheckedChangeListener(null) // detach so setting the state doesn't fire the listener
            holder.swSwitch.isChecked = model.isEnabled

            holder.swSwitch.setOnCheckedChangeListener { buttonView, _ ->
                onClickListener.onClickOrSwitch(position,buttonView.isChecked)
            }
            // The row at position 1 keeps its space but shows no switch.
            if (position == 1){
                holder.swSwitch.visibility = View.INVISIBLE
            }else{
                holder.swSwitch.visibility = View.VISIBLE
            }
            // no divider after the last visible item
            if (position == list.size-1 || !list[0].isEnabled)
                // This hides the divider on the last row, and on every bound row while the master
                // row is off.
                holder.vDivider.visibility = View.INVISIBLE
        }

        holder.itemView.setOnClickListener {
            // A tap sends the opposite of the stored model state, not the switch's current state.
            onClickListener.onClickOrSwitch(position,!model.isEnabled) //reverse status
        }
    }

    interface OnClickListener{
        fun onClickOrSwitch(position: Int,checked:Boolean)
    }

    class ViewHolder(binding: ItemSettingsSectionBinding):RecyclerView.ViewHolder(binding.root){
        val tvTitle = binding.tvTitle
        val tvSubtitle = binding.tvSubtitle
        val tvDetails = binding.tvDetails
        val swSwitch = binding.swSwitch
        val ivImageView = binding.ivImageView
        val vDivider = binding.vDivider
    }
}
