/*
 * Gives typed access to the fragment_pois layout: an address entry field, a marker image, an
 * address list and a text view, all under a root LinearLayout. Either inflate overload builds the
 * view tree and hands its root to bind. bind locates each child by id and constructs the holder
 * only when all are found, so its fields are never null. A missing child produces an exception
 * naming the resource.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.ui.view.ClearableEditText;

public final class FragmentPoisBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cedAddress;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final ListView lvAddresses;

  @NonNull
  public final TextView tvButtonSkip;

  private FragmentPoisBinding(@NonNull LinearLayout rootView, @NonNull ClearableEditText cedAddress,
      @NonNull ImageView ivMarker, @NonNull ListView lvAddresses, @NonNull TextView tvButtonSkip) {
    this.rootView = rootView;
    this.cedAddress = cedAddress;
    this.ivMarker = ivMarker;
    this.lvAddresses = lvAddresses;
    this.tvButtonSkip = tvButtonSkip;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false makes inflate return the layout root itself while
    // the parent still provides layout parameters. Attaching is done separately, and a true flag
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_pois, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoisBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block with id still set, so the message names
    // the first missing view in this order.
    missingId: {
      id = AppResources.id.cedAddress;
      // The result of the generic lookup is cast to ClearableEditText by this assignment. A
      // different view class under this id fails with ClassCastException, not the missing-view
      // message.
      ClearableEditText cedAddress = ViewBindings.findChildViewById(rootView, id);
      if (cedAddress == null) {
        break missingId;
      }

      id = AppResources.id.ivMarker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = AppResources.id.lvAddresses;
      ListView lvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (lvAddresses == null) {
        break missingId;
      }

      id = AppResources.id.tvButtonSkip;
      TextView tvButtonSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonSkip == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new FragmentPoisBinding((LinearLayout) rootView, cedAddress, ivMarker, lvAddresses,
          tvButtonSkip);
    }
    // getResourceName gives the package:type/name form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
