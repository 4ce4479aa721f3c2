/*
 * Turns the view_price_info_button layout into typed references to its views, so callers reach
 * each fee row, the total and the close button through fields instead of repeated lookups. The
 * inflate overloads build the view tree from the layout and hand its root to bind. bind looks up
 * every required id in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it could not find. Only bind can create an instance, and every field is
 * final, so each public field stays non-null for the binding's lifetime.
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

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * {@link androidx.viewbinding.ViewBinding} implementation for {@code AppResources.layout.view_price_info_button}.
 */
public final class ViewPriceInfoButtonBinding implements ViewBinding {

    /** The root view of the layout ({@code android.widget.LinearLayout}). */
    @NonNull
    private final LinearLayout rootView;

    /** Row that holds the airport fee. */
    @NonNull
    public final ConstraintLayout airportFeeLayout;

    /** UI element used to close the price info view. */
    @NonNull
    public final ImageView closeButton;

    /**
     * Found by AppResources.id.titleText in bind; like every field below, it is set once by the
     * private constructor and never reassigned.
     */
    @NonNull
    public final TextView titleText;

    /**
     * tvAirportFee and tvAirportFeeValue are separate ids, so a layout that keeps one of the pair
     * but drops the other still fails in bind.
     */
    @NonNull
    public final TextView tvAirportFee;

    @NonNull
    public final TextView tvAirportFeeValue;

    /**
     * Bound from AppResources.id.tvBikeFee right after the airport fee pair, following bind's
     * lookup order.
     */
    @NonNull
    public final TextView tvBikeFee;

    @NonNull
    public final TextView tvBikeFeeValue;

    @NonNull
    public final TextView tvBridgeFee;

    @NonNull
    public final TextView tvBridgeFeeValue;

    /**
     * The cancellation pair is checked label first, then value; if both are missing, the error
     * names the label's id.
     */
    @NonNull
    public final TextView tvCancellationFee;

    @NonNull
    public final TextView tvCancellationFeeValue;

    @NonNull
    public final TextView tvCouponDiscount;

    @NonNull
    public final TextView tvCouponDiscountValue;

    /**
     * tvDescriptionValue has no label field of its own, unlike the other value views here.
     */
    @NonNull
    public final TextView tvDescriptionValue;

    @NonNull
    public final TextView tvKmFee;

    @NonNull
    public final TextView tvKmFeeValue;

    /**
     * tvTotal and tvTotalValue are the last TextView lookups in bind, just before the two untyped
     * views.
     */
    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalValue;

