/*
 * Binds the future rides layout, which holds a RecyclerView, a Space and two included sub-layouts
 * for empty states. bind resolves the plain children itself. For each included layout, it finds
 * the root by id and delegates to that layout's own binding class, storing the nested binding
 * rather than the raw view. A failure anywhere aborts the whole bind, either here with the outer
 * id or inside a nested bind with the inner one.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.R;

public final class FragmentRidesFutureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a view; its getRoot gives the included layout's root and its
   * fields give that layout's children.
   */
  @NonNull
  public final FragmentRidesFutureEmptyBinding layoutEmpty;

  @NonNull
  public final FragmentRidesHistoryEmptyBinding layoutHistoryEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  private FragmentRidesFutureBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentRidesFutureEmptyBinding layoutEmpty,
      @NonNull FragmentRidesHistoryEmptyBinding layoutHistoryEmpty,
      @NonNull RecyclerView recyclerView, @NonNull Space space) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutHistoryEmpty = layoutHistoryEmpty;
    this.recyclerView = recyclerView;
    this.space = space;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRidesFutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRidesFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rides_future, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRidesFutureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      // Looked up as a plain View because only the included root is needed; the nested bind then
      // checks that root's type and children.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs before the later outer lookups, so a child missing from this included layout throws
      // from the nested bind, naming that child, even if outer views after it are also absent.
      FragmentRidesFutureEmptyBinding binding_layoutEmpty = FragmentRidesFutureEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_history_empty;
      View layoutHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryEmpty == null) {
        break missingId;
      }
      // Same delegation for the history empty layout, whose bind casts its root to
      // ConstraintLayout and needs two children.
      FragmentRidesHistoryEmptyBinding binding_layoutHistoryEmpty = FragmentRidesHistoryEmptyBinding.bind(layoutHistoryEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; the two nested bindings are stored in place of their included
      // views.
      return new FragmentRidesFutureBinding((RelativeLayout) rootView, binding_layoutEmpty,
          binding_layoutHistoryEmpty, recyclerView, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
