/*
 * Displays the settings screen as a list of sections, where each section row holds its own nested
 * RecyclerView driven by SettingsSectionItemsAdapter. When a nested adapter reports a click, the
 * click is passed on to this adapter's listener together with the section index. Switch changes
 * and footer taps are passed on to the same listener. Binding also decides two things: the header
 * is shown only on the section at index 3, and the footer, with the app name, version and icon, is
 * made visible on the last section. The listener must be assigned before the user interacts with
 * any row.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.ClientLibraryUtils
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ItemSettingsBinding
import com.velleto.android.MoadenLibya.models.SectionModel
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.changeNumbersFont

class SettingsItemsAdapter(
    private val context: Context,
    var list: ArrayList<SectionModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Uninitialized until the host assigns it, so a click or switch change before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    class ViewHolder(binding: ItemSettingsBinding) : RecyclerView.ViewHolder(binding.root) {
        val rvSettings = binding.rvSettings
        val tvHeader = binding.tvHeader
        val llFooter = binding.llFooter
        val tvAppName = binding.tvAppName
        val ivAppIcon = binding.ivAppIcon
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemSettingsBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The position argument is the section index, and it is captured by the child listener below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        val model = list[section]
        if (holder is ViewHolder) {
            // Set the LayoutManager that this RecyclerView will use.
            holder.rvSettings.layoutManager = LinearLayoutManager(context)
            /* This is to improve the performance of the recyclerview if its size of the content of the recyclerview item is not changing.*/
            holder.rvSettings.setHasFixedSize(true)

            // Adapter for the items of this section.
            val itemAdapter = SettingsSectionItemsAdapter(context, model.items)
            // Set the adapter class to the recyclerview Adapter.
            holder.rvSettings.adapter = itemAdapter

            // Each section gets a fresh child adapter on every bind, and this bridge tags item
            // clicks with their section; for example, the second item of section 1 arrives as
            // onClick(1, 1).
            itemAdapter.onClickListener = object : SettingsSectionItemsAdapter.OnClickListener {
                override fun onClick(position: Int) {
                    onClickListener.onClick(position, section)
                }

                override fun onChecked(checked: Boolean) {
                    onClickListener.onChecked(checked)
                }
            }

            // App name and version shown in the footer.
            val packageInfo = context.packageName.let {
                // Looks up the package info of this app's own package to read its version name.
                ClientLibraryUtils.getPackageInfo(
                    context,
                    it
                )
            }
            // The !! operator throws a NullPointerException if the lookup returned null.
            val versionName = packageInfo!!.versionName

            // Builds the text as the app_name string, a space and the version name, then passes it
            // through changeNumbersFont before display.
            holder.tvAppName.text =
                changeNumbersFont(context.getString(R.string.app_name) +" "+ versionName, context)

            holder.tvHeader.text = context.getString(R.string.other_apps)
            // The header text is set on every row, but it is visible only on the fourth section,
            // at index 3.
            if (section==3) {
                holder.tvHeader.visibility = View.VISIBLE
            }else{
                holder.tvHeader.visibility = View.GONE
            }

            // With four sections, index 3 is also the last one, so that row shows both the header
            // and the footer.
            if (section == list.size - 1) {
                holder.llFooter.visibility = View.VISIBLE
            }

            holder.ivAppIcon.setImageDrawable(Defaults().getAppIcon(context))

            holder.llFooter.setOnClickListener {
                onClickListener.onFooterClicked()
            }
        }


        holder.itemView.setOnClickListener {

        }
    }

    /**
     * Implemented by the screen that hosts this adapter, which receives the section-level events.
     */
    interface OnClickListener {
        fun onChecked(checked: Boolean)
        fun onClick(position: Int, section: Int)
        fun onFooterClicked()
    }
}
