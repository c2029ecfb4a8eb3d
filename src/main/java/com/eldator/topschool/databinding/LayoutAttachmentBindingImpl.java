/*
 * Binds the attachment view, whose root is itself the TextView. setModel hides the view when the
 * model has no attachment. Otherwise it shows only the last path segment: for
 * ".../files/fees.pdf", lastIndexOf('/') finds the final slash and the text becomes "fees.pdf".
 */
package com.eldator.topschool.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldator.notifications.models.NotificationModel;

/** Binding of layout_attachment: the attachment's file name, shown only when there is one. */
public class LayoutAttachmentBindingImpl extends ViewDataBinding {
  private final TextView txtAttachment;

  public LayoutAttachmentBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    // The layout's root must be a TextView, or this cast throws.
    txtAttachment = (TextView) root;
  }

  public void setModel(NotificationModel model) {
    String attachment = model.getAttachment();
    txtAttachment.setVisibility(attachment == null ? View.GONE : View.VISIBLE);
    // With no slash, lastIndexOf gives -1, so substring(0) shows the whole string. An empty
    // attachment is not null, so it stays visible with empty text.
    txtAttachment.setText(attachment == null ? null : attachment.substring(attachment.lastIndexOf('/') + 1));
  }
}
