/*
 * Shows the widget settings list and lets the user pin one of three home screen widgets.
 * setupRecycleView fills a WidgetAdapter with five labels and maps taps at positions 2, 3 and 4 to
 * the small, medium and large widget providers. addWidget then asks the launcher to pin the chosen
 * provider.
 */
package com.velleto.android.MoadenLibya.settings

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.MainActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityWidget2Binding
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import com.velleto.android.MoadenLibya.widgetProviders.LargeWidgetProvider
import com.velleto.android.MoadenLibya.widgetProviders.MediumWidgetProvider
import com.velleto.android.MoadenLibya.widgetProviders.SmallWidgetProvider

class WidgetActivity : BaseActivity() {
    private lateinit var binding: ActivityWidget2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWidget2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        title = resources.getString(R.string.settings_widget)
        setupRecycleView()
        setupActionBar(true)
        binding.cardView.setViewTopMargin()
    }

    private fun setupRecycleView() {
        // The order of these labels is tied to the position numbers in the click listener below,
        // so inserting or moving a label changes which row pins which widget.
        val list: ArrayList<String> = arrayListOf()
        list.add(resources.getString(R.string.widget_alpha))
        list.add(resources.getString(R.string.enable_seconds))
        list.add(resources.getString(R.string.small_widget))
        list.add(resources.getString(R.string.medium_widget))
        list.add(resources.getString(R.string.large_widget))

        val widgetAdapter = WidgetAdapter(this, list)
        binding.rvWidgetSettings.layoutManager = LinearLayoutManager(this)
        binding.rvWidgetSettings.setHasFixedSize(true)
        binding.rvWidgetSettings.adapter = widgetAdapter

        widgetAdapter.onClickListener = object : WidgetAdapter.OnClickListener{
            override fun onClick(position: Int) {
                // Positions 0 and 1, the transparency and seconds rows, are not matched by this
                // when, so this listener ignores taps on them.
                when (position) {
                    2 -> addWidget(ComponentName(this@WidgetActivity, SmallWidgetProvider::class.java))
                    3 -> addWidget(ComponentName(this@WidgetActivity, MediumWidgetProvider::class.java))
                    4 -> addWidget(ComponentName(this@WidgetActivity, LargeWidgetProvider::class.java))
                }
            }

        }
    }

    private fun addWidget(componentName: ComponentName){
        val mAppWidgetManager = AppWidgetManager.getInstance(this)
        // Pinning is requested only when the launcher reports support for it; otherwise the method
        // returns without any feedback to the user.
        if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
            val myPinnedWidget = componentName
            val pinnedWidgetCallbackIntent = Intent(this, MainActivity::class.java)

            // The immutable PendingIntent is handed to requestPinAppWidget, which sends it once
            // the widget has been pinned; no extra widget options are passed.
            val successCallback = PendingIntent.getBroadcast(this, 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_IMMUTABLE)
            mAppWidgetManager.requestPinAppWidget(myPinnedWidget, null, successCallback)
        }
    }

    /**
     * The action bar's home arrow closes the screen, and the item is still passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
