/*
 * Wraps one context for in-app broadcasts. sendBroadcast posts an action limited to this package,
 * and registerForBroadcast passes matching intents to onReceiverListener.
 */
package com.velleto.android.MoadenLibya.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Sends and receives the app's own broadcasts (such as "action.BROADCAST_ACTION_PRAYER_CHANGED"),
 * kept inside this package.
 */
class BroadcastManager(val context: Context) {

    /**
     * Read on each delivery, so it can be set or replaced after registering; while it is null,
     * deliveries are dropped.
     */
    var onReceiverListener: OnReceiverListener? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onReceiverListener?.onReceive(intent)
        }
    }

    fun sendBroadcast(action: String) {
        val intent = Intent(action)
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * Each call adds one more action to the same receiver; the receiver lives as long as the
     * context it was registered on.
     */
    fun registerForBroadcast(action: String) {
        val filter = IntentFilter(action)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 this flag marks the receiver as not exported, so other apps cannot send
            // to it.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    interface OnReceiverListener {
        fun onReceive(intent: Intent)
    }
}
