/*
 * Plain holder for eight related String values, set together through the constructor and read or
 * replaced one at a time through getters and setters. Nothing is parsed or checked, so any string,
 * null included, is kept exactly as given.
 */
package com.velleto.android.MoadenLibya.Tabs;

class Event {
	String year;
	String start;
	String ashora;
	String ramadan;
	String eid;
	String haj;
	String arafah;
	String odha;
	
	/**
	 * All eight parameters are Strings taken by position, so swapped arguments still compile.
	 * Callers must pass them in field order: year, start, ashora, ramadan, eid, haj, arafah, odha.
	 */
	Event(String year, String start, String ashora, String ramadan, String eid, String haj, String arafah, String odha)
	{
		this.year = year;
		this.start = start;
		this.ashora = ashora;
		this.ramadan = ramadan;
		this.eid = eid;
		this.haj = haj;
		this.arafah = arafah;
		this.odha = odha;
	}
	public String getOdha() {
		return odha;
	}
	public void setOdha(String odha) {
		this.odha = odha;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getStart() {
		return start;
	}
	public void setStart(String start) {
		this.start = start;
	}
	public String getAshora() {
		return ashora;
	}
	public void setAshora(String ashora) {
		this.ashora = ashora;
	}
	public String getRamadan() {
		return ramadan;
	}
	public void setRamadan(String ramadan) {
		this.ramadan = ramadan;
	}
	public String getEid() {
		return eid;
	}
	public void setEid(String eid) {
		this.eid = eid;
	}
	public String getHaj() {
		return haj;
	}
	public void setHaj(String haj) {
		this.haj = haj;
	}
	public String getArafah() {
		return arafah;
	}
	public void setArafah(String arafah) {
		this.arafah = arafah;
	}
}
