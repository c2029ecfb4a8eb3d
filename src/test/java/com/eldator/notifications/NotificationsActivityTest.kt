/*
 * Robolectric tests that start NotificationsActivity on real stored rows. open runs the activity
 * through its lifecycle, drains the main looper so the list has laid out its children, and returns
 * the RecyclerView set as the content view. store writes one row straight into the table through
 * NotificationDbHelper. It turns a patternYyyyMmDdHhMm text into a millisecond timestamp, as the
 * entity expects.
 */
package com.eldator.notifications

import android.content.ContentValues
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldator.constants.Constants
import com.eldator.notifications.db.NotificationDbHelper
import com.eldator.notifications.helpers.convertStringToDate
import com.eldator.topschool.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {

    private fun open(): RecyclerView {
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        // Pending main-looper work runs here, so the RecyclerView's child views exist before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }
    }

    private fun store(message: String, created: String, attachment: String?) {
        // A new NotificationDbHelper opens the same notifications.db that the activity reads.
        NotificationDbHelper(RuntimeEnvironment.getApplication()).writableDatabase.insert(NotificationDbHelper.TABLE, null,
            ContentValues().apply {
                // type is always 1 here, and id is left to AUTOINCREMENT.
                put("message", message); put("attachment", attachment); put("type", 1)
                put("timestamp", convertStringToDate(created, Constants.patternYyyyMmDdHhMm).time)
            })
    }

    @Test
    fun listsStoredNotificationsNewestFirstUnderADateHeaderForEachDay() {
        // The older row is stored first. The newest-first order on screen therefore comes from
        // sorting, not from insertion or query order.
        store("older", "2026-12-16 17:00", null)
        store("newest", "2026-12-17 09:00", "https://school-portal.example/files/fees.pdf")
        val list = open()

        // Two days with one notification each give a header and an item per day: 2 + 2 = 4
        // children.
        assertEquals(4, list.childCount)
        // Header text uses patternDdMmmYyyy in the default locale, so this expects English month
        // abbreviations.
        assertEquals("17 Dec 2026", (list.getChildAt(0) as TextView).text)
        assertEquals("newest", list.getChildAt(1).findViewById<TextView>(R.id.txtMessage).text)
        val attachment = list.getChildAt(1).findViewById<TextView>(R.id.layoutAttachment)
        // The attachment URL shows only its file name after the last slash, and the view is
        // visible.
        assertEquals(View.VISIBLE to "fees.pdf", attachment.visibility to attachment.text.toString())
        assertEquals("16 Dec 2026", (list.getChildAt(2) as TextView).text)
        assertEquals("older", list.getChildAt(3).findViewById<TextView>(R.id.txtMessage).text)
        // A null attachment hides the attachment view.
        assertEquals(View.GONE, list.getChildAt(3).findViewById<View>(R.id.layoutAttachment).visibility)
    }

    @Test
    fun opensEmptyWithNothingStored() {
        // With no rows there are no headers either, so the adapter has zero items.
        assertEquals(0, open().adapter!!.itemCount)
    }
}
