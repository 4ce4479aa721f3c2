/*
 * Wraps a LinearLayout-rooted pickup-info layout in a holder of seven required children: two
 * ConstraintLayouts and five TextViews. inflate loads the layout and delegates to bind, which
 * finds each child by id in constructor-argument order. bind throws a NullPointerException naming
 * the first child it cannot find. ViewPickupBinding reuses this class by calling bind on the view
 * it finds under llOrderOption.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewInfoPickupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout expandedArrivalTextContainer;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final TextView optionsTitle;

  @NonNull
  public final TextView taxiArrivalTitle;

  @NonNull
  public final TextView tvArrive;

  @NonNull
  public final TextView tvArriveExpanded;

  @NonNull
  public final TextView tvhMore;

  private ViewInfoPickupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout expandedArrivalTextContainer,
      @NonNull ConstraintLayout optionsContainer, @NonNull TextView optionsTitle,
      @NonNull TextView taxiArrivalTitle, @NonNull TextView tvArrive,
      @NonNull TextView tvArriveExpanded, @NonNull TextView tvhMore) {
    this.rootView = rootView;
    this.expandedArrivalTextContainer = expandedArrivalTextContainer;
    this.optionsContainer = optionsContainer;
    this.optionsTitle = optionsTitle;
    this.taxiArrivalTitle = taxiArrivalTitle;
    this.tvArrive = tvArrive;
    this.tvArriveExpanded = tvArriveExpanded;
    this.tvhMore = tvhMore;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches by hand, so bind receives the layout root even
    // when attaching; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(AppResources.layout.view_info_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoPickupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If expandedArrivalTextContainer is present but optionsContainer is absent, id stays at
      // optionsContainer and the remaining five lookups are skipped.
      id = AppResources.id.expandedArrivalTextContainer;
      ConstraintLayout expandedArrivalTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedArrivalTextContainer == null) {
        break missingId;
      }

      id = AppResources.id.optionsContainer;
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = AppResources.id.optionsTitle;
      TextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      id = AppResources.id.taxiArrivalTitle;
      TextView taxiArrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxiArrivalTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvArrive;
      TextView tvArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvArrive == null) {
        break missingId;
      }

      id = AppResources.id.tvArriveExpanded;
      TextView tvArriveExpanded = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveExpanded == null) {
        break missingId;
      }

      id = AppResources.id.tvhMore;
      TextView tvhMore = ViewBindings.findChildViewById(rootView, id);
      if (tvhMore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not with the
      // missing-view message.
      return new ViewInfoPickupBinding((LinearLayout) rootView, expandedArrivalTextContainer,
          optionsContainer, optionsTitle, taxiArrivalTitle, tvArrive, tvArriveExpanded, tvhMore);
    }
    // Reached only through a break, because the labelled block ends in a return; id is therefore
    // the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
