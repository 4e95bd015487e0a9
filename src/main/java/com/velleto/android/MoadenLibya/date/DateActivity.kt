/*
 * Drives the date settings screen, which has three parts: a Hijri correction radio group, a
 * Gregorian-to-Hijri converter and a date-format list. Every choice the user makes is written to
 * SharedPref and followed by a date-changed broadcast. selectedDate holds the date being
 * converted. updateDateCoincides turns it into button text and a Hijri description, and it runs
 * again after a date is picked and after the correction changes. The format list is rebuilt from
 * today's date whenever the correction changes.
 */
package com.velleto.android.MoadenLibya.date

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RadioGroup.OnCheckedChangeListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityDateBinding
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.changeNumbersFont
import com.velleto.android.MoadenLibya.util.setViewBottomMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateActivity : BaseActivity(), OnCheckedChangeListener {
    private lateinit var binding: ActivityDateBinding
    /**
     * Starts at the current time and is only ever assigned non-null dates here, so the converter
     * shows today until a date is picked.
     */
    private var selectedDate: Date? = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = resources.getString(R.string.settingsـdate)
        //hijri date correction section
        binding.tvCorrectionTitle.text = resources.getString(R.string.hijri_date_correction)

        //hijri date converter section
        binding.tvDateConvertTitle.text = resources.getString(R.string.convert_from_gre_to_hijri)
        binding.btnDateConvert.setOnClickListener {
            showDataPicker()
        }

        //date format section
        binding.tvDateFormats.text = resources.getString(R.string.date_format)

        //set current checked item
        val checkedDateID = SharedPref.readInt("dateCorrectionGroup", R.id.rb0)
        // The saved button is restored before the listener is registered, so the restore does not
        // trigger onCheckedChanged or another broadcast.
        binding.rgDateCorrection.check(checkedDateID)
        binding.rgDateCorrection.setOnCheckedChangeListener(this)

        //hide some views from the Android tv apps
        val isTelevision = Defaults().isTelevision(this)
        // On TV devices only the correction card stays visible.
        if (isTelevision) {
            binding.cardViewConvert.visibility = View.GONE
            binding.cardViewFormat.visibility = View.GONE
        }


        //adjust bottom margin
        setViewBottomMargin(binding.llMain, 120)
        setupActionBar(this, true)
        setupRecycleView()
        updateDateCoincides()
    }

    private fun setupRecycleView() {
        // Each entry is today's date rendered in one format, and a row's position is the index
        // saved as dateFormatIndex.
        val dateList = DateConverter.getDateFormatsList(Date(), this)
        val currentFormat = SharedPref.readInt("dateFormatIndex", 1)
        val adapter = DateFormatItemsAdapter(this, dateList, currentFormat)
        binding.rvDateFormats.layoutManager = LinearLayoutManager(this)
        binding.rvDateFormats.setHasFixedSize(true)
        binding.rvDateFormats.adapter = adapter

        adapter.onClickListener = object : DateFormatItemsAdapter.OnClickListener {
            override fun onClick(position: Int) {
                SharedPref.writeInt("dateFormatIndex", position)
                // All rows are rebound so the old check mark hides and the new one shows.
                // Rebinding happens on a later layout pass, after the adapter has stored the
                // tapped position.
                adapter.notifyItemRangeChanged(0, dateList.size)
                BroadcastManager(this@DateActivity).sendBroadcast("action.BROADCAST_ACTION_DATE_CHANGED")
            }

        }
    }

    private fun showDataPicker() {
        val calendar = Calendar.getInstance()
        // The picker opens on today's year, month and day.
        val din = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this, { _, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // DatePickerDialog and Calendar both count months from zero, so monthOfYear is
                // passed through unchanged.
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.YEAR, year)
                // The chosen date is kept so that a later correction change recomputes the
                // conversion for this date rather than for today.
                selectedDate = calendar.time
                updateDateCoincides()
            },
            din,
            month,
            day
        )

        datePickerDialog.show()
    }

    private fun updateDateCoincides() {
        if (selectedDate != null) {
            // Locale.ENGLISH keeps the digits in the button text ASCII whatever the device locale
            // is.
            val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            val dateText = sdf.format(selectedDate)
            binding.btnDateConvert.text = dateText
            val dateObject = DateConverter.getDateObject(selectedDate!!, this)
            // The text is built as label, day name, Hijri day, month name, month number in
            // parentheses, year, then the Hijri suffix, and its digits are passed through
            // changeNumbersFont.
            binding.tvDateCoincides.text =
                changeNumbersFont(
                    getString(R.string.coincides) +
                            ": " + dateObject.dayName + " " +
                            dateObject.hijriDay + " " +
                            dateObject.hijriMonthName + " (" +
                            dateObject.hijriMonth + ") " +
                            dateObject.hijriYear + " " +
                            getString(R.string.hijri),
                    this
                )
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action bar's up button closes the screen.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Two values are stored: the checked view id, which restores the selection, and the button's
     * label parsed as an integer offset. Every label in the group must therefore be integer text
     * such as "-1", or toInt throws.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, selectedButtonId: Int) {
        SharedPref.writeInt(
            "dateCorrectionGroup",
            radioGroup.checkedRadioButtonId
        )
        val selectedButton = findViewById<View>(selectedButtonId) as RadioButton
        SharedPref.writeInt("dateCorrection", selectedButton.text.toString().toInt())
        BroadcastManager(this).sendBroadcast("action.BROADCAST_ACTION_DATE_CHANGED")
        // The format list and the coincidence text are both recomputed after the new correction
        // has been saved.
        setupRecycleView()
        updateDateCoincides()

    }

}
