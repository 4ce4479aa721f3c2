/*
 * Binds a small LinearLayout with two text views, one for a car type and one labelled for persons,
 * to typed fields. inflate creates the tree from AppResources.layout.view_car_type_x, adds it to
 * the parent only on request, and then binds it. bind finds both children before building the
 * instance and throws at the first one that is missing.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewCarTypeXBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvPerson;

  private ViewCarTypeXBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCarType,
      @NonNull TextView tvPerson) {
    this.rootView = rootView;
    this.tvCarType = tvCarType;
    this.tvPerson = tvPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarTypeXBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarTypeXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and fails there, so a caller
    // that asks for attachment must pass a parent.
    View root = inflater.inflate(AppResources.layout.view_car_type_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarTypeXBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = AppResources.id.tvCarType;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = AppResources.id.tvPerson;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      // Both text views were found, so only the root cast can still fail here, if the root is not
      // a LinearLayout.
      return new ViewCarTypeXBinding((LinearLayout) rootView, tvCarType, tvPerson);
    }
    // If tvCarType is missing, id is still AppResources.id.tvCarType and tvPerson is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
