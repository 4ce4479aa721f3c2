/*
 * Gives typed access to the fragment_promocode layout: a submit button, a coupon input field, a
 * RecyclerView and an error text view under a root LinearLayout. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child by id and builds the holder only if all
 * four exist; otherwise it throws and names the first missing resource.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class FragmentPromocodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText couponInputEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCodeError;

  private FragmentPromocodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText couponInputEditText, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCodeError) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.couponInputEditText = couponInputEditText;
    this.recyclerView = recyclerView;
    this.tvCodeError = tvCodeError;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root that bind needs, while parent
    // still supplies layout parameters. A true flag requires a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.fragment_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromocodeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block early with id still set, so the exception below names the
    // first view in this order that was not found.
    missingId: {
      id = AppResources.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.couponInputEditText;
      // The generic lookup is cast to EditText by this assignment, so a view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      EditText couponInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponInputEditText == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tvCodeError;
      TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The RecyclerView is handed over without an
      // adapter or layout manager.
      return new FragmentPromocodeBinding((LinearLayout) rootView, btnSubmit, couponInputEditText,
          recyclerView, tvCodeError);
    }
    // getResourceName converts the numeric id into its package:type/name form so the failure names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
