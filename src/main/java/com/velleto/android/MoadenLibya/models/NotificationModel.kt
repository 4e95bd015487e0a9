/*
 * Describes one prayer's notification setting; only isEnabled can change after construction, and
 * instances are Serializable.
 */
package com.velleto.android.MoadenLibya.models

import java.io.Serializable

data class NotificationModel(
    val prayer: String,
    val soundTitle: String,
    val sound: String,
    val timeTitle: String,
    val time: Int,
    var isEnabled: Boolean,
    val notificationType: NotificationType
    ): Serializable
