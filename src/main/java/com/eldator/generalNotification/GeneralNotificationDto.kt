/*
 * Holds one general notification as Moshi parses it from JSON, with each field bound to its JSON
 * key.
 */
package com.eldator.generalNotification

import com.squareup.moshi.Json

data class GeneralNotificationDto(
    @Json(name = "id") val id: String,
    @Json(name = "anntext") val anntext: String,
    @Json(name = "CreatedDate") val CreatedDate: String,
    @Json(name = "UpdatedDate") val UpdatedDate: String,
)
