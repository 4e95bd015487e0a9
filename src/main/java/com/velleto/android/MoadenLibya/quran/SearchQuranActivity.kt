/*
 * Loads every ayah once when the screen opens and hands the whole list to SearchQuranAdapter. The
 * search box then drives the adapter's filter. Each query goes through search, which trims it,
 * sets the empty state and the count label, then filters. The adapter reports back through one
 * listener: a match count for the label, or a tapped result that becomes the activity result
 * before the screen closes.
 */
package com.velleto.android.MoadenLibya.quran

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivitySearchQuranBinding
import com.velleto.android.MoadenLibya.models.AyahModel
import com.velleto.android.MoadenLibya.models.SurahModel
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.Rewayah
import com.velleto.android.MoadenLibya.util.setupActionBar
import com.velleto.athkar.ui.home.ReadJSONFromAssets

/**
 * Searches every ayah of the current rewayah by its plain text. Tapping a result returns its page
 * ("quranSurahPageExtra") and text ("quranSearchAyahText") to the Quran viewer.
 */
class SearchQuranActivity : BaseActivity() {

    /**
     * Both lateinit fields are set in onCreate before the search listener exists, so search never
     * sees them unset.
     */
    private lateinit var binding: ActivitySearchQuranBinding
    private lateinit var adapter: SearchQuranAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchQuranBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.search_for_ayah)
        setupActionBar(this, true)
        binding.tvSearchResult.visibility = View.INVISIBLE
        // The list setup must come first, because search reads adapter, which setupRecycleView
        // creates.
        setupRecycleView()
        setupSearchView()
    }

    private fun setupRecycleView() {
        adapter = SearchQuranAdapter(this, getAyahList())
        binding.rvSearchQuran.layoutManager = LinearLayoutManager(this)
        binding.rvSearchQuran.adapter = adapter
        // One object serves both callbacks: a tap ends the screen, while a count only updates the
        // label.
        adapter.onClickListener = object : SearchQuranAdapter.OnClickListener {
            override fun onClick(pageNumber: Int, ayahText: String) {
                val resultIntent = Intent().apply {
                    putExtra("quranSurahPageExtra", pageNumber)
                    putExtra("quranSearchAyahText", ayahText)
                }
                // The result is set before finish so the caller receives RESULT_OK together with
                // the page and the text.
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }

            override fun numberOfResults(numberOfResults: Int) {
                binding.tvSearchResult.text = numberOfResults.toString()
            }
        }
    }

    private fun setupSearchView() {
        binding.svSearchView.queryHint = getString(R.string.search_for_ayah)
        binding.svSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                search(query)
                return true
            }

            // Searching on each change as well as on submit gives live results; returning true
            // marks the event handled.
            override fun onQueryTextChange(newText: String): Boolean {
                search(newText)
                return true
            }
        })
    }

    /**
     * An empty query clears the results, since the adapter shows nothing while isEmpty is set.
     */
    private fun search(query: String) {
        // Worked case: "  abc " becomes "abc", while a query of only spaces becomes empty, which
        // clears the results and hides the count.
        val text = query.trim()
        adapter.isEmpty = text.isEmpty()
        binding.tvSearchResult.visibility = if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
        adapter.filter.filter(text)
    }

    /**
     * All ayahs in Quran order, each carrying its own surah's name for the result row.
     */
    private fun getAyahList(): ArrayList<AyahModel> {
        // Only Hafs picks the Hafs file; every other rewayah reads the Qaloun file.
        val quranFile = if (Defaults().getRewayah() == Rewayah.Hafs) "quran.hafs.json" else "quran.qaloun2.json"
        val jsonFileString = ReadJSONFromAssets(this, quranFile)
        // The TypeToken keeps the List<SurahModel> element type, so Gson builds SurahModel objects
        // rather than generic maps.
        val listType = object : TypeToken<List<SurahModel>>() {}.type
        val surahs: List<SurahModel> = Gson().fromJson(jsonFileString, listType)
        val list = ArrayList<AyahModel>()
        for (surah in surahs) list.addAll(surah.verses)
        return list
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes without setResult, so the caller gets RESULT_CANCELED and no extras.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
