/*
 * Shows each ItemModel as a settings-style row and marks with a check icon the row whose index
 * equals modePosition. Rows are styled by where they sit: the first row shows only its subtitle
 * with a rounded top, and the others show their image. Of those, the last has a rounded bottom and
 * no divider. A click first reports the row's index to onClickListener and then records it in
 * modePosition. The caller must request a rebind for the check icon to move.
 */
package com.velleto.android.MoadenLibya.TV

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding
import com.velleto.android.MoadenLibya.models.ItemModel
import com.velleto.android.MoadenLibya.settings.AppearanceType

class TVAppearanceAdapter(
    private val context: Context,
    private val list: ArrayList<ItemModel>,
    private var modePosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before the first row is clicked, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    interface OnClickListener {
        fun onClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemSettingsSectionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolderMode(binding)
    }

    /**
     * There is only one view type, so every holder created is a ViewHolderMode and the type check
     * in onBindViewHolder always passes.
     */
    override fun getItemViewType(position: Int): Int {
        return AppearanceType.Mode.ordinal
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataClass = list[position]
        if (holder is ViewHolderMode) {
            holder.tvTitle.text = "\n " + dataClass.title
            holder.tvSubtitle.text = "الخلفية تتغير حسب وقت الصلاة"
            holder.ivBackground.setImageDrawable(dataClass.drawable)
            // The divider is reset on every bind because a recycled holder may come from the last
            // row, where it was hidden.
            holder.vDivider.visibility = View.VISIBLE

            // Both branches set the check icon because holders are reused. INVISIBLE keeps the
            // icon's space so row layouts stay aligned.
            if (modePosition == position) {
                holder.ivCheck.visibility = View.VISIBLE
            } else {
                holder.ivCheck.visibility = View.INVISIBLE
            }

            // The lambda captures the position at bind time. RecyclerView applies the rebind
            // requested from the callback on a later layout pass, so modePosition is already
            // updated by then.
            holder.itemView.setOnClickListener {
                onClickListener.onClick(position)
                modePosition = position
            }
            // The first item is the automatic mode: it shows its subtitle instead of a preview image
            when (position) {
                // Position 0 is tested before list.size - 1, so a one-item list is styled as the
                // top row. With twelve items, row 0 is the top, row 11 the bottom, and rows 1 to
                // 10 the middle.
                0 -> {
                    holder.ivBackground.visibility = View.GONE
                    holder.tvSubtitle.visibility = View.VISIBLE
                    holder.itemView.setBackgroundResource(R.drawable.rounded_corner_top)
                }
                list.size - 1 -> {
                    // Each branch sets image visibility, subtitle visibility and background, so a
                    // reused holder keeps no styling from another position.
                    holder.ivBackground.visibility = View.VISIBLE
                    holder.tvSubtitle.visibility = View.GONE
                    holder.itemView.setBackgroundResource(R.drawable.rounded_corner_bottom)
                    holder.vDivider.visibility = View.INVISIBLE
                }

                else -> {
                    holder.ivBackground.visibility = View.VISIBLE
                    holder.tvSubtitle.visibility = View.GONE
                    holder.itemView.setBackgroundResource(R.color.main_color_bright)
                }

            }
        }
    }

    /**
     * Holds references to the binding's views so binding does not look them up again.
     */
    class ViewHolderMode(binding: ItemSettingsSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val tvSubtitle = binding.tvSubtitle
        val ivCheck = binding.ivCheck
        val vDivider = binding.vDivider
        val ivBackground = binding.ivBackground
    }
}
