/*
 * Holds typed references to the root ConstraintLayout of the view_source_dest layout, its two
 * marker views, and its source and destination text views. inflate builds the view tree and passes
 * it to bind. bind looks up four children by id and constructs the holder, and it can also wrap a
 * view inflated elsewhere.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ViewSourceDestBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivD;

  @NonNull
  public final View ivS;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvDest;

  @NonNull
  public final TextView tvSource;

  private ViewSourceDestBinding(@NonNull ConstraintLayout rootView, @NonNull View ivD,
      @NonNull View ivS, @NonNull ConstraintLayout relativeLayout, @NonNull TextView tvDest,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ivD = ivD;
    this.ivS = ivS;
    this.relativeLayout = relativeLayout;
    this.tvDest = tvDest;
    this.tvSource = tvSource;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSourceDestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSourceDestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching happens through addView
    // after inflating with false.
    View root = inflater.inflate(AppResources.layout.view_source_dest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSourceDestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    // ivD and ivS are kept as plain View with no cast, so a view of any type under those ids is
    // accepted.
    missingId: {
      id = AppResources.id.ivD;
      View ivD = ViewBindings.findChildViewById(rootView, id);
      if (ivD == null) {
        break missingId;
      }

      id = AppResources.id.ivS;
      View ivS = ViewBindings.findChildViewById(rootView, id);
      if (ivS == null) {
        break missingId;
      }

      // Needs no lookup and cannot be reported as missing; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = AppResources.id.tvDest;
      TextView tvDest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDest == null) {
        break missingId;
      }

      id = AppResources.id.tvSource;
      TextView tvSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      return new ViewSourceDestBinding((ConstraintLayout) rootView, ivD, ivS, relativeLayout, tvDest,
          tvSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
