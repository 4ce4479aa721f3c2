/*
 * Binds the fragment_edit_profile layout's eleven required child views to final fields under a
 * RelativeLayout root. inflate builds the layout detached and passes its root to bind. bind looks
 * up each ID in a fixed order and builds the object only when all are found; otherwise it throws,
 * naming the first ID that was missing.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentEditProfileBinding {
  /**
   * Private root reached through getRoot; its RelativeLayout type is enforced only by the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final ImageView ivBackGroundMap;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final Spinner spLanguage;

  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView tvButtonSave;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Only bind calls this, after confirming every argument is non-null, so the constructor stores
   * them without checks.
   */
  private FragmentEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFacebook,
      @NonNull TextView btnLogout, @NonNull AppCompatEditText edtPhone,
      @NonNull ImageView ivBackGroundMap, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llLanguage, @NonNull Spinner spLanguage, @NonNull SwitchCompat switchEmail,
      @NonNull SwitchCompat switchNotification, @NonNull TextView tvButtonSave,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnLogout = btnLogout;
    this.edtPhone = edtPhone;
    this.ivBackGroundMap = ivBackGroundMap;
    this.llBottom = llBottom;
    this.llLanguage = llLanguage;
    this.spLanguage = spLanguage;
    this.switchEmail = switchEmail;
    this.switchNotification = switchNotification;
    this.tvButtonSave = tvButtonSave;
    this.tvLanguage = tvLanguage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false so the call returns the layout's own root rather than parent, which
    // is what bind expects.
    View root = inflater.inflate(AppResources.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is attached before
      // bind runs, so it stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so one
    // throw below serves all eleven views.
    missingId: {
      id = AppResources.id.btnFacebook;
      // A view found under this ID but of an incompatible class raises ClassCastException at the
      // cast instead of the missing-view error.
      Button btnFacebook = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = AppResources.id.btnLogout;
      TextView btnLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = AppResources.id.edtPhone;
      AppCompatEditText edtPhone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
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

      // The root is cast only here, after all lookups have passed.
      return new FragmentEditProfileBinding((RelativeLayout) rootView, btnFacebook, btnLogout,
          edtPhone, ivBackGroundMap, llBottom, llLanguage, spLanguage, switchEmail,
          switchNotification, tvButtonSave, tvLanguage);
    }
    // If both switchEmail and tvButtonSave were absent, id holds AppResources.id.switchEmail when
    // the block exits, so only that name appears in the message and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
