/*
 * Binds settings rows to a single item layout and turns switch changes and row taps into
 * position-based callbacks for the owning screen. Rows at positions below 3 show a switch and a
 * subtitle; the others show a details text instead. The last row hides its divider. The owner must
 * assign onClickListener before any row is interacted with, since it is lateinit and every
 * callback reads it.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.TV.MoreModel
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding
import com.velleto.android.MoadenLibya.util.Defaults

class MoreSettingsAdapter(
    private val context: Context,
    private val list: ArrayList<MoreModel>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The activity sets this right after attaching the adapter; every switch change and row tap
     * calls it.
     */
    lateinit var onClickListener: OnClickListener

    interface OnClickListener {
        fun onClick(position: Int)
        fun onSwitch(position: Int, isOn: Boolean)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSettingsSectionBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is ViewHolder) {
            // Every view is reset first, because holders are reused across positions.
            holder.ivImageView.visibility = View.GONE
            holder.tvDetails.visibility = View.VISIBLE
            holder.swSwitch.visibility = View.GONE
            holder.tvSubtitle.visibility = View.GONE
            holder.tvTitle.text = item.title
            holder.tvDetails.text = item.subtitle
            holder.tvSubtitle.text = item.subtitle
            // The old listener is cleared before isChecked is set, so restoring the stored state
            // on a reused holder does not report a change under the previous row's position.
            holder.swSwitch.setOnCheckedChangeListener(null)
            holder.swSwitch.isChecked = item.checked

            if (position == list.size - 1)
                holder.vDivider.visibility = View.INVISIBLE
            else holder.vDivider.visibility = View.VISIBLE

            // The first three rows are toggles
            if (position < 3) {
                holder.tvDetails.visibility = View.GONE
                holder.tvSubtitle.visibility = View.VISIBLE
                holder.swSwitch.visibility = View.VISIBLE
            }

            // Reports the switch's new state with the position captured when the row was bound.
            holder.swSwitch.setOnCheckedChangeListener { compoundButton, _ ->
                onClickListener.onSwitch(position, compoundButton.isChecked)
            }

            holder.itemView.setOnClickListener {
                // Tapping row 0 or 1 reports the switch's current state without flipping it. Other
                // rows, including row 2, go to onClick.
                if (position == 0 || position == 1)
                    onClickListener.onSwitch(position, holder.swSwitch.isChecked)
                else onClickListener.onClick(position)

                // On television, rows 0 and 1 go to onClick as well, after reporting the switch.
                if (Defaults().isTelevision(context) && position < 2)
                    onClickListener.onClick(position)
            }
        }
    }


    /**
     * Holds the views of one row, taken from the binding.
     */
    class ViewHolder(binding: ItemSettingsSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val tvSubtitle = binding.tvSubtitle
        val tvDetails = binding.tvDetails
        val swSwitch = binding.swSwitch
        val ivImageView = binding.ivImageView
        val vDivider = binding.vDivider
        val ivCheck = binding.ivCheck
        val ivDelete = binding.ivDelete
    }
}
