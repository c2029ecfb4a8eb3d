/*
 * Holds one notification for display, ordered by its currentTime so sorting a list puts
 * notifications in time order.
 */
package com.eldator.notifications.models

import java.util.Date

data class NotificationModel(
    val id: Long,
    val message: String,
    val attachment: String?,
    val currentTime: Date,
    val type: Int,
    val viewType: Int
): Comparable<NotificationModel>{
    override fun compareTo(other: NotificationModel): Int {
        // Compares only currentTime, so two models with the same time rank equal even if their
        // other fields differ.
        return this.currentTime.compareTo(other.currentTime)
    }
}
