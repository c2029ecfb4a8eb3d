/*
 * Binds one notification row. txtMessage is found by id, and the included attachment view gets its
 * own LayoutAttachmentBindingImpl through the mapper. setModel writes the message and then passes
 * the same model to the attachment binding, which decides whether the file name shows.
 */
package com.eldator.topschool.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldator.notifications.models.NotificationModel;
import com.eldator.topschool.DataBinderMapperImpl;
import com.eldator.topschool.R;

/** Binding of list_item_notification: the message, and the included layout_attachment. */
public class ListItemNotificationBindingImpl extends ViewDataBinding {
  private final TextView txtMessage;

  private final LayoutAttachmentBindingImpl layoutAttachment;

  public ListItemNotificationBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    txtMessage = root.findViewById(R.id.txtMessage);
    // The included view must carry layout_attachment's tag. Otherwise getDataBinder throws while
    // this binding is being built.
    layoutAttachment = (LayoutAttachmentBindingImpl) new DataBinderMapperImpl()
        .getDataBinder(component, root.findViewById(R.id.layoutAttachment), R.layout.layout_attachment);
  }

  public void setModel(NotificationModel model) {
    txtMessage.setText(model.getMessage());
    layoutAttachment.setModel(model);
  }
}
