/*
 * Binds the promo code card, a CardView root with a title, a subtitle and a validity text view.
 * inflate creates the tree from AppResources.layout.view_card_promocode and optionally adds it to
 * a parent before it binds. bind requires all three text views and returns only a complete
 * instance, or throws. Every field is typed as AppCompatTextView, so each found view must be that
 * class or a subclass of it.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewCardPromocodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValid;

  private ViewCardPromocodeBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValid) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvValid = tvValid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent fails at parent.addView, so attachment
    // needs a real container.
    View root = inflater.inflate(AppResources.layout.view_card_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPromocodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The lookups run in the order subtitle, title, validity. For example, with tvSubTitle present
    // and tvTitle absent, the search stops at tvTitle, and tvValid is never checked.
    missingId: {
      id = AppResources.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvValid;
      AppCompatTextView tvValid = ViewBindings.findChildViewById(rootView, id);
      if (tvValid == null) {
        break missingId;
      }

      // All children are present at this point, so only the root cast can still fail, if the root
      // is not a CardView.
      return new ViewCardPromocodeBinding((CardView) rootView, tvSubTitle, tvTitle, tvValid);
    }
    // id is left at the ID of the failed lookup, so the exception names that entry rather than the
    // first or last one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
