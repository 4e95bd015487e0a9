/*
 * Binds HelpModel rows to one shared item layout and decides, per position, which optional parts
 * show: header, icon, subtitle, open-settings button or footer. Every bind first resets all
 * optional views, then turns some on by row kind: contact rows by position, permission rows by
 * their isPermission flag, all others as FAQ rows. Clicks go by row position to one
 * OnClickListener that the host sets.
 */
package com.velleto.android.MoadenLibya.TV

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemHelpBinding
import com.velleto.android.MoadenLibya.models.HelpModel

/**
 * TV help rows: positions 0 and 1 are the two contact rows (e-mail, WhatsApp) under the contact
 * header, then the entries of help.tv. Permission entries show their open-settings button; the
 * last row also shows the copy-info footer.
 */
class TVHelpAdapter(private val context: Context, private var list: ArrayList<HelpModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set through setOnClickListener before the first click, because reading the unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var onClickListener: OnClickListener

    fun setOnClickListener(listener: OnClickListener) {
        onClickListener = listener
    }

    /**
     * Only swaps the reference; rows are redrawn after the caller notifies the adapter of the
     * change.
     */
    fun setList(list: ArrayList<HelpModel>) {
        this.list = list
    }

    /**
     * Every row uses the same layout and ViewHolder type, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHelpBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Always true, since onCreateViewHolder creates only ViewHolder.
        if (holder is ViewHolder) {
            val item = list[position]
            holder.tvTitle.text = item.title
            holder.tvSubtitle.text = item.subtitle
            // The open-settings text is set on every row but made visible only on permission rows.
            holder.tvOpenSettings.text = item.openText
            // Recycled holders keep the last row's state, so every optional view is reset here.
            holder.llHeader.visibility = View.GONE
            holder.llCheckHeader.visibility = View.GONE
            holder.ivDot.visibility = View.GONE
            holder.tvFooter.visibility = View.GONE
            holder.tvOpenSettings.visibility = View.GONE
            holder.ivImageView.visibility = View.GONE
            holder.tvSubtitle.visibility = View.GONE
            holder.tvTitle.setTextColor(context.getColor(R.color.item_text_color))
            holder.tvSubtitle.setTextColor(context.getColor(R.color.subtitle_text_color))
            // Example: with five rows, rows 0 and 1 show their drawable and row 0 also the contact
            // header; row 2, if not a permission entry, shows the FAQ header; row 4 gets the
            // footer.
            if (position < CONTACT_ROWS) {
                holder.ivImageView.visibility = View.VISIBLE
                holder.ivImageView.setImageDrawable(item.drawable)
                if (position == 0) {
                    holder.llHeader.visibility = View.VISIBLE
                    holder.tvHeader.text = context.getString(R.string.contact_us)
                }
            } else if (item.isPermission) {
                holder.tvSubtitle.visibility = View.VISIBLE
                holder.tvOpenSettings.visibility = View.VISIBLE
                holder.tvTitle.setTextColor(context.getColor(R.color.red))
                holder.tvSubtitle.setTextColor(context.getColor(R.color.red_alpha))
            } else {
                holder.tvSubtitle.visibility = View.VISIBLE
                // A permission entry at position 2 takes the branch above, so in that case no FAQ
                // header is shown.
                if (position == CONTACT_ROWS) {
                    holder.llHeader.visibility = View.VISIBLE
                    holder.tvHeader.text = context.getString(R.string.faq_header)
                }
            }
            if (position == list.size - 1) {
                holder.tvFooter.visibility = View.VISIBLE
                holder.tvFooter.setOnClickListener { onClickListener.appInfoCopied() }
            }
            // The button is hidden on rows that are not permission rows, so only a visible button
            // can send this.
            holder.tvOpenSettings.setOnClickListener { onClickListener.openSettings(position) }
        }
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind; permission rows go to openSettings, all others,
            // contact rows included, to onClick.
            if (list[position].isPermission) onClickListener.openSettings(position)
            else onClickListener.onClick(position)
        }
    }

    /**
     * Looks up the binding's views once per holder so that later binds reuse them.
     */
    class ViewHolder(binding: ItemHelpBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val tvSubtitle = binding.tvSubtitle
        val tvOpenSettings = binding.tvOpenSettings
        val ivImageView = binding.ivImageView
        val tvHeader = binding.tvHeader
        val ivDot = binding.ivDot
        val tvFooter = binding.tvFooter
        val llHeader = binding.llHeader
        val llCheckHeader = binding.llCheckHeader
    }

    /**
     * Implemented by the host screen; each position is an index into the adapter's current list.
     */
    interface OnClickListener {
        fun onClick(position: Int)
        fun openSettings(position: Int)
        fun appInfoCopied()
    }

    companion object {
        /**
         * Number of leading contact rows; they are styled by position alone, and their
         * isPermission flag affects only the item click.
         */
        private const val CONTACT_ROWS = 2
    }
}
