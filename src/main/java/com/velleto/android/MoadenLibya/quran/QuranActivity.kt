/*
 * Shows the surah list for the stored rewayah and hands a chosen page number back to the calling
 * screen as an activity result. onCreate inflates the layout, builds the list from a JSON asset
 * and registers the back handler. A tap on a surah row returns that surah's page. A tap on the
 * bookmark header returns the saved bookmark page. Back and the home button both finish without
 * setting a result.
 */
package com.velleto.android.MoadenLibya.quran

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityQuranMainBinding
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.Rewayah
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setRVPadding
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import com.velleto.athkar.ui.home.ReadJSONFromAssets

class QuranActivity : BaseActivity() {

    private lateinit var binding: ActivityQuranMainBinding
    private lateinit var adapter: QuranItemsAdapter

    /**
     * Back only finishes the activity. No result is set, so the caller gets the default cancelled
     * result and no page extra.
     */
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityQuranMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.quran_title)

        setupActionBar(true)

        setupRecycleView()
        onBackPressedDispatcher.addCallback(this, callback)
    }


    private fun setupRecycleView() {
        binding.rvQuranSurah.layoutManager = LinearLayoutManager(this)
        binding.rvQuranSurah.setHasFixedSize(true)

        val defaults = Defaults()
        // Any rewayah other than Hafs falls through to the Qaloun list.
        val quranList = if (defaults.getRewayah() == Rewayah.Hafs) {
            getQuranList("surah.list.hafs.json")
        } else getQuranList("surah.list.qaloun.json")

        adapter = QuranItemsAdapter(this, quranList).apply {
            onClickListener = object : QuranItemsAdapter.OnClickListener {
                override fun onSurahClick(position: Int) {
                    // The adapter has already subtracted one for the bookmark header, so position
                    // indexes quranList directly. For example, tapping adapter row 1 gives
                    // position 0 and returns quranList[0].page.
                    val item = quranList[position]

                    val resultIntent = Intent().apply {
                        // Both click paths use this same extra key, so the caller reads one key
                        // whichever row was tapped.
                        putExtra("quranSurahPageExtra", item.page)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }

                override fun onBookmarkClick(position: Int) {
                    // The position argument goes unused here. The page comes from the saved
                    // bookmark and falls back to 1 when none has been stored.
                    val page = SharedPref.readInt("quranBookmarkPage", 1)

                    val resultIntent = Intent().apply {
                        putExtra("quranSurahPageExtra", page)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }

        binding.rvQuranSurah.adapter = adapter

        binding.rvQuranSurah.setRVPadding()
        binding.rvQuranSurah.setViewTopMargin()
    }

    /**
     * Reads the asset as text and lets Gson parse it. The TypeToken keeps the List<SurahNameModel>
     * element type, which erasure would otherwise drop, so Gson builds SurahNameModel objects.
     */
    private fun getQuranList(quranFile: String): ArrayList<SurahNameModel> {
        val surahList = ReadJSONFromAssets(this, quranFile)
        val gson = Gson()
        val surahListType = object : TypeToken<List<SurahNameModel>>() {}.type
        return gson.fromJson(surahList, surahListType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up button closes the screen the same way back does, and the event is
        // still passed to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
