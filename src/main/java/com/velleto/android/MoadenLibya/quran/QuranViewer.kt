/*
 * Shows the Quran as a vertical list of pages parsed from a JSON asset, which is picked by the
 * rewayah setting, and opens at the page passed in the intent or at the last saved page. Each
 * scroll callback takes the first visible item as the current page, saves it and refreshes the
 * bookmark icon. The current page, the single bookmark and the text size are all kept in
 * SharedPref. The menu and search screens return a page, and sometimes an ayah text, through
 * onActivityResult, which rebuilds the list at that page. A main-thread loop refreshes a prayer
 * countdown every second.
 */
package com.velleto.android.MoadenLibya.quran

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityQuranViewerBinding
import com.velleto.android.MoadenLibya.models.SurahModel
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.Defaults
import com.velleto.android.MoadenLibya.util.PrayerManager
import com.velleto.android.MoadenLibya.util.Rewayah
import com.velleto.android.MoadenLibya.util.SharedPref
import com.velleto.android.MoadenLibya.util.setRVPadding
import com.velleto.android.QuranViewerItemsAdapter
import com.velleto.athkar.ui.home.ReadJSONFromAssets
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

class QuranViewer : BaseActivity(false) {

    /**
     * The 1-based page on screen; adapter positions are pageNumber - 1. onCreate overwrites it
     * from the intent extra or the saved page before it is used.
     */
    private var pageNumber: Int = 11
    /**
     * Handed to every new adapter. It stays empty until a search result carries an ayah text.
     */
    private var searchedAyahText: String = ""
    /**
     * The pending task that hides the text-size label, kept so the next tap can cancel it.
     */
    private var delayTimer: TimerTask? = null
    /**
     * Filled in setupRecycleView. toggleBookmark indexes it by page - 1, so the list must be
     * loaded first.
     */
    private lateinit var quranList: ArrayList<SurahModel>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuranViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // SharedPref has to be initialised here, before the saved page, bookmark or text size is
        // read below.
        SharedPref.init(this)

        // A page passed in the intent takes priority over the last saved reading position.
        if (intent.hasExtra("quranSurahPageExtra")) {
            pageNumber = intent.getIntExtra("quranSurahPageExtra", 1)
        } else {
            pageNumber = SharedPref.readInt("quranCurrentPage", 1)
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnMenu.setOnClickListener {
            val intent = Intent(this, QuranActivity::class.java)
            // Request codes 33 and 44 are handled alike in onActivityResult: any OK result with
            // data moves the list to the returned page.
            startActivityForResult(intent, 33)
        }

        binding.btnSearch.setOnClickListener {
            val intent = Intent(this, SearchQuranActivity::class.java)
            startActivityForResult(intent, 44)
        }

        // Called once right away so the countdown shows before the loop's first one-second tick.
        updateTimer()
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(object : Runnable {
            override fun run() {
                // Ends the loop once the activity is going away; otherwise the runnable would keep
                // reposting itself and holding the activity.
                if (isFinishing || isDestroyed) return
                updateTimer()
                mainHandler.postDelayed(this, 1000)
            }
        })

        // setupRecycleView must come first because it loads quranList, which toggleBookmark needs.
        setupRecycleView()
        setupBookmark()
        setBookmark()
        setupTextSize()

        updateBarsForAndroid15()
    }

