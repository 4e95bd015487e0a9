// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase is not served): it writes
// each event it is given to the log and sends nothing.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {
        // Non-string parameter values are logged as null.
        val text = params?.keySet()?.joinToString { "$it=${params.getString(it)}" }
        Log.i("FirebaseAnalytics", "event $name {${text ?: ""}}")
    }

    object Event {
        const val SELECT_ITEM = "select_item"
    }

    object Param {
        const val ITEM_LIST_ID = "item_list_id"
    }
}
