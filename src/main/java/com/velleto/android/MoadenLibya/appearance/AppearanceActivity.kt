/*
 * Screen that lets the user choose the app's night mode from a list. It builds the option labels,
 * reads the saved choice from SharedPref and gives both to AppearanceAdapter. The adapter reports
 * row clicks back through its listener. Mode clicks apply the choice and save it, while background
 * clicks only show a toast with the reported index.
 */
package com.velleto.android.MoadenLibya.appearance

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityAppearanceBinding
import com.velleto.android.MoadenLibya.settings.makeToast
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setupActionBar

class AppearanceActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view access; because it is lateinit, reading it earlier
     * throws.
     */
    private lateinit var binding: ActivityAppearanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppearanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = resources.getString(R.string.appearance_title)
        // The binding must already be inflated and set as content, since setupRecycleView
        // configures binding.rvAppearance.
        setupRecycleView()
        setupActionBar(this, true)
    }

    private fun setupRecycleView() {
        // The last entry is the background section; the rest are the night-mode choices
        val list = arrayListOf(
            resources.getString(R.string.appearance_auto),
            resources.getString(R.string.appearance_light),
            resources.getString(R.string.appearance_dark),
            "Background"
        )
        // This is the saved index of the chosen mode row, or 0 (auto) when nothing has been saved
        // yet. It matches the list order, so the adapter can tick that row.
        val modePositionPref = SharedPref.readInt("appearanceMode", 0)
        val appearanceAdapter = AppearanceAdapter(this, list, modePositionPref)
        binding.rvAppearance.layoutManager = LinearLayoutManager(this)
        binding.rvAppearance.setHasFixedSize(true)
        binding.rvAppearance.adapter = appearanceAdapter
        appearanceAdapter.onClickListener = object : AppearanceAdapter.OnClickListener {
            override fun onClick(position: Int, appearanceType: AppearanceType) {
                if(appearanceType == AppearanceType.Mode) {
                    when (position) {
                        // Positions follow the list order: 0 follows the system, 1 is light and 2
                        // is dark. Any other position changes nothing here but is still saved
                        // below.
                        0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                        1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                    SharedPref.writeInt("appearanceMode", position)
                    // With four labels this refreshes positions 0 to 2, the mode rows, so the tick
                    // can move. The adapter records the new selection itself just after this
                    // callback returns.
                    appearanceAdapter.notifyItemRangeChanged(0, list.size - 1)
                }else{
                    makeToast(this@AppearanceActivity, this@AppearanceActivity, "$position")
                }
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            // The toolbar back arrow enabled by setupActionBar closes this screen.
            finish()
        return super.onOptionsItemSelected(item)
    }
}
