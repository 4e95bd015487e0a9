/*
 * Runs a TV setup screen where the user sets a city, a mosque name and eqama times, and a green
 * check marks each one once its value is saved. The city and eqama buttons open child screens with
 * startActivityForResult. onActivityResult tells the two apart by request code (1 for the city,
 * SETUP_EQAMA for eqama), stores the values in SharedPref and relabels the button. The mosque name
 * is edited in place through a dialog, and the done button only closes the screen.
 */
package com.velleto.android.MoadenLibya.TV

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.city.AddCityActivity
import com.velleto.android.MoadenLibya.databinding.ActivityTvsetupBinding
import com.velleto.android.MoadenLibya.settings.EqamaActivity
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.SharedPref

class TVSetupActivity : BaseActivity() {
    private lateinit var binding: ActivityTvsetupBinding

    /**
     * Request code for EqamaActivity. onActivityResult compares against it, so it must stay
     * different from the literal 1 used for the city picker.
     */
    val SETUP_EQAMA: Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvsetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        window?.statusBarColor = Color.TRANSPARENT

        binding.btnCity.setOnClickListener {
            // This is written before the picker opens, so a cancelled pick still leaves automatic
            // city turned off.
            SharedPref.writeBoolean("autoCityEnabled", false)
            val intent = Intent(this, AddCityActivity::class.java)
            startActivityForResult(intent, 1)
        }

        binding.btnMosqueName.setOnClickListener {
            editMosqueName()
        }

        binding.btnEqama.setOnClickListener {
            // This is also set before launch, and it stays set even if EqamaActivity returns
            // without RESULT_OK.
            SharedPref.writeBoolean("enableEqama", true)
            val intent = Intent(this, EqamaActivity::class.java)
            startActivityForResult(intent, SETUP_EQAMA)
        }

        binding.btnDone.setOnClickListener {
            finish()
        }

    }

    private fun editMosqueName() {
        val input = EditText(this)
        input.requestFocus()
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.setTextColor(getColor(R.color.gray))
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setTitle("تعديل اسم المسجد")
            .setView(input)
            .setPositiveButton("تم") { _, _ ->
                val newName = input.text.toString()
                // The typed text is stored without trimming or checks and also becomes the button
                // label.
                SharedPref.writeString("mosqueName", newName)
                binding.btnMosqueName.text = newName
                binding.ivMosqueCheck.setImageResource(R.drawable.check_green)
            }
            .setNegativeButton("إلغاء", null)
            .create()

        dialog.show()

        // Final layout tweaks post-show
        val window = dialog.window
        if (window != null) {
            // Clearing these focus flags lets the EditText take focus and keyboard input, and the
            // soft keyboard is then forced visible. setLayout sizes the dialog window to 900 by
            // 500 pixels.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            window.setLayout(900, 500)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK updates anything, so a cancelled child screen leaves the labels and
        // checks unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val cityName = data?.getStringExtra("")!!

            SharedPref.writeString("manualCity", cityName)
            binding.btnCity.text = cityName.localize(this)
            binding.ivCityCheck.setImageResource(R.drawable.check_green)
            // This is called after manualCity is saved, so the prayer manager is initialized again
            // once the new city is in SharedPref.
            PrayerManager.init(this)
        }
        else if (requestCode == SETUP_EQAMA && resultCode == RESULT_OK) {

            // Reads the six eqama values back from SharedPref, each with its own default. With
            // none saved, the summary becomes "25, 20, 20, 20, 7, 20".
            val fajr = SharedPref.readInt("FajrEqamaTimeKey", 25)
            val sunrise = SharedPref.readInt("SunriseEqamaTimeKey", 20)
            val dhuhr = SharedPref.readInt("DhuhrEqamaTimeKey", 20)
            val asr = SharedPref.readInt("AsrEqamaTimeKey", 20)
            val maghrib = SharedPref.readInt("MaghribEqamaTimeKey", 7)
            val isha = SharedPref.readInt("IshaEqamaTimeKey", 20)

            val summary = "$fajr, $sunrise, $dhuhr, $asr, $maghrib, $isha"

            binding.btnEqama.text = summary
            binding.ivEqamaCheck.setImageResource(R.drawable.check_green)

        }

    }



}
