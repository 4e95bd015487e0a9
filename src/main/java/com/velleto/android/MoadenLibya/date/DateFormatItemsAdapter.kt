/*
 * Shows a list of date-format strings and marks the row at dateFormatIndex with a check icon. When
 * a row is tapped, its position goes to the owner's OnClickListener, and only after that does the
 * adapter store it as the new selection. The owner must assign onClickListener before any tap and
 * must trigger a rebind so the check mark moves.
 */
package com.velleto.android.MoadenLibya.date

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding
import com.velleto.android.MoadenLibya.util.changeNumbersFont

class DateFormatItemsAdapter(
    private val context: Context,
    private val list: ArrayList<String>,
    private var dateFormatIndex: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * If a row is tapped before this is assigned, an UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var onClickListener: OnClickListener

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
        val current = list[position]

        if (holder is ViewHolder) {


            holder.tvTitle.textSize = 16f
            holder.tvTitle.text = changeNumbersFont(current, context)

            if (position == dateFormatIndex) {
                holder.ivCheck.visibility = View.VISIBLE
            } else
                holder.ivCheck.visibility = View.INVISIBLE


            // No divider is shown under the last row, while its space is kept.
            if (position == list.size-1)
                holder.vDivider.visibility = View.INVISIBLE
            else
                holder.vDivider.visibility = View.VISIBLE

        }
        // This captures the position from this bind. The callback runs while dateFormatIndex still
        // holds the previous selection.
        holder.itemView.setOnClickListener {
            onClickListener.onClick(position)
            dateFormatIndex = position
        }
    }

    /**
     * Keeps references to the row's views so binding does not look them up again.
     */
    class ViewHolder(binding: ItemSettingsSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val ivCheck = binding.ivCheck
        val vDivider = binding.vDivider
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
