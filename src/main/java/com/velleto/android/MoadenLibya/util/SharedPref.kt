/*
 * Wraps one private SharedPreferences file, "MySharedPref", behind typed read and write helpers
 * for strings, booleans, ints and longs. init must be called with a Context before any other call,
 * because every helper uses the lateinit preferences and throws otherwise.
 */
package com.velleto.android.MoadenLibya.util

import android.content.Context
import android.content.SharedPreferences

object SharedPref {
    const val SHARE_PREF = "MySharedPref"
    private lateinit var mSharedPref: SharedPreferences

    /**
     * Calling init again just rebinds to the same file, so repeated calls from different
     * components are allowed.
     */
    fun init(context: Context) {
        mSharedPref = context.getSharedPreferences(SHARE_PREF, Context.MODE_PRIVATE)
    }

    fun readString(key: String, defValue: String?): String? {
        return mSharedPref.getString(key, defValue)
    }

    fun writeString(key: String, value: String?) {
        val prefsEditor = mSharedPref.edit()
        prefsEditor.putString(key, value)
        // commit writes synchronously and its success result is ignored; every writer below
        // follows the same pattern.
        prefsEditor.commit()
    }

    fun readBoolean(key: String, defValue: Boolean): Boolean {
        return mSharedPref.getBoolean(key, defValue)
    }

    fun writeBoolean(key: String, value: Boolean) {
        val prefsEditor = mSharedPref.edit()
        prefsEditor.putBoolean(key, value)
        prefsEditor.commit()
    }

    fun readInt(key: String, defValue: Int): Int {
        return mSharedPref.getInt(key, defValue)
    }

    fun writeInt(key: String, value: Int) {
        val prefsEditor = mSharedPref.edit()
        prefsEditor.putInt(key, value)
        prefsEditor.commit()
    }

    fun readLong(key: String, defValue: Long): Long {
        return mSharedPref.getLong(key, defValue)
    }

    fun writeLong(key: String, value: Long) {
        val prefsEditor = mSharedPref.edit()
        prefsEditor.putLong(key, value)
        prefsEditor.commit()
    }
}
