/*
 * Binds the views of the fragment_edit_b2b_profile layout to typed final fields, so callers reach
 * them without their own lookups. A caller either passes a LayoutInflater to inflate, which builds
 * the layout and hands its root to bind, or passes an existing root straight to bind. bind looks
 * up each of the twenty-four child views by resource ID in a fixed order. Only if every one is
 * present does it run the private constructor; otherwise it throws, naming the first ID it could
 * not find. The object holds no other state, and getRoot returns the same RelativeLayout that was
 * bound.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentEditB2bProfileBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot; bind casts the
   * passed root to RelativeLayout, so a layout whose top element has another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final AppCompatButton btnGetQuote;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ConstraintLayout businessSpecLayout;

  @NonNull
  public final AppCompatEditText edtEmailInvoice;

  @NonNull
  public final AppCompatEditText edtOrderNum;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final AppCompatEditText edtTaxNum;

  @NonNull
  public final ImageView ivBackGroundMap;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final ConstraintLayout profileSelectionLayout;

  @NonNull
  public final ProgressBar profileSelectionProgressBar;

  @NonNull
  public final Spinner profileSelectionSpinner;

  @NonNull
  public final Spinner spLanguage;

  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView textViewContractCustomerIdTitle;

  @NonNull
  public final TextView textViewOrderState;

  @NonNull
  public final TextView textViewReqQuote;

  @NonNull
  public final TextView textViewUserReqInvoiceTitle;

  @NonNull
  public final TextView tvButtonSave;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final ConstraintLayout userSpecLayout;

  /**
   * Private, so instances come only from bind; it stores the references as given and does no
   * checks of its own, relying on bind to have found every view first.
   */
  private FragmentEditB2bProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFacebook, @NonNull AppCompatButton btnGetQuote,
      @NonNull TextView btnLogout, @NonNull ConstraintLayout businessSpecLayout,
      @NonNull AppCompatEditText edtEmailInvoice, @NonNull AppCompatEditText edtOrderNum,
      @NonNull AppCompatEditText edtPhone, @NonNull AppCompatEditText edtTaxNum,
      @NonNull ImageView ivBackGroundMap, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llLanguage, @NonNull ConstraintLayout profileSelectionLayout,
      @NonNull ProgressBar profileSelectionProgressBar, @NonNull Spinner profileSelectionSpinner,
      @NonNull Spinner spLanguage, @NonNull SwitchCompat switchEmail,
      @NonNull SwitchCompat switchNotification, @NonNull TextView textViewContractCustomerIdTitle,
      @NonNull TextView textViewOrderState, @NonNull TextView textViewReqQuote,
      @NonNull TextView textViewUserReqInvoiceTitle, @NonNull TextView tvButtonSave,
      @NonNull TextView tvLanguage, @NonNull ConstraintLayout userSpecLayout) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGetQuote = btnGetQuote;
    this.btnLogout = btnLogout;
    this.businessSpecLayout = businessSpecLayout;
    this.edtEmailInvoice = edtEmailInvoice;
    this.edtOrderNum = edtOrderNum;
    this.edtPhone = edtPhone;
    this.edtTaxNum = edtTaxNum;
    this.ivBackGroundMap = ivBackGroundMap;
    this.llBottom = llBottom;
    this.llLanguage = llLanguage;
    this.profileSelectionLayout = profileSelectionLayout;
    this.profileSelectionProgressBar = profileSelectionProgressBar;
    this.profileSelectionSpinner = profileSelectionSpinner;
    this.spLanguage = spLanguage;
    this.switchEmail = switchEmail;
    this.switchNotification = switchNotification;
    this.textViewContractCustomerIdTitle = textViewContractCustomerIdTitle;
    this.textViewOrderState = textViewOrderState;
    this.textViewReqQuote = textViewReqQuote;
    this.textViewUserReqInvoiceTitle = textViewUserReqInvoiceTitle;
    this.tvButtonSave = tvButtonSave;
    this.tvLanguage = tvLanguage;
    this.userSpecLayout = userSpecLayout;
  }

  /**
   * Returns the RelativeLayout passed to bind, the view a fragment would use as its content;
   * repeated calls return the same object.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentEditB2bProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentEditB2bProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because LayoutInflater returns the parent instead of the
    // inflated view when it attaches; passing false keeps root as the layout's own top view, which
    // bind needs, while parent still supplies layout parameters.
    View root = inflater.inflate(AppResources.layout.fragment_edit_b2b_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the inflated root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated hierarchy whose root is a RelativeLayout, and both inflate
   * overloads end here.
   */
  @NonNull
  public static FragmentEditB2bProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, control leaves the block with
    // id still set to that ID, which is how the error below knows which view was missing.
    int id;
    // Labeled block used as a single exit for all failures: each null result breaks out to the
    // shared throw, while success returns from inside and never reaches it.
    missingId: {
      id = AppResources.id.btnFacebook;
      // Each lookup searches under rootView by ID and casts the result; a view with the right ID
      // but an incompatible class raises ClassCastException here rather than the missing-view
      // error.
      Button btnFacebook = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = AppResources.id.btnGetQuote;
      AppCompatButton btnGetQuote = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGetQuote == null) {
        break missingId;
      }

      id = AppResources.id.btnLogout;
      TextView btnLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = AppResources.id.businessSpecLayout;
      ConstraintLayout businessSpecLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (businessSpecLayout == null) {
        break missingId;
      }

      id = AppResources.id.edtEmailInvoice;
      AppCompatEditText edtEmailInvoice = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtEmailInvoice == null) {
        break missingId;
      }

      id = AppResources.id.edtOrderNum;
      AppCompatEditText edtOrderNum = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtOrderNum == null) {
        break missingId;
      }

      id = AppResources.id.edtPhone;
      AppCompatEditText edtPhone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = AppResources.id.edtTaxNum;
      AppCompatEditText edtTaxNum = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtTaxNum == null) {
        break missingId;
      }

      id = AppResources.id.ivBackGroundMap;
      ImageView ivBackGroundMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackGroundMap == null) {
        break missingId;
      }

      id = AppResources.id.llBottom;
      RelativeLayout llBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = AppResources.id.llLanguage;
      LinearLayout llLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = AppResources.id.profileSelectionLayout;
      ConstraintLayout profileSelectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileSelectionLayout == null) {
        break missingId;
      }

      id = AppResources.id.profileSelectionProgressBar;
      ProgressBar profileSelectionProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (profileSelectionProgressBar == null) {
        break missingId;
      }

      id = AppResources.id.profileSelectionSpinner;
      Spinner profileSelectionSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (profileSelectionSpinner == null) {
        break missingId;
      }

      id = AppResources.id.spLanguage;
      Spinner spLanguage = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spLanguage == null) {
        break missingId;
      }

      id = AppResources.id.switchEmail;
      SwitchCompat switchEmail = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = AppResources.id.switchNotification;
      SwitchCompat switchNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = AppResources.id.textViewContractCustomerIdTitle;
      TextView textViewContractCustomerIdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewContractCustomerIdTitle == null) {
        break missingId;
      }

      id = AppResources.id.textViewOrderState;
      TextView textViewOrderState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderState == null) {
        break missingId;
      }

      id = AppResources.id.textViewReqQuote;
      TextView textViewReqQuote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReqQuote == null) {
        break missingId;
      }

      id = AppResources.id.textViewUserReqInvoiceTitle;
      TextView textViewUserReqInvoiceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUserReqInvoiceTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvButtonSave;
      TextView tvButtonSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButtonSave == null) {
        break missingId;
      }

      id = AppResources.id.tvLanguage;
      TextView tvLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = AppResources.id.userSpecLayout;
      ConstraintLayout userSpecLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userSpecLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; because rootView is cast here, a root
      // that is not a RelativeLayout fails only after every child lookup has passed.
      return new FragmentEditB2bProfileBinding((RelativeLayout) rootView, btnFacebook, btnGetQuote,
          btnLogout, businessSpecLayout, edtEmailInvoice, edtOrderNum, edtPhone, edtTaxNum,
          ivBackGroundMap, llBottom, llLanguage, profileSelectionLayout, profileSelectionProgressBar,
          profileSelectionSpinner, spLanguage, switchEmail, switchNotification,
          textViewContractCustomerIdTitle, textViewOrderState, textViewReqQuote,
          textViewUserReqInvoiceTitle, tvButtonSave, tvLanguage, userSpecLayout);
    }
    // Only the first missing view is reported. If edtPhone and edtTaxNum were both absent, the
    // block breaks at edtPhone with id equal to AppResources.id.edtPhone, edtTaxNum is never
    // looked up, and getResourceName turns that ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the failure are dropped, and bind itself changes nothing in the
    // hierarchy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
