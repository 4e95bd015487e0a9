/*
 * A RecyclerView adapter that shows one title row per MoreAthkarModel. It reports taps by position
 * to an optional listener that the owner assigns after construction. Positions match indexes in
 * the athkarList passed in, which the caller also uses to look up the tapped item.
 */
package com.velleto.android.MoadenLibya.athkar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.databinding.ItemAthkarMoreBinding

class MoreAthkarItemsAdapter(
    private val context: Context,
    private val athkarList: ArrayList<MoreAthkarModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(binding: ItemAthkarMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        val athkarTitleTV: TextView = binding.tvAthkarTitle
    }

    /**
     * While this is null, row taps do nothing.
     */
    var onClickListener: OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemAthkarMoreBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = athkarList[position]

        // onCreateViewHolder only creates this ViewHolder type, so the check always passes here.
        // It only narrows the type so the title view can be reached.
        if (holder is ViewHolder) {
            holder.athkarTitleTV.text = model.title
        }

        // The click listener is set again on every bind. A recycled row therefore reports the
        // position it was last bound to, not the one it was first created for.
        holder.itemView.setOnClickListener {
            onClickListener?.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return athkarList.size
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
