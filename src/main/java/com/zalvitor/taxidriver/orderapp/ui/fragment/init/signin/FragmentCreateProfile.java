/*
 * Runs the profile creation screen shown at sign-in. When the view is created it asks the server
 * to delete every locally stored bank card, empties the local card table, binds the form and turns
 * both switches off. Edits to the three text fields show or hide Next, and the network state
 * enables or disables it. A picked photo is kept in mBitmap. On Next, the required fields are
 * checked, the photo is resized and Base64-encoded, and the user is registered. An OK reply stores
 * the profile in preferences, logs a registration event, starts ActivityMain and finishes the
 * current activity.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.init.signin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonSettings;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.service.PushService;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentProfileBase;
import com.zalvitor.taxidriver.orderapp.util.ImagePicker;
import com.zalvitor.taxidriver.orderapp.util.ImageUtils;
import com.zalvitor.taxidriver.orderapp.util.LoggerHelper;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

import java.util.Arrays;
import java.util.List;

import logging.AppLogger;

public class FragmentCreateProfile extends FragmentProfileBase implements
        View.OnClickListener, TextWatcher {

  private static final String FB_FIELDS = "id,name,email,gender,birthday";
  private static final List<String> FB_PERMISSIONS = Arrays.asList("email", "public_profile");
  /**
   * Request code for the photo picker, matched again in onActivityResult.
   */
  private static final int RC_SELECT_PHOTO = 3;

  private SwitchCompat mSwitchNotification;
  private SwitchCompat mSwitchEmailReports;
  private View mTvMandatoryFields;
  private View mBtnNext;

  /**
   * Does nothing unless the fragment is attached; otherwise the boolean enables or disables Next
   * without changing whether it is visible.
   */
  private final Observer<Boolean> mNetworkObserver = (Boolean b) -> {
    if (!isAdded()) {
      return;
    }
    ViewHelper.setButtonAvailability(mBtnNext, b);
  };

  /**
   * Next is hidden with GONE rather than disabled while the data is incomplete; this runs after
   * every edit to email, first name or surname.
   */
  private void checkAllData() {
    mBtnNext.setVisibility(isAllDataOk() ? View.VISIBLE : View.GONE);
  }

  private void loadImage(Object data) {
    Glide.with(this)
            .asBitmap()
            .load(data)
            .into(new BitmapImageViewTarget(mIvAvatar) {

              @Override
              public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                AppLogger.log("Load failed");
              }

              @Override
              public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);

              }

              @Override
              public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                mIvAvatar.setVisibility(View.VISIBLE);
                // Keeping the decoded bitmap here lets the Next handler resize and upload it.
                mBitmap = resource;
              }
            });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for the photo request is handled; a cancelled pick leaves the
    // current avatar as it is.
    if (requestCode == RC_SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
      requireView().findViewById(R.id.tvAddPhoto).setVisibility(View.INVISIBLE);
      mIvAvatar.setVisibility(View.VISIBLE);
      mBitmap = ImagePicker.getImageFromResult(getActivity(), resultCode, data);
      mIvAvatar.setImageBitmap(mBitmap);
    }
  }

  @Override
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.btnFacebook) {
      // nothing to do
    } else if (i == R.id.rlPhoto) {
      startActivityForResult(ImagePicker.getPickImageIntent(getActivity()), RC_SELECT_PHOTO);
    } else if (i == R.id.btnNext) {
      // Only first name, surname and email are required; the photo is optional and the phone
      // number comes from preferences.
      if (!TextUtils.isEmpty(mFirstName.getText())
              && !TextUtils.isEmpty(mSurName.getText())
              && !TextUtils.isEmpty(mEmail.getText())) {

        // img stays null when no photo was chosen, so the user is registered without an avatar.
        String img = null;
        if (mBitmap != null) {
          // The bitmap is resized once, and that same resized copy is both saved locally and
          // encoded for the request.
          Bitmap bitmap = ViewHelper.resizedBitmap(mBitmap);
          ViewHelper.saveAvatar(bitmap);
          img = ImageUtils.bitmapToBase64(bitmap);
        }

        CommunicatorHelper.registerUser(
          new GsonUser("", mFirstName.getText().toString(), mSurName.getText().toString(),
            mEmail.getText().toString(),
            PreferenceHelper.getPhoneNumber(),
            img,
            new GsonSettings(mSwitchNotification.isChecked(), mSwitchEmailReports.isChecked()),
            null, null, null),
          new Response.Listener<ServerResponse>() {
            @Override
            public void onResponse(ServerResponse r) {
              if (skipToProcess(r)) {
                return;
              }
              // Preferences are written only after the server accepts the registration, so a
              // rejected attempt changes no local profile data.
              if (r.getFirstAppStatus().isOk()) {
                PreferenceHelper.setNotification(mSwitchNotification.isChecked());
                PreferenceHelper.setEmail(mSwitchEmailReports.isChecked());
                PreferenceHelper.setFirstName(mFirstName.getText().toString());
                PreferenceHelper.setLastName(mSurName.getText().toString());
                PreferenceHelper.setEmailAddress(mEmail.getText().toString());
                Bundle params = new Bundle();
                params.putString("fb_registration_method", "in-app register");
                LoggerHelper.getInstance().logFBEvent("fb_mobile_complete_registration", params);
                startActivity(new Intent(getActivity(), ActivityMain.class));
                // Finishing the activity means Back from the main screen does not return to
                // profile creation.
                requireActivity().finish();
              } else {
                AppLogger.log("not ok");
              }
            }
          }
          ,
          this::getBaseErrorListener);

      } else {
        // With any required field empty, the hint is shown and no request is sent.
        mTvMandatoryFields.setVisibility(View.VISIBLE);
      }
    }
  }

  private void updateUI(boolean autoFill) {
  }


  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    checkAllData();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_create_profile, null);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Delete locally stored bank cards on the server, then clear them locally
    AppDatabase appDatabase = AppDatabase.getAppDatabase(requireContext());
    // One delete request is sent per stored card; each callback removes only its own row, and only
    // when the server answers OK.
    for (CardModel card : appDatabase.cardDao().getAllBankCards()) {
      CommunicatorHelper.deleteBankcard(new GsonPaymentInfo("",
                      card.getType(),
                      card.getToken(),
                      card.getMask(),
                      card.getExpDate()),
              response -> {
                // Replies rejected by skipToProcess get no further handling, so the card row is
                // not deleted here.
                if (skipToProcess(response, false)) {
                  return;
                }
                // The first status is checked for null before isOk is called on it.
                if (response.getFirstAppStatus() != null && response.getFirstAppStatus().isOk()) {
                  AppDatabase.getAppDatabase(requireContext()).cardDao().delete(card);
                }
              },
              e -> Log.e("FragmCreateProf", "onViewCreated: " + e, e));
    }

    // This runs as soon as the requests are queued, not when they finish, so the local card table
    // is emptied whatever the server replies.
    AppDatabase.getAppDatabase(requireContext()).cardDao().deleteAllCards();

    mFirstName = view.findViewById(R.id.edtFirstName);
    mSurName = view.findViewById(R.id.edtSurName);
    mTvMandatoryFields = view.findViewById(R.id.tvMandatoryFields);
    mEmail = view.findViewById(R.id.edtEmail);
    mIvAvatar = view.findViewById(R.id.ivAvatar);
    view.findViewById(R.id.btnFacebook).setOnClickListener(this);
    view.findViewById(R.id.rlPhoto).setOnClickListener(this);

    mSwitchEmailReports = view.findViewById(R.id.switchEmailReports);
    // Both switches start off each time the form is shown, whatever the stored preferences hold.
    mSwitchEmailReports.setChecked(false);

    mSwitchNotification = view.findViewById(R.id.switchNotification);
    mSwitchNotification.setChecked(false);
    mSwitchNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // The prompt is considered only when the switch is turned on and the first-prompt flag is
      // still set.
      if (isChecked && PreferenceHelper.isFirstNotifSettingsPrompt()) {
        // On Android O and later a dialog is shown: Yes clears the flag and opens the notification
        // settings, while No only closes it, so the flag stays set and the dialog appears again
        // the next time the switch is turned on. Earlier versions clear the flag without showing
        // anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

          mBaseActivity.showAlertDialog(R.string.title_notification_prompt,
                  R.string.message_notification_prompt,
                  R.string.text_no,
                  (dialog, which) -> {
                    dialog.cancel();
                  },
                  R.string.text_yes,
                  (dialog, which) -> {
                    PreferenceHelper.disableFirstNotifSettingsPrompt();
                    PushService.requestOpenNotificationSettings(requireActivity());
                  });

        } else {
          PreferenceHelper.disableFirstNotifSettingsPrompt();
        }
      }
    });


    mBtnNext = view.findViewById(R.id.btnNext);
    mBtnNext.setOnClickListener(this);

    // The text watchers are added only after mBtnNext is bound, because afterTextChanged calls
    // checkAllData, which uses it.
    mEmail.addTextChangedListener(this);
    mFirstName.addTextChangedListener(this);
    mSurName.addTextChangedListener(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart runs after onViewCreated, so mBtnNext is already bound; observing with the view
    // lifecycle owner ends the updates when the view is destroyed.
    mBaseActivity.getNetworkViewModel().getSelected().observe(getViewLifecycleOwner(), mNetworkObserver);
  }
}
