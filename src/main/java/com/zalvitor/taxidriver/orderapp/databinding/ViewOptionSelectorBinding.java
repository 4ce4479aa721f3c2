/*
 * Wraps a LinearLayout-rooted layout holding a Material Components TabLayout and a title TextView.
 * inflate delegates to bind, which finds tlSelector and then tvTitle by id. If either is missing,
 * bind throws a NullPointerException naming the first one not found.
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

import com.google.android.material.tabs.TabLayout;
import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewOptionSelectorBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here; this class adds no tabs and sets no listeners.
   */
  @NonNull
  public final TabLayout tlSelector;

  @NonNull
  public final TextView tvTitle;

  private ViewOptionSelectorBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlSelector,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tlSelector = tlSelector;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens next, so the inflated
    // root and not the parent reaches bind.
    View root = inflater.inflate(AppResources.layout.view_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If tlSelector is missing, the exception names it and tvTitle is never searched; if only
      // tvTitle is missing, id has already moved on to it.
      id = AppResources.id.tlSelector;
      TabLayout tlSelector = ViewBindings.findChildViewById(rootView, id);
      if (tlSelector == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A non-LinearLayout root fails this cast with ClassCastException.
      return new ViewOptionSelectorBinding((LinearLayout) rootView, tlSelector, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
