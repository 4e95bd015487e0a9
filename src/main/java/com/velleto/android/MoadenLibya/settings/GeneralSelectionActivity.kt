/*
 * Shows a single-choice list of strings passed in intent extras, saves the chosen index in
 * SharedPref under a key from the intent, and reflects that choice through
 * GeneralSelectionAdapter, which reads the same key to place the check mark. Each click writes the
 * index, rebinds every row and sends a prayer-changed broadcast. For CalculationMethod the write
 * goes to a manual key and the auto flag is cleared. For Language a dialog follows that ends the
 * process.
 */
package com.velleto.android.MoadenLibya.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.util.BroadcastManager
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import kotlin.system.exitProcess

class GeneralSelectionActivity : BaseActivity() {
    private lateinit var binding: com.velleto.android.MoadenLibya.databinding.ActivityGeneralSelectionBinding
    private lateinit var adapter: GeneralSelectionAdapter
    private lateinit var list: ArrayList<String>
    private var selectedPosition = 0
    /**
     * SharedPref key holding the selected index; adapter.key must match it, because the adapter
     * reads the check position from SharedPref rather than from selectedPosition.
     */
    private var key = ""
    private var settingsType: SettingsType = SettingsType.Language

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = com.velleto.android.MoadenLibya.databinding.ActivityGeneralSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra("GeneralSelectionActivityTitle")
        // The list, key and settings type extras are required: `!!` and the cast throw if the
        // caller leaves them out, while a missing title just leaves it null.
        list = intent.getStringArrayListExtra("GeneralSelectionActivityList")!!
        key = intent.getStringExtra("GeneralSelectionActivityKey")!!
        settingsType = intent.getSerializableExtra("GeneralSettingsType") as SettingsType
        // Starts at 0 when nothing has been stored under the key yet.
        this.selectedPosition = SharedPref.readInt(key, 0)
        setupRecycleView()
        binding.cardView.setViewTopMargin()
        setupActionBar(true)
    }

    private fun setupRecycleView() {
        adapter = GeneralSelectionAdapter(this, list)
        // Set before the adapter is attached so the first bind already reads the right key.
        adapter.key = key
        binding.rvGeneralSelection.layoutManager = LinearLayoutManager(this)
        binding.rvGeneralSelection.setHasFixedSize(true)
        binding.rvGeneralSelection.adapter = adapter
        adapter.onClickListener = object : GeneralSelectionAdapter.OnClickListener {
            override fun onClick(position: Int) {
                selectedPosition = position
                // For CalculationMethod the index is always stored under the manual key, whatever
                // key came in. Both the activity and the adapter switch to it so the rebind shows
                // the check from the stored value.
                if (settingsType == SettingsType.CalculationMethod) {
                    key = "calculationMethodManualKey"
                    adapter.key = key
                    SharedPref.writeBoolean("AutoCalculationMethod", false)
                }
                SharedPref.writeInt(key, selectedPosition)
                // Every row re-reads SharedPref on bind, so rebinding them all hides the old check
                // and shows the new one.
                adapter.notifyItemRangeChanged(0, list.size)
                // Sent for every settings type, after the new index is stored.
                BroadcastManager(this@GeneralSelectionActivity).sendBroadcast("action.BROADCAST_ACTION_PRAYER_CHANGED")
                if (settingsType == SettingsType.Language) {
                    exitAppDialog()
                }
            }
        }
    }

    private fun exitAppDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.exit_app_alert))
            .setPositiveButton(getString(R.string.alright)) { _, _ ->
                exitProcess(-1)
            }
            .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen; the item is still passed to super.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }
}
