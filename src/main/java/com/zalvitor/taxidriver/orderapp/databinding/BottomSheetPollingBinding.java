/*
 * Wraps the polling bottom sheet layout, which holds a top image and a row with call and cancel
 * controls. inflate builds the tree from the layout resource and passes the root to bind. bind
 * checks four children in turn and wraps them with the root, or throws naming the first one
 * missing.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetPollingBinding {
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout may place a TextView or any subclass, such as Button, under
   * this id.
   */
  public final TextView btnCall;

  public final TextView btnCancelOrder;

  public final ImageView ivTop;

  public final LinearLayout llCallAndCancel;

  private BottomSheetPollingBinding(LinearLayout rootView, TextView btnCall,
      TextView btnCancelOrder, ImageView ivTop,
      LinearLayout llCallAndCancel) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCancelOrder = btnCancelOrder;
    this.ivTop = ivTop;
    this.llCallAndCancel = llCallAndCancel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetPollingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetPollingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. Whether the view is added depends on
    // attachToParent alone, and adding it needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_polling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetPollingBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = AppResources.id.btnCall;
      TextView btnCall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = AppResources.id.btnCancelOrder;
      TextView btnCancelOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = AppResources.id.ivTop;
      ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = AppResources.id.llCallAndCancel;
      // The row is a separate child found by its own id, so it is a different object from the
      // root.
      LinearLayout llCallAndCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCallAndCancel == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A non-LinearLayout root therefore
      // fails with ClassCastException only when every child is present.
      return new BottomSheetPollingBinding((LinearLayout) rootView, btnCall, btnCancelOrder, ivTop,
          llCallAndCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
