/*
 * Tab fragment that picks an athkar data path by its section_number argument and passes it to
 * AthkarFragment under ARG_PATH before the base class builds the view.
 */
package com.velleto.android.MoadenLibya;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AthkarFragment;

/**
 * One tab of the old azkar screen (Tabs/Azkar): the athkar of the category at its section_number,
 * in the order of Azkar's titles (morning, evening, prayer, sleep).
 */
public class Webpage extends AthkarFragment {

    /**
     * Indexed by section_number 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] PATHS = { "athkar/morning", "athkar/evening", "athkar/after.prayer", "athkar/sleep" };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Writes into this fragment's own arguments, so each time the view is re-created the same
        // path is set again.
        requireArguments().putString(AthkarFragment.ARG_PATH, PATHS[requireArguments().getInt("section_number")]);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
