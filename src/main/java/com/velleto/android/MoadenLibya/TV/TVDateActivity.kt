/*
 * Lets the user pick a Hijri date correction from a radio group and tells the rest of the app when
 * it changes. The checked button is restored from SharedPref before the change listener is
 * attached. Each later change stores the checked id and the button's numeric label, then sends a
 * date-changed broadcast through BroadcastManager. The convert and format cards are hidden, and a
 * date picker writes its result into selectedDate.
 */
package com.velleto.android.MoadenLibya.TV

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityDateBinding
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setupActionBar
import java.util.Calendar
import java.util.Date

class TVDateActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {

    /**
     * Defaults to the current moment and is replaced only by the date picker's callback.
     */
    private var selectedDate :Date = Date()

    private lateinit var binding: ActivityDateBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = resources.getString(R.string.settingsـdate)

        binding.tvCorrectionTitle.text =resources.getString(R.string.hijri_date_correction)

        binding.btnDateConvert.setOnClickListener {
            showDataPicker()
        }
        // Falls back to rb0 when nothing is stored. This runs before the listener is attached, so
        // restoring the selection does not rewrite preferences or send a broadcast.
        binding.rgDateCorrection.check(
            SharedPref.readInt("dateCorrectionGroup", R.id.rb0))

        binding.rgDateCorrection.setOnCheckedChangeListener(this)

        binding.cardViewConvert.visibility = View.GONE
        binding.cardViewFormat.visibility = View.GONE

        setupActionBar(this, true)

    }



    /**
     * Opens on today's date. On confirm, the picked day, month (zero-based, as in Calendar) and
     * year are set on the same Calendar, so the time of day from getInstance is kept.
     */
    private fun showDataPicker(){
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog(this,
            { view, mYear, mMonth, mDay ->
                cal.set(Calendar.DAY_OF_MONTH,mDay)
                cal.set(Calendar.MONTH,mMonth)
                cal.set(Calendar.YEAR,mYear)
                selectedDate = cal.time

            }
            , year, month, day)
        dpd.show()

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        // For a single-choice group, checkedRadioButtonId is the id just passed in. That id is
        // stored so onCreate can re-check the same button.
        SharedPref.writeInt("dateCorrectionGroup", radioGroup.checkedRadioButtonId)

        // The radio button's label holds the correction in days
        val btn: RadioButton = this.findViewById(id)!!
        val date = btn.text.toString()
        // toInt throws NumberFormatException unless the label is a plain integer. For example, a
        // label of "-1" is stored as -1.
        SharedPref.writeInt("dateCorrection",date.toInt())

        // The broadcast goes out after both values are written, so receivers that read SharedPref
        // see the new correction.
        BroadcastManager(this).sendBroadcast("action.BROADCAST_ACTION_DATE_CHANGED")

    }

}
