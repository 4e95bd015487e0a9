/*
 * Shows the activity's event list as rows of title, day count and both date strings, passing
 * numeric text through changeNumbersFont. Rows whose daysLeft is positive are dimmed, and the last
 * row hides its divider.
 */
package com.velleto.android.MoadenLibya.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemIslamicEventBinding
import com.velleto.android.MoadenLibya.models.IslamicEvent
import com.velleto.android.MoadenLibya.util.changeNumbersFont

import java.util.ArrayList
import kotlin.math.abs

class IslamicEventsItemsAdapter(private val context: Context, private val eventsList: ArrayList<IslamicEvent>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class ViewHolder(binding: ItemIslamicEventBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvEventTitle: TextView = binding.tvEventTitle
        val tvEventDaysLeft: TextView = binding.tvEventDaysLeft
        val tvEventIslamicDate: TextView = binding.tvEventIslamicDate
        val tvEventsGregDate: TextView = binding.tvEventsGregDate
        val llIslamicEvent: LinearLayout = binding.llIslamicEvent
        val vDivider: View = binding.vDivider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemIslamicEventBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = eventsList[position]
        // The adapter is declared over the base ViewHolder type, so binding runs only when the
        // holder is this class's own ViewHolder.
        if (holder is ViewHolder) {
            holder.tvEventTitle.text = event.title
            holder.tvEventDaysLeft.text = formatDays(event.daysLeft).changeNumbersFont(context)
            holder.tvEventIslamicDate.text = event.hijriDate.changeNumbersFont(context)
            holder.tvEventsGregDate.text = event.gregDate.changeNumbersFont(context)
            // A positive daysLeft means the event date is before today, so past events are drawn
            // at 40% opacity. Today and future events stay fully opaque.
            if(event.daysLeft > 0) {
                holder.llIslamicEvent.alpha = 0.4f
            }
            else {
                holder.llIslamicEvent.alpha = 1f
            }
            // Visibility is set in both branches because a recycled holder may still carry the
            // state from another position.
            if(position == eventsList.size - 1 ) holder.vDivider.visibility = View.INVISIBLE
            else holder.vDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Turns the signed count into text. Zero gives theDay, positive counts use since_events, and
     * negative counts use till_events with the sign dropped. Above 120 days the count is shown in
     * 30-day months by integer division, so 150 gives 5 and 130 gives 4. Counts of 120 or less
     * stay in days.
     */
    private fun formatDays(daysLeft: Long): String {
        val day = context.getString(R.string.day)
        val theDay = context.getString(R.string.theDay)
        val month = context.getString(R.string.month)
        val sinceEvents = context.getString(R.string.since_events)
        val tillEvents = context.getString(R.string.till_events)
        return if(daysLeft.toInt() == 0) theDay
            else if(daysLeft > 0 ){
                if(abs(daysLeft) > 120) "$sinceEvents ${daysLeft / 30} $month"
                else "$sinceEvents $daysLeft $day"
            }
            else {
                if(abs(daysLeft) > 120) "$tillEvents ${abs(daysLeft) / 30} $month"
                else "$tillEvents ${abs(daysLeft)} $day"
            }
    }


    override fun getItemCount(): Int {
        return eventsList.size
    }


}
