/*
 * Feeds the appearance list into a RecyclerView with two row kinds: a titled mode row with a check
 * mark and a row of background images. The row kind comes from the position, and the enum ordinal
 * serves as the view type so creation and binding agree. Taps go out through onClickListener,
 * which the owner must assign before the user can tap. Mode taps also update the selected index
 * kept here.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemAppearanceBackgroundBinding
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding

class AppearanceAdapter(private val context: Context,
                        private val list: ArrayList<String>,
                        private var modePosition: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Read on every tap, so a tap before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: AppearanceAdapter.OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == AppearanceType.Mode.ordinal) {
            val binding = ItemSettingsSectionBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolderMode(binding)

        } else {
            val binding = ItemAppearanceBackgroundBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolderBackground(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Every index before the last list entry is a mode row; with four entries, indexes 0
            // to 2 are Mode and 3 is Background.
            position < list.size - 1 -> AppearanceType.Mode.ordinal
            else -> AppearanceType.Background.ordinal
        }
    }

    override fun getItemCount(): Int {
        // The last entry is left out of the count, so four strings give three rows.
        return list.size - 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = list[position]
        if (holder is ViewHolderMode) {
            holder.tvTitle.text = item

            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether they are
            // checked or not.
            if (modePosition == position)
                holder.ivCheck.visibility = View.VISIBLE
            else
                holder.ivCheck.visibility = View.INVISIBLE

            holder.itemView.setOnClickListener {
                // The listener runs first and then the selected index is stored, so the owner's
                // redraw request sees the new value when binding happens.
                onClickListener.onClick(position, AppearanceType.Mode)
                modePosition = position
            }

            // The first row gets rounded top corners. The row at list.size - 2 (index 2 for four
            // entries) gets rounded bottom corners and no divider.
            when (position) {
                0 -> holder.itemView.setBackgroundResource(R.drawable.rounded_corner_top)
                list.size - 2 -> {
                    holder.itemView.setBackgroundResource(R.drawable.rounded_corner_bottom)
                    holder.vDivider.visibility = View.INVISIBLE
                }
                else -> holder.itemView.setBackgroundResource(R.color.main_color_bright)
            }
        }

        if (holder is ViewHolderBackground){
            // The background images send the fixed numbers 1 and 2, not the adapter position.
            holder.ivBackground1.setOnClickListener {
                onClickListener.onClick(1, AppearanceType.Background)
            }

            holder.ivBackground2.setOnClickListener {
                onClickListener.onClick(2, AppearanceType.Background)
            }
        }
    }


    interface OnClickListener {
        fun onClick(position: Int, type: AppearanceType)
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
