/*
 * Turns a list of date strings into list rows by pairing the entry at each position with the label
 * at the same index of eventsNames. The list must follow that label order, as IslamicEvents builds
 * it. It may hold at most eight entries, because getView indexes the eight-label array by list
 * position.
 */
package com.velleto.android.MoadenLibya.Tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velleto.android.MoadenLibya.R;

import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

public class IslamicEventsAdapter extends ArrayAdapter<String> {
	private Context context;
	private List<String> eventsList;
	private Event currentEvent;
	/**
	 * There are seven event labels plus a footnote at index 7. A list longer than eight makes
	 * getView index past this array.
	 */
	private String[] eventsNames = {"بداية السنة الهجرية", "عاشوراء", "رمضان", "عيد الفطر", "أول أيام الحج", "يوم عرفة", "عيد الأضحى", "*التوقيت الصحيح يعتمد على الرؤية الشرعية"};
	public IslamicEventsAdapter(List<String> eventsList, Context context) {
		// Passing the list to the superclass makes the row count equal to the list's size.
		super(context, R.layout.events_row, eventsList);
		this.eventsList = eventsList;
		this.context = context;
		currentEvent = null;
		getYear();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is not reused, so every call inflates a new row. With a null root, the
		// layout_ attributes of the row's root are not resolved against the ListView.
		View rowView = inflater.inflate(R.layout.events_row, null);
		TextView nameTextView = (TextView) rowView.findViewById(R.id.name);

		TextView dateTextView = (TextView) rowView.findViewById(R.id.goDate);

		// One position indexes both the label array and the date list, which keeps the two in
		// step.
		nameTextView.setText(eventsNames[position]);
		dateTextView.setText(eventsList.get(position));
		// Below API level 23 the font is loaded from assets again for every row built.
		if (Build.VERSION.SDK_INT < 23) {
			Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Frutiger2.ttf");
			dateTextView.setTypeface(tf);
			nameTextView.setTypeface(tf);
		}
		return rowView;
		
	}
	
	private static class EventHolder {
		public TextView nameTextView;
		public TextView dateTextView;
	}
	
	// Hijri year of tomorrow's date
	private String getYear()
	{
		ISOChronology isoChronology = ISOChronology.getInstanceUTC();
		IslamicChronology hijri = IslamicChronology.getInstanceUTC();
		Calendar now = Calendar.getInstance();
		// One day is added before the conversion, the same as in IslamicEvents.getYear, so both
		// report the same Hijri year.
		now.add(Calendar.DATE, 1);
		int day = now.get(Calendar.DAY_OF_MONTH);
		int month = now.get(Calendar.MONTH) + 1;
		int year = now.get(Calendar.YEAR);
		LocalDate date = new LocalDate(year, month, day, isoChronology);
		LocalDate hijriDate = new LocalDate(date.toDateTimeAtStartOfDay(), hijri);
		return String.valueOf(hijriDate.getYear());
	}

}
