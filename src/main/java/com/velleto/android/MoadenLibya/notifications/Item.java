/*
 * Holds one immutable label: the name is fixed at construction and only read back through getName.
 */
package com.velleto.android.MoadenLibya.Notifications;

/**
 * One row of the old notification settings lists; an empty name is a section header.
 */
public class Item {

    private final String name;

    public Item(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
