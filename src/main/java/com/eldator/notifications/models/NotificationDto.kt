package com.eldator.notifications.models

import com.squareup.moshi.Json

/**
 * Property names follow the JSON keys, and every value arrives as a string.
 */
data class NotificationDto(
    @Json(name = "id") val id: String,
    @Json(name = "acadId") val acadId: String,
    @Json(name = "anntext") val anntext: String,
    @Json(name = "fileAttach") val fileAttach: String?,
    @Json(name = "created") val created: String,
    @Json(name = "anType") val anType: String,
    @Json(name = "isRead") val isRead: String,
)
