/*
 * Wraps the order map layout without looking up any children: bind accepts a root of any View type
 * and only rejects null, so the binding exposes nothing but getRoot.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ActivityOrderMapBinding {
  /**
   * Typed as plain View, so no cast can fail in bind.
   */
  @NonNull
  private final View rootView;

  private ActivityOrderMapBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_order_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMapBinding bind(@NonNull View rootView) {
    // This is the only check, since there are no required children to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOrderMapBinding(rootView);
  }
}
