/*
 * Fills one list row from a GeneralNotificationModel. It hands the model to data binding and cuts
 * a message longer than 400 characters, adding a tappable "Read More" that restores the full text.
 * It then turns web URLs into links and tints the message background light green. bind must run
 * once per row each time the row is reused, because it rewrites the text and the background colour
 * every time.
 */
package com.eldator.generalNotification

import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.eldator.notifications.helpers.OnRecyclerItemClickListener
import com.eldator.topschool.R
import com.eldator.topschool.databinding.ListItemGeneralNotificationBinding

class GeneralNotificationViewHolder(
    private val binding: ListItemGeneralNotificationBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        notificationModel: GeneralNotificationModel,
        listener: OnRecyclerItemClickListener.OnItemClickListener
    ) {

        binding.model = notificationModel
        addReadMore(notificationModel.message, binding.txtMessage)
        // This runs after addReadMore, so links are found in the text as shown, which is the
        // shortened version for long messages.
        Linkify.addLinks(binding.txtMessage, Linkify.WEB_URLS)

        // The cast needs the layout's background to be a GradientDrawable and throws
        // ClassCastException otherwise. setColor changes only its fill.
        val border: GradientDrawable = binding.layoutMessage.background as GradientDrawable
        border.setColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.lightgreen
            )
        ) // Here we can set different color for the notification list

    }

    private fun addReadMore(text: String, textView: TextView) {
        val txtSpannable: SpannableString

        val readMoreClickableSpan: ClickableSpan = object : ClickableSpan() {
            // Shows the full message once "Read More" is tapped
            override fun onClick(widget: View) {
                textView.text = text
            }
        }

        if (text.length > 400) {
            // For a 500-character message the result is 400 characters plus "... Read More", 413
            // characters in all. The span then runs from 413 - 9 - 1 = 403 to 413, covering the
            // space before "Read More" and the words themselves.
            txtSpannable = SpannableString("${text.subSequence(0, 400)}... Read More")
            val lengthOfReadMore = "Read More".length
            txtSpannable.setSpan(
                readMoreClickableSpan,
                txtSpannable.length - lengthOfReadMore - 1,
                txtSpannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            txtSpannable = SpannableString(text)
        }

        textView.apply {
            setText(txtSpannable)
            // LinkMovementMethod is what lets taps reach the ClickableSpan and the URL links.
            // Without it, "Read More" and the links would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
