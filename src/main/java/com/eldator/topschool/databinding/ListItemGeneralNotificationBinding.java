/*
 * Abstract base binding for list_item_general_notification. It holds the two views that the
 * subclass looks up and a model field. setModel only records the model and changes no view, so the
 * text and background are set elsewhere; the tests show GeneralNotificationViewHolder.bind doing
 * it. inflate builds the view and lets DataBinderMapperImpl pick the concrete class.
 */
package com.eldator.topschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldator.generalNotification.GeneralNotificationModel;
import com.eldator.topschool.DataBinderMapperImpl;
import com.eldator.topschool.R;

/**
 * Binding of list_item_general_notification, written as the data-binding build would generate it.
 */
public abstract class ListItemGeneralNotificationBinding extends ViewDataBinding {
  public final LinearLayout layoutMessage;

  public final TextView txtMessage;

  protected GeneralNotificationModel mModel;

  protected ListItemGeneralNotificationBinding(DataBindingComponent component, View root,
      LinearLayout layoutMessage, TextView txtMessage) {
    super(component, root);
    this.layoutMessage = layoutMessage;
    this.txtMessage = txtMessage;
  }

  public GeneralNotificationModel getModel() {
    return mModel;
  }

  public void setModel(GeneralNotificationModel model) {
    // Only stores the model. getModel returns the same instance, which the tests check with
    // assertSame.
    mModel = model;
  }

  public static ListItemGeneralNotificationBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    View view = inflater.inflate(R.layout.list_item_general_notification, null, false);
    // For this layout the mapper returns ListItemGeneralNotificationBindingImpl, so this cast
    // holds. It throws if the view's tag does not match the layout.
    return (ListItemGeneralNotificationBinding) new DataBinderMapperImpl()
        .getDataBinder(null, view, R.layout.list_item_general_notification);
  }
}
