/*
 * Shows a settings screen where the user picks the theme mode (system, light or dark) from a list
 * of rows. The adapter draws the rows and reports taps back through its listener. This screen
 * applies the chosen night mode, saves the index under "appearanceMode" and asks the adapter to
 * redraw so the check mark moves. The saved index is read back on each creation to mark the
 * current choice.
 */
package com.velleto.android.MoadenLibya.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityAppearanceBinding
import com.velleto.android.MoadenLibya.util.setupActionBar
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.SharedPref

class AppearanceActivity : BaseActivity() {


    private lateinit var binding: ActivityAppearanceBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAppearanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(resources.getString(R.string.appearance_title))
        setupRecycleView()
        setupActionBar(this, true)
        setViewTopMargin(binding.rvAppearance)
    }

    private fun setupRecycleView() {
        val list = arrayListOf(
                resources.getString(R.string.appearance_auto),
                resources.getString(R.string.appearance_light),
                resources.getString(R.string.appearance_dark),
                "Background")

        // Index 0 (follow system) is used when nothing has been saved yet; the same key is written
        // on every mode tap.
        val modePosition = SharedPref.readInt("appearanceMode", 0)

        val adapter = AppearanceAdapter(this, list, modePosition)
        binding.rvAppearance.layoutManager = LinearLayoutManager(this)
        binding.rvAppearance.setHasFixedSize(true)
        binding.rvAppearance.adapter = adapter

        adapter.onClickListener = object : AppearanceAdapter.OnClickListener {
            override fun onClick(position: Int, appearanceType: AppearanceType) {
                if (appearanceType == AppearanceType.Mode) {
                    // Row order matches the list above: 0 is auto, 1 is light and 2 is dark.
                    when (position) {
                        0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                        1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                    SharedPref.writeInt("appearanceMode", position)
                    // Redraws positions 0 to 2 for the four-entry list. The rebind happens on a
                    // later layout pass, after the adapter has stored the tapped position, so only
                    // the new row shows its check.
                    adapter.notifyItemRangeChanged(0, list.size - 1)
                } else {
                    // Background taps carry the fixed number 1 or 2 from the adapter rather than a
                    // row position.
                    makeToast(this@AppearanceActivity, this@AppearanceActivity, position.toString())
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
