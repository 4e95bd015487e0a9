/*
 * Lists fixed Hijri dates (Umm al-Qura variant) for the Hijri year in mSelectedYear, each with its
 * Gregorian date and a signed day count. onCreate starts at the current Hijri year. The next-year
 * and previous-year menu items shift that year and rerun setupRecycleView, which rebuilds the
 * title, the list and the adapter. Each entry comes from getIslamicEventFor, which converts the
 * Hijri date to a PlainDate and formats both dates through localized resource keys.
 */
package com.velleto.android.MoadenLibya.events

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager

import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.R
import com.velleto.android.MoadenLibya.databinding.ActivityIslamicEventsBinding
import com.velleto.android.MoadenLibya.models.IslamicEvent
import com.velleto.android.MoadenLibya.util.DateConverter
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar

import net.time4j.CalendarUnit
import net.time4j.PlainDate
import net.time4j.calendar.HijriCalendar

class IslamicEventsActivity : BaseActivity() {

    private lateinit var binding: ActivityIslamicEventsBinding

    /**
     * Hijri year on screen. It is 0 until onCreate sets it, and only the year menu items change it
     * after that.
     */
    private var mSelectedYear = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIslamicEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mSelectedYear = DateConverter.getCurrentHijriYear()
        setupActionBar(true)
        setupRecycleView()
        binding.cardView.setViewTopMargin()
    }

    /**
     * Runs again on every year change and installs a new adapter each time. The title gets the
     * year appended, such as the events string followed by 1446.
     */
    private fun setupRecycleView() {
        title = getString(R.string.islamic_events) + " " + mSelectedYear
        val eventsList = ArrayList<IslamicEvent>()
        eventsList.add(getIslamicEventFor(getString(R.string.yearStart), mSelectedYear, 1, 1))
        eventsList.add(getIslamicEventFor(getString(R.string.ashora), mSelectedYear, 1, 10))
        eventsList.add(getIslamicEventFor(getString(R.string.ramadan), mSelectedYear, 9, 1))
        eventsList.add(getIslamicEventFor(getString(R.string.fitr), mSelectedYear, 10, 1))
        eventsList.add(getIslamicEventFor(getString(R.string.arafah), mSelectedYear, 12, 9))
        eventsList.add(getIslamicEventFor(getString(R.string.udha), mSelectedYear, 12, 10))
        // Year end is 1 Muharram of the following year, so with 1445 selected this entry falls in
        // 1446.
        eventsList.add(getIslamicEventFor(getString(R.string.yearEnd), mSelectedYear + 1, 1, 1))

        binding.rvEvents.layoutManager = LinearLayoutManager(this)
        binding.rvEvents.setHasFixedSize(true)
        binding.rvEvents.adapter = IslamicEventsItemsAdapter(this, eventsList)
    }

    /**
     * Converts one Hijri day to its Gregorian date and builds both display strings from resource
     * keys chosen by month and weekday numbers.
     */
    private fun getIslamicEventFor(title: String, hijriYear: Int, hijriMonth: Int, hijriDay: Int): IslamicEvent {

        val hijriDate = HijriCalendar.of("islamic-umalqura", hijriYear, hijriMonth, hijriDay)
        val gregDate = hijriToGreg(hijriDate)
        val event = IslamicEvent()
        event.title = title
        val gregDateStart = gregDate.month - 1
        DateConverter.gregMonthNumberToName(gregDate.year, gregDateStart)
        // Month names come from keys such as greg_month_3, built from the 1-based Gregorian month.
        val gregMonth = ("greg_month_" + gregDate.month).localize(this)
        event.gregDate = "${gregDate.dayOfMonth} $gregMonth (${gregDate.month}) ${gregDate.year}"

        // getting days left
        val today = PlainDate.nowInSystemTime()
        // Counts from the event date to today, so a future event gives a negative value and a past
        // one a positive value. An event five days ahead yields -5.
        event.daysLeft = CalendarUnit.DAYS.between(gregDate, today)
        val hijriMonth = ("hij_month_" + hijriDate.month.value).localize(this)
        // The weekday key uses the enum ordinal, which gives keys day_0 through day_6.
        val hijriDay = ("day_" + hijriDate.dayOfWeek.ordinal).localize(this)
        event.hijriDate = "$hijriDay ${hijriDate.dayOfMonth} $hijriMonth (${hijriDate.month.value}) ${hijriDate.year} "
        return event
    }

    private fun hijriToGreg(hijriDate: HijriCalendar): PlainDate {
        return hijriDate.transform(PlainDate::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_events, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        when (itemId) {
            R.id.nextYear -> {
                mSelectedYear++
                setupRecycleView()
            }
            R.id.prevYear -> {
                mSelectedYear--
                setupRecycleView()
            }
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)

    }


}