    private fun updateBarsForAndroid15() {
        // Below Android 15 nothing is adjusted. From Android 15 on, the listener below lays the
        // content out using the insets the system reports.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM)
            println("updateBarsForAndroid15")
        else {
            window?.decorView?.setOnApplyWindowInsetsListener { view, insets ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                    // Pushes the top bar down by the status bar height, so a 24 px status bar
                    // gives a 24 px top margin.
                    binding.rlTopBar.layoutParams =
                        (binding.rlTopBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(0, bars.top, 0, 0)
                        }
                    binding.rlTopBar.requestLayout()


                    binding.rvQuran.setRVPadding()
                    view.setBackgroundColor(getColor(R.color.quran_background_color))
                }

                // The insets are returned unconsumed, so they are still dispatched to the child
                // views.
                insets
            }
        }
    }

    lateinit var adapter: QuranViewerItemsAdapter
    private fun setupRecycleView() {
        // Any rewayah other than Hafs loads the Qaloun file.
        quranList = if (Defaults().getRewayah() == Rewayah.Hafs)
            getQuranList("quran.hafs.json")
        else
            getQuranList("quran.qaloun2.json")

        // A new adapter is made on each call, so a rebuild from onActivityResult picks up the
        // latest searchedAyahText.
        adapter = QuranViewerItemsAdapter(this, quranList, searchedAyahText)

        val linearLayoutManager = LinearLayoutManager(this)

        binding.rvQuran.layoutManager = linearLayoutManager
        binding.rvQuran.setHasFixedSize(true)
        val snapHelper: SnapHelper = PagerSnapHelper()
        binding.rvQuran.adapter = adapter
        // Pages are 1-based and positions 0-based, so page 5 scrolls to position 4.
        binding.rvQuran.scrollToPosition(pageNumber - 1)

        adapter.onClickListener = object : QuranViewerItemsAdapter.OnClickListener {
            override fun onClick(position: Int) {}
            // Maps the adapter position back to a page, so position 0 toggles page 1.
            override fun onBookmarkClick(position: Int, bookmarked: Boolean) = toggleBookmark(position + 1)
        }

        binding.rvQuran.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val myLinearLayoutManager: LinearLayoutManager =
                    binding.rvQuran.layoutManager as LinearLayoutManager
                // The first visible item is the current page. Saving it on every scroll callback
                // lets a launch without a page extra resume here.
                pageNumber = (myLinearLayoutManager.findFirstVisibleItemPosition() + 1)
                setBookmark()
                SharedPref.writeInt("quranCurrentPage", pageNumber)
            }
        })
    }

    private fun setupBookmark() {
        binding.btnBookmark.setOnClickListener { toggleBookmark(pageNumber) }
    }

    private fun toggleBookmark(page: Int) {
        // Only one bookmark exists. Marking a page replaces the previous one, and tapping the
        // bookmarked page clears it to 0 with an empty surah name.
        if (isBookmarked(page)) {
            SharedPref.writeInt("quranBookmarkPage", 0)
            SharedPref.writeString("quranBookmarkSurahName", "")
        } else {
            SharedPref.writeInt("quranBookmarkPage", page)
            // page must lie in 1..quranList.size, or the lookup throws.
            SharedPref.writeString("quranBookmarkSurahName", quranList[page - 1].name)
        }
        // The icon reflects pageNumber, not the page argument, so toggling an off-screen page
        // leaves the visible state correct.
        setBookmark()
    }

    private fun setBookmark() {
        if (isBookmarked(pageNumber))
            binding.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.bookmark_fill))
        else
            binding.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.bookmark))
    }

    private fun setupTextSize() {
        binding.btnTextSize.setOnClickListener {
            var newSize = SharedPref.readInt("quranTextSize", 1)
            // Steps up to 10, then wraps back to 1
            newSize = if (newSize <= 9) newSize + 1 else 1
            SharedPref.writeInt("quranTextSize", newSize)
            // Rebinds every page after the stored size changes.
            adapter.notifyDataSetChanged()
            // Cancelling the pending hide restarts the three-second window, so quick repeated taps
            // keep the label visible.
            delayTimer?.cancel()
            binding.tvTextSize.text = "$newSize/10"
            binding.tvTextSize.visibility = View.VISIBLE
            delayTimer = Timer().schedule(3000) {// 3 seconds
                // TimerTask runs on the timer's background thread, so the view change is posted to
                // the UI thread.
                runOnUiThread { binding.tvTextSize.visibility = View.INVISIBLE }
            }
        }
    }

    private fun isBookmarked(position: Int) =
        SharedPref.readInt("quranBookmarkPage", 1) == position

    private fun updateTimer() {
        // When no prayer data exists for today, the label keeps its previous text.
        val p = PrayerManager.getFullPrayerForDate(this, Date())
        if (p != null) {
            val timerSurahModel = PrayerManager.timerForPrayer(p, true, this)
            // Only the second value of the pair, the remaining time, is displayed.
            val timer = timerSurahModel.second
            binding.tvTimer.text = DateConverter.formatTimeToTimer(timer, false)
        }
    }


    private fun getQuranList(quranFile: String): ArrayList<SurahModel> {
        val jsonFileString = ReadJSONFromAssets(this, quranFile)
        val gson = Gson()
        // TypeToken keeps the generic element type at runtime, so Gson builds SurahModel objects
        // instead of generic maps.
        val listHomeModel = object : TypeToken<List<SurahModel>>() {}.type
        return gson.fromJson(jsonFileString, listHomeModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            // Both request codes land here. The page is read first, then the optional search text;
            // if that extra is absent, the previous search text is kept before the list is rebuilt
            // at the new page.
            pageNumber = data.getIntExtra("quranSurahPageExtra", 0)
            if (data.hasExtra("quranSearchAyahText"))
                searchedAyahText = data.getStringExtra("quranSearchAyahText").toString()
            setupRecycleView()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            // finish is requested, but the item is still passed to the superclass.
            finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Assigned in onCreate before any other member touches it.
     */
    lateinit var binding: ActivityQuranViewerBinding
}
