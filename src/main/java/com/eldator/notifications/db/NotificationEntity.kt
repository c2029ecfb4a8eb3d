package com.eldator.notifications.db

/** One row of the notifications table; timestamp is in milliseconds. */
data class NotificationEntity(
    val id: Long?,
    val message: String,
    val attachment: String?,
    val timestamp: Long,
    val type: Int
)
