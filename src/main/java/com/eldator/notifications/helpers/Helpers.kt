/*
 * Turns notification data from network DTOs, stored beans and database entities into display
 * models. The two DTO mappers pass their results to addHeader or addGeneralHeader, which sort
 * newest first and insert a date-header row whenever isSameDay finds a new calendar day. The bean
 * and entity mappers return items without headers. isOnline reports whether the device has an
 * active network with cellular, Wi-Fi or Ethernet transport, or, before Android Q, whether the
 * active network is connected.
 */
package com.eldator.notifications.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.eldator.constants.Constants
import com.eldator.generalNotification.GeneralNotificationDto
import com.eldator.generalNotification.GeneralNotificationModel
import com.eldator.notifications.db.NotificationEntity
import com.eldator.notifications.models.NotificationDto
import com.eldator.notifications.models.NotificationModel
import com.eldator.topschool.notification.NotificationBean

import java.util.Calendar
import java.util.Date

/**
 * acadId and anType are parsed with toLong and toInt, which throw NumberFormatException on
 * non-numeric text. An empty or null fileAttach becomes a null attachment.
 */
fun mapDtoToModel(notifications: List<NotificationDto>, userId: String): List<NotificationModel> {
    val models = arrayListOf<NotificationModel>()

    notifications.forEach {
        val model = NotificationModel(
            id = it.acadId.toLong(),
            message = it.anntext,
            attachment = if (it.fileAttach.isNullOrEmpty()) null else it.fileAttach,
            currentTime = convertStringToDate(it.created, Constants.patternYyyyMmDdHhMm),
            type = it.anType.toInt(),
            viewType = Constants.VIEW_TYPE_NOTIFICATION
        )
        models.add(model)
    }
    // The list is returned with date headers already in it, so a non-empty input gives more rows
    // than it had DTOs.
    return addHeader(models.toMutableList())
}

/**
 * An empty input gives an empty list. The list is sorted in reversed natural order, and a header
 * is inserted whenever the day changes. For example, three items at 09:00 and 08:00 on one day
 * and 17:00 the day before give: header, item, item, header, item.
 */
fun addHeader(notificationModels: MutableList<NotificationModel>): MutableList<NotificationModel> {
    val sortedModel = notificationModels.sorted().reversed()
    val notificationModelsList = mutableListOf<NotificationModel>()
    if (sortedModel.isEmpty()) return notificationModelsList

    // Header rows get id 0, type 0 and the current time, so only viewType and the formatted date
    // in message set them apart from real items.
    notificationModelsList.add(
        NotificationModel(
            id = 0L,
            message = getFormattedDateTime(sortedModel[0].currentTime, Constants.patternDdMmmYyyy),
            attachment = null,
            currentTime = Date(),
            type = 0,
            viewType = Constants.VIEW_TYPE_DATE_HEADER
        )
    )
    sortedModel.forEachIndexed { index, model ->
        println("index $index")
        if (index != 0) {
            val isSameDay = isSameDay(sortedModel[index].currentTime, sortedModel[index-1].currentTime)
            if (!isSameDay) {
                notificationModelsList.add(
                    NotificationModel(
                        id = 0L,
                        message = getFormattedDateTime(model.currentTime, Constants.patternDdMmmYyyy),
                        attachment = null,
                        currentTime = Date(),
                        type = 0,
                        viewType = Constants.VIEW_TYPE_DATE_HEADER
                    )
                )
            }
            notificationModelsList.add(sortedModel[index])
        } else {
            notificationModelsList.add(sortedModel[0])
        }
    }
    return notificationModelsList
}

/**
 * Both dates are read through Calendar.getInstance in the default time zone. 23:59 and 00:01 of
 * the next day therefore differ, while day 1 of two different years shares DAY_OF_YEAR but fails
 * the YEAR check.
 */
fun isSameDay(date1: Date, date2: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()
    calendar1.time = date1
    calendar2.time = date2
    return calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR] && calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]

}

/**
 * receivedDTTM takes the DTO's id, and isRead is parsed with toInt, which throws on non-numeric
 * text.
 */
private fun generateBean(dto: NotificationDto, userId: String): NotificationBean {
    return NotificationBean().apply {
        this.notificationDetails = dto.anntext
        this.createdDTTM = dto.created.localDateFormat()
        this.file_attach = dto.fileAttach
        this.notificationType = dto.anType
        this.receivedDTTM = dto.id
        this.userId = userId
        this.setIsRead(dto.isRead.toInt())
    }
}

