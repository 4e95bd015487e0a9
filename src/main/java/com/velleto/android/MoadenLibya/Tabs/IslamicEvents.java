/*
 * Lists the Gregorian dates of seven fixed Hijri days in the current Hijri year, where that year
 * is taken from tomorrow's date. onCreate sets the title using getYear, then displayPlanetList
 * converts each Hijri month and day through getHijriForGor. It appends an empty eighth entry and
 * hands the list to IslamicEventsAdapter, which pairs each entry with a label by position.
 */
package com.velleto.android.MoadenLibya.Tabs;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.velleto.android.MoadenLibya.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

public class IslamicEvents extends AppCompatActivity 
{
	ListView lv;
	/**
	 * Positions must line up with the adapter's eventsNames: seven converted dates, then one empty
	 * entry for the footnote row.
	 */
	ArrayList<String> eventList;
	IslamicEventsAdapter plAdapter;
	AlertDialog.Builder alertDialog;
	TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.islamic_events);
        lv = (ListView)findViewById(R.id.listview);
        title = (TextView)findViewById(R.id.title);
		title.setText("المناسبات الإسلامية " + getYear());
        // The asset font is applied to the title only below API level 23.
        if (Build.VERSION.SDK_INT < 23) {
        	Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(),"Frutiger2.ttf");
        	title.setTypeface(tf);
        }
        
        displayPlanetList();        
    }

	// Converts a Hijri date to the Gregorian date string, one day earlier
	String getHijriForGor(int year, int month, int day)
	{
		IslamicChronology isoChronology = IslamicChronology.getInstanceUTC();
		// Month must be 1 to 12 and the day must exist in that Hijri month. Otherwise Joda-Time
		// throws while building the date.
		LocalDate localDate = new LocalDate(year, month,day, isoChronology);
		ISOChronology isoChronology2 = ISOChronology.getInstanceUTC();
		// The Hijri date becomes an instant at UTC midnight and is then read back in the ISO
		// chronology, so the year, month and day are shifted only by the calendar change.
		LocalDate out = localDate.toDateTimeAtStartOfDay(DateTimeZone.UTC).withChronology(isoChronology2).toLocalDate();
		out = out.minusDays(1);
		System.out.println("hijri-to-gregorian: " + localDate + "=>" + out);
		// LocalDate's string form is ISO yyyy-MM-dd, and that is the text shown in each row.
		return String.valueOf(out);
	}

	private void displayPlanetList() {
		eventList = new ArrayList<String>();
		// getYear returns the Hijri year as a decimal string, so it parses back to an int.
		int year = Integer.valueOf(getYear());
		eventList.add(getHijriForGor(year, 1, 1));//new year
		eventList.add(getHijriForGor(year, 1, 10));//ashora
		eventList.add(getHijriForGor(year, 9, 1));//ramadan
		eventList.add(getHijriForGor(year, 10, 1));//eid
		eventList.add(getHijriForGor(year, 12, 8));//haj
		eventList.add(getHijriForGor(year, 12, 9));//arafah
		eventList.add(getHijriForGor(year, 12, 10));//odha
		// The empty entry sits at index 7, which pairs with the footnote label, so the last row
		// shows only that note.
		eventList.add("");//footnote row
		plAdapter = new IslamicEventsAdapter(eventList, IslamicEvents.this); 
		lv.setAdapter(plAdapter);
	}
	
	// Hijri year of tomorrow's date
	private String getYear()
	{
		ISOChronology isoChronology = ISOChronology.getInstanceUTC();
		IslamicChronology hijri = IslamicChronology.getInstanceUTC();
		Calendar now = Calendar.getInstance();
		now.add(Calendar.DATE, 1);
		int day = now.get(Calendar.DAY_OF_MONTH);
		// Calendar months start at 0, while Joda-Time months start at 1.
		int month = now.get(Calendar.MONTH) + 1;
		int year = now.get(Calendar.YEAR);
		LocalDate date = new LocalDate(year, month, day, isoChronology);
		// The default time zone's midnight for that ISO date is read as an instant in UTC Islamic
		// chronology to get the Hijri year.
		LocalDate hijriDate = new LocalDate(date.toDateTimeAtStartOfDay(), hijri);
		return String.valueOf(hijriDate.getYear());
	}

}
