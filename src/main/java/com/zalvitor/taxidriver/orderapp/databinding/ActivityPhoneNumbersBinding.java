/*
 * Wraps the phone-number layout, a LinearLayout root with a search view and a list. inflate builds
 * the tree and passes it to bind, which looks up the list first and then the search view. The
 * first one missing ends the lookup with a NullPointerException naming its resource id.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityPhoneNumbersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final SearchView search;

  private ActivityPhoneNumbersBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull SearchView search) {
    this.rootView = rootView;
    this.list = list;
    this.search = search;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true flag requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_phone_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumbersBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, with the list present and the search view
    // missing, the message names the search id.
    missingId: {
      id = AppResources.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = AppResources.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new ActivityPhoneNumbersBinding((LinearLayout) rootView, list, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
