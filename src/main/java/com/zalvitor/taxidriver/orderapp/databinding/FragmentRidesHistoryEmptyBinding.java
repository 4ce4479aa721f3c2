/*
 * Binds the empty state for ride history: an image and an information text under a
 * ConstraintLayout root. The future rides binding calls bind on its included layout root, and
 * inflate offers the same layout on its own. Both paths need both children to exist.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.R;

public final class FragmentRidesHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyRidesHistoryImageView;

  @NonNull
  public final TextView informationTextView;

  private FragmentRidesHistoryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyRidesHistoryImageView, @NonNull TextView informationTextView) {
    this.rootView = rootView;
    this.emptyRidesHistoryImageView = emptyRidesHistoryImageView;
    this.informationTextView = informationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRidesHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRidesHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rides_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRidesHistoryEmptyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If the image is missing, the text view is never searched and id names the image in the
    // error.
    missingId: {
      id = R.id.emptyRidesHistoryImageView;
      ImageView emptyRidesHistoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRidesHistoryImageView == null) {
        break missingId;
      }

      id = R.id.informationTextView;
      TextView informationTextView = ViewBindings.findChildViewById(rootView, id);
      if (informationTextView == null) {
        break missingId;
      }

      // Both children were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentRidesHistoryEmptyBinding((ConstraintLayout) rootView,
          emptyRidesHistoryImageView, informationTextView);
    }
    // id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
