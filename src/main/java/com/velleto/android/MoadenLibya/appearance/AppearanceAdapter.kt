/*
 * Recycler adapter that shows a list of labels as selectable mode rows and ticks the row whose
 * index equals modePosition. The row type comes from the position: each index before the list's
 * last entry is a Mode row, and anything from there on is a Background row with clickable images.
 * Clicks go out through onClickListener, which the owner must set before the first click, or the
 * lateinit access throws. After a mode click the adapter stores that position itself, so later
 * binds tick the new row.
 */
package com.velleto.android.MoadenLibya.appearance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemAppearanceBackgroundBinding
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding

class AppearanceAdapter(
    private val context: Context,
    private val list: ArrayList<String>,
    private var modePosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var onClickListener: OnClickListener

    interface OnClickListener {
        fun onClick(position: Int, type: AppearanceType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are AppearanceType ordinals, as returned by getItemViewType.
        if (viewType == AppearanceType.Mode.ordinal) {
            val binding = ItemSettingsSectionBinding.inflate(LayoutInflater.from(context),parent,false)
            return ViewHolderMode(binding)
        }
        val binding = ItemAppearanceBackgroundBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolderBackground(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // With four labels, positions 0 to 2 are Mode rows and position 3 maps to Background.
        if (position < list.size - 1)
            return AppearanceType.Mode.ordinal
        return AppearanceType.Background.ordinal
    }

    override fun getItemCount(): Int {
        // Reports one fewer than the list size, so with four labels only positions 0 to 2 are
        // bound.
        return list.size - 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is ViewHolderMode) {
            holder.tvTitle.text = item
            if (modePosition == position) {
                holder.ivCheck.visibility = View.VISIBLE
            } else {
                holder.ivCheck.visibility = View.INVISIBLE
            }
            // The owner's callback runs first; modePosition is updated afterwards, so the next
            // bind ticks this row.
            holder.itemView.setOnClickListener {
                onClickListener.onClick(position, AppearanceType.Mode)
                modePosition = position
            }
            // The top row gets rounded top corners. The row at list.size - 2 (index 2 with four
            // labels, the last Mode row) gets rounded bottom corners and no divider. Middle rows
            // get a flat colour.
            when (position) {
                0 -> holder.itemView.setBackgroundResource(R.drawable.rounded_corner_top)
                (list.size - 2) -> {
                    holder.itemView.setBackgroundResource(R.drawable.rounded_corner_bottom)
                    holder.vDivider.visibility = View.INVISIBLE
                }
                else -> holder.itemView.setBackgroundResource(R.color.main_color_bright)
            }
        }
        if (holder is ViewHolderBackground) {
            // Image clicks report the fixed indices 1 and 2 rather than the adapter position.
            holder.ivBackground1.setOnClickListener {
                onClickListener.onClick(1,AppearanceType.Background)
            }
            holder.ivBackground2.setOnClickListener {
                onClickListener.onClick(2,AppearanceType.Background)
            }
        }
    }

    class ViewHolderMode(binding: ItemSettingsSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
        val ivCheck: ImageView = binding.ivCheck
        val vDivider: View = binding.vDivider
    }

    class ViewHolderBackground(binding: ItemAppearanceBackgroundBinding) : RecyclerView.ViewHolder(binding.root) {
        val ivBackground1: ImageView = binding.ivBackground1
        val ivBackground2: ImageView = binding.ivBackground2
        val ivBackground3: ImageView = binding.ivBackground3
    }

}
