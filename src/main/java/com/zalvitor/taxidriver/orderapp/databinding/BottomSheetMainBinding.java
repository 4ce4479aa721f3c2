/*
 * Wraps the main bottom-sheet layout, a LinearLayout holding two buttons, an image, a title and a
 * message. inflate builds the tree and passes it to bind; ActivityMainBinding also calls bind
 * directly on an included sheet. bind looks up each required child in turn and throws a
 * NullPointerException naming the resource of the first missing one. Otherwise it returns a
 * binding whose fields reference those views.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * Refers to the root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivBottomSheet;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull LinearLayout fragmentHistoryMenuBottom,
      @NonNull ImageView ivBottomSheet, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivBottomSheet = ivBottomSheet;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnNegative, btnPositive, ivBottomSheet, tvMessage, tvTitle; id holds the
    // current one, so a break reports it.
    missingId: {
      id = AppResources.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = AppResources.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The root is taken as this field rather than looked up, and the cast throws
      // ClassCastException if it is not a LinearLayout.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      id = AppResources.id.ivBottomSheet;
      ImageView ivBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSheet == null) {
        break missingId;
      }

      id = AppResources.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetMainBinding((LinearLayout) rootView, btnNegative, btnPositive,
          fragmentHistoryMenuBottom, ivBottomSheet, tvMessage, tvTitle);
    }
    // Reached only through a break; the id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
