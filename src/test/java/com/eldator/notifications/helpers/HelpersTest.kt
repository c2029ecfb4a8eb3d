/*
 * Robolectric tests of the helper functions: the DTO, bean and entity mappers, isSameDay and
 * isOnline. created holds three times over two days, oldest first. Feeding them in that order
 * shows that the mappers sort newest first and add one date header before each day's group. That
 * is both notifications on 17 Dec, then the one on 16 Dec.
 */
package com.eldator.notifications.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.eldator.constants.Constants
import com.eldator.generalNotification.GeneralNotificationDto
import com.eldator.notifications.db.NotificationEntity
import com.eldator.notifications.models.NotificationDto
import com.eldator.topschool.notification.NotificationBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val header = Constants.VIEW_TYPE_DATE_HEADER
    private val item = Constants.VIEW_TYPE_NOTIFICATION
    /**
     * Two times fall on 17 Dec 2026 and one on 16 Dec 2026, so grouping must give two headers.
     */
    private val created = listOf("2026-12-16 17:00", "2026-12-17 08:00", "2026-12-17 09:00")

    private fun date(text: String) = convertStringToDate(text, Constants.patternYyyyMmDdHhMm)

    @Test
    fun dtoMappersSortNewestFirstWithADateHeaderBeforeEachDay() {
        val expected = listOf("17 Dec 2026" to header, "c" to item, "b" to item, "16 Dec 2026" to header, "a" to item)
        // For i = 0..2 this builds id "0".."2", acadId "10".."12", message 'a'..'c', an empty
        // fileAttach, type "3" and isRead "0".
        val dtos = created.mapIndexed { i, at -> NotificationDto("$i", "${i + 10}", "${'a' + i}", "", at, "3", "0") }
        val models = mapDtoToModel(dtos, "42")
        assertEquals(expected, models.map { it.message to it.viewType })
        // The item ids come out as 12, 11, 10. They match acadId, not id, listed newest first.
        assertEquals(listOf(12L, 11L, 10L), models.filter { it.viewType == item }.map { it.id })
        // models[1] is the newest item, "c". Its empty fileAttach arrives as a null attachment.
        assertNull(models[1].attachment)

        // The general DTOs pass the same time as both date fields, and must map to the same
        // headers and order.
        val general = created.mapIndexed { i, at -> GeneralNotificationDto("$i", "${'a' + i}", at, at) }
        assertEquals(expected, mapGeneralDtoToModel(general).map { it.message to it.viewType })
        // Empty input gives an empty list, with no lone header, from both mappers.
        assertTrue(mapDtoToModel(emptyList(), "42").isEmpty() && mapGeneralDtoToModel(emptyList()).isEmpty())
    }

    @Test
    fun beanAndEntityMappersKeepTheirFields() {
        val bean = NotificationBean().apply {
            // createdDTTM is stored in the patternMmmDYyHhMm form that localDateFormat produces
            // from the server pattern.
            notificationDetails = "Holiday"; createdDTTM = "2026-12-17 09:00".localDateFormat()
            file_attach = "notice.pdf"; notificationType = "2"; userId = "42"
        }
        val fromBean = mapBeanToModel(listOf(bean)).single()
        // Parsing back keeps minute precision, so currentTime equals the original Date. id comes
        // from userId "42", and type from the string "2".
        assertEquals(listOf(42L, "Holiday", "notice.pdf", date("2026-12-17 09:00"), 2, item),
            listOf(fromBean.id, fromBean.message, fromBean.attachment, fromBean.currentTime, fromBean.type, fromBean.viewType))

        // An empty attachment becomes null, and timestamp 1000 becomes a Date whose time is 1000
        // ms.
        val fromEntity = mapEntityToModel(listOf(NotificationEntity(5L, "Exam", "", 1000L, 1))).single()
        assertEquals(listOf(5L, "Exam", null, 1000L, 1, item), listOf(fromEntity.id, fromEntity.message,
            fromEntity.attachment, fromEntity.currentTime.time, fromEntity.type, fromEntity.viewType))
    }

    @Test
    fun sameDayNeedsTheSameYear() {
        // Times at either end of one calendar day still count as the same day.
        assertTrue(isSameDay(date("2026-12-17 00:01"), date("2026-12-17 23:59")))
        // The same day and month in different years do not count as the same day.
        assertFalse(isSameDay(date("2026-12-17 09:00"), date("2025-12-17 09:00")))
    }

    @Test
    fun onlineOnlyWithWifiCellularOrEthernet() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities are set on the shadow manager's current active network, which isOnline is
        // expected to read.
        val network = manager.activeNetwork
        for ((transport, online) in listOf(NetworkCapabilities.TRANSPORT_BLUETOOTH to false,
                NetworkCapabilities.TRANSPORT_WIFI to true)) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(transport)
            // Each pass replaces the capabilities, so each case sees only its one transport:
            // Bluetooth alone gives false and Wi-Fi gives true.
            shadowOf(manager).setNetworkCapabilities(network, capabilities)
            assertEquals(online, isOnline(context))
        }
        shadowOf(manager).setActiveNetworkInfo(null)
        // With the active network info cleared, isOnline reports false.
        assertFalse(isOnline(context))
    }
}
