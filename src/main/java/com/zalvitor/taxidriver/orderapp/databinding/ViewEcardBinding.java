/*
 * Binds the view_ecard layout, a CardView root holding two DividerView instances, an options
 * ImageButton, two images, a SwitchCompat and two text views. inflate creates the layout,
 * optionally attaches it to a parent, and passes it to bind. bind resolves the eight children in a
 * fixed order and builds the binding only when all of them exist; otherwise it throws with the
 * name of the first missing id.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.ui.view.DividerView;

public final class ViewEcardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * divLower and dividerView share the DividerView type and are told apart only by their ids.
   */
  @NonNull
  public final DividerView divLower;

  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final ImageButton imgBtnOptions;

  @NonNull
  public final ImageView imgNFC;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SwitchCompat switchNFC;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  /**
   * Private, so every instance comes from bind with all eight children already found.
   */
  private ViewEcardBinding(@NonNull CardView rootView, @NonNull DividerView divLower,
      @NonNull DividerView dividerView, @NonNull ImageButton imgBtnOptions,
      @NonNull ImageView imgNFC, @NonNull ImageView ivDelete, @NonNull SwitchCompat switchNFC,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.divLower = divLower;
    this.dividerView = dividerView;
    this.imgBtnOptions = imgBtnOptions;
    this.imgNFC = imgNFC;
    this.ivDelete = ivDelete;
    this.switchNFC = switchNFC;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root; attaching, when requested, is
    // done separately below.
    View root = inflater.inflate(AppResources.layout.view_ecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEcardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.divLower;
      // findChildViewById returns a generic type, so if this id belonged to a view that is not a
      // DividerView, the assignment would throw ClassCastException instead of reaching the null
      // check.
      DividerView divLower = ViewBindings.findChildViewById(rootView, id);
      if (divLower == null) {
        break missingId;
      }

      id = AppResources.id.dividerView;
      DividerView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = AppResources.id.imgBtnOptions;
      ImageButton imgBtnOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnOptions == null) {
        break missingId;
      }

      id = AppResources.id.imgNFC;
      ImageView imgNFC = ViewBindings.findChildViewById(rootView, id);
      if (imgNFC == null) {
        break missingId;
      }

      id = AppResources.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.id.switchNFC;
      // Typed as SwitchCompat, so the layout must use that class or a subclass for this id.
      SwitchCompat switchNFC = ViewBindings.findChildViewById(rootView, id);
      if (switchNFC == null) {
        break missingId;
      }

      id = AppResources.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = AppResources.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // Cast of the root to CardView happens only after every child lookup has succeeded.
      return new ViewEcardBinding((CardView) rootView, divLower, dividerView, imgBtnOptions, imgNFC,
          ivDelete, switchNFC, tvCardName, tvCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name through a NullPointerException, so callers never
    // receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
