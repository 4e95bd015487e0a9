/*
 * Immutable holder of six prayer times as text, filled once through the constructor and read
 * through plain getters. It does no parsing or checking, so any string, null included, is stored
 * and returned as given.
 */
package com.velleto.android.MoadenLibya;

/**
 * One day of prayer times for the old screens and widgets, each time as "HH:mm".
 */
public class Day {

    private final String fajir, sunrise, duhir, aser, mughrib, esha;

    public Day(String fajir, String sunrise, String duhir, String aser, String mughrib, String esha) {
        this.fajir = fajir;
        this.sunrise = sunrise;
        this.duhir = duhir;
        this.aser = aser;
        this.mughrib = mughrib;
        this.esha = esha;
    }

    public String getFajir() {
        return fajir;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getDuhir() {
        return duhir;
    }

    public String getAser() {
        return aser;
    }

    public String getMughrib() {
        return mughrib;
    }

    public String getEsha() {
        return esha;
    }
}
