/*
 * Fragment that reads its section_number argument, loads enough days from DatabaseHandler to reach
 * the one it needs, and shows that day's six prayer times as plain text. Each line pairs a
 * localized prayer name with its "HH:mm" time, inside a TextView built in code.
 */
package com.velleto.android.MoadenLibya.Days;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velleto.android.MoadenLibya.DatabaseHandler;
import com.velleto.android.MoadenLibya.Day;
import com.velleto.android.MoadenLibya.R;

/**
 * A page of the old Prayers pager after today's (FirstDay): the prayer times of the day
 * section_number - 1 days after today.
 */
public class SecondDay extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Example: section_number 2 gives days 1, so getWishes(3) loads yesterday, today and
        // tomorrow, and index 2 (tomorrow) is shown. requireArguments throws if the fragment was
        // given no arguments.
        int days = requireArguments().getInt("section_number") - 1;
        // getWishes starts at yesterday, so today + days is at index days + 1.
        Day day = new DatabaseHandler(getActivity()).getWishes(days + 2).get(days + 1);
        // No layout file; the whole view is one TextView created with the activity as its context.
        TextView text = new TextView(getActivity());
        text.setText(getString(R.string.Fajr) + " " + day.getFajir() + "\n" + getString(R.string.Sunrise) + " " + day.getSunrise() + "\n"
                + getString(R.string.Dhuhr) + " " + day.getDuhir() + "\n" + getString(R.string.Asr) + " " + day.getAser() + "\n"
                + getString(R.string.Maghrib) + " " + day.getMughrib() + "\n" + getString(R.string.Isha) + " " + day.getEsha());
        return text;
    }
}
