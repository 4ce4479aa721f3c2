/*
 * Holds typed references to the root LinearLayout of the view_ridestatus_popup layout and its one
 * image view and one text view. inflate builds the tree from the layout and passes it to bind.
 * bind checks both children by id before constructing the holder, and a missing child ends in a
 * NullPointerException that names its id.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ViewRidestatusPopupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final TextView tvPopup;

  private ViewRidestatusPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopup,
      @NonNull TextView tvPopup) {
    this.rootView = rootView;
    this.ivPopup = ivPopup;
    this.tvPopup = tvPopup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRidestatusPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives false even when attachToParent is true, and the view is attached
   * afterwards with addView, so parent must be non-null in that case.
   */
  @NonNull
  public static ViewRidestatusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.view_ridestatus_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRidestatusPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    // ivPopup is checked first, so if both children are missing the error names ivPopup.
    missingId: {
      id = AppResources.id.ivPopup;
      ImageView ivPopup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPopup == null) {
        break missingId;
      }

      id = AppResources.id.tvPopup;
      TextView tvPopup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewRidestatusPopupBinding((LinearLayout) rootView, ivPopup, tvPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
