/*
 * Binds the empty state for future rides: a calendar image and two text views under a
 * RelativeLayout root. It works as a standalone layout through inflate. It is also the nested
 * binding that FragmentRidesFutureBinding builds from its included layout, in which case bind
 * receives that included root directly.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.R;

public final class FragmentRidesFutureEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  /**
   * Typed as TextView; bind casts the found view to that type, so the element under this id must
   * be a TextView.
   */
  @NonNull
  public final TextView ivFutureRideZero;

  @NonNull
  public final TextView tvBook;

  private FragmentRidesFutureEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCalendar, @NonNull TextView ivFutureRideZero,
      @NonNull TextView tvBook) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.ivFutureRideZero = ivFutureRideZero;
    this.tvBook = tvBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRidesFutureEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRidesFutureEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds afterwards, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_rides_future_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRidesFutureEmptyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run ivCalendar, ivFutureRideZero, tvBook; the first null leaves id at that view's id
    // for the message below.
    missingId: {
      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivFutureRideZero;
      TextView ivFutureRideZero = ViewBindings.findChildViewById(rootView, id);
      if (ivFutureRideZero == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, including when called with an included layout's root.
      return new FragmentRidesFutureEmptyBinding((RelativeLayout) rootView, ivCalendar,
          ivFutureRideZero, tvBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
