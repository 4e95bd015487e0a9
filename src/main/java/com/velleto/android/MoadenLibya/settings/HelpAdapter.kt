/*
 * Renders HelpModel items into one help row layout and picks each row's look from its position and
 * item flags: contact rows at the top, then permission rows, FAQ rows, and a footer on the last
 * row. Each bind first resets colors and hides every optional view, because recycled holders keep
 * their old state. Only then does it show what the row needs. Defaults().appName() sets how many
 * contact rows there are: two (0 and 1) for KSA or MOATHENI, one otherwise. Clicks go to
 * OnClickListener: permission rows to openSettings, other rows to onClick, the footer to
 * appInfoCopied.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.models.HelpModel
import com.velleto.android.MoadenLibya.util.AppName
import com.velleto.android.MoadenLibya.util.Defaults

class HelpAdapter(private val context: Context, var list: ArrayList<HelpModel>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = com.velleto.android.MoadenLibya.databinding.ItemHelpBinding.inflate(LayoutInflater.from(context), parent,
            false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder){
            val item = list[position]
            holder.tvTitle.text = item.title
            holder.tvSubtitle.text = item.subtitle
            // Resets the text size, since the second contact row lowers it to 13f.
            holder.tvSubtitle.textSize = 16f
            holder.tvOpenSettings.text = item.openText
            holder.tvTitle.setTextColor(context.getColor(R.color.item_text_color))
            holder.tvSubtitle.setTextColor(context.getColor(R.color.subtitle_text_color))
            holder.rlBackground.setBackgroundColor(context.getColor(R.color.main_color_bright))
            holder.tvOpenSettings.visibility = View.GONE
            holder.llHeader.visibility = View.GONE
            holder.ivDot.visibility = View.GONE
            holder.tvSubtitle.visibility = View.GONE
            holder.tvFooter.visibility = View.GONE
            holder.ivImageView.visibility = View.GONE
            holder.llCheckHeader.visibility = View.GONE
            // For example, under KSA position 1 becomes a second top row with the copy_info_note
            // text. Under other app names position 1 falls through to the permission or FAQ
            // branch.
            if(position == 0 ||
                (position == 1 && (Defaults().appName() == AppName.KSA || Defaults().appName() == AppName.MOATHENI))) {
                holder.ivImageView.visibility = View.VISIBLE
                holder.ivImageView.setImageDrawable(item.drawable)
                if (position == 0) {
                    // The check header appears only when no item in the list is flagged as a
                    // permission.
                    if (!hasIssue())
                        holder.llCheckHeader.visibility = View.VISIBLE
                    holder.llHeader.visibility = View.VISIBLE
                    holder.tvHeader.text = context.getString(R.string.contact_us)
                }else {
                    holder.tvSubtitle.visibility = View.VISIBLE
                    holder.tvSubtitle.textSize = 13f
                    holder.tvSubtitle.text = context.getString(R.string.copy_info_note)
                }
            }else if(item.isPermission) {
                holder.tvOpenSettings.visibility = View.VISIBLE
                holder.tvTitle.setTextColor(context.getColor(R.color.red))
                holder.tvSubtitle.setTextColor(context.getColor(R.color.red_alpha))
                holder.tvSubtitle.visibility = View.VISIBLE
                // The permissions header sits on the first row after the contact rows: index 2 for
                // KSA or MOATHENI, 1 otherwise. It appears only if that row is a permission item.
                if (position == (if(Defaults().appName() == AppName.KSA || Defaults().appName() == AppName.MOATHENI) 2 else 1)) {
                    holder.llHeader.visibility = View.VISIBLE
                    holder.ivDot.visibility = View.VISIBLE
                    holder.tvHeader.text = context.getString(R.string.permissions_header)
                }
                // The no-issues row is a permission-flagged item recognised by its title string
                // and gets a green check icon.
                if(item.title == context.getString(R.string.no_issues)) {
                    holder.ivImageView.visibility = View.VISIBLE
                    holder.ivImageView.setImageDrawable(context.resources.getDrawable(R.drawable.icon_check_green))
                }
            }else {
                holder.tvSubtitle.visibility = View.VISIBLE
                // Only the first FAQ row carries the header. For example, with KSA and items
                // [contact, copy, perm, perm, faq], firstFaqPosition returns 4.
                if (position == firstFaqPosition()) {
                    holder.llHeader.visibility = View.VISIBLE
                    holder.tvHeader.text = context.getString(R.string.faq_header)
                }
            }
            // The footer goes on the last row whatever section that row belongs to.
            if (position == list.size - 1) {
                holder.tvFooter.visibility = View.VISIBLE
                holder.tvFooter.setOnClickListener {
                    onClickListener.appInfoCopied()
                }
            }
            holder.tvOpenSettings.setOnClickListener {
                onClickListener.openSettings(position)
            }
        }
        // Set outside the ViewHolder check, and the item is looked up again from the list at click
        // time using the bound position.
        holder.itemView.setOnClickListener {
            val item = list[position]
            if(item.isPermission)
                onClickListener.openSettings(position)
            else
                onClickListener.onClick(position)
        }
    }

    // Index of the first non-permission entry after the contact rows, or 100 if none
    private fun firstFaqPosition(): Int {
        // Scanning starts right after the contact rows, matching the permissions header index.
        var index = if(Defaults().appName() == AppName.KSA || Defaults().appName() == AppName.MOATHENI) 2 else 1
        while (index <= list.size) {
            val item = list[index]
            if (!item.isPermission) return index
            index++
        }
        // 100 matches no position unless the list has more than 100 rows, so no FAQ header is
        // shown.
        return 100
    }

    /**
     * Returns at the first permission-flagged item, so a single such item is enough.
     */
    private fun hasIssue(): Boolean {
        for (i in list) {
            if(i.isPermission) {
                return true
            }
        }
        return false
    }

    class ViewHolder(binding: com.velleto.android.MoadenLibya.databinding.ItemHelpBinding): RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val tvSubtitle = binding.tvSubtitle
        val tvOpenSettings = binding.tvOpenSettings
        val ivImageView = binding.ivImageView
        val rlBackground = binding.rlBackground
        val tvHeader = binding.tvHeader
        val ivDot = binding.ivDot
        val tvFooter = binding.tvFooter
        val llHeader = binding.llHeader
        val llCheckHeader = binding.llCheckHeader
        val tvCheckHeader = binding.tvCheckHeader
    }

    interface OnClickListener {
        fun onClick(position: Int)
        fun openSettings(position: Int)
        fun appInfoCopied()
    }
}
