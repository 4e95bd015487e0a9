package com.velleto.android.MoadenLibya.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.RecyclerView

import com.velleto.android.MoadenLibya.BackgroundType
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemWidgetNowActionBinding
import com.velleto.android.MoadenLibya.util.NowActionManager
import com.velleto.android.MoadenLibya.util.PrayerManager

class WidgetNowActionVH(private val binding: ItemWidgetNowActionBinding) : RecyclerView.ViewHolder(binding.root) {
    interface OnClickListener {
        fun onClick(adapterPosition: Int)
    }

    lateinit var context: Context
    lateinit var onClickListener: OnClickListener

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Each call cancels the holder's previous loops and starts two repeating main-thread loops,
     * so rebinding a holder keeps a single pair of per-minute refreshes.
     */
    fun bind(adapterPosition: Int) {
        mainHandler.removeCallbacksAndMessages(null)
        context = itemView.context

        setupViews()
        updateBackground()

        // post runnable to update views every minute
        // The first run is posted, not called directly, so setupViews runs right above and again
        // on the next main-loop pass.
        mainHandler.post(object : Runnable {
            override fun run() {
                setupViews()
                mainHandler.postDelayed(this, 60000)
            }
        })

        // The position is captured when bound, so clicks report that position even if items later
        // move.
        itemView.setOnClickListener { onClickListener.onClick(adapterPosition) }
    }

    private fun updateBackground() {
        update()

        // post runnable to update views every minute
        mainHandler.post(object : Runnable {
            override fun run() {
                update()
                mainHandler.postDelayed(this, 60000)
            }
        })
    }

    private fun update() {
        // Checked again on every run, so a changed background type shows within a minute; any type
        // other than DarkBlue gets the white card.
        if (PrayerManager.getBackgroundType(context) == BackgroundType.DarkBlue) {
            binding.cardView.setCardBackgroundColor(context.resources.getColor(R.color.widget_transparent_color_dark))
            binding.tvNowAction.setTextColor(context.resources.getColor(R.color.white))
        }
        else {
            binding.cardView.setCardBackgroundColor(context.resources.getColor(R.color.white))
            binding.tvNowAction.setTextColor(context.resources.getColor(R.color.widget_text_color_black))
        }
        // The title takes the body's colour, readable on either card.
        binding.tvDuaa.setTextColor(binding.tvNowAction.textColors)
    }

    private fun setupViews() {
        val manager = NowActionManager(itemView.context)
        val current = manager.getCurrentActions()

        // The text is built in two steps, the localized "now" label plus a space and the current
        // actions, so it reads "label actions".
        var str = context.getString(R.string.now)
        str += " $current"

        binding.tvNowAction.text = str
    }
}
