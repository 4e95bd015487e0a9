/*
 * Bottom sheet dialog that shows the qibla calibration image, loaded by Glide with a circle
 * placeholder until ready, and a close icon that dismisses the sheet. TAG is a fixed string for
 * callers.
 */
package com.velleto.android.MoadenLibya.qibla

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velleto.android.MoadenLibya.R

class ModalBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ModalBottomSheet"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.item_qibla_bottom_sheet, container, false)
        val ivCalibrate = view.findViewById<ImageView>(R.id.ivCalibrate)

        // Glide.with(this) ties the load to the fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        Glide.with(this)
            .load(R.drawable.qibla_calibrate2)
            .centerCrop()
            .placeholder(R.drawable.circle)
            .into(ivCalibrate!!)

        // Throws if the layout has no ivClose view.
        view.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
            dismiss()
        }
        return view
    }
}
