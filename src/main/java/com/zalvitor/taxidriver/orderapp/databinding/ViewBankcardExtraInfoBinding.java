/*
 * Holds the card view that shows one bank card with extra details: an icon, an options button, and
 * text views for company, expiry, name and number. inflate builds the tree from
 * AppResources.layout.view_bankcard_extra_info, optionally adds it to a parent, and hands it to
 * bind. bind checks all six children in a fixed order before it constructs anything, so a partly
 * bound instance never exists. Callers then reach the views through the public final fields and
 * the tree through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class ViewBankcardExtraInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBankcardIcon;

  /**
   * This field is typed as ImageButton, unlike the plain ImageView fields, so the view carrying
   * this ID in the layout must be an ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton imgBtnOptions;

  @NonNull
  public final TextView tvCardCompany;

  @NonNull
  public final TextView tvCardExp;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  private ViewBankcardExtraInfoBinding(@NonNull CardView rootView,
      @NonNull ImageView imgBankcardIcon, @NonNull ImageButton imgBtnOptions,
      @NonNull TextView tvCardCompany, @NonNull TextView tvCardExp, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.imgBankcardIcon = imgBankcardIcon;
    this.imgBtnOptions = imgBtnOptions;
    this.tvCardCompany = tvCardCompany;
    this.tvCardExp = tvCardExp;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBankcardExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBankcardExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it right
    // after inflating.
    View root = inflater.inflate(AppResources.layout.view_bankcard_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBankcardExtraInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The checks run in the order icon, options button, company, expiry, name, number. For
    // example, if both tvCardExp and tvCardName are missing, only tvCardExp is reported, because
    // the first break stops the search.
    missingId: {
      id = AppResources.id.imgBankcardIcon;
      ImageView imgBankcardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBankcardIcon == null) {
        break missingId;
      }

      id = AppResources.id.imgBtnOptions;
      // findChildViewById returns its result through a generic type. If the view with this ID is
      // not an ImageButton, the assignment throws a ClassCastException rather than taking the null
      // path.
      ImageButton imgBtnOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnOptions == null) {
        break missingId;
      }

      id = AppResources.id.tvCardCompany;
      TextView tvCardCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCompany == null) {
        break missingId;
      }

      id = AppResources.id.tvCardExp;
      TextView tvCardExp = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExp == null) {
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

      // Reached only when all six lookups returned a view. The root cast then requires a CardView,
      // or a ClassCastException is thrown.
      return new ViewBankcardExtraInfoBinding((CardView) rootView, imgBankcardIcon, imgBtnOptions,
          tvCardCompany, tvCardExp, tvCardName, tvCardNumber);
    }
    // The message uses the resource name of the ID that failed, because id is reassigned before
    // each lookup and left unchanged by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
