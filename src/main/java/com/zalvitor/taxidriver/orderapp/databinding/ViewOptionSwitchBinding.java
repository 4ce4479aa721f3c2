/*
 * Holds a layout whose root is a SwitchCompat with no bound children; bind only null-checks and
 * casts, and getRoot returns that switch.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewOptionSwitchBinding {
  @NonNull
  private final SwitchCompat rootView;

  /**
   * The root is the only field, so callers reach the switch through getRoot().
   */
  private ViewOptionSwitchBinding(@NonNull SwitchCompat rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.view_option_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionSwitchBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and leave a null root in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a SwitchCompat.
    return new ViewOptionSwitchBinding((SwitchCompat) rootView);
  }
}
