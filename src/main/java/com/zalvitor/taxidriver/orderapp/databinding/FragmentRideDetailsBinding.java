/*
 * Wraps the ride details view tree and exposes nineteen typed child references: nine text views
 * for car type, distance, payment, prices, status, time and total, two buttons, and the containers
 * around them. Both inflate methods funnel into bind, which is also the entry point for a root
 * inflated elsewhere. bind resolves the children one at a time in a fixed order and creates the
 * instance only when every lookup succeeds; the first absent id ends the search and is reported in
 * a NullPointerException. Nothing here sets text or listeners, so the caller fills the views after
 * binding.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.R;

public final class FragmentRideDetailsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and lookups in bind all follow the same alphabetical order, so
   * adding a view means touching all three places in step.
   */
  @NonNull
  public final Button btnComplain;

  @NonNull
  public final Button btnDownloadInvoice;

  /**
   * A ConstraintLayout nested inside the root; it is a separate child with its own id, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout couponPriceContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llCarType;

  @NonNull
  public final LinearLayout llRecipe;

  @NonNull
  public final LinearLayout llRide;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout rlCarInfo;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvPriceFull;

  @NonNull
  public final TextView tvRideStatusPopupText;

  @NonNull
  public final TextView tvRideTime;

  @NonNull
  public final TextView tvTotal;

  /**
   * Receives every reference already resolved; because the constructor is private and bind checks
   * each value first, no instance exists with a null field.
   */
  private FragmentRideDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplain, @NonNull Button btnDownloadInvoice,
      @NonNull ConstraintLayout couponPriceContainer, @NonNull ImageView imageView,
      @NonNull LinearLayout llCarType, @NonNull LinearLayout llRecipe, @NonNull LinearLayout llRide,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout rlCarInfo,
      @NonNull ScrollView scrollView3, @NonNull TextView tvCarType, @NonNull TextView tvDistance,
      @NonNull TextView tvPayment, @NonNull TextView tvPrice, @NonNull TextView tvPriceDiscount,
      @NonNull TextView tvPriceFull, @NonNull TextView tvRideStatusPopupText,
      @NonNull TextView tvRideTime, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnComplain = btnComplain;
    this.btnDownloadInvoice = btnDownloadInvoice;
    this.couponPriceContainer = couponPriceContainer;
    this.imageView = imageView;
    this.llCarType = llCarType;
    this.llRecipe = llRecipe;
    this.llRide = llRide;
    this.relativeLayout4 = relativeLayout4;
    this.rlCarInfo = rlCarInfo;
    this.scrollView3 = scrollView3;
    this.tvCarType = tvCarType;
    this.tvDistance = tvDistance;
    this.tvPayment = tvPayment;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPriceFull = tvPriceFull;
    this.tvRideStatusPopupText = tvRideStatusPopupText;
    this.tvRideTime = tvRideTime;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call and done by addView instead, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ride_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Example: if tvPayment is the missing view, the twelve lookups before it succeed, id holds
    // R.id.tvPayment when the break runs, and tvPrice through tvTotal are never searched.
    missingId: {
      id = R.id.btnComplain;
      Button btnComplain = ViewBindings.findChildViewById(rootView, id);
      if (btnComplain == null) {
        break missingId;
      }

      id = R.id.btnDownloadInvoice;
      Button btnDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadInvoice == null) {
        break missingId;
      }

      // The lookup is generic, so the declared variable type decides the cast; a view of another
      // class under this id fails with ClassCastException at this assignment rather than yielding
      // null.
      id = R.id.couponPriceContainer;
      ConstraintLayout couponPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llCarType;
      LinearLayout llCarType = ViewBindings.findChildViewById(rootView, id);
      if (llCarType == null) {
        break missingId;
      }

      id = R.id.llRecipe;
      LinearLayout llRecipe = ViewBindings.findChildViewById(rootView, id);
      if (llRecipe == null) {
        break missingId;
      }

      id = R.id.llRide;
      LinearLayout llRide = ViewBindings.findChildViewById(rootView, id);
      if (llRide == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.rlCarInfo;
      RelativeLayout rlCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCarInfo == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.tvCarType;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDiscount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tvPriceFull;
      TextView tvPriceFull = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFull == null) {
        break missingId;
      }

      id = R.id.tvRideStatusPopupText;
      TextView tvRideStatusPopupText = ViewBindings.findChildViewById(rootView, id);
      if (tvRideStatusPopupText == null) {
        break missingId;
      }

      id = R.id.tvRideTime;
      TextView tvRideTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRideTime == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the root itself must be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentRideDetailsBinding((ConstraintLayout) rootView, btnComplain,
          btnDownloadInvoice, couponPriceContainer, imageView, llCarType, llRecipe, llRide,
          relativeLayout4, rlCarInfo, scrollView3, tvCarType, tvDistance, tvPayment, tvPrice,
          tvPriceDiscount, tvPriceFull, tvRideStatusPopupText, tvRideTime, tvTotal);
    }
    // id still holds the first missing view's id here, which is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
