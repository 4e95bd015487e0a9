/*
 * Binds each NowActionModel to a row of ItemNowActionBinding. Each row gets a localized, colored
 * title, a localized subtitle looked up from the name plus "Time", and a line that joins source,
 * description and grade. Row taps are passed on as the bound position to the OnClickListener that
 * the owning screen assigns.
 */
package com.velleto.android.MoadenLibya.widgetActivities

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.databinding.ItemNowActionBinding
import com.velleto.android.MoadenLibya.models.NowActionModel
import com.velleto.android.MoadenLibya.util.localize

class NowActionsAdapter(
    private val context: Context,
    private val list: ArrayList<NowActionModel>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before any row is tapped; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemNowActionBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]

        if (holder is ViewHolder) {
            holder.tvTitle.text = model.name.localize(context)
            holder.tvTitle.setTextColor(model.actionColor)
            // The subtitle key is the name with "Time" appended, so a model named abc is looked up
            // as abcTime.
            holder.tvSubtitle.text = (model.name + "Time").localize(context)
            // The parts are joined with single spaces, so an empty field still leaves its
            // separator behind, giving two spaces in a row.
            holder.tvHadeath.text = model.source + " " + model.description + " " + model.grade
        }
        // This is set for every holder, even one that fails the ViewHolder check. The position is
        // captured at bind time, not read when the tap happens.
        holder.itemView.setOnClickListener {
            onClickListener.onClick(position)
        }
    }


    interface OnClickListener {
        fun onClick(position: Int)
    }

    class ViewHolder(view: ItemNowActionBinding) : RecyclerView.ViewHolder(view.root) {
        val tvTitle: TextView = view.tvTitle
        val tvSubtitle: TextView = view.tvSubtitle
        val tvHadeath: TextView = view.tvHadeath

    }

}
