/*
 * Builds the release notes screen from JSON assets. onCreate inflates the binding first, then
 * loads a short list of changes through getWhatsNew, choosing the asset by the saved language, and
 * joins it into one bulleted text. setupRecycleView loads a second, richer list through
 * getDataList into a WhatsNewAdapter. Both loaders read an asset with ReadJSONFromAssets and let
 * Gson turn it into a typed list. The rate link opens the store page, and the continue button or
 * the home arrow closes the screen.
 */
package com.velleto.android.MoadenLibya.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.util.ClientLibraryUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityWhatsNewBinding
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setViewBottomMargin
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import com.velleto.athkar.ui.home.ReadJSONFromAssets

class WhatsNewActivity : BaseActivity() {
    private lateinit var binding: ActivityWhatsNewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhatsNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val packageInfo = ClientLibraryUtils.getPackageInfo(this, packageName)
        val versionName = packageInfo!!.versionName
        title = getString(R.string.settings_whats_new_in_version) + " " + versionName
        title = ""

        binding.tvWhatsNewOld.text = getString(R.string.settings_whats_new_in_version) + " 3.0"
        // The default asset is whats.new.json; a stored languageKey of 1 swaps in
        // whats.new.en.json, and any other value keeps the first one, including the default 0 when
        // nothing is saved.
        var whatsNew = getWhatsNew("whats.new")
        if (SharedPref.readInt("languageKey", 0) == 1) {
            whatsNew =  getWhatsNew("whats.new.en")
        }
        val sb = StringBuilder()
        // Each entry becomes one line made of a bullet, a space, the title and a newline, so two
        // entries give two bulleted lines ending in a newline.
        for (item in whatsNew) {
            sb.append("\u2022 " + item.title + "\n")
        }

        binding.tvWhatsNew.text = sb
        binding.tvRateApp.text = getString(R.string.please_rate_app)
        binding.tvRateApp.setOnClickListener { rateApp() }
        binding.btnContinue.setOnClickListener { finish() }
        binding.ivAppIcon.setImageDrawable(Defaults().getAppIcon(this))
        binding.ivWhatsNewTitle.setImageDrawable(Defaults().getAppTitle(this))
        setupActionBar(true)
        setupRecycleView()
        binding.ivAppIcon.setViewTopMargin()
        binding.btnContinue.setViewBottomMargin(90)
    }

    private fun rateApp() {
        // The market scheme is handled by an installed store app; when no app can handle it,
        // startActivity throws ActivityNotFoundException and a toast is shown instead.
        val uri = Uri.parse("market://details?id=" + packageName)
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "App not found on Google Play", Toast.LENGTH_LONG).show()
        }
    }

    private fun setupRecycleView() {
        val whatsNewFileName = Defaults().getWhatsNewFileName()
        val whatsNewAdapter = WhatsNewAdapter(this, getDataList(whatsNewFileName))
        binding.rvWhatsNew.layoutManager = LinearLayoutManager(this)
        binding.rvWhatsNew.setHasFixedSize(true)
        binding.rvWhatsNew.adapter = whatsNewAdapter
        // The listener has to be assigned because the adapter's property is lateinit and is read
        // on every row click; the empty body makes those clicks do nothing.
        whatsNewAdapter.onClickListener = object: WhatsNewAdapter.OnClickListener{
            override fun onClick(position: Int) {}
        }
    }

    private fun getDataList(fileName: String): ArrayList<WhatNewModel> {
        val jsonFileString = ReadJSONFromAssets(this, "$fileName.json")
        val gson = Gson()
        // An anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds WhatNewModel objects rather than untyped maps.
        val listPersonType = object : TypeToken<List<WhatNewModel>>() {}.type
        return gson.fromJson(jsonFileString, listPersonType)
    }

    private fun getWhatsNew(fileName: String): ArrayList<WhatNewModel2> {
        val jsonFileString = ReadJSONFromAssets(this, "$fileName.json")
        val gson = Gson()
        val listPersonType = object : TypeToken<List<WhatNewModel2>>() {}.type
        return gson.fromJson(jsonFileString, listPersonType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
