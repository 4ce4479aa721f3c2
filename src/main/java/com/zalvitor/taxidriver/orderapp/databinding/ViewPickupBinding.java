/*
 * Binds a LinearLayout-rooted screen holding a TextView, an included pickup-info section and a
 * RecyclerView. bind looks them up in that order. For the included section it calls
 * ViewInfoPickupBinding.bind on the found view, so that holder's seven lookups run between btnNext
 * and rvPickup. A missing view at either level throws NullPointerException naming its id.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewPickupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * A nested holder, not a View; its children are reached through it, such as
   * llOrderOption.tvArrive.
   */
  @NonNull
  public final ViewInfoPickupBinding llOrderOption;

  /**
   * Only located here; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPickup;

  private ViewPickupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull ViewInfoPickupBinding llOrderOption, @NonNull RecyclerView rvPickup) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llOrderOption = llOrderOption;
    this.rvPickup = rvPickup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.view_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.id.llOrderOption;
      // Fetched as a plain View because the field stores the nested holder built from it on the
      // following line.
      View llOrderOption = ViewBindings.findChildViewById(rootView, id);
      if (llOrderOption == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, the exception comes from
      // ViewInfoPickupBinding.bind, names that child, and rvPickup is never looked up.
      ViewInfoPickupBinding binding_llOrderOption = ViewInfoPickupBinding.bind(llOrderOption);

      id = AppResources.id.rvPickup;
      RecyclerView rvPickup = ViewBindings.findChildViewById(rootView, id);
      if (rvPickup == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPickupBinding((LinearLayout) rootView, btnNext, binding_llOrderOption,
          rvPickup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
