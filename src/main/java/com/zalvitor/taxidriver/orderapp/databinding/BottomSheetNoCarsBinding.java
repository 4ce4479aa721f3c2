/*
 * Wraps the no-cars bottom sheet layout in a typed holder. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up the button and two text
 * views by id and stores them with the root. Because every path ends in bind, a tree inflated
 * elsewhere gets the same checks and fails the same way.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetNoCarsBinding {
  private final LinearLayout rootView;

  public final Button btnGotIt;

  public final LinearLayout fragmentHistoryMenuBottom;

  public final TextView tvMessage;

  public final TextView tvTitle;

  private BottomSheetNoCarsBinding(LinearLayout rootView, Button btnGotIt,
      LinearLayout fragmentHistoryMenuBottom, TextView tvMessage,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no container layout params and stays detached.
   */
  public static BottomSheetNoCarsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetNoCarsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. The add happens just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_no_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetNoCarsBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = AppResources.id.btnGotIt;
      Button btnGotIt = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // This field is the root itself, so it is the same object getRoot returns. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      id = AppResources.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetNoCarsBinding((LinearLayout) rootView, btnGotIt,
          fragmentHistoryMenuBottom, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
