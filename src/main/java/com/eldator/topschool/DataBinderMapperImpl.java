/*
 * Maps this app's four data-bound layouts to their binding classes and back. A layout resource id
 * is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * checks the root view's tag against the expected tag string before it builds the binding.
 * getLayoutId goes the other way, from a tag string to a layout id, and convertBrIdToString names
 * binding variable ids. Layouts missing from these tables give null or 0, and collectDependencies
 * adds the library's base adapters mapper.
 */
package com.eldator.topschool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldator.topschool.databinding.LayoutAttachmentBindingImpl;
import com.eldator.topschool.databinding.LayoutDateHeaderBindingImpl;
import com.eldator.topschool.databinding.ListItemGeneralNotificationBindingImpl;
import com.eldator.topschool.databinding.ListItemNotificationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these four.
   */
  private static final int LAYOUT_LAYOUTATTACHMENT = 1;

  private static final int LAYOUT_LAYOUTDATEHEADER = 2;

  private static final int LAYOUT_LISTITEMGENERALNOTIFICATION = 3;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 4;

  /**
   * The capacity of 4 matches the four layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_attachment, LAYOUT_LAYOUTATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_header, LAYOUT_LAYOUTDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_general_notification, LAYOUT_LISTITEMGENERALNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, so the if is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no root tag cannot be matched to a binding, so the call throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTATTACHMENT: {
          // Only the "_0" tag of each layout is accepted; any other tag on a known layout throws
          // IllegalArgumentException.
          if("layout/layout_attachment_0".equals(tag)) {
            return new LayoutAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATEHEADER: {
          if("layout/layout_date_header_0".equals(tag)) {
            return new LayoutDateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_date_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGENERALNOTIFICATION: {
          if("layout/list_item_general_notification_0".equals(tag)) {
            return new ListItemGeneralNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_general_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATION: {
          if("layout/list_item_notification_0".equals(tag)) {
            return new ListItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and no case here builds a binding from several views,
    // so even a known, tagged layout returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/layout_date_header_0" gives R.layout.layout_date_header, and any other
    // string gives 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 return null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names keyed by id: 0 is "_all" and 1 is "model".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * The keys must equal, character for character, the tag strings that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/layout_attachment_0", R.layout.layout_attachment);
      sKeys.put("layout/layout_date_header_0", R.layout.layout_date_header);
      sKeys.put("layout/list_item_general_notification_0", R.layout.list_item_general_notification);
      sKeys.put("layout/list_item_notification_0", R.layout.list_item_notification);
    }
  }
}
