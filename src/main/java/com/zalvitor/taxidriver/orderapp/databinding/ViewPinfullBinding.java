/*
 * Holds a layout whose root is a RelativeLayout with no bound children; getRoot is its only
 * accessor, and bind only null-checks and casts.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewPinfullBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewPinfullBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinfullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind receives the RelativeLayout itself rather
    // than the parent.
    View root = inflater.inflate(AppResources.layout.view_pinfull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinfullBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ViewPinfullBinding((RelativeLayout) rootView);
  }
}
