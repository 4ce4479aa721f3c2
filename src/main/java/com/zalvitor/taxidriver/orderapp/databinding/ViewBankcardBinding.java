/*
 * Binds the bank card layout, a CardView root with two image views and a card number text view, to
 * typed final fields. inflate creates the tree from AppResources.layout.view_bankcard and always
 * passes it on to bind. bind can also wrap a tree inflated elsewhere, as long as it holds all
 * three children. The constructor is private, so bind is the only way to get an instance, and
 * every field is filled once it returns.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewBankcardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * imageView3 keeps its layout ID name as it stands; like the other fields, it is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCardNumber;

  private ViewBankcardBinding(@NonNull CardView rootView, @NonNull ImageView imageView3,
      @NonNull ImageView ivDelete, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.ivDelete = ivDelete;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned root is detached, and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Passing attachToParent as true with a
    // null parent makes the addView call below fail.
    View root = inflater.inflate(AppResources.layout.view_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBankcardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = AppResources.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = AppResources.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView. Any other root type throws a
      // ClassCastException even after all three children were found.
      return new ViewBankcardBinding((CardView) rootView, imageView3, ivDelete, tvCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
