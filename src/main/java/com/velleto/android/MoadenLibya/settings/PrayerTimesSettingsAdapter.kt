/*
 * Binds each title string to a settings row with an icon and passes taps on to a listener.
 * onCreateViewHolder inflates the row binding. onBindViewHolder fills in the title, picks the icon
 * and divider by position, and sets a click handler that passes the row's position to
 * onClickListener. That listener must be assigned before any tap.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding

class PrayerTimesSettingsAdapter(
    private val context: Context,
    private val list: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException, so the owner
     * sets it right after creating the adapter.
     */
    lateinit var onClickListener: OnClickListener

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSettingsSectionBinding.inflate(LayoutInflater.from(context), parent, false,)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        val item = list[position]

        // Always true, since onCreateViewHolder only builds this ViewHolder; the check provides
        // the smart cast.
        if (holder is ViewHolder) {

            // Set on every bind so that a recycled row never keeps another row's visibility.
            holder.ivImageView.visibility = View.VISIBLE
            holder.swSwitch.visibility = View.GONE
            holder.tvDetails.visibility = View.GONE

            holder.tvTitle.text = item

            // Row 0 gets the gear icon and every other row gets the adjust icon.
            if (position == 0)
                holder.ivImageView.setImageDrawable(
                    context.resources.getDrawable(
                        R.drawable.settings_gear
                    )
                )
            else
                holder.ivImageView.setImageDrawable(
                    context.resources.getDrawable(
                        R.drawable.settings_adjust
                    )
                )

            // INVISIBLE keeps the divider's space; with two rows, only position 1 hides it.
            if (position == (list.size - 1)) holder.vDivider.visibility = View.INVISIBLE
            else holder.vDivider.visibility = View.VISIBLE

            holder.itemView.setOnClickListener {
                onClickListener.onClick(position)
            }
        }

    }

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
