/*
 * Binds a map marker layout, a LinearLayout that holds a pin window card, an avatar, a marker
 * image, an address text view and a padding view. inflate builds the tree from
 * AppResources.layout.view_card_marker and always finishes through bind. bind looks up the five
 * children in declaration order and builds the instance only when all are present, otherwise it
 * throws with the name of the first missing ID. The same tree can be wrapped more than once,
 * because bind only reads the views and never changes them.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewCardMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPinWindow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMarker;

  /**
   * This field is typed as AppCompatTextView rather than TextView, so the view with this ID must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvAddressWithArrow;

  /**
   * This field is kept as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewPercentPadding;

  private ViewCardMarkerBinding(@NonNull LinearLayout rootView, @NonNull CardView cvPinWindow,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMarker,
      @NonNull AppCompatTextView tvAddressWithArrow, @NonNull View viewPercentPadding) {
    this.rootView = rootView;
    this.cvPinWindow = cvPinWindow;
    this.ivAvatar = ivAvatar;
    this.ivMarker = ivMarker;
    this.tvAddressWithArrow = tvAddressWithArrow;
    this.viewPercentPadding = viewPercentPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout parameters. Attaching happens separately and
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.view_card_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardMarkerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = AppResources.id.cvPinWindow;
      // The pin window is searched among the root's descendants, unlike layouts where the root
      // itself doubles as the card.
      CardView cvPinWindow = ViewBindings.findChildViewById(rootView, id);
      if (cvPinWindow == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ivMarker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = AppResources.id.tvAddressWithArrow;
      // findChildViewById's generic result is cast when it is assigned, so a view of the wrong
      // class with this ID throws a ClassCastException instead of being reported as missing.
      AppCompatTextView tvAddressWithArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressWithArrow == null) {
        break missingId;
      }

      id = AppResources.id.viewPercentPadding;
      View viewPercentPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPercentPadding == null) {
        break missingId;
      }

      return new ViewCardMarkerBinding((LinearLayout) rootView, cvPinWindow, ivAvatar, ivMarker,
          tvAddressWithArrow, viewPercentPadding);
    }
    // For example, with cvPinWindow present and ivAvatar absent, id is AppResources.id.ivAvatar
    // here, and the three later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
