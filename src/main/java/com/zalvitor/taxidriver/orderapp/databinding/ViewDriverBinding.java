/*
 * Binds the view_driver layout, whose root is a LinearLayout, to seventeen typed fields covering
 * arrival, ETA and fare containers with their labels, dividers, price texts and an info button.
 * inflate creates the layout and optionally attaches it, then passes the root to bind. bind looks
 * up sixteen children by id in a fixed order, throwing on the first one missing. The remaining
 * field, llDriver, is the root itself, so llDriver and getRoot return the same object.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout arriveContainer;

  /**
   * Typed as plain View, so whatever widget the layout uses for this divider is accepted.
   */
  @NonNull
  public final View arriveDivider;

  @NonNull
  public final TextView arriveLabel;

  @NonNull
  public final ConstraintLayout couponPriceContainer;

  @NonNull
  public final ConstraintLayout driverParentConstraintLayout;

  @NonNull
  public final ConstraintLayout etaContainer;

  /**
   * Also a plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View etaFareDivider;

  @NonNull
  public final TextView etaLabel;

  @NonNull
  public final ConstraintLayout fareContainer;

  @NonNull
  public final TextView fareLabel;

  @NonNull
  public final ImageView ivInfoButtonDriver;

  /**
   * Always the same LinearLayout as the root; changing it changes the view getRoot returns.
   */
  @NonNull
  public final LinearLayout llDriver;

  @NonNull
  public final TextView tvArrive;

  @NonNull
  public final TextView tvEta;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvPriceFull;

  private ViewDriverBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout arriveContainer, @NonNull View arriveDivider,
      @NonNull TextView arriveLabel, @NonNull ConstraintLayout couponPriceContainer,
      @NonNull ConstraintLayout driverParentConstraintLayout,
      @NonNull ConstraintLayout etaContainer, @NonNull View etaFareDivider,
      @NonNull TextView etaLabel, @NonNull ConstraintLayout fareContainer,
      @NonNull TextView fareLabel, @NonNull ImageView ivInfoButtonDriver,
      @NonNull LinearLayout llDriver, @NonNull TextView tvArrive, @NonNull TextView tvEta,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDiscount, @NonNull TextView tvPriceFull) {
    this.rootView = rootView;
    this.arriveContainer = arriveContainer;
    this.arriveDivider = arriveDivider;
    this.arriveLabel = arriveLabel;
    this.couponPriceContainer = couponPriceContainer;
    this.driverParentConstraintLayout = driverParentConstraintLayout;
    this.etaContainer = etaContainer;
    this.etaFareDivider = etaFareDivider;
    this.etaLabel = etaLabel;
    this.fareContainer = fareContainer;
    this.fareLabel = fareLabel;
    this.ivInfoButtonDriver = ivInfoButtonDriver;
    this.llDriver = llDriver;
    this.tvArrive = tvArrive;
    this.tvEta = tvEta;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPriceFull = tvPriceFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the root's layout parameters without attaching, so the
    // inflater returns the root rather than the parent.
    View root = inflater.inflate(AppResources.layout.view_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDriverBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // id tracks the most recent lookup, so a break reports whichever of the sixteen looked-up
    // views was first found absent.
    missingId: {
      id = AppResources.id.arriveContainer;
      ConstraintLayout arriveContainer = ViewBindings.findChildViewById(rootView, id);
      if (arriveContainer == null) {
        break missingId;
      }

      id = AppResources.id.arriveDivider;
      View arriveDivider = ViewBindings.findChildViewById(rootView, id);
      if (arriveDivider == null) {
        break missingId;
      }

      id = AppResources.id.arriveLabel;
      TextView arriveLabel = ViewBindings.findChildViewById(rootView, id);
      if (arriveLabel == null) {
        break missingId;
      }

      id = AppResources.id.couponPriceContainer;
      ConstraintLayout couponPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceContainer == null) {
        break missingId;
      }

      // The resource id name differs from the field name driverParentConstraintLayout, so a search
      // for the id must use driver_parent_constraint_layout.
      id = AppResources.id.driver_parent_constraint_layout;
      ConstraintLayout driverParentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverParentConstraintLayout == null) {
        break missingId;
      }

      id = AppResources.id.etaContainer;
      ConstraintLayout etaContainer = ViewBindings.findChildViewById(rootView, id);
      if (etaContainer == null) {
        break missingId;
      }

      id = AppResources.id.etaFareDivider;
      View etaFareDivider = ViewBindings.findChildViewById(rootView, id);
      if (etaFareDivider == null) {
        break missingId;
      }

      id = AppResources.id.etaLabel;
      TextView etaLabel = ViewBindings.findChildViewById(rootView, id);
      if (etaLabel == null) {
        break missingId;
      }

      id = AppResources.id.fareContainer;
      ConstraintLayout fareContainer = ViewBindings.findChildViewById(rootView, id);
      if (fareContainer == null) {
        break missingId;
      }

      id = AppResources.id.fareLabel;
      TextView fareLabel = ViewBindings.findChildViewById(rootView, id);
      if (fareLabel == null) {
        break missingId;
      }

      id = AppResources.id.ivInfoButtonDriver;
      ImageView ivInfoButtonDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoButtonDriver == null) {
        break missingId;
      }

      // Takes the root itself rather than looking up a child, so id is not updated and no
      // missing-view report can name llDriver. A root that is not a LinearLayout throws
      // ClassCastException here, before tvArrive and the later lookups run.
      LinearLayout llDriver = (LinearLayout) rootView;

      // Lookups resume after llDriver and continue the same stop-at-first-miss rule for the price
      // and time text views.
      id = AppResources.id.tvArrive;
      TextView tvArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvArrive == null) {
        break missingId;
      }

      id = AppResources.id.tvEta;
      TextView tvEta = ViewBindings.findChildViewById(rootView, id);
      if (tvEta == null) {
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

      // By this point the root has already passed the cast above, so this second cast of the same
      // object cannot fail.
      return new ViewDriverBinding((LinearLayout) rootView, arriveContainer, arriveDivider,
          arriveLabel, couponPriceContainer, driverParentConstraintLayout, etaContainer,
          etaFareDivider, etaLabel, fareContainer, fareLabel, ivInfoButtonDriver, llDriver, tvArrive,
          tvEta, tvPrice, tvPriceDiscount, tvPriceFull);
    }
    // Turns the numeric id into its resource name, so the message identifies the view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
