/*
 * Draws the PrayerEditMode list as settings rows: positions 0 and 1 as switches bound to two
 * SharedPref flags, and every later position as a minute count with plus and minus buttons. A
 * button press edits the item in place, reports the position and new minute total through
 * onClickListener, then rebinds every row. Switch states are read from and written to SharedPref
 * directly, so they need no callback. onClickListener has to be assigned before any button press.
 */
package com.velleto.android.MoadenLibya.TV

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemEditPrayerTimeBinding
import com.velleto.android.MoadenLibya.settings.PrayerEditMode
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.localize
import java.util.Calendar

class SalahPeriodAdapter(
    private val context: Context,
    private val list: ArrayList<PrayerEditMode>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Left unassigned, the first plus or minus press throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    /**
     * Inflates the item views
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself.
        return ViewHolder(
            ItemEditPrayerTimeBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Gets the number of items in the list
     */
    override fun getItemCount(): Int {
        // The count includes the two switch rows at the top.
        return list.size
    }

    /**
     * Binds each item in the ArrayList to a view.
     *
     * The first two rows hold the switches, the others the prayer periods.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val model = list[pos]

        // Read on every bind, so a rebind always shows the stored state; the first switch defaults
        // to on and the second to off.
        val enableSalahPeriod = SharedPref.readBoolean("enableSalahPeriod", true)
        val enableIsha = SharedPref.readBoolean("enableIshaSunriseOffScreen", false)
        if (holder is ViewHolder) {
            holder.swSwitch.setOnCheckedChangeListener(null) // detach so setting the state doesn't fire the listener
            // The row layout is picked by position, not by the item, so the items at 0 and 1
            // supply nothing visible.
            when (pos) {
                0 -> {
                    holder.tvPrayer.text =
                        context.getString(R.string.enable_hide_screen_description)
                    holder.swSwitch.visibility = View.VISIBLE
                    holder.swSwitch.isChecked = enableSalahPeriod
                    // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
                    holder.tvMinutes.visibility = View.INVISIBLE
                    holder.btnAdd.visibility = View.INVISIBLE
                    holder.btnSub.visibility = View.INVISIBLE
                }
                1 -> {
                    holder.tvPrayer.text =
                        context.getString(R.string.enable_hide_screen_isha_sunrise_description)
                    holder.swSwitch.visibility = View.VISIBLE
                    holder.swSwitch.isChecked = enableIsha
                    holder.tvMinutes.visibility = View.INVISIBLE
                    holder.btnAdd.visibility = View.INVISIBLE
                    holder.btnSub.visibility = View.INVISIBLE
                }
                else -> {
                    holder.tvPrayer.text = localize(model.prayerName, context)
                    // E.g. time 15 shows "15 " followed by the localized minute string.
                    holder.tvMinutes.text =
                        model.time.toString() + " " + context.getString(R.string.min)
                    holder.swSwitch.visibility = View.INVISIBLE
                    holder.tvMinutes.visibility = View.VISIBLE
                    holder.btnAdd.visibility = View.VISIBLE
                    holder.btnSub.visibility = View.VISIBLE
                }
            }

            // Rows 0 and 1 are the only ones with a visible switch, so any position other than 0
            // writes the second flag.
            holder.swSwitch.setOnCheckedChangeListener { compoundButton, _ ->
                if (pos == 0) SharedPref.writeBoolean(
                    "enableSalahPeriod",
                    compoundButton.isChecked
                )
                else SharedPref.writeBoolean(
                    "enableIshaSunriseOffScreen",
                    compoundButton.isChecked
                )
            }
            holder.btnAdd.setOnClickListener {
                // time and prayerDate move together: going from 15 to 16 minutes moves prayerDate
                // one minute later.
                model.time = model.time + 1
                model.prayerDate =
                    DateConverter.addFieldToDate(
                        model.prayerDate,
                        Calendar.MINUTE,
                        1
                    )
                // Passes the new total, not the step, so the listener can store it as it is.
                onClickListener.onAddClicked(pos, model.time)
                // Rebinds every row, which also attaches all the listeners again.
                notifyDataSetChanged()
            }
            holder.btnSub.setOnClickListener {
                // Nothing here stops the count at zero; each press subtracts one.
                model.time = model.time - 1
                model.prayerDate =
                    DateConverter.addFieldToDate(
                        model.prayerDate,
                        Calendar.MINUTE,
                        -1
                    )
                onClickListener.onAddClicked(pos, model.time)
                notifyDataSetChanged()
            }
            // The last row hides its divider; with the eight rows SalahPeriodActivity builds, that
            // is position 7.
            if (pos == list.size - 1) holder.vDivider.visibility = View.INVISIBLE
            else holder.vDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Used for both plus and minus presses despite its name.
     */
    interface OnClickListener {
        fun onAddClicked(position: Int, time: Int)
    }

    /**
     * Keeps the bound views so each bind reuses them.
     */
    class ViewHolder(binding: ItemEditPrayerTimeBinding) : RecyclerView.ViewHolder(binding.root) {
        // Holds the views of each item
        val tvPrayer = binding.tvPrayer
        val tvMinutes = binding.tvMinutes
        val btnAdd = binding.btnAdd
        val btnSub = binding.btnSub
        val swSwitch = binding.swSwitch
        val vDivider = binding.vDivider
    }
}
