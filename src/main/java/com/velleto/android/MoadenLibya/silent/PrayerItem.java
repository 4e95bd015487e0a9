package com.velleto.android.MoadenLibya.Silent;

/**
 * One row of the old per-prayer silent times list; an empty name is a section header.
 */
public class PrayerItem {

    private final String name;
    private final int value;

    public PrayerItem(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }
}
