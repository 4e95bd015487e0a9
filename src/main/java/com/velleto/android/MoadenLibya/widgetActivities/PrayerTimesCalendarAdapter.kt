/*
 * Renders a scrolling calendar of prayer times, with one row for each PrayerModel in the list
 * given at construction. The adapter has a single row type, the nested ViewHolder. Binding formats
 * each stored time through DateConverter, puts a localized label before it and passes the joined
 * text through changeNumbersFont. A row click reports only its position to onClickListener, which
 * the caller must assign before any row is clicked.
 */
package com.velleto.android.MoadenLibya.widgetActivities

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velleto.android.MoadenLibya.databinding.ItemPrayerTimesCalendarBinding
import com.velleto.android.MoadenLibya.models.PrayerModel
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.changeNumbersFont
import com.velleto.android.MoadenLibya.util.localize

/**
 * Context serves both inflation and every localize and format call; the list is read by index on
 * each bind, so edits to it only appear after the adapter is notified.
 */
class PrayerTimesCalendarAdapter(
    private val context: Context,
    private val list: ArrayList<PrayerModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps direct references to the nine TextViews of one row so that binding needs no view
     * lookups.
     */
    class ViewHolder(binding: ItemPrayerTimesCalendarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val tvFJR = binding.tvFJR
        val tvSNR = binding.tvSNR
        val tvDHR = binding.tvDHR
        val tvASR = binding.tvASR
        val tvMGRB = binding.tvMGRB
        val tvISH = binding.tvISH
        val tvMidnight = binding.tvMidnight
        val tvLastThird = binding.tvLastThird
        val tvDate = binding.tvDate
    }

    /**
     * lateinit: clicking a row before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    interface OnClickListener {
        fun onClick(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemPrayerTimesCalendarBinding.inflate(LayoutInflater.from(context), parent, false)
        holder = ViewHolder(binding)


        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]


            // onCreateViewHolder only ever returns this ViewHolder, so this check always passes.
            if (holder is ViewHolder) {
                val fajr = DateConverter.dateToString(item.fajr, context)
                val sunrise = DateConverter.dateToString(item.sunrise, context)
                val dhuhr = DateConverter.dateToString(item.dhuhr, context)
                val asr = DateConverter.dateToString(item.asr, context)
                val maghrib = DateConverter.dateToString(item.maghrib, context)
                val isha = DateConverter.dateToString(item.isha, context)
                val midnight = DateConverter.dateToString(item.midnightDate, context)
                val lastThird = DateConverter.dateToString(item.lastThirdDate, context)

                // Fajr, sunrise and the four other prayers put the label above the time, for
                // example the localized "FJR" key, then "\n", then the formatted fajr time, with
                // changeNumbersFont applied to the whole joined string.
                holder.tvFJR.text = localize("FJR", context).plus("\n").plus(fajr)
                    .changeNumbersFont(context)
                holder.tvSNR.text = localize("SUNR", context).plus("\n").plus(sunrise)
                    .changeNumbersFont(context)
                // The Dhuhr label comes from PrayerManager.getDhuhrName for item.dhuhr rather than
                // from a fixed key.
                holder.tvDHR.text = localize(PrayerManager.getDhuhrName(item.dhuhr, true), context)
                    .plus("\n")
                    .plus(dhuhr).changeNumbersFont(context)
                holder.tvASR.text = localize("ASR", context).plus("\n").plus(asr)
                    .changeNumbersFont(context)
                holder.tvMGRB.text = localize("MGRB", context).plus("\n").plus(maghrib)
                    .changeNumbersFont(context)
                holder.tvISH.text = localize("ISH", context).plus("\n").plus(isha)
                    .changeNumbersFont(context)
                // Midnight and last third keep the label and the time on one line, joined by a
                // single space instead of a newline.
                holder.tvMidnight.text = localize("Midnight", context)
                    .plus(" ")
                    .plus(midnight).changeNumbersFont(context)
                holder.tvLastThird.text = localize("LastThird", context)
                    .plus(" ")
                    .plus(lastThird).changeNumbersFont(context)


                // The row's date line is derived from the Dhuhr time, and only index 1 of the
                // returned list is shown, so that list needs at least two entries.
                val hijriDateFormats = DateConverter.getDateFormatsList(item.dhuhr, context)
                holder.tvDate.text = hijriDateFormats[1].toString().changeNumbersFont(context)


            }

        // The lambda keeps position as it was at bind time and reads onClickListener only when the
        // click happens.
        holder.itemView.setOnClickListener { onClickListener.onClick(position) }
    }

}
