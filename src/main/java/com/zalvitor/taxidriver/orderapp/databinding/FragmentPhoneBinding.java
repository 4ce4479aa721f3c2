/*
 * Gives typed access to the fragment_phone layout and its five child views. Either inflate
 * overload builds the view tree and hands the root to bind. bind looks up every child by id in a
 * fixed order and builds the holder only when all of them are found, so each public field is
 * non-null once an instance exists. The first child that is absent stops binding with an exception
 * naming its resource, and no partly filled object is returned.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class FragmentPhoneBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvTerm;

  private FragmentPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull View divider, @NonNull AppCompatEditText edtPhone, @NonNull LinearLayout llTop,
      @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider = divider;
    this.edtPhone = edtPhone;
    this.llTop = llTop;
    this.tvTerm = tvTerm;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the parent provide layout parameters
    // while still returning the layout's own root, which bind needs. Adding the view afterwards
    // keeps it under the parent. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(AppResources.layout.fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below. At that point
    // id still holds the resource that was not found, and because lookups run in the order
    // written, only the first missing view is reported.
    missingId: {
      id = AppResources.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.id.edtPhone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = AppResources.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = AppResources.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top-level view is another class
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentPhoneBinding((RelativeLayout) rootView, btnNext, divider, edtPhone, llTop,
          tvTerm);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