/**
 * The model id is the bean's userId parsed as Long. createdDTTM is parsed with a different pattern
 * constant than the DTO path uses, and no date headers are added.
 */
fun mapBeanToModel(notifications: List<NotificationBean>): List<NotificationModel> {
    val models = arrayListOf<NotificationModel>()

    println(notifications.size)
    notifications.forEach {
        val model = NotificationModel(
            id = it.userId.toLong(),
            message = it.notificationDetails,
            attachment = if (it.file_attach.isNullOrEmpty()) null else it.file_attach,
            currentTime = convertStringToDate(
                it.createdDTTM,
                Constants.patternMmmDYyHhMm
            ),
            type = it.notificationType.toInt(),
            viewType = Constants.VIEW_TYPE_NOTIFICATION
        )
        models.add(model)
    }
    return models
}

fun mapEntityToModel(entities: List<NotificationEntity>): List<NotificationModel> {
    val models = arrayListOf<NotificationModel>()
    entities.forEach {
        val model = NotificationModel(
            id = it.id!!,
            message = it.message,
            attachment = if (it.attachment.isNullOrEmpty()) null else it.attachment,
            currentTime = Date(it.timestamp),
            type = it.type,
            viewType = Constants.VIEW_TYPE_NOTIFICATION
        )
        models.add(model)
    }
    return models
}

fun isOnline(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From Android Q on, the capabilities of the active network decide the result. With no active
    // network the capabilities are null, and a network that has none of the three listed
    // transports also gives false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
    } else {
        // Before Q, the result comes from the older NetworkInfo check of whether the active
        // network is connected.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            return true
        }
    }
    return false
}

/**
 * id is parsed with toLong, and CreatedDate uses the same pattern constant as mapDtoToModel. Every
 * item gets VIEW_TYPE_NOTIFICATION, and headers are added afterwards by addGeneralHeader.
 */
fun mapGeneralDtoToModel(notifications: List<GeneralNotificationDto>): MutableList<GeneralNotificationModel> {
    val models = arrayListOf<GeneralNotificationModel>()


    notifications.forEach {
        val model = GeneralNotificationModel(
            id = it.id.toLong(),
            message = it.anntext,
            currentTime = convertStringToDate(it.CreatedDate, Constants.patternYyyyMmDdHhMm),
            viewType = Constants.VIEW_TYPE_NOTIFICATION
        )
        models.add(model)
    }
    return addGeneralHeader(models.toMutableList())

}

/**
 * Same grouping as addHeader, and an empty input gives an empty list. Order is newest first
 * because compareTo uses currentTime.
 */
fun addGeneralHeader(notificationModels: MutableList<GeneralNotificationModel>): MutableList<GeneralNotificationModel> {
    val sortedModel = notificationModels.sorted().reversed()
    val notificationModelsList = mutableListOf<GeneralNotificationModel>()
    if (sortedModel.isEmpty()) return notificationModelsList

    // The first header always shows the newest item's day, formatted with the same pattern as in
    // addHeader.
    notificationModelsList.add(
        GeneralNotificationModel(
            id = 0L,
            message = getFormattedDateTime(sortedModel[0].currentTime, Constants.patternDdMmmYyyy),
            currentTime = Date(),
            viewType = Constants.VIEW_TYPE_DATE_HEADER
        )
    )
    // model and sortedModel[index] are the same item. Comparing it with the item before it decides
    // whether a new header goes in ahead of it.
    sortedModel.forEachIndexed { index, model ->
        println("index $index")
        if (index != 0) {
            val isSameDay = isSameDay(sortedModel[index].currentTime, sortedModel[index-1].currentTime)
            if (!isSameDay) {
                notificationModelsList.add(
                    GeneralNotificationModel(
                        id = 0L,
                        message = getFormattedDateTime(model.currentTime, Constants.patternDdMmmYyyy),
                        currentTime = Date(),
                        viewType = Constants.VIEW_TYPE_DATE_HEADER
                    )
                )
            }
            notificationModelsList.add(sortedModel[index])
        } else {
            notificationModelsList.add(sortedModel[0])
        }
    }
    return notificationModelsList
}
