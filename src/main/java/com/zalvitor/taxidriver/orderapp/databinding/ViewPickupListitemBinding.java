/*
 * Holds a card-rooted item layout with an ImageView and a title TextView. inflate hands the root
 * to bind, which finds ivPickup and then tvTitle by id. bind throws a NullPointerException naming
 * the first of them that is missing.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewPickupListitemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPickup;

  @NonNull
  public final TextView tvTitle;

  private ViewPickupListitemBinding(@NonNull CardView rootView, @NonNull ImageView ivPickup,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPickup = ivPickup;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickupListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the card is inflated without the parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickupListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attach false lets the card take that parent's layout params while the
    // caller decides when to add it.
    View root = inflater.inflate(AppResources.layout.view_pickup_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickupListitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If ivPickup is missing, the message names it and tvTitle is never searched.
      id = AppResources.id.ivPickup;
      ImageView ivPickup = ViewBindings.findChildViewById(rootView, id);
      if (ivPickup == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new ViewPickupListitemBinding((CardView) rootView, ivPickup, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
