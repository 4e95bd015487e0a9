/*
 * Renders one row per PrayerEditMode, showing the adjusted prayer time and its minute offset, with
 * buttons that move the offset up or down by one. Each tap mutates the list item in place, reports
 * the new total offset through onClickListener, and redraws every row so both texts reflect the
 * change. The listener is lateinit, so it has to be assigned before any button is tapped or the
 * access throws.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemEditPrayerTimeBinding
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.changeNumbersFont
import com.velleto.android.MoadenLibya.util.localize
import java.util.ArrayList
import java.util.Calendar

class EditPrayerTimesAdapter(private val context: Context, private val list: ArrayList<PrayerEditMode>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemEditPrayerTimeBinding.inflate(LayoutInflater.from(context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val pMode = list[position]

        if (holder is ViewHolder) {
            // Each tap moves prayerDate by the same minute as time, so the shown clock time tracks
            // the offset while the screen is open.
            val dateString = DateConverter.dateToString(pMode.prayerDate,context)

            holder.tvPrayer.text = changeNumbersFont(localize(pMode.prayerName, context) + " " +  dateString, context)
            holder.tvMinutes.text = changeNumbersFont(pMode.time.toString() + " " + context.getString(R.string.min), context)

            holder.btnAdd.setOnClickListener {
                // Example: offset 0 with the prayer at 05:10 becomes 1 and 05:11, and the listener
                // receives 1; nothing bounds the subtraction, so offsets can go negative.
                pMode.time += 1
                pMode.prayerDate = DateConverter.addFieldToDate(pMode.prayerDate, Calendar.MINUTE, 1)
                onClickListener.onAddClicked(position, pMode.time)
                // A full refresh rebinds every row, which redraws this row's texts and sets its
                // click listeners again.
                notifyDataSetChanged()
            }

            holder.btnSub.setOnClickListener {
                pMode.time -= 1
                pMode.prayerDate = DateConverter.addFieldToDate(pMode.prayerDate, Calendar.MINUTE, -1)
                onClickListener.onAddClicked(position, pMode.time)
                notifyDataSetChanged()
            }

            // The divider is hidden under the last row only; the else branch resets it because a
            // recycled holder may come from a row where it was hidden.
            if (position == list.size - 1)
                holder.vDivider.visibility = View.INVISIBLE
            else
                holder.vDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps the row's views from the binding so each bind can reach them without looking them up
     * again.
     */
    class ViewHolder(binding: ItemEditPrayerTimeBinding): RecyclerView.ViewHolder(binding.root) {
        val tvPrayer: TextView = binding.tvPrayer
        val tvMinutes: TextView = binding.tvMinutes
        val btnAdd: MaterialButton = binding.btnAdd
        val btnSub: MaterialButton = binding.btnSub
        val vDivider: View = binding.vDivider
    }

    /**
     * Called by both the add and the subtract button, with the row position and the resulting
     * total minutes.
     */
    interface OnClickListener {
        fun onAddClicked(position: Int, time: Int)
    }
}
