/*
 * Shows one verse with its tafseer, picked by the index DateConverter.getField gives for the day
 * of month, and keeps it current while the card is on screen. bind stores the context, draws once
 * and starts refreshRunnable on the main looper, which redraws and reposts itself every 60 * 1000
 * ms. The attach listener restarts that loop when the view returns to a window and stops it on
 * detach. Each start removes pending callbacks first, so only one loop runs per holder.
 */
package com.velleto.android.MoadenLibya.widgets

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemWidgetAyahBinding
import com.velleto.android.MoadenLibya.models.AyahTafseerModel
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.changeFont
import com.velleto.android.MoadenLibya.util.changeTextSizeAndColor
import com.velleto.athkar.ui.home.ReadJSONFromAssets

import java.util.Calendar

class WidgetAyahVH(private val binding: ItemWidgetAyahBinding) :
    RecyclerView.ViewHolder(binding.root) {

    lateinit var context: Context
    lateinit var onClickListener: WidgetAyahVH.OnClickListener

    private val mainHandler = Handler(Looper.getMainLooper())
    private val refreshRunnable = object : Runnable {
        override fun run() {
            setupViews()
            mainHandler.postDelayed(this, 60 * 1000)
        }
    }

    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Attachment can come before the first bind; without a context setupViews would
                // fail, so the loop starts here only once bind has set it.
                if (::context.isInitialized) {
                    mainHandler.removeCallbacks(refreshRunnable)
                    mainHandler.post(refreshRunnable)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                mainHandler.removeCallbacks(refreshRunnable)
            }
        })
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    fun bind(position: Int) {
        context = itemView.context
        setupViews()

        mainHandler.removeCallbacks(refreshRunnable)
        mainHandler.post(refreshRunnable)

        // The lambda reads onClickListener when clicked, so the adapter may assign it after bind
        // returns.
        itemView.setOnClickListener { onClickListener.onClick(position) }
    }

    private fun setupViews() {
        // Every redraw reads and parses the asset again; the list must hold an entry at each index
        // getField can return for DAY_OF_MONTH, or this throws IndexOutOfBoundsException.
        val data = getDataList("ayah.tafseer")[DateConverter.getField(Calendar.DAY_OF_MONTH)]
        // !! throws if the font resource cannot be loaded.
        val mFont = ResourcesCompat.getFont(context, R.font.uthmanic_hafs_v20)!!
        // The verse is placed between two fixed characters, and changeFont receives the bare verse
        // text and mFont along with the wrapped string.
        val ayah = "\uFD3F${data.ayah}\uFD3E"
        binding.tvAyah.text = changeFont(ayah, data.ayah, mFont, context)
        val source = "${data.source}"
        val numberOfAyah = "\u0633\u0648\u0631\u0629 ${data.sorah} \u0627\u0644\u0622\u064a\u0629 ${data.ayahNumber}"
        // For example, tafseer "T" and source "S" give "T. [S, numberOfAyah]"; the bracketed
        // suffix is also passed separately to changeTextSizeAndColor with 0.8f and a fixed color.
        val tafseer = "${data.tafseer}. [$source, $numberOfAyah]"
        binding.tvTafseer.text =
            changeTextSizeAndColor(
                tafseer,
                "[$source, $numberOfAyah]",
                0.8f,
                Color.parseColor("#ABA6A3")
            )
    }


    private fun getDataList(fileName: String): ArrayList<AyahTafseerModel> {
        val data = ReadJSONFromAssets(context, "${fileName}.json")
        // The anonymous TypeToken keeps the generic element type, so Gson builds AyahTafseerModel
        // items instead of plain maps.
        return Gson().fromJson(data, object : TypeToken<List<AyahTafseerModel>>() {}.type)
    }
}
