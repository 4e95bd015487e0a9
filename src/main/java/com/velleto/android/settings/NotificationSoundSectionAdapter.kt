/*
 * Lists a section's sound names as checkable rows. The owner passes in the names and the current
 * choice. A tap on a row reports its position to the listener, then the whole list binds again so
 * the check mark follows mSelectedSound.
 */
package com.velleto.android.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.databinding.ItemNotificationSoundBinding
import com.velleto.android.MoadenLibya.models.ItemModel
import com.velleto.android.MoadenLibya.util.localize

/**
 * The sounds of one section. Each title is a raw sound name, shown localized; the row whose title
 * equals mSelectedSound carries the check mark.
 */
class NotificationSoundSectionAdapter(
    private val context: Context,
    private val list: ArrayList<ItemModel>,
    var mSelectedSound: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Because this is lateinit, a tap before setOnClickListener is called throws.
     */
    private lateinit var onClickListener: OnClickListener

    fun setOnClickListener(listener: OnClickListener) {
        onClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemNotificationSoundBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Holders of another type get no text or mark, but they still get the click listener
        // below.
        if (holder is ViewHolder) {
            // Only the shown text is localized. The comparison below uses the raw title, so
            // mSelectedSound must hold a raw name, not its translation.
            holder.tvNotificationSound.text = item.title.localize(context)
            // INVISIBLE keeps the mark's space, so the titles stay aligned.
            holder.ivCheck.visibility = if (item.title == mSelectedSound) View.VISIBLE else View.INVISIBLE
        }
        // The click reports the position captured at bind time.
        holder.itemView.setOnClickListener {
            onClickListener.onClick(position)
            // The listener updates mSelectedSound first, so the mark moves on this rebind.
            notifyDataSetChanged()
        }
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    /**
     * Keeps the two views each row binds.
     */
    class ViewHolder(binding: ItemNotificationSoundBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvNotificationSound: TextView = binding.tvNotificationSound
        val ivCheck: ImageView = binding.ivCheck
    }
}
