// Stand-in for com.google.firebase.analytics.ktx (Firebase is not served): Firebase.analytics and
// the logEvent { param(...) } builder over the logging FirebaseAnalytics stand-in.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val analyticsInstance by lazy { FirebaseAnalytics() }

val Firebase.analytics: FirebaseAnalytics
    get() = analyticsInstance

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    /**
     * Only String values; the library also takes Long, Double and Bundle.
     */
    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
