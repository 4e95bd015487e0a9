/*
 * Holds one display name for a row of the silent-times list; the name is fixed at construction and
 * only read back.
 */
package com.velleto.android.MoadenLibya.Silent;

/**
 * One row of the old per-prayer silent times list; an empty name is a section header.
 */
public class PrayerItem {

    private final String name;

    /** value is the number SilentTimes gives every row; no row reads it. */
    public PrayerItem(String name, int value) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
