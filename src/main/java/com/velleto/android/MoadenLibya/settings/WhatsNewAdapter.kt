/*
 * Adapts a list of WhatNewModel entries to rows inflated from the help item layout, each showing
 * the entry's title, subtitle and an image looked up by name, with the header part hidden. Clicks
 * are forwarded by position to onClickListener, which the owner has to set before any row is
 * clicked.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.databinding.ItemHelpBinding

class WhatsNewAdapter(private val context: Context, private val list: ArrayList<WhatNewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var onClickListener: OnClickListener
    class ViewHolder(binding: ItemHelpBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val tvSubtitle = binding.tvSubtitle
        val ivImageView = binding.ivImageView
        val llHeader = binding.llHeader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHelpBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is ViewHolder){
            holder.ivImageView.visibility = View.VISIBLE
            holder.tvTitle.text = item.title
            holder.tvSubtitle.visibility = View.VISIBLE
            holder.tvSubtitle.text = item.subtitle
            holder.llHeader.visibility = View.GONE
            // item.image holds a drawable resource name, not an id, so it is resolved to an id at
            // runtime within this app's package.
            val drawableImage = context.resources.getIdentifier(item.image, "drawable", context.packageName)
            holder.ivImageView.setImageDrawable(context.resources.getDrawable(drawableImage))
        }

        // The position captured here is the one at bind time, and it is the value the listener
        // receives.
        holder.itemView.setOnClickListener { onClickListener.onClick(position) }
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
