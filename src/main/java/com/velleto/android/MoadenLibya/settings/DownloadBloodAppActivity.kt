/*
 * Shows a screen that points the user to another app's Google Play listing and opens it when the
 * download button is tapped. If the Play Store app cannot handle the link, a toast is shown
 * instead of crashing. The close icon and the toolbar's up button both end the screen.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.databinding.ActivityDownloadBloodAppBinding
import com.velleto.android.MoadenLibya.util.setupActionBar
import com.velleto.android.MoadenLibya.util.setViewBottomMargin

class DownloadBloodAppActivity : BaseActivity() {

    private lateinit var binding: ActivityDownloadBloodAppBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBloodAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("")

        binding.btnDownload.setOnClickListener {
            val marketIntent = Intent(Intent.ACTION_VIEW)
            marketIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=libyabloodbank.mahmoud.com.blood")
            // Restricting the intent to the Play Store package means a device without it raises
            // ActivityNotFoundException instead of opening a browser, and the catch turns that
            // into a toast.
            marketIntent.setPackage("com.android.vending")
            try {
                startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Google Play not found", Toast.LENGTH_LONG).show()
            }
        }

        binding.ivClose.setOnClickListener {
            finish()
        }

        setupActionBar(this, true)
        setViewBottomMargin(binding.btnDownload, 90)
    }

    private fun rateApp() {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "App not found on Google Play", Toast.LENGTH_LONG).show()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes this screen; the call still falls through to the superclass.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
