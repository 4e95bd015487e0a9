/*
 * Shows notification sounds grouped into sections: each outer row binds one SectionModel to a
 * header, a nested list run by NotificationSoundSectionAdapter, and a footer. A tap in a nested
 * list is passed up through onClickListener with both the item position and the section index. The
 * nested adapter then takes this adapter's current mSelectedSound, so the listener can change that
 * value before it is copied.
 */
package com.velleto.android.MoadenLibya.notifications

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemSettingsBinding
import com.velleto.android.MoadenLibya.models.SectionModel
import com.velleto.android.settings.NotificationSoundSectionAdapter
import java.util.ArrayList

class NotificationSoundAdapter(private val context: Context, private var list: ArrayList<SectionModel>,
                               var mSelectedSound:String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){



    /**
     * Must be assigned before any nested item is tapped, or the tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  ViewHolder(ItemSettingsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }



    /**
     * section is the adapter position, so it doubles as the index into list and as the header
     * selector below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        val model: SectionModel = list[section]

        if(holder is NotificationSoundAdapter.ViewHolder){

            holder.rvSettings.layoutManager = LinearLayoutManager(context)
            holder.rvSettings.setHasFixedSize(true)
            // Hidden on every bind because recycled holders may still show the footer from a later
            // section.
            holder.tvFooter.visibility = View.GONE

            // A fresh nested adapter is built on each bind, seeded with the selection as it stands
            // now.
            val sectionAdapter = NotificationSoundSectionAdapter(context,model.items,mSelectedSound)
            holder.rvSettings.adapter = sectionAdapter
            sectionAdapter.setOnClickListener(object : NotificationSoundSectionAdapter.OnClickListener{
                @SuppressLint("NotifyDataSetChanged")
                override fun onClick(position: Int) {
                    onClickListener.onClick(position,section)
                    sectionAdapter.mSelectedSound = mSelectedSound
                }
            })


            // Only indices 0 and 1 have fixed headers; for example, section 2 or any later one
            // gets the tones header and the footer.
            when (section) {
                0 -> {
                    holder.tvHeader.text = context.getString(R.string.athan_sounds)
                }
                1 -> {
                    holder.tvHeader.text = context.getString(R.string.dedicated_sounds)
                }
                else -> {
                    holder.tvHeader.text = context.getString(R.string.tones)
                    holder.tvFooter.visibility = View.VISIBLE
                }
            }
        }
    }



    interface OnClickListener{
        fun onClick(position: Int,section:Int)
    }


    class ViewHolder(view: ItemSettingsBinding): RecyclerView.ViewHolder(view.root){
          val rvSettings: RecyclerView = view.rvSettings
          val tvHeader: TextView = view.tvHeader
          val tvFooter: TextView = view.tvFooter
    }
}
