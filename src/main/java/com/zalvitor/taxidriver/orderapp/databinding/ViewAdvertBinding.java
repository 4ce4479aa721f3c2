/*
 * Wraps one advert layout in an object whose final fields point straight at its views: a
 * LinearLayout root, one image view and two text views. Control runs from inflate to bind. inflate
 * builds the tree from AppResources.layout.view_advert and may add it to a parent. bind then finds
 * every required child and calls the private constructor only once all of them are present.
 * Instances share no state, and each one holds exactly the views of the tree it was bound to.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdvert;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than searching,
   * so it is never a separate child.
   */
  @NonNull
  public final LinearLayout llAdvert;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ViewAdvertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdvert,
      @NonNull LinearLayout llAdvert, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdvert = ivAdvert;
    this.llAdvert = llAdvert;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters, and adding the view is left to the
    // check below. If attachToParent is true, parent must not be null, since addView is then
    // called on it.
    View root = inflater.inflate(AppResources.layout.view_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = AppResources.id.ivAdvert;
      ImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById looks only below the root, so the root itself is taken as
      // llAdvert. A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout llAdvert = (LinearLayout) rootView;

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

      return new ViewAdvertBinding((LinearLayout) rootView, ivAdvert, llAdvert, tvMessage, tvTitle);
    }
    // id still holds the last ID tried. For example, if ivAdvert was found but tvMessage was not,
    // id is AppResources.id.tvMessage, and the message carries that resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
