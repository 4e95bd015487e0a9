/*
 * Feeds a RecyclerView of widget settings from a list of titles, and each row's position fixes
 * what it does. Binding first clears the row's previous listeners. It then sets the row up either
 * as a preference switch that writes to SharedPref and pings WidgetReceiver, or as an add-widget
 * image whose click is passed by position to onClickListener.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemSettingsSectionBinding
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.WidgetReceiver

/**
 * Widget settings rows, by position: 0 the transparent background switch, 1 the seconds switch,
 * 2 to 4 the small, medium and large widgets to add. The switches are stored here; clicks on the
 * widget rows go to onClickListener.
 */
class WidgetAdapter(
    private val context: Context,
    private val list: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This must be set before the first click on a widget row.
     */
    lateinit var onClickListener: OnClickListener

    /**
     * Indexed by position minus 2, so position 2 takes the small image and 4 the large. The title
     * list therefore holds at most five entries.
     */
    private val widgetImages = arrayListOf(
        R.drawable.add_widget_small,
        R.drawable.add_widget_medium,
        R.drawable.add_widget_large
    )

    /**
     * Looks up the row's views once per inflated row, so binding doesn't look them up again.
     */
    class ViewHolder(binding: ItemSettingsSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val tvSubtitle = binding.tvSubtitle
        val swSwitch = binding.swSwitch
        val ivBackground = binding.ivBackground
        val ivAddWidget = binding.ivAddWidget
        val vDivider = binding.vDivider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSettingsSectionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ViewHolder) return
        holder.tvTitle.text = list[position]
        // The listener is removed before isChecked is set, so binding a recycled row writes
        // nothing.
        holder.swSwitch.setOnCheckedChangeListener(null)
        holder.itemView.setOnClickListener(null)
        // Every branch sets the visibility of each optional view, because a recycled holder may
        // come from a row of the other kind.
        when (position) {
            0, 1 -> {
                // The defaults differ because the default is position == 1: transparentWidget
                // reads false when unset and enableWidgetSeconds reads true.
                val key = if (position == 0) "transparentWidget" else "enableWidgetSeconds"
                holder.swSwitch.visibility = View.VISIBLE
                holder.ivBackground.visibility = View.GONE
                holder.ivAddWidget.visibility = View.GONE
                holder.tvSubtitle.visibility = if (position == 1) View.VISIBLE else View.GONE
                // The subtitle text is set on both switch rows, but only row 1 shows it.
                holder.tvSubtitle.text = context.getString(R.string.enable_seconds_subtitle)
                holder.swSwitch.isChecked = SharedPref.readBoolean(key, position == 1)
                holder.swSwitch.setOnCheckedChangeListener { buttonView, _ ->
                    SharedPref.writeBoolean(key, buttonView.isChecked)
                    // Redraws the placed widgets at once instead of at the next minute.
                    context.sendBroadcast(Intent(context, WidgetReceiver::class.java))
                }
                // Tapping anywhere on the row toggles the switch, which fires the listener above,
                // so the value is stored and the broadcast sent.
                holder.itemView.setOnClickListener { holder.swSwitch.toggle() }
            }
            else -> {
                holder.swSwitch.visibility = View.GONE
                holder.tvSubtitle.visibility = View.GONE
                holder.ivBackground.visibility = View.VISIBLE
                holder.ivBackground.setImageResource(widgetImages[position - 2])
                holder.ivAddWidget.visibility = View.VISIBLE
                holder.ivAddWidget.setImageResource(R.drawable.icon_add_widget)
                // Hands over the position captured at bind time, 2 to 4, in the same order as
                // widgetImages.
                holder.itemView.setOnClickListener { onClickListener.onClick(position) }
            }
        }
        // The last row hides its divider; INVISIBLE keeps the row height.
        holder.vDivider.visibility = if (position == list.size - 1) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Receives the position of a tapped add-widget row.
     */
    interface OnClickListener {
        fun onClick(position: Int)
    }
}
