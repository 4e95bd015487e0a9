/*
 * Shows one supplication in a RecyclerView card, reading a JSON list from the app assets and
 * choosing the entry by the current minute of the hour. bind starts two self-reposting jobs on one
 * main-looper Handler: one refreshes the text every 10 minutes, the other re-applies the card
 * colours every minute. Because both jobs share the Handler, the clear at the start of bind stops
 * both before new ones start. onClickListener must be assigned before the item is tapped, or the
 * lateinit access throws.
 */
package com.velleto.android.MoadenLibya.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.BackgroundType
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemWidgetDuaaBinding
import com.velleto.android.MoadenLibya.models.DuaaModel
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.athkar.ui.home.ReadJSONFromAssets
import java.util.Calendar
import java.util.concurrent.TimeUnit

class WidgetDuaaVH(private val binding: ItemWidgetDuaaBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Set from itemView in bind; every helper below reads it, so none may run before bind.
     */
    lateinit var context: Context
    private val mainHandler = Handler(Looper.getMainLooper())

    fun bind(position: Int) {
        // A rebind replaces the loops that the previous bind of this holder posted.
        mainHandler.removeCallbacksAndMessages(null)
        context = itemView.context

        setupViews()
        updateBackground()
        // Each run posts itself again, so the loop keeps going until this holder is bound again.
        mainHandler.post(object : Runnable {
            override fun run() {
                setupViews()
                mainHandler.postDelayed(this, TimeUnit.MINUTES.toMillis(10))
            }
        })

        itemView.setOnClickListener {
            onClickListener.onClick(position)
        }
    }

    private fun updateBackground() {
        update()
        mainHandler.post(object : Runnable {
            override fun run() {
                update()
                mainHandler.postDelayed(this, TimeUnit.MINUTES.toMillis(1))
            }
        })
    }

    private fun update() {
        val bg = PrayerManager.getBackgroundType(context)
        // Only DarkBlue gets the dark transparent card with white text; every other background
        // type gets a white card with dark text.
        if (bg == BackgroundType.DarkBlue) {
            binding.cardView.setCardBackgroundColor(context.resources.getColor(R.color.widget_transparent_color_dark))
            binding.tvBody.setTextColor(context.resources.getColor(R.color.white))
        } else {
            binding.cardView.setCardBackgroundColor(context.resources.getColor(R.color.white))
            binding.tvBody.setTextColor(context.resources.getColor(R.color.widget_text_color_black))
        }
        // The title takes the body's colour, readable on either card.
        binding.tvDuaa.setTextColor(binding.tvBody.textColors)
    }

    private fun setupViews() {
        val athkar = getDataList("athkar/duaa.widget")
        // the current minute picks the entry to show
        val timeOfDay: Int = DateConverter.getField(Calendar.MINUTE)
        // The minute runs from 0 to 59, so the asset list needs at least 60 entries; at minute 7
        // the entry at index 7 is shown.
        val s: DuaaModel = athkar[timeOfDay]
        binding.tvBody.text = s.body
    }

    private fun getDataList(fileName: String): ArrayList<DuaaModel> {
        val jsonFileString: String? = ReadJSONFromAssets(context, "$fileName.json")
        val gson = Gson()
        val listPersonType = object : TypeToken<List<DuaaModel>>() {}.type
        // The file is read and parsed again on every refresh; the TypeToken carries the element
        // type that a plain class object cannot.
        return gson.fromJson(jsonFileString, listPersonType)
    }

    lateinit var onClickListener: OnClickListener

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
