/*
 * Shows one row per NotificationModel in a RecyclerView, each with a prayer title, a sound entry,
 * a time entry and an enable switch. Switch changes and taps on the sound and time rows are passed
 * to onClickListener with the row position. The adapter never changes a model itself, so whether
 * the sound and time rows show depends on model.isEnabled as it stands after the listener returns.
 * The notificationType given at construction hides the time row for ON_PRAYER lists.
 * onClickListener is lateinit and must be set before any row is tapped, or the first call throws
 * UninitializedPropertyAccessException.
 */
package com.velleto.android.MoadenLibya.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.materialswitch.MaterialSwitch
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemNotificationsBinding
import com.velleto.android.MoadenLibya.models.NotificationModel
import com.velleto.android.MoadenLibya.models.NotificationType
import com.velleto.android.MoadenLibya.util.changeNumbersFont
import com.velleto.android.MoadenLibya.util.localize

class NotificationsAdapter(
    private val context: Context,
    var list: ArrayList<NotificationModel>,
    private val notificationType: NotificationType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks receive the adapter position captured when the row was bound, and the caller looks
     * the model up in list by that index.
     */
    interface OnClickListener {
        fun onChecked(position: Int, checked: Boolean)
        fun onSoundClick(position: Int)
        fun onTimeClick(position: Int)
    }

    lateinit var onClickListener: OnClickListener

    /**
     * Only one row layout is used, so viewType is ignored. attachToRoot is false because
     * RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemNotificationsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val model = list[position]

            holder.tvPrayerTitle.text = localize(model.prayer, context)
            holder.tvSoundTitle.text = model.soundTitle
            holder.tvSoundSubtitle.text = localize(model.sound, context)
            holder.tvTimeTitle.text = model.timeTitle
            // The minutes value and the localized "min" string are joined with a space before font
            // conversion, so time 10 gives "10 " followed by that string.
            holder.tvTimeSubtitle.text =
                changeNumbersFont(
                    "${model.time} ${context.resources.getString(R.string.min)}",
                    context
                )


            holder.swSwitch.setOnCheckedChangeListener(null) // detach so setting the state doesn't fire the listener
            holder.swSwitch.isChecked = model.isEnabled
            // isChecked is read from the holder after the change, so it equals the new state
            // passed to the listener.
            holder.swSwitch.setOnCheckedChangeListener { _, _ ->
                onClickListener.onChecked(position, holder.swSwitch.isChecked)
                showOrHideLinearLayouts(holder, model)
            }

            // Tapping the first row goes through toggle(), which fires the switch listener above,
            // so a row tap and a switch tap take the same path.
            holder.llFirstLayout.setOnClickListener {
                holder.swSwitch.toggle()
            }

            holder.llSecondLayout.setOnClickListener {
                onClickListener.onSoundClick(position)
            }

            holder.llThirdLayout.setOnClickListener {
                onClickListener.onTimeClick(position)
            }

            // Runs on every bind because holders are recycled, and visibility left from a previous
            // row must be reset.
            showOrHideLinearLayouts(holder, model)
        }
    }

    /**
     * Example: isEnabled true with ON_PRAYER shows the sound row and the first divider but hides
     * the time row and the second divider. isEnabled false hides all four whatever the type.
     */
    private fun showOrHideLinearLayouts(holder: ViewHolder, model: NotificationModel) {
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
        // Checked after the enabled branch so it overrides it, keeping the time row hidden even
        // when enabled.
        if (notificationType == NotificationType.ON_PRAYER) {
            holder.llThirdLayout.visibility = View.GONE
            holder.vDivider2.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Holds the binding's views in fields so binding a row doesn't look them up again.
     */
    class ViewHolder(binding: ItemNotificationsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvPrayerTitle: TextView = binding.tvPrayerTitle
        val tvSoundTitle: TextView = binding.tvSoundTitle
        val tvSoundSubtitle: TextView = binding.tvSoundSubtitle
        val tvTimeTitle: TextView = binding.tvTimeTitle
        val tvTimeSubtitle: TextView = binding.tvTimeSubtitle
        val swSwitch: MaterialSwitch = binding.swSwitch
        val vDivider1: View = binding.vDivider1
        val vDivider2: View = binding.vDivider2
        val llFirstLayout: LinearLayout = binding.llFirstLayout
        val llSecondLayout: LinearLayout = binding.llSecondLayout
        val llThirdLayout: LinearLayout = binding.llThirdLayout
    }
}
