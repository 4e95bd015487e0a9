/*
 * Binds the item rows inside one settings section, with an icon, a title and an optional switch. A
 * switch appears only on items flagged isSwitch, and its state comes from the stored
 * "enableNotifications" preference, which defaults to true. Toggling the switch reports its new
 * state. Tapping a row reports the opposite of the stored value for switch items, then reports the
 * row position.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding
import com.velleto.android.MoadenLibya.models.ItemModel
import com.velleto.android.MoadenLibya.util.SharedPref

class SettingsSectionItemsAdapter(
    private val context: Context,
    private val list: ArrayList<ItemModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var onClickListener: OnClickListener

    class ViewHolder(binding: ItemSettingsSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val tvSubtitle = binding.tvSubtitle
        val tvDetails = binding.tvDetails
        val swSwitch = binding.swSwitch
        val ivImageView = binding.ivImageView
        val vDivider = binding.vDivider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemSettingsSectionBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        // The value is read once per bind and captured by the row click handler below, so a row
        // tap reports the inverse of what was stored at bind time; for example, a stored true is
        // reported as false.
        val enable = SharedPref.readBoolean("enableNotifications", true)

        if (holder is ViewHolder) {
            holder.ivImageView.visibility = View.VISIBLE
            holder.ivImageView.setImageDrawable(model.drawable)

            holder.tvTitle.text = model.title

            if (model.isSwitch) {
                holder.swSwitch.isChecked = enable
                holder.swSwitch.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the space of the switch, so titles stay aligned across rows.
                holder.swSwitch.visibility = View.INVISIBLE
            }

            // The last row of a section hides its divider.
            if (position == list.size - 1) {
                holder.vDivider.visibility = View.INVISIBLE
            }

            // Reports the switch's current checked state instead of the lambda argument.
            holder.swSwitch.setOnCheckedChangeListener { _, _ ->
                onClickListener.onChecked(holder.swSwitch.isChecked)
            }
            val vDividerLayoutParams =
                holder.vDivider.layoutParams as ViewGroup.MarginLayoutParams
            // Layout params hold pixels, so this start margin is 182 px, independent of screen
            // density.
            vDividerLayoutParams.setMarginStart(182)
            holder.vDivider.layoutParams = vDividerLayoutParams
        }

        // Applies to every row; switch items fire onChecked first and then onClick.
        holder.itemView.setOnClickListener {
            if (model.isSwitch) {
                onClickListener.onChecked(!enable)
            }
            onClickListener.onClick(position)
        }
    }

    interface OnClickListener {
        fun onChecked(checked: Boolean)
        fun onClick(position: Int)
    }
}
