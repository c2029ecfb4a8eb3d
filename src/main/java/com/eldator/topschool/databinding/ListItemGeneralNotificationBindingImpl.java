/*
 * Concrete binding that finds layoutMessage and txtMessage in the root by id and passes them to
 * the base. A missing id leaves that field null.
 */
package com.eldator.topschool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eldator.topschool.R;

public class ListItemGeneralNotificationBindingImpl extends ListItemGeneralNotificationBinding {
  public ListItemGeneralNotificationBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.layoutMessage), root.findViewById(R.id.txtMessage));
  }
}
