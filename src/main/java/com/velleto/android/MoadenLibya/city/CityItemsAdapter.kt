/*
 * Shows city settings rows in a RecyclerView, every row built from one settings-section layout. In
 * auto mode there are exactly two rows: an auto switch and a row with list[0]'s localized name.
 * Otherwise there is one row per list entry: row 0 is the auto switch and later rows show city
 * names with a check or delete icon. Taps, deletes and switch changes go to onClickListener by
 * position, so it must be set before any bound row is used. Each row's position also picks its
 * rounded background and whether its divider shows.
 */
package com.velleto.android.MoadenLibya.city

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.materialswitch.MaterialSwitch
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.database.CityEntity
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.localize

class CityItemsAdapter(
    private val context: Context,
    private val list: ArrayList<CityEntity>,
    private val isAutoCity: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only inside the click and switch listeners set in onBindViewHolder, so a row firing
     * before this is assigned throws.
     */
    lateinit var onClickListener: OnClickListener

    // Holds the views of one settings row
    class ViewHolder(binding: ItemSettingsSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
        val tvSubtitle: TextView = binding.tvSubtitle
        val tvDetails: TextView = binding.tvDetails
        val swSwitch: MaterialSwitch = binding.swSwitch
        val ivImageView: ImageView = binding.ivImageView
        val vDivider: View = binding.vDivider
        val ivCheck: ImageView = binding.ivCheck
        val ivDelete: ImageView = binding.ivDelete
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSettingsSectionBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Auto mode always has two rows, whatever the list size, and row 1 reads list[0], so the
        // list needs at least one entry.
        return if (isAutoCity) {
            2
        }else
            list.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Holders are recycled, so each bind first resets to switch and details hidden and
            // delete shown, then each case shows what it needs.
            holder.swSwitch.visibility = View.GONE
            holder.tvDetails.visibility = View.GONE
            holder.ivDelete.visibility = View.VISIBLE

            if (isAutoCity) {
                holder.ivDelete.visibility = View.GONE
                when (position) {
                    0 -> {
                        holder.swSwitch.visibility = View.VISIBLE
                        holder.tvTitle.text = holder.itemView.context.resources.getString(R.string.auto)
                    }

                    else -> {
                        holder.tvDetails.visibility = View.VISIBLE
                        holder.tvDetails.setText(list[0].name.localize(context))
                        holder.tvTitle.text = holder.itemView.context.resources.getString(R.string.settings_city)
                    }
                }
            } else {
                // Set the text from the list and text view
                val item = list[position]

                // Row 0 shows the auto label instead of its item's name, but its item's checked
                // flag still sets the icons below.
                when (position) {
                    0 -> {
                        holder.ivDelete.visibility = View.GONE
                        holder.swSwitch.visibility = View.VISIBLE
                        holder.tvTitle.text = holder.itemView.context.resources.getString(R.string.auto)
                    }

                    1 -> {
                        holder.tvDetails.visibility = View.GONE
                        holder.tvTitle.text = item.name.localize(context)
                    }

                    else -> {
                        holder.tvDetails.visibility = View.GONE
                        holder.tvTitle.text = item.name.localize(context)
                    }
                }
                // A checked city shows a check mark in place of the delete icon, so it cannot be
                // deleted from its row.
                if (item.checked) {
                    holder.ivDelete.visibility = View.GONE
                    holder.ivCheck.visibility = View.VISIBLE
                } else {
                    holder.ivCheck.visibility = View.GONE
                }


            }
            // The switch shows on only when the adapter was built in auto mode.
            holder.swSwitch.isChecked = isAutoCity

            // The position is captured at bind time and reported with the switch's new state.
            holder.swSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onClickListener.onSwitch(position, buttonView.isChecked)
            }

            holder.ivDelete.setOnClickListener {
                onClickListener.onDelete(position)
            }

            // In world mode the switch is hidden on every row.
            if (Defaults().isWorld(context)) {
                holder.swSwitch.visibility = View.GONE
            }

        }


        // When user taps on view in RecyclerView, this onClick callback
        // will be invoked
        holder.itemView.setOnClickListener {
            // Tapping row 0 asks for the opposite of the switch's current state without flipping
            // it itself, and does nothing in world mode.
            if (position == 0) {
                if (!Defaults().isWorld(context))
                    onClickListener.onSwitch(position, !(holder as ViewHolder).swSwitch.isChecked)
            }
            else
                onClickListener.onClick(if (isAutoCity) 0 else position) // the auto mode's row 1 names list[0]
        }

        // Change the background and divider of each row by its position
        when (position) {
            // Branches are tried in order, so row 0 always gets the top corners. With four manual
            // rows, rows 1 and 2 are bright with a divider and row 3 gets bottom corners and no
            // divider.
            0 -> {
                holder.itemView.setBackgroundResource(R.drawable.rounded_corner_top)
            }
            list.size - 1 -> {
                holder.itemView.setBackgroundResource(R.drawable.rounded_corner_bottom)
                (holder as ViewHolder).vDivider.visibility = View.GONE
            }
            1 -> {
                // Auto mode's second row is its last, so it is closed off even when list.size - 1
                // is not 1.
                if (isAutoCity) {
                    holder.itemView.setBackgroundResource(R.drawable.rounded_corner_bottom)
                    (holder as ViewHolder).vDivider.visibility = View.GONE
                } else {
                    // The divider is set visible again because a recycled holder may have had it
                    // hidden.
                    holder.itemView.setBackgroundResource(R.color.main_color_bright)
                    (holder as ViewHolder).vDivider.visibility = View.VISIBLE
                }
            }


            else -> {
                holder.itemView.setBackgroundResource(R.color.main_color_bright)
                (holder as ViewHolder).vDivider.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Positions are adapter row positions, except onClick, which gets 0 for auto mode's city row.
     */
    interface OnClickListener {
        fun onClick(position: Int)
        fun onDelete(position: Int)
        fun onSwitch(position: Int, isOn: Boolean)
    }

}
