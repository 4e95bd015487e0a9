/*
 * Fills a RecyclerView with cards whose layout and view holder are chosen by each WidgetModel's
 * type. getItemViewType turns a row into the ordinal of its WidgetType, and onCreateViewHolder
 * inflates the binding that matches that ordinal. onBindViewHolder branches on the same ordinal,
 * calls the holder's bind with the position and hands it the adapter's listener for that type.
 * Every listener property is lateinit, so each one must be assigned before the first holder of its
 * type is bound.
 */
package com.velleto.android.MoadenLibya.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velleto.android.MoadenLibya.WidgetModel
import com.velleto.android.MoadenLibya.WidgetType
import com.velleto.android.MoadenLibya.databinding.ItemWidgetAyahBinding
import com.velleto.android.MoadenLibya.databinding.ItemWidgetDuaaBinding
import com.velleto.android.MoadenLibya.databinding.ItemWidgetHadeathBinding
import com.velleto.android.MoadenLibya.databinding.ItemWidgetMainBinding
import com.velleto.android.MoadenLibya.databinding.ItemWidgetNowActionBinding
import com.velleto.android.MoadenLibya.databinding.ItemWidgetPrayerTimesBinding

/**
 * The list is read by index in both getItemViewType and getItemCount, so the two must see the same
 * contents between notifications.
 */
class WidgetAdapter(private val context: Context, private val list: ArrayList<WidgetModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One listener per card type; onBindViewHolder reads the matching one on every bind, so an
     * unassigned listener throws UninitializedPropertyAccessException as soon as a row of that
     * type binds, not only when it is clicked.
     */
    lateinit var onDuaaClickListener: WidgetDuaaVH.OnClickListener
    lateinit var onHadeathListener: WidgetHadeathVH.OnClickListener
    lateinit var onAyahListener: WidgetAyahVH.OnClickListener
    lateinit var onNowActionListener: WidgetNowActionVH.OnClickListener
    lateinit var onPrayerTimesClickListener: WidgetPrayerTimesVH.OnClickListener
    lateinit var onMainClickListener: WidgetMainVH.OnClickListener


    /**
     * viewType is the ordinal returned by getItemViewType; layouts are inflated from
     * parent.context rather than from the adapter's stored context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        when (viewType) {
            WidgetType.Main.ordinal -> {
                val binding =
                    ItemWidgetMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = WidgetMainVH(binding)
            }

            WidgetType.PrayerTimes.ordinal -> {
                val binding =
                    ItemWidgetPrayerTimesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                holder = WidgetPrayerTimesVH(binding)
            }

            WidgetType.Duaa.ordinal -> {
                val binding =
                    ItemWidgetDuaaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = WidgetDuaaVH(binding)
            }

            WidgetType.NowAction.ordinal -> {
                val binding = ItemWidgetNowActionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = WidgetNowActionVH(binding)
            }

            WidgetType.Ayah.ordinal -> {
                val binding =
                    ItemWidgetAyahBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = WidgetAyahVH(binding)
            }

            else -> {
                // Any ordinal not matched above, Hadeath included, falls through to the Hadeath
                // layout, so creation always yields a holder.
                val binding = ItemWidgetHadeathBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = WidgetHadeathVH(binding)
            }
        }
        return holder
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the same ordinal used at creation, so each is-check matches the holder that
        // onCreateViewHolder built; unlike creation there is no else branch, so a type outside the
        // six listed here would be created but never bound.
        when (getItemViewType(position)) {

            WidgetType.Main.ordinal -> {
                val model = list[position]
                if (holder is WidgetMainVH) {
                    // bind runs before the listener is handed over; for WidgetAyahVH this order
                    // works because its click lambda reads onClickListener only at click time.
                    holder.bind(position)
                    holder.onClickListener = onMainClickListener
                }
            }

            WidgetType.PrayerTimes.ordinal -> {
                val model = list[position]
                if (holder is WidgetPrayerTimesVH) {
                    holder.bind(position)
                    holder.onClickListener = onPrayerTimesClickListener
                }
            }

            WidgetType.Duaa.ordinal -> {
                val model = list[position]
                if (holder is WidgetDuaaVH) {
                    holder.bind(position)
                    holder.onClickListener = onDuaaClickListener
                }
            }

            WidgetType.NowAction.ordinal -> {
                val model = list[position]
                if (holder is WidgetNowActionVH) {
                    holder.bind(position)
                    holder.onClickListener = onNowActionListener
                }
            }

            WidgetType.Ayah.ordinal -> {
                val model = list[position]
                if (holder is WidgetAyahVH) {
                    holder.bind(position)
                    holder.onClickListener = onAyahListener
                }
            }


            WidgetType.Hadeath.ordinal -> {
                val model = list[position]
                if (holder is WidgetHadeathVH) {
                    holder.bind(position)
                    holder.onClickListener = onHadeathListener
                }
            }


        }
    }


    /**
     * Both when blocks compare against enum ordinals, so reordering WidgetType's constants changes
     * the numbers without breaking the match between creation and binding.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type.ordinal
    }


}
