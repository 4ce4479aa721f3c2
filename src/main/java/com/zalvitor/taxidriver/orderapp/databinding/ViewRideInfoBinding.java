/*
 * Holds typed references to the root LinearLayout and the seven child views of the view_ride_info
 * layout, so callers can read and write the image and text views without repeated lookups. The two
 * inflate overloads build the view tree from the layout resource and pass it to bind. bind finds
 * every child by id and builds the holder, and it can also be called directly on a view inflated
 * elsewhere. The fields are final, so an instance does not change after construction.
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

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ViewRideInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivDriver;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvRating;

  /**
   * Private, so instances only come from bind, which has already checked that each argument was
   * found.
   */
  private ViewRideInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCar,
      @NonNull ImageView ivDriver, @NonNull ImageView ivStar, @NonNull TextView tvCar,
      @NonNull TextView tvDriverName, @NonNull TextView tvPlate, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.ivDriver = ivDriver;
    this.ivStar = ivStar;
    this.tvCar = tvCar;
    this.tvDriverName = tvDriverName;
    this.tvPlate = tvPlate;
    this.tvRating = tvRating;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so layout params come from it, but always passes false to the inflater
   * and attaches with addView afterwards. attachToParent true therefore requires a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewRideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.view_ride_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the fixed order ivCar through tvRating, so when several are absent
   * the exception names the first missing one. rootView must be a LinearLayout, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static ViewRideInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = AppResources.id.ivCar;
      ImageView ivCar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = AppResources.id.ivDriver;
      ImageView ivDriver = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDriver == null) {
        break missingId;
      }

      id = AppResources.id.ivStar;
      ImageView ivStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = AppResources.id.tvCar;
      TextView tvCar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = AppResources.id.tvDriverName;
      TextView tvDriverName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = AppResources.id.tvPlate;
      TextView tvPlate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = AppResources.id.tvRating;
      TextView tvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      return new ViewRideInfoBinding((LinearLayout) rootView, ivCar, ivDriver, ivStar, tvCar,
          tvDriverName, tvPlate, tvRating);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry such as one ending
    // in id/tvPlate, for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
