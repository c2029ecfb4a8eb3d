/*
 * The header's root is a TextView. Header models carry their already formatted date in message, so
 * binding just copies it, for example "17 Dec 2026".
 */
package com.eldator.topschool.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldator.notifications.models.NotificationModel;

/** Binding of layout_date_header: its root TextView shows the header's date. */
public class LayoutDateHeaderBindingImpl extends ViewDataBinding {
  private final TextView txtDate;

  public LayoutDateHeaderBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    txtDate = (TextView) root;
  }

  public void setModel(NotificationModel model) {
    // Headers read message, not currentTime. The date text must already be formatted when the
    // header model is built.
    txtDate.setText(model.getMessage());
  }
}
