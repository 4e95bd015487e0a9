/*
 * Shows the entries returned by NowActionManager as a vertical list backed by NowActionsAdapter.
 * onCreate inflates the binding and sets it as content before anything else reads binding, then
 * sets the title, action bar, list and spacing helpers in that order. The list is built once, in
 * onCreate.
 */
package com.velleto.android.MoadenLibya.widgetActivities

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityNowActionsBinding
import com.velleto.android.MoadenLibya.util.NowActionManager
import com.velleto.android.MoadenLibya.util.setRVPadding
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar

class NowActionsActivity : BaseActivity() {
    /**
     * Assigned first thing in onCreate; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: ActivityNowActionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNowActionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.now_actions_title)

        setupActionBar(true)
        setupRecycleView()
        binding.rvNowActions.setViewTopMargin()
        binding.rvNowActions.setRVPadding()

    }

    private fun setupRecycleView() {
        val nowActions = NowActionManager(this).getNowActionList()
        val adapter = NowActionsAdapter(this, nowActions)

        binding.rvNowActions.layoutManager = LinearLayoutManager(this)
        binding.rvNowActions.setHasFixedSize(true)

        // The listener can be assigned after the adapter is attached because the adapter reads it
        // only when a row is tapped.
        binding.rvNowActions.adapter = adapter

        // Item clicks are currently ignored
        adapter.onClickListener = object : NowActionsAdapter.OnClickListener {
            override fun onClick(position: Int) {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // finish() does not end this method; the home item still falls through to super, and
        // super's result is returned.
        return super.onOptionsItemSelected(item)
    }
}
