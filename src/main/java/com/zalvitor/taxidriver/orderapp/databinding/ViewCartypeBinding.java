/*
 * Holds typed references to the views of the view_cartype layout, so callers can read and update
 * them without doing their own id lookups. A caller gets an instance in one of two ways: by
 * inflating the layout through an inflate overload, or by passing an already inflated root to
 * bind. Both paths end in bind, which resolves all thirteen child views and only then calls the
 * private constructor. As a result, every instance has each field set to a view found under a
 * single RelativeLayout root. A layout that lacks any of those views causes an exception instead
 * of a partly filled binding.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewCartypeBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot, which narrows the return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout couponPriceContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCarType;

  @NonNull
  public final ImageView ivInfoButton;

  @NonNull
  public final ImageView ivInfoButtonDiscount;

  @NonNull
  public final ImageView ivPassengerNum;

  @NonNull
  public final LinearLayout passengerNumContainer;

  @NonNull
  public final TextView tvCarDetail;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvPassengerNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvPriceFull;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument that reaches
   * here is null.
   */
  private ViewCartypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout couponPriceContainer, @NonNull ImageView imageView,
      @NonNull ImageView ivCarType, @NonNull ImageView ivInfoButton,
      @NonNull ImageView ivInfoButtonDiscount, @NonNull ImageView ivPassengerNum,
      @NonNull LinearLayout passengerNumContainer, @NonNull TextView tvCarDetail,
      @NonNull TextView tvCarType, @NonNull TextView tvPassengerNum, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDiscount, @NonNull TextView tvPriceFull) {
    this.rootView = rootView;
    this.couponPriceContainer = couponPriceContainer;
    this.imageView = imageView;
    this.ivCarType = ivCarType;
    this.ivInfoButton = ivInfoButton;
    this.ivInfoButtonDiscount = ivInfoButtonDiscount;
    this.ivPassengerNum = ivPassengerNum;
    this.passengerNumContainer = passengerNumContainer;
    this.tvCarDetail = tvCarDetail;
    this.tvCarType = tvCarType;
    this.tvPassengerNum = tvPassengerNum;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPriceFull = tvPriceFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflater returns the layout's own root rather than
    // the parent, and attaching is done by hand below.
    View root = inflater.inflate(AppResources.layout.view_cartype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewCartypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding the view that was not found. The
    // block ends in a return, so the code after it runs only through such a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both ivCarType and tvPrice
      // were absent, the message would name only ivCarType.
      id = AppResources.id.couponPriceContainer;
      ConstraintLayout couponPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceContainer == null) {
        break missingId;
      }

      id = AppResources.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.ivCarType;
      ImageView ivCarType = ViewBindings.findChildViewById(rootView, id);
      if (ivCarType == null) {
        break missingId;
      }

      id = AppResources.id.ivInfoButton;
      ImageView ivInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoButton == null) {
        break missingId;
      }

      id = AppResources.id.ivInfoButtonDiscount;
      ImageView ivInfoButtonDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoButtonDiscount == null) {
        break missingId;
      }

      id = AppResources.id.ivPassengerNum;
      ImageView ivPassengerNum = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengerNum == null) {
        break missingId;
      }

      id = AppResources.id.passengerNumContainer;
      LinearLayout passengerNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (passengerNumContainer == null) {
        break missingId;
      }

      id = AppResources.id.tvCarDetail;
      TextView tvCarDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCarDetail == null) {
        break missingId;
      }

      id = AppResources.id.tvCarType;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = AppResources.id.tvPassengerNum;
      TextView tvPassengerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNum == null) {
        break missingId;
      }

      id = AppResources.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.id.tvPriceDiscount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = AppResources.id.tvPriceFull;
      TextView tvPriceFull = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFull == null) {
        break missingId;
      }

      // The root's type is not checked before this cast, so a root that is not a RelativeLayout
      // fails here even after every child was found.
      return new ViewCartypeBinding((RelativeLayout) rootView, couponPriceContainer, imageView,
          ivCarType, ivInfoButton, ivInfoButtonDiscount, ivPassengerNum, passengerNumContainer,
          tvCarDetail, tvCarType, tvPassengerNum, tvPrice, tvPriceDiscount, tvPriceFull);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if the id
    // is unknown to these resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
