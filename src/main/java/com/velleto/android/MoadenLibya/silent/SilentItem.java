/*
 * Wraps a single display name set once in the constructor and read back through getName.
 */
package com.velleto.android.MoadenLibya.Silent;

/**
 * One row of the old silent-mode options list.
 */
public class SilentItem {

    private final String name;

    public SilentItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
