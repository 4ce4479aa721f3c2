/*
 * Gives typed access to the fragment_pin_code layout: the root LinearLayout, an OtpView and three
 * text views. Both inflate overloads build the view tree and send the root to bind. bind finds
 * each child by id and returns an instance only if all four are present. Otherwise it throws,
 * naming the first missing resource.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mukesh.OtpView;
import com.zalvitor.taxidriver.orderapp.AppResources;

public final class FragmentPinCodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView tvSmsError;

  @NonNull
  public final TextView tvSmsInfo;

  @NonNull
  public final TextView tvSmsResend;

  private FragmentPinCodeBinding(@NonNull LinearLayout rootView, @NonNull OtpView otpView,
      @NonNull TextView tvSmsError, @NonNull TextView tvSmsInfo, @NonNull TextView tvSmsResend) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.tvSmsError = tvSmsError;
    this.tvSmsInfo = tvSmsInfo;
    this.tvSmsResend = tvSmsResend;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root, which is what bind
    // expects, and parent is used only for layout parameters. A true flag needs a non-null parent
    // for addView.
    View root = inflater.inflate(AppResources.layout.fragment_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and id always holds the one just tried. A break out of this
    // block therefore reports exactly the view that was absent.
    missingId: {
      id = AppResources.id.otp_view;
      // The generic lookup casts to OtpView through this assignment, so a view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = AppResources.id.tvSmsError;
      TextView tvSmsError = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsError == null) {
        break missingId;
      }

      id = AppResources.id.tvSmsInfo;
      TextView tvSmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsInfo == null) {
        break missingId;
      }

      id = AppResources.id.tvSmsResend;
      TextView tvSmsResend = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsResend == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentPinCodeBinding((LinearLayout) rootView, otpView, tvSmsError, tvSmsInfo,
          tvSmsResend);
    }
    // The numeric id is turned into its package:type/name form so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
