/*
 * Wraps the payment bottom sheet layout: two buttons, the coupon price container, an image, the
 * card spinner and its container, and five text views. inflate builds the tree from the layout
 * resource and passes the root to bind. bind resolves all eleven children by id in a fixed order
 * before it builds the immutable holder. Callers reach the widgets through the public final fields
 * and reach the root only through getRoot.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetPaymentBinding {
  /**
   * Private and reachable only through getRoot. bind supplies it by casting the given view to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final Button btnAccept;

  public final Button btnReject;

  public final ConstraintLayout couponPriceContainer;

  public final ImageView ivBottomSheet;

  public final Spinner spinnerCard;

  public final RelativeLayout spinnerContainer;

  public final TextView tvMessage;

  public final TextView tvPrice;

  public final TextView tvPriceDiscount;

  public final TextView tvPriceFull;

  public final TextView tvWarningNoCard;

  private BottomSheetPaymentBinding(LinearLayout rootView, Button btnAccept,
      Button btnReject, ConstraintLayout couponPriceContainer,
      ImageView ivBottomSheet, Spinner spinnerCard,
      RelativeLayout spinnerContainer, TextView tvMessage,
      TextView tvPrice, TextView tvPriceDiscount, TextView tvPriceFull,
      TextView tvWarningNoCard) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.couponPriceContainer = couponPriceContainer;
    this.ivBottomSheet = ivBottomSheet;
    this.spinnerCard = spinnerCard;
    this.spinnerContainer = spinnerContainer;
    this.tvMessage = tvMessage;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPriceFull = tvPriceFull;
    this.tvWarningNoCard = tvWarningNoCard;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Each call inflates the layout again, so every call returns a new tree with its own binding.
   * Nothing is cached between calls.
   */
  public static BottomSheetPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.bottom_sheet_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetPaymentBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break leaves the labeled block as soon as a lookup returns null. At that point id still
    // holds the value of the failed lookup, which the code after the block reports. Control can
    // reach the code after the block only through a break, because the block ends in a return.
    missingId: {
      id = AppResources.id.btnAccept;
      Button btnAccept = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = AppResources.id.btnReject;
      Button btnReject = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = AppResources.id.couponPriceContainer;
      // A found view is cast to its declared type. If the layout uses a different widget class
      // under this id, the cast throws ClassCastException rather than the missing-view error.
      ConstraintLayout couponPriceContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (couponPriceContainer == null) {
        break missingId;
      }

      id = AppResources.id.ivBottomSheet;
      ImageView ivBottomSheet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSheet == null) {
        break missingId;
      }

      id = AppResources.id.spinnerCard;
      Spinner spinnerCard = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerCard == null) {
        break missingId;
      }

      id = AppResources.id.spinnerContainer;
      RelativeLayout spinnerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = AppResources.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = AppResources.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.id.tvPriceDiscount;
      TextView tvPriceDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = AppResources.id.tvPriceFull;
      TextView tvPriceFull = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFull == null) {
        break missingId;
      }

      id = AppResources.id.tvWarningNoCard;
      TextView tvWarningNoCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarningNoCard == null) {
        break missingId;
      }

      // This line runs only when all eleven lookups succeed. The root cast comes last, so a
      // missing child is reported before a wrong root type is.
      return new BottomSheetPaymentBinding((LinearLayout) rootView, btnAccept, btnReject,
          couponPriceContainer, ivBottomSheet, spinnerCard, spinnerContainer, tvMessage, tvPrice,
          tvPriceDiscount, tvPriceFull, tvWarningNoCard);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, ending for
    // example in id/tvPriceFull when that view is absent. The NullPointerException then carries
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
