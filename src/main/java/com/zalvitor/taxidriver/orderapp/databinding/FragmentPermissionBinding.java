/*
 * Wraps the root RelativeLayout of the fragment_permission layout, the only view this class
 * exposes. Both inflate overloads build the view tree and pass its root to bind, and bind is the
 * only place an instance is made. A null root fails with an exception that names the argument, and
 * a root that is not a RelativeLayout fails on the cast.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class FragmentPermissionBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentPermissionBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters, while false makes inflate return the
    // layout's own root instead of the parent; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(AppResources.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null argument is caught here and reported by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPermissionBinding((RelativeLayout) rootView);
  }
}
