/*
 * Robolectric tests of DataBinderMapperImpl. For each of the four bound layouts, getDataBinder
 * must return the matching binding class and getLayoutId must map the inflated view's tag back to
 * that layout. A layout with no binding, row_item_academic, gives null. A null tag maps to 0, and
 * binding id 1 is named "model". A second test checks the error messages for a tag that belongs to
 * another layout and for a view with no tag.
 */
package com.eldator.topschool

import android.view.LayoutInflater
import android.view.View
import com.eldator.topschool.databinding.LayoutAttachmentBindingImpl
import com.eldator.topschool.databinding.LayoutDateHeaderBindingImpl
import com.eldator.topschool.databinding.ListItemGeneralNotificationBindingImpl
import com.eldator.topschool.databinding.ListItemNotificationBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val mapper = DataBinderMapperImpl()
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /**
     * Views are inflated with no parent, so each layout's root keeps the tag the mapper checks.
     */
    private fun inflate(layoutId: Int): View = inflater.inflate(layoutId, null, false)

    @Test
    fun mapsEachLayoutByItsTag() {
        val bindings = mapOf(
            R.layout.layout_attachment to LayoutAttachmentBindingImpl::class.java,
            R.layout.layout_date_header to LayoutDateHeaderBindingImpl::class.java,
            R.layout.list_item_general_notification to ListItemGeneralNotificationBindingImpl::class.java,
            R.layout.list_item_notification to ListItemNotificationBindingImpl::class.java
        )
        for ((layoutId, binding) in bindings) {
            val view = inflate(layoutId)
            assertEquals(binding, mapper.getDataBinder(null, view, layoutId)!!.javaClass)
            // The tag is a String, and reading it back must give the same layout id used to
            // inflate the view.
            assertEquals(layoutId, mapper.getLayoutId(view.tag as String))
        }
        assertNull(mapper.getDataBinder(null, inflate(R.layout.row_item_academic), R.layout.row_item_academic))
        assertEquals(0, mapper.getLayoutId(null))
        assertEquals("model", mapper.convertBrIdToString(1))
    }

    @Test
    fun refusesAViewWithAWrongOrMissingTag() {
        val view = inflate(R.layout.layout_date_header)
        // The message quotes the received tag, showing its "layout/<name>_0" form.
        assertEquals("The tag for layout_attachment is invalid. Received: layout/layout_date_header_0",
            runCatching { mapper.getDataBinder(null, view, R.layout.layout_attachment) }.exceptionOrNull()!!.message)
        // Clearing the tag must fail with a different message than a mismatched tag.
        view.tag = null
        assertEquals("view must have a tag",
            runCatching { mapper.getDataBinder(null, view, R.layout.layout_date_header) }.exceptionOrNull()!!.message)
    }
}