    /**
     * view and view2 are typed as plain View, so bind does no cast for them and a widget of any
     * type with those ids satisfies the lookup.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    /**
     * Private, so instances come only from bind, which passes views it has just found and checked
     * for null; the constructor itself does no checks.
     */
    private ViewPriceInfoButtonBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout airportFeeLayout,
            @NonNull ImageView closeButton,
            @NonNull TextView titleText,
            @NonNull TextView tvAirportFee,
            @NonNull TextView tvAirportFeeValue,
            @NonNull TextView tvBikeFee,
            @NonNull TextView tvBikeFeeValue,
            @NonNull TextView tvBridgeFee,
            @NonNull TextView tvBridgeFeeValue,
            @NonNull TextView tvCancellationFee,
            @NonNull TextView tvCancellationFeeValue,
            @NonNull TextView tvCouponDiscount,
            @NonNull TextView tvCouponDiscountValue,
            @NonNull TextView tvDescriptionValue,
            @NonNull TextView tvKmFee,
            @NonNull TextView tvKmFeeValue,
            @NonNull TextView tvTotal,
            @NonNull TextView tvTotalValue,
            @NonNull View view,
            @NonNull View view2) {
        this.rootView = rootView;
        this.airportFeeLayout = airportFeeLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.tvAirportFee = tvAirportFee;
        this.tvAirportFeeValue = tvAirportFeeValue;
        this.tvBikeFee = tvBikeFee;
        this.tvBikeFeeValue = tvBikeFeeValue;
        this.tvBridgeFee = tvBridgeFee;
        this.tvBridgeFeeValue = tvBridgeFeeValue;
        this.tvCancellationFee = tvCancellationFee;
        this.tvCancellationFeeValue = tvCancellationFeeValue;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvCouponDiscountValue = tvCouponDiscountValue;
        this.tvDescriptionValue = tvDescriptionValue;
        this.tvKmFee = tvKmFee;
        this.tvKmFeeValue = tvKmFeeValue;
        this.tvTotal = tvTotal;
        this.tvTotalValue = tvTotalValue;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that was passed to bind, already cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static ViewPriceInfoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params on the XML root are not resolved against any
        // container and nothing is attached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPriceInfoButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true: if inflate attached,
        // it would return the parent, and bind would then search the parent instead of this
        // layout's root. A given parent only supplies layout params here.
        View root = inflater.inflate(AppResources.layout.view_price_info_button, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws a NullPointerException here,
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPriceInfoButtonBinding bind(@NonNull View rootView) {
        // Each lookup searches the children of the root; the first missing one is reported.
        int id;
        // The labelled block lets any failed lookup break out to the throw below; id is assigned
        // before each lookup so that, after a break, it still holds the id that was not found.
        missingId: {
            id = AppResources.id.airportFeeLayout;
            // The cast throws ClassCastException, not the missing-view error, if a view with this
            // id exists but is not a ConstraintLayout; the same holds for each typed lookup below.
            ConstraintLayout airportFeeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (airportFeeLayout == null) {
                break missingId;
            }

            id = AppResources.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = AppResources.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.id.tvAirportFee;
            TextView tvAirportFee = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAirportFee == null) {
                break missingId;
            }

            id = AppResources.id.tvAirportFeeValue;
            TextView tvAirportFeeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAirportFeeValue == null) {
                break missingId;
            }

            id = AppResources.id.tvBikeFee;
            TextView tvBikeFee = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBikeFee == null) {
                break missingId;
            }

            id = AppResources.id.tvBikeFeeValue;
            TextView tvBikeFeeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBikeFeeValue == null) {
                break missingId;
            }

            id = AppResources.id.tvBridgeFee;
            TextView tvBridgeFee = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBridgeFee == null) {
                break missingId;
            }

            id = AppResources.id.tvBridgeFeeValue;
            TextView tvBridgeFeeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBridgeFeeValue == null) {
                break missingId;
            }

            id = AppResources.id.tvCancellationFee;
            TextView tvCancellationFee = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancellationFee == null) {
                break missingId;
            }

            id = AppResources.id.tvCancellationFeeValue;
            TextView tvCancellationFeeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancellationFeeValue == null) {
                break missingId;
            }

            id = AppResources.id.tvCouponDiscount;
            TextView tvCouponDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDiscount == null) {
                break missingId;
            }

            id = AppResources.id.tvCouponDiscountValue;
            TextView tvCouponDiscountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDiscountValue == null) {
                break missingId;
            }

            id = AppResources.id.tvDescriptionValue;
            TextView tvDescriptionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionValue == null) {
                break missingId;
            }

            id = AppResources.id.tvKmFee;
            TextView tvKmFee = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKmFee == null) {
                break missingId;
            }

            id = AppResources.id.tvKmFeeValue;
            TextView tvKmFeeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKmFeeValue == null) {
                break missingId;
            }

            id = AppResources.id.tvTotal;
            TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = AppResources.id.tvTotalValue;
            TextView tvTotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalValue == null) {
                break missingId;
            }

            id = AppResources.id.view;
            // No cast here, so only a missing id can fail this step.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = AppResources.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The root is cast only after all twenty lookups succeed; a root that has children but
            // is not a LinearLayout fails here with ClassCastException.
            return new ViewPriceInfoButtonBinding((LinearLayout) rootView, airportFeeLayout,
                    closeButton, titleText, tvAirportFee, tvAirportFeeValue, tvBikeFee,
                    tvBikeFeeValue, tvBridgeFee, tvBridgeFeeValue, tvCancellationFee,
                    tvCancellationFeeValue, tvCouponDiscount, tvCouponDiscountValue,
                    tvDescriptionValue, tvKmFee, tvKmFeeValue, tvTotal, tvTotalValue, view, view2);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry name,
        // so a missing close button gives a message ending in ":id/closeButton".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
