/*
 * Binds a layout whose root is itself an ImageView, so no child lookup is done. bind casts the
 * root and stores that one object twice, as the root and as ivFlag.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewLanguageIconBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, so getRoot() and ivFlag give one instance.
   */
  @NonNull
  public final ImageView ivFlag;

  private ViewLanguageIconBinding(@NonNull ImageView rootView, @NonNull ImageView ivFlag) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.view_language_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageIconBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would be stored; the
    // exception message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ImageView ivFlag = (ImageView) rootView;

    return new ViewLanguageIconBinding((ImageView) rootView, ivFlag);
  }
}
