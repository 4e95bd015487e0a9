/*
 * Binds each ItemModel to a settings row layout showing an icon and a title, with the switch and
 * details views hidden by default. Only position 0 shows a switch, whose checked state is read
 * from the "forcePortrait" preference on each bind. Row taps and switch changes are passed by
 * position to the OnClickListener that the owning activity sets. That listener must be assigned
 * before the first interaction. The last row hides its divider.
 */
package com.velleto.android.MoadenLibya.TV

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding
import com.velleto.android.MoadenLibya.models.ItemModel
import com.velleto.android.MoadenLibya.util.SharedPref
import java.util.ArrayList

class TVSettingsAdapter(
    private val context: Context, private val list: ArrayList<ItemModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnClickListener {
        fun onClick(position: Int)
        fun onSwitch(position: Int, isOn: Boolean)
    }

    /**
     * Holds the views of one row so binding does not look them up each time.
     */
    class ViewHolder(binding: ItemSettingsSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val ivCheck = binding.ivCheck
        val vDivider = binding.vDivider
        val swSwitch = binding.swSwitch
        val tvSubtitle = binding.tvSubtitle
        val tvDetails = binding.tvDetails
        val ivImageView = binding.ivImageView
        val ivAddWidget = binding.ivAddWidget
    }

    /**
     * A lateinit property with no default, so a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemSettingsSectionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // onCreateViewHolder creates only this ViewHolder type, so this check holds for every row.
        if (holder is ViewHolder) {
            holder.ivImageView.isVisible = true
            // Holders are recycled, so a holder that once showed row 0's switch must hide it again
            // before it displays another row.
            holder.swSwitch.isVisible = false
            holder.tvDetails.isVisible = false
            holder.tvTitle.text = item.title
            holder.ivImageView.setImageDrawable(item.drawable)

            val isPortrait = SharedPref.readBoolean("forcePortrait", false)
            if (position == 0) { // only the portrait item shows a switch
                holder.swSwitch.isVisible = true
                holder.swSwitch.isChecked = isPortrait
            }

            // Attached on every row, but only row 0's switch is visible. It reports the switch's
            // current checked state rather than a toggled value.
            holder.swSwitch.setOnCheckedChangeListener { buttonView, _ ->
                onClickListener.onSwitch(position, buttonView.isChecked)

            }

            // INVISIBLE keeps the divider's space in the layout. For 8 items, only position 7
            // hides its divider.
            if (position == list.size - 1) {
                holder.vDivider.visibility = View.INVISIBLE
            } else {
                holder.vDivider.visibility = View.VISIBLE
            }
            // Uses the position captured when this row was bound.
            holder.itemView.setOnClickListener {
                onClickListener.onClick(position)
            }
        }
    }
}
