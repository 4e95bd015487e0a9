/*
 * Binds a list of per-prayer silent settings to RecyclerView rows. Each row shows the prayer name,
 * a start value and a duration value, each with a minutes label, plus an on/off switch. Switch
 * changes and taps on the start and duration rows are passed by position to OnClickListener, which
 * reacts to them. The start and duration rows and their two dividers are visible only while the
 * row's model has isEnabled set to true.
 */
package com.velleto.android.MoadenLibya.silent

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemNotificationsBinding
import com.velleto.android.MoadenLibya.util.changeNumbersFont
import com.velleto.android.MoadenLibya.util.localize

class SilentOptionsAdapter(
    private val context: Context, var list: ArrayList<SilentPrayerModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This must be assigned before any row is tapped; because it is lateinit, a tap before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNotificationsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]

        if (holder is ViewHolder) {
            holder.tvPrayerTitle.text = model.prayer.localize(context)


            holder.tvSoundTitle.text = model.startTitle
            // For a start of 5 this builds "5 " followed by the localized min string, then passes
            // the result through changeNumbersFont.
            holder.tvSoundSubtitle.text = "${model.start} ${context.getString(R.string.min)}".changeNumbersFont(context)


            holder.tvTimeTitle.text = model.durationTitle
            holder.tvTimeSubtitle.text = "${model.duration} ${context.getString(R.string.min)}".changeNumbersFont(context)

            holder.swSwitch.setOnCheckedChangeListener(null) // detach so setting the state doesn't fire the listener
            holder.swSwitch.isChecked = model.isEnabled
            // The position captured here is the bind-time one and goes stale if rows move without
            // a rebind.
            holder.swSwitch.setOnCheckedChangeListener { _, _ ->
                onClickListener.onSwitch(
                    position,
                    holder.swSwitch.isChecked
                )

                // This reads the same model object, so the rows only show or hide if onSwitch has
                // already changed isEnabled; the adapter itself never writes that field.
                showOrHideLinearLayouts(holder, model)
            }

            holder.llFirstLayout.setOnClickListener {
                // toggle() fires the checked-change listener set above, so a tap anywhere on the
                // first row takes the same onSwitch path as the switch.
                holder.swSwitch.toggle()
            }

            holder.llSecondLayout.setOnClickListener {
                onClickListener.onStart(position)
            }

            holder.llThirdLayout.setOnClickListener {
                onClickListener.onDuration(position)
            }

            // Visibility is set on every bind because a recycled holder keeps whatever visibility
            // the row that used it before left behind.
            showOrHideLinearLayouts(holder, model)
        }
    }

    private fun showOrHideLinearLayouts(holder: ViewHolder, model: SilentPrayerModel) {
        if (model.isEnabled) {
            holder.llSecondLayout.visibility = View.VISIBLE
            holder.llThirdLayout.visibility = View.VISIBLE
            holder.vDivider1.visibility = View.VISIBLE
            holder.vDivider2.visibility = View.VISIBLE
        } else {
            holder.llSecondLayout.visibility = View.GONE
            holder.llThirdLayout.visibility = View.GONE
            holder.vDivider1.visibility = View.GONE
            holder.vDivider2.visibility = View.GONE
        }

    }

    class ViewHolder(binding: ItemNotificationsBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvPrayerTitle = binding.tvPrayerTitle

        val tvSoundTitle = binding.tvSoundTitle
        val tvSoundSubtitle = binding.tvSoundSubtitle

        val tvTimeTitle = binding.tvTimeTitle
        val tvTimeSubtitle = binding.tvTimeSubtitle

        val swSwitch = binding.swSwitch

        val vDivider1 = binding.vDivider1
        val vDivider2 = binding.vDivider2

        val llFirstLayout = binding.llFirstLayout
        val llSecondLayout = binding.llSecondLayout
        val llThirdLayout = binding.llThirdLayout
    }

    interface OnClickListener {

        fun onSwitch(position: Int, checked: Boolean)

        fun onStart(position: Int)

        fun onDuration(position: Int)
    }
}
