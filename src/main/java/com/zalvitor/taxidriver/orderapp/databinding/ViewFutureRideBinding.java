/*
 * Binds a card-rooted layout to typed references. inflate loads the layout resource and hands the
 * root to bind, which looks up each required child by id in a fixed order. lPopup and lss are not
 * views but nested holders, built by calling bind on the view found under those ids. If any
 * required view is absent, bind stops at the first one and throws a NullPointerException naming
 * its resource, so every returned instance has all fields set.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewFutureRideBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btPay;

  @NonNull
  public final ConstraintLayout flDeleteRide;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A child holder, not a View; its fields come from ViewRidestatusPopupBinding.bind applied to
   * the view found under this id.
   */
  @NonNull
  public final ViewRidestatusPopupBinding lPopup;

  @NonNull
  public final ImageView llOrderOption;

  /**
   * Also a child holder, built by ViewSourceDestBinding.bind on the view found under this id.
   */
  @NonNull
  public final ViewSourceDestBinding lss;

  @NonNull
  public final ConstraintLayout rideStatusContainer;

  @NonNull
  public final TextView tvRideStatus;

  @NonNull
  public final TextView tvRideTime;

  private ViewFutureRideBinding(@NonNull CardView rootView, @NonNull Button btDelete,
      @NonNull Button btPay, @NonNull ConstraintLayout flDeleteRide,
      @NonNull FrameLayout frameLayout, @NonNull ViewRidestatusPopupBinding lPopup,
      @NonNull ImageView llOrderOption, @NonNull ViewSourceDestBinding lss,
      @NonNull ConstraintLayout rideStatusContainer, @NonNull TextView tvRideStatus,
      @NonNull TextView tvRideTime) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btPay = btPay;
    this.flDeleteRide = flDeleteRide;
    this.frameLayout = frameLayout;
    this.lPopup = lPopup;
    this.llOrderOption = llOrderOption;
    this.lss = lss;
    this.rideStatusContainer = rideStatusContainer;
    this.tvRideStatus = tvRideStatus;
    this.tvRideTime = tvRideTime;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFutureRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached;
    // the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFutureRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params, while inflate
    // returns the layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(AppResources.layout.view_future_ride, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFutureRideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that failed; if
      // btDelete is found but btPay is not, the message names btPay and no later view is searched.
      id = AppResources.id.btDelete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = AppResources.id.btPay;
      Button btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = AppResources.id.flDeleteRide;
      ConstraintLayout flDeleteRide = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteRide == null) {
        break missingId;
      }

      id = AppResources.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = AppResources.id.lPopup;
      View lPopup = ViewBindings.findChildViewById(rootView, id);
      if (lPopup == null) {
        break missingId;
      }
      // Runs only after the null check passes; the nested bind can itself throw if the popup
      // layout lacks one of its own required views.
      ViewRidestatusPopupBinding binding_lPopup = ViewRidestatusPopupBinding.bind(lPopup);

      id = AppResources.id.llOrderOption;
      ImageView llOrderOption = ViewBindings.findChildViewById(rootView, id);
      if (llOrderOption == null) {
        break missingId;
      }

      id = AppResources.id.lss;
      View lss = ViewBindings.findChildViewById(rootView, id);
      if (lss == null) {
        break missingId;
      }
      ViewSourceDestBinding binding_lss = ViewSourceDestBinding.bind(lss);

      id = AppResources.id.rideStatusContainer;
      ConstraintLayout rideStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusContainer == null) {
        break missingId;
      }

      id = AppResources.id.tvRideStatus;
      TextView tvRideStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRideStatus == null) {
        break missingId;
      }

      id = AppResources.id.tvRideTime;
      TextView tvRideTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRideTime == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView; any other root type fails here
      // with ClassCastException, after every lookup has succeeded.
      return new ViewFutureRideBinding((CardView) rootView, btDelete, btPay, flDeleteRide,
          frameLayout, binding_lPopup, llOrderOption, binding_lss, rideStatusContainer,
          tvRideStatus, tvRideTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
