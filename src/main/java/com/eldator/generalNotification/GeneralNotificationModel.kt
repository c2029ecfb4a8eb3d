/*
 * Holds a general notification ready for display. Instances compare by currentTime, so sorting
 * puts the oldest first.
 */
package com.eldator.generalNotification

import java.util.Date

data class GeneralNotificationModel(
    val id: Long,
    val message: String,
    val currentTime: Date,
    val viewType: Int
): Comparable<GeneralNotificationModel>{
    override fun compareTo(other: GeneralNotificationModel): Int {
        return this.currentTime.compareTo(other.currentTime)
    }
}
