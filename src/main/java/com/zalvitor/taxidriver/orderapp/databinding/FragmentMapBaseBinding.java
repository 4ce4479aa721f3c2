/*
 * Wraps the fragment_map_base layout, whose root is itself a FragmentContainerView; bind looks up
 * no children, it only checks the root and exposes it both as the root and as map.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class FragmentMapBaseBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView map;

  private FragmentMapBaseBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_map_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBaseBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView" because no ID lookup follows that
    // would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // map and rootView are the same object, so getRoot() == map always holds; a root of any other
    // class throws ClassCastException on this cast.
    FragmentContainerView map = (FragmentContainerView) rootView;

    return new FragmentMapBaseBinding((FragmentContainerView) rootView, map);
  }
}
