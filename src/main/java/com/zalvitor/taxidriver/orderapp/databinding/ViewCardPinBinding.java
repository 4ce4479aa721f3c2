/*
 * Binds the pin card layout, whose CardView root is also the pin window. It holds an arrow image,
 * an avatar and an address view that is itself bound through TextviewAddressWithArrowBinding.
 * inflate builds the tree from AppResources.layout.view_card_pin and passes it to bind. bind finds
 * three children, wraps the address view in its own binding, and only then constructs the
 * instance.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewCardPinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvPinWindow;

  @NonNull
  public final ImageView ivAddressArrow;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * This field holds a nested binding, not a view, so callers reach the address view's children
   * through it.
   */
  @NonNull
  public final TextviewAddressWithArrowBinding tvAddressWithArrow;

  private ViewCardPinBinding(@NonNull CardView rootView, @NonNull CardView cvPinWindow,
      @NonNull ImageView ivAddressArrow, @NonNull ImageView ivAvatar,
      @NonNull TextviewAddressWithArrowBinding tvAddressWithArrow) {
    this.rootView = rootView;
    this.cvPinWindow = cvPinWindow;
    this.ivAddressArrow = ivAddressArrow;
    this.ivAvatar = ivAvatar;
    this.tvAddressWithArrow = tvAddressWithArrow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, but adding the view waits for attachToParent, which
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.view_card_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The root itself is the pin window, taken by a cast before any lookup. It runs before id is
      // set, which is allowed because every break follows an assignment to id. A root that is not
      // a CardView throws a ClassCastException here.
      CardView cvPinWindow = (CardView) rootView;

      id = AppResources.id.ivAddressArrow;
      ImageView ivAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvAddressWithArrow;
      // The lookup keeps a plain View, because only the nested binding below needs the concrete
      // type.
      View tvAddressWithArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressWithArrow == null) {
        break missingId;
      }
      // Runs only after the null check, so TextviewAddressWithArrowBinding.bind always receives
      // the found view.
      TextviewAddressWithArrowBinding binding_tvAddressWithArrow = TextviewAddressWithArrowBinding.bind(tvAddressWithArrow);

      // cvPinWindow and the root argument are the same object, passed in twice.
      return new ViewCardPinBinding((CardView) rootView, cvPinWindow, ivAddressArrow, ivAvatar,
          binding_tvAddressWithArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
