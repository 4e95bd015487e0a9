/*
 * Binds a list of Theker entries to RecyclerView rows, with one item layout per entry.
 * onCreateViewHolder inflates the row, and onBindViewHolder fills its text views. It hides an
 * empty title, reason or repetition, picks the body font by whether the entry is Quran text, and
 * colours the repetition. Each text is then rescaled by the athkarTextSize setting, which is read
 * from SharedPref on every bind.
 */
package com.velleto.android.MoadenLibya.athkar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemAthkarBinding
import com.velleto.android.MoadenLibya.models.Theker
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.changeTextSize

class AthkarItemsAdapter(private val context: Context, private val athkarList: ArrayList<Theker>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(binding: ItemAthkarBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
        val tvBody: TextView = binding.tvBody
        val tvReason: TextView = binding.tvReason
        val tvRepetition: TextView = binding.tvRepetition
        val tvNarrator: TextView = binding.tvNarrator
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAthkarBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val theker = athkarList[position]
        // onCreateViewHolder only ever builds this ViewHolder, so the check passes and smart-casts
        // holder to reach its views.
        if (holder !is ViewHolder) return

        if (theker.title.isEmpty())
            // Both branches set visibility because a recycled row keeps the state of the entry it
            // showed before.
            holder.tvTitle.visibility = View.GONE
        else
            holder.tvTitle.visibility = View.VISIBLE

        if (theker.reason.isEmpty())
            holder.tvReason.visibility = View.GONE
        else
            holder.tvReason.visibility = View.VISIBLE


        holder.tvTitle.text = theker.title
        holder.tvBody.text = theker.body
        holder.tvReason.text = theker.reason
        holder.tvNarrator.text = theker.narrator

        var typeface = if (theker.isQuran)  //Determines the quranic text
            context.resources.getFont(R.font.uthmanic_hafs_bold)
        else
            context.resources.getFont(R.font.sf_arabic)

        holder.tvBody.typeface = typeface

        //athkar repetition
        if (theker.repetition.isEmpty())
            // INVISIBLE rather than GONE keeps the repetition's space in the layout.
            holder.tvRepetition.visibility = View.INVISIBLE
        else {
            holder.tvRepetition.text = theker.repetition
            holder.tvRepetition.visibility = View.VISIBLE

            //Changes the color if the repetition is more than one time
            if (theker.repetition != "مرة واحدة" )
                // This compares the exact literal, so any other wording gets the highlight colour.
                holder.tvRepetition.setTextColor(context.getColor(R.color.athkar_repetition))
            else
                holder.tvRepetition.setTextColor(context.getColor(R.color.subtitle_text_color))
        }

        val textSize = SharedPref.readInt("athkarTextSize", 0)
        // Each step of the setting adds a fifth of the base size: 0 gives 1.0, 3 gives 1.6 and 5
        // gives 2.0.
        val scale = (1.0 + (textSize/5.0)).toFloat()
        // These scaled values replace the plain text set above, so each view ends up with the
        // scaled text.
        holder.tvTitle.text = theker.title.changeTextSize(scale)
        holder.tvBody.text = theker.body.changeTextSize(scale)
        holder.tvReason.text = theker.reason.changeTextSize(scale)
        holder.tvRepetition.text = theker.repetition.changeTextSize(scale)
        holder.tvNarrator.text = theker.narrator.changeTextSize(scale)

    }

    override fun getItemCount(): Int {
        return athkarList.size
    }

}
