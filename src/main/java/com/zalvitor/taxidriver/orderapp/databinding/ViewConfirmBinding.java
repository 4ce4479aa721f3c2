/*
 * Binds the view_confirm layout, whose root is a CardView, to seven typed fields: a button, three
 * images, a RelativeLayout, a RecyclerView and a text view. inflate creates the layout and
 * optionally attaches it to a parent, then hands the root to bind. bind finds each child under the
 * root, builds the binding only when all seven are present, and otherwise throws naming the first
 * one missing.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; this is the view to add to a screen or container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RelativeLayout rlAvailable;

  @NonNull
  public final RecyclerView rvCars;

  @NonNull
  public final TextView tvOpen;

  private ViewConfirmBinding(@NonNull CardView rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivDot, @NonNull ImageView ivOpen, @NonNull ImageView ivTime,
      @NonNull RelativeLayout rlAvailable, @NonNull RecyclerView rvCars, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDot = ivDot;
    this.ivOpen = ivOpen;
    this.ivTime = ivTime;
    this.rlAvailable = rlAvailable;
    this.rvCars = rvCars;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout parameters while
    // returning the layout root itself, not the parent.
    View root = inflater.inflate(AppResources.layout.view_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for reporting: the first absent id in this sequence is the one named in
      // the exception.
      id = AppResources.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = AppResources.id.ivOpen;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = AppResources.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = AppResources.id.rlAvailable;
      RelativeLayout rlAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rlAvailable == null) {
        break missingId;
      }

      id = AppResources.id.rvCars;
      RecyclerView rvCars = ViewBindings.findChildViewById(rootView, id);
      if (rvCars == null) {
        break missingId;
      }

      id = AppResources.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The CardView cast is unchecked until here, so a differently typed root fails after every
      // lookup has run.
      return new ViewConfirmBinding((CardView) rootView, btnConfirm, ivDot, ivOpen, ivTime,
          rlAvailable, rvCars, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
