/*
 * Wraps the order screen layout, a RelativeLayout root whose one required child, found by the map
 * id, is wrapped in ActivityOrderMapBinding. inflate builds the tree and passes it to bind. If the
 * map child is absent, bind throws a NullPointerException naming its resource.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityOrderBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the map child; its own bind only wraps the view, so no further ids are
   * checked.
   */
  @NonNull
  public final ActivityOrderMapBinding map;

  private ActivityOrderBinding(@NonNull RelativeLayout rootView, @NonNull ActivityOrderMapBinding map) {
    this.rootView = rootView;
    this.map = map;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.map;
      View map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }
      ActivityOrderMapBinding mapBinding = ActivityOrderMapBinding.bind(map);

      return new ActivityOrderBinding((RelativeLayout) rootView, mapBinding);
    }
    // Reached only when the map lookup breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
