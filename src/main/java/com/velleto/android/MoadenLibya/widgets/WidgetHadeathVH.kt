/*
 * Shows one hadith in a RecyclerView card, picked from a JSON asset list by the day of the month,
 * with the narrator part styled apart from the rest. bind clears the callbacks of an earlier bind
 * and starts a main-looper loop that rebuilds the text every minute, so a new day's entry appears
 * within a minute of the date changing. onClickListener must be set before the item is tapped.
 */
package com.velleto.android.MoadenLibya.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemWidgetHadeathBinding
import com.velleto.android.MoadenLibya.models.HadeathModel
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.changeTextSizeAndColor
import com.velleto.athkar.ui.home.ReadJSONFromAssets
import java.util.Calendar
import java.util.concurrent.TimeUnit

class WidgetHadeathVH(private val binding: ItemWidgetHadeathBinding) :
    RecyclerView.ViewHolder(binding.root) {
    lateinit var context: Context
    private val mainHandler = Handler(Looper.getMainLooper())

    fun bind(position: Int) {
        // A rebind replaces the loop that the previous bind of this holder posted.
        mainHandler.removeCallbacksAndMessages(null)
        context = itemView.context

        setupViews()
        mainHandler.post(object : Runnable {
            override fun run() {
                setupViews()
                mainHandler.postDelayed(this, TimeUnit.MINUTES.toMillis(1))
            }
        })

        itemView.setOnClickListener {
            onClickListener.onClick(position)
        }
    }


    private fun setupViews() {
        val hadeath = getDataList("hadeath")
        // the day of the month picks the entry to show
        val timeOfDay: Int = DateConverter.getField(Calendar.DAY_OF_MONTH)
        // The day of the month runs from 1 to 31 and is used directly as the index, so day 1 shows
        // index 1 and the list needs at least 32 entries to cover day 31.
        val s: HadeathModel = hadeath[timeOfDay]
        val text = s.title + " : " + s.hadeath + ". [" + s.narrator + "]"
        // The bracketed narrator, exactly as it ends the text above, is the part passed with a 0.8
        // factor and a colour to changeTextSizeAndColor.
        val toChange = "[" + s.narrator + "]"
        val fText = changeTextSizeAndColor(text, toChange, 0.8f, context.getColor(
            R.color.widget_hadeath_color2
        ))
        binding.tvBody.text = fText
    }

    private fun getDataList(fileName: String): ArrayList<HadeathModel> {
        val jsonFileString: String? = ReadJSONFromAssets(context, "$fileName.json")
        val gson = Gson()
        val listPersonType = object : TypeToken<List<HadeathModel>>() {}.type
        return gson.fromJson(jsonFileString, listPersonType)
    }

    lateinit var onClickListener: OnClickListener

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
