/*
 * Serializable notification settings; every field has a default, and isEnabled defaults to true.
 */
package com.velleto.android.MoadenLibya.util

import java.io.Serializable
import java.util.Date

data class NotificationItem(
    val channelId: String = "",
    val title: String = "",
    val message: String = "",
    val sound: String = "",
    val date: Date = Date(),
    val isEnabled: Boolean = true
) : Serializable
