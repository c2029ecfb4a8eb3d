/*
 * Robolectric tests of GeneralNotificationViewHolder.bind against a really inflated binding. The
 * bind helper inflates through ListItemGeneralNotificationBinding.inflate, binds with an empty
 * listener and returns the binding, so each test inspects the views. One case checks that a short
 * message shows whole, with its web address as a URLSpan, on a light green background, with the
 * model stored on the binding. The other checks the cut-off and the Read More span.
 */
package com.eldator.generalNotification

import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.eldator.constants.Constants
import com.eldator.notifications.helpers.OnRecyclerItemClickListener
import com.eldator.topschool.R
import com.eldator.topschool.databinding.ListItemGeneralNotificationBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class GeneralNotificationViewHolderTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun bind(model: GeneralNotificationModel): ListItemGeneralNotificationBinding {
        val binding = ListItemGeneralNotificationBinding.inflate(LayoutInflater.from(app))
        // The listener interface has no methods, so an empty object is enough.
        GeneralNotificationViewHolder(binding).bind(model, object : OnRecyclerItemClickListener.OnItemClickListener {})
        return binding
    }

    @Test
    fun showsAShortMessageWholeWithItsLinksOnGreen() {
        val model = GeneralNotificationModel(1, "Fees are due, see https://school-portal.example/fees", Date(), Constants.VIEW_TYPE_NOTIFICATION)
        val binding = bind(model)
        val shown = binding.txtMessage.text as Spanned
        assertEquals(model.message, shown.toString())
        assertEquals("https://school-portal.example/fees", shown.getSpans(0, shown.length, URLSpan::class.java).single().url)
        // The message layout's background must be a GradientDrawable. Its solid color is compared
        // with R.color.lightgreen resolved from resources.
        assertEquals(ContextCompat.getColor(app, R.color.lightgreen), (binding.layoutMessage.background as GradientDrawable).color!!.defaultColor)
        assertSame(model, binding.model)
    }

    @Test
    fun cutsAMessageOverFourHundredCharactersUntilReadMoreIsTapped() {
        // 401 characters is one past the limit, so exactly one character is dropped before the
        // suffix.
        val message = "a".repeat(401)
        val binding = bind(GeneralNotificationModel(2, message, Date(), Constants.VIEW_TYPE_NOTIFICATION))
        val shown = binding.txtMessage.text as Spanned
        assertEquals("a".repeat(400) + "... Read More", shown.toString())
        val readMore = shown.getSpans(0, shown.length, ClickableSpan::class.java).single()
        // The clickable span covers " Read More" with its leading space, not the three dots before
        // it.
        assertEquals(" Read More", shown.substring(shown.getSpanStart(readMore), shown.getSpanEnd(readMore)))
        // The span is clicked directly instead of through a touch event, and it must replace the
        // text with the full message.
        readMore.onClick(binding.txtMessage)
        assertEquals(message, binding.txtMessage.text.toString())
    }
}
