/*
 * Shows and edits the signed-in user's profile: names, email, phone, avatar, language, and the
 * email and notification switches. When B2B is enabled, it also offers a selector of private and
 * business profiles with their invoice or order fields. onViewCreated binds views from one of two
 * layouts, seeds them from PreferenceHelper and wires listeners. Every text or switch edit goes
 * through change(), which enables Save only when values differ from the stored preferences. Saving
 * builds a GsonUser and sends it through CommunicatorHelper, either updating the current profile
 * or adding a new business one, and an OK reply writes the values back to PreferenceHelper.
 * Profile lists, deletion and quote requests are asynchronous server calls whose listeners update
 * the views.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import logging.AppLogger;
import androidx.appcompat.content.res.AppCompatResources;

import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonSettings;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseBase;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetUserProfiles;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.NetworkViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.ProfileViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.profile.UserProfileViewModel;
import com.zalvitor.taxidriver.orderapp.service.PushService;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.activity.SplashScreenActivity;
import com.zalvitor.taxidriver.orderapp.ui.adapter.LanguageAdapter;
import com.zalvitor.taxidriver.orderapp.ui.adapter.ProfileSpinnerAdapter;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentProfileBase;
import com.zalvitor.taxidriver.orderapp.ui.view.dialog.AlertDialogComponent;
import com.zalvitor.taxidriver.orderapp.util.ImagePicker;
import com.zalvitor.taxidriver.orderapp.util.ImageUtils;
import com.zalvitor.taxidriver.orderapp.util.LocaleHelper;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own TextWatcher, so every watched EditText funnels into change(), and as the click
 * listener for the photo area and the Facebook button.
 */
public class FragmentEditProfile extends FragmentProfileBase implements View.OnClickListener, TextWatcher {

    private static final String TAG = "FragmentEditProfile";
    /**
     * These switches mirror the email and notification preferences; isChanged compares their
     * checked state with PreferenceHelper.
     */
    private SwitchCompat mSwitchEmail, mSwitchNotification;
    /**
     * Save button; outside B2B mode its click listener is set once in onViewCreated, while in B2B
     * mode each spinner selection replaces it, so what Save does depends on the selected profile
     * entry.
     */
    private View mBtnSave;
    private View mRlPhoto;
    private View mBtnFacebook, mBtnLogout;
    /**
     * Hint shown in place of the avatar; it is hidden whenever a picture is displayed.
     */
    private TextView mTextViewAddPhoto;

    /**
     * B2B-only fields: they are bound only when App.b2bEnabled() is true, so every use of them
     * sits behind that check.
     */
    private EditText mEdtProfileName;
    private EditText mEdtTaxNum;
    private EditText mEdtEmailInvoice;
    private EditText mEditOrderNum;
    private TextView mTextViewOrderState;
    private AppCompatButton mBtnGetQuote;

    /**
     * Containers for the private-user fields (tax number, invoice email) and the business fields
     * (order number, order state); setFieldsUser and setFieldsBusiness each make one visible and
     * hide the other.
     */
    private ConstraintLayout mUserSpecLayout;
    private ConstraintLayout mBusinessSpecLayout;

    /**
     * The progress bar replaces the profile spinner while a profile list load or a save is in
     * flight; the two are swapped back when the list arrives.
     */
    private ProgressBar mProfileProgressBar;
    private Spinner mProfileSpinner;

    /**
     * Both view models come from the activity scope, so the loaded profile array and the displayed
     * name are shared with other fragments of the same activity.
     */
    private UserProfileViewModel userProfileViewModel;
    private ProfileViewModel profileSharedViewModel;

    /**
     * Static entry point that forwards a save response to the private handler, for callers that
     * hold a fragment reference instead of running inside it.
     */
    public static void relaySaveChangesResponse(FragmentEditProfile fragmentEditProfile,
                                                String uid,
                                                String profileName,
                                                String firstName,
                                                String lastName,
                                                String email,
                                                boolean withEmail,
                                                boolean withNotification,
                                                String taxNum,
                                                String emailForInvoice,
                                                String orderCode,
                                                Bitmap avatar,
                                                ServerResponse response) {
        fragmentEditProfile.handleSaveChangesResponse(uid,
                profileName,
                firstName,
                lastName,
                email,
                withEmail,
                withNotification,
                taxNum,
                emailForInvoice,
                orderCode,
                avatar,
                response
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is picked by B2B mode, and onViewCreated looks up the B2B-only views under
        // the same check, so the two conditions must agree.
        return inflater.inflate(App.b2bEnabled() ? R.layout.fragment_edit_b2b_profile : R.layout.fragment_edit_profile, null, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered with this fragment as lifecycle owner, so it only intercepts
        // back presses while the fragment is started; it restores the payment overlay state before
        // popping the navigation back stack.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleAppPaymentOverlayConflict();
                NavHostFragment.findNavController(FragmentEditProfile.this).popBackStack();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity-scoped providers return the same view model instances each time the view is
        // recreated, keeping the profile array across view rebuilds.
        userProfileViewModel = new ViewModelProvider(requireActivity()).get(UserProfileViewModel.class);
        profileSharedViewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);

        // These view fields belong to FragmentProfileBase; they are bound here before any listener
        // that reads them is attached.
        mFirstName = view.findViewById(R.id.edtFirstName);
        mSurName = view.findViewById(R.id.edtSurName);
        mEmail = view.findViewById(R.id.edtEmail);
        mIvAvatar = view.findViewById(R.id.ivAvatar);
        mTextViewAddPhoto = view.findViewById(R.id.tvAddPhoto);
        mSwitchEmail = view.findViewById(R.id.switchEmail);
        mSwitchNotification = view.findViewById(R.id.switchNotification);
        mBtnFacebook = view.findViewById(R.id.btnFacebook);
        mBtnLogout = view.findViewById(R.id.btnLogout);
        // Logout starts visible; in B2B mode selecting the add-new profile entry hides it again.
        mBtnLogout.setVisibility(View.VISIBLE);
        mBtnSave = view.findViewById(R.id.tvButtonSave);
        mRlPhoto = view.findViewById(R.id.rlPhoto);

        // The phone number is read-only here; saving sends the stored PreferenceHelper value, not
        // this field.
        final EditText phoneEdit = view.findViewById(R.id.edtPhone);
        phoneEdit.setEnabled(false);

        if(App.b2bEnabled()) {
            mUserSpecLayout = view.findViewById(R.id.userSpecLayout);
            mEdtTaxNum = view.findViewById(R.id.edtTaxNum);
            mEdtEmailInvoice = view.findViewById(R.id.edtEmailInvoice);

            mBusinessSpecLayout = view.findViewById(R.id.businessSpecLayout);
            mEditOrderNum = view.findViewById(R.id.edtOrderNum);
            mTextViewOrderState = view.findViewById(R.id.textViewOrderState);
            // The order state line stays hidden until setFieldsBusiness receives a non-empty
            // status.
            mTextViewOrderState.setVisibility(View.GONE); //we use this later
            mBtnGetQuote = view.findViewById(R.id.btnGetQuote);
            mEdtProfileName = view.findViewById(R.id.edtProfileName);
            mProfileProgressBar = view.findViewById(R.id.profileSelectionProgressBar);
            mProfileSpinner = view.findViewById(R.id.profileSelectionSpinner);

            // The spinner stays hidden behind the progress bar until setUserProfiles receives the
            // profile list.
            mProfileProgressBar.setVisibility(View.VISIBLE);
            mProfileSpinner.setVisibility(View.GONE);

            // Edits of these fields reach afterTextChanged and so change(), where b2bFieldsChanged
            // includes them.
            mEdtProfileName.addTextChangedListener(this);
            mEdtTaxNum.addTextChangedListener(this);
            mEdtEmailInvoice.addTextChangedListener(this);
            mEditOrderNum.addTextChangedListener(this);


            // The button is disabled while the quote request runs and re-enabled by both the
            // success and the error listener, so a second tap cannot start another request until
            // the first finishes.
            mBtnGetQuote.setOnClickListener(view1 -> {
                mBtnGetQuote.setEnabled(false);

                CommunicatorHelper.getQuote(response -> {
                    mBtnGetQuote.setEnabled(true);
                            if (skipToProcess(response)) {
                                return;
                            }
                        },
                        error -> {
                            mBtnGetQuote.setEnabled(true);
                            getBaseErrorListener(error);
                        });
            });

            // Starts the profile load; in B2B mode the Save and logout listeners are assigned
            // later by the spinner selection instead of here.
            setUserProfiles();
        } else {
            // Outside B2B mode the fields come straight from the stored preferences, and Save
            // always updates the private profile (hideWhileWorking false, isPrivate true).
            mFirstName.setText(PreferenceHelper.getFirstName());
            mSurName.setText(PreferenceHelper.getLastName());
            mEmail.setText(PreferenceHelper.getEmailAddress());
            mBtnSave.setOnClickListener(view1 -> saveChanges(false, true));
            mBtnLogout.setOnClickListener(view1 -> logout());
        }

        ((ActivityMain)getActivity()).getViewProvider(NetworkViewModel.class).getSelected()
                .observe(getViewLifecycleOwner(), this::networkAvailability);

        // The Facebook button and the photo area are both dispatched through onClick.
        mBtnFacebook.setOnClickListener(this);
        mRlPhoto.setOnClickListener(this);

        phoneEdit.setText(PreferenceHelper.getPhoneNumber());

        // Language selector: the spinner's tag holds the language currently in effect, which
        // onItemSelected compares against to decide whether the activity must be recreated.
        final TextView tvLanguage = view.findViewById(R.id.tvLanguage);
        final Spinner spLanguage = view.findViewById(R.id.spLanguage);
        final LanguageAdapter adapter = new LanguageAdapter(requireContext());
        spLanguage.setAdapter(adapter);
        // With no tag yet, the spinner is preselected with the current language without animation,
        // its label set, and the tag filled with that language, so the selection callback that
        // follows does not recreate the activity; the value returned by getItemCount for that
        // language serves as its position.
        if (spLanguage.getTag() == null) {
            int itemCount = adapter.getItemCount(LocaleHelper.getCurrentLanguage(getActivity()));
            spLanguage.setSelection(itemCount, false);
            tvLanguage.setText(getResources().getStringArray(R.array.languages)[itemCount]);
            spLanguage.setTag(spLanguage.getItemAtPosition(itemCount));
        }
        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Example: with the tag holding the current language, picking the same entry only
                // logs a skip, while picking another stores the new locale and recreates the
                // activity, which rebuilds this fragment with the new resources.
                final String language = (String) spLanguage.getItemAtPosition(position);
                AppLogger.debug("onItemSelected: " + language);
                tvLanguage.setText(getResources().getStringArray(R.array.languages)[position]);
                // A missing tag means no language has been recorded yet, so this first selection
                // is stored without recreating.
                if (spLanguage.getTag() == null) {
                    spLanguage.setTag(language);
                    AppLogger.debug("onItemSelected: recreate skip.");
                } else {
                    if (!language.equals(spLanguage.getTag())) {
                        AppLogger.debug("onItemSelected: recreate");
                        LocaleHelper.setLocale(FragmentEditProfile.this.getActivity(), language);
                        requireActivity().recreate();
                    } else {
                        AppLogger.debug("onItemSelected: recreate skip..");
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The switches are seeded before their listeners are attached, so this initial setChecked
        // does not count as an edit.
        mSwitchEmail.setChecked(PreferenceHelper.isEmailEnabled());
        mSwitchNotification.setChecked(PreferenceHelper.isNotificationEnabled());
        // Turning notifications on can show a one-time prompt offering the system notification
        // settings.
        mSwitchNotification.setOnCheckedChangeListener((compoundButton, b) -> {
            change();
            if (b && PreferenceHelper.isFirstNotifSettingsPrompt()) {
                // From API 26 a dialog is shown: No only cancels it, leaving the prompt flag set
                // so the prompt returns on the next enable, while Yes clears the flag and opens
                // the settings; on older versions the flag is cleared without a dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mBaseActivity.showAlertDialog(
                            R.string.title_notification_prompt,
                            R.string.message_notification_prompt,
                            R.string.text_no, (dialog, which) -> dialog.cancel(),
                            R.string.text_yes, (dialogInterface, i) -> {
                                PreferenceHelper.disableFirstNotifSettingsPrompt();
                                PushService.requestOpenNotificationSettings(requireActivity());
                            }
                    );
                } else {
                    PreferenceHelper.disableFirstNotifSettingsPrompt();
                }
            }
        });
        mSwitchEmail.setOnCheckedChangeListener((compoundButton, b) -> change());
        // Name and email watchers are added after the non-B2B branch filled those fields, so that
        // initial fill does not run change().
        mSurName.addTextChangedListener(this);
        mFirstName.addTextChangedListener(this);
        mEmail.addTextChangedListener(this);

        // A previously saved avatar file is shown in place of the add-photo hint.
        if (App.getAvatarFile().exists()) {
            view.findViewById(R.id.tvAddPhoto).setVisibility(View.INVISIBLE);
            mIvAvatar.setVisibility(View.VISIBLE);
            mIvAvatar.setImageBitmap(App.getAvatarBitmap());
        }

        // The same overlay handling runs again on back and home navigation.
        handleAppPaymentOverlayConflict();
    }

    /**
     * Observer of the network state: with no network every editable control is disabled, and Save
     * is enabled only when the network is up and a standard or B2B field differs from the stored
     * values.
     */
    private void networkAvailability(Boolean aBoolean) {
        mFirstName.setEnabled(aBoolean);
        mSurName.setEnabled(aBoolean);
        mEmail.setEnabled(aBoolean);
        mRlPhoto.setEnabled(aBoolean);
        mSwitchEmail.setEnabled(aBoolean);
        mSwitchNotification.setEnabled(aBoolean);
        mBtnLogout.setEnabled(aBoolean);

        ViewHelper.setButtonAvailability(mBtnSave, aBoolean && (isChanged() || b2bFieldsChanged()));

        ViewHelper.setButtonAvailability(mBtnFacebook, aBoolean.booleanValue(), R.color.colorButtonFacebook);
    }

    @Override
    public void onClick(View v) {
        // Request code 3 is the value onActivityResult checks for to take the picked image.
        switch (v.getId()) {
            case R.id.btnFacebook:
                break;
            case R.id.rlPhoto:
                startActivityForResult(ImagePicker.getPickImageIntent(getActivity()), 3);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button restores the payment overlay state like the back callback, then
        // falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            handleAppPaymentOverlayConflict();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Delegates to the activity, which owns the payment overlay; the cast requires this fragment
     * to be hosted by ActivityMain.
     */
    private void handleAppPaymentOverlayConflict() {
        ((ActivityMain)requireActivity()).handleAppPaymentOverlayConflictingVisibility();
    }

    private void updateUI(boolean aBoolean) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Every watched EditText change re-evaluates whether Save can be enabled.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        change();
    }
    /**
     * Asks for confirmation; only OK calls deleteUser(), while Cancel passes no listener of its
     * own.
     */
    private void logout() {
        mBaseActivity.showAlertDialog(0, R.string.message_logout, android.R.string.cancel, null, 
                android.R.string.ok, (dialog, which) -> deleteUser());
    }

    /**
     * True when a new picture is pending or any switch or name/email field differs from
     * PreferenceHelper. TextUtils.equals compares contents, so changing the first name and typing
     * the old value back makes it false again if nothing else changed.
     */
    private boolean isChanged() {
        return mBitmap != null || mSwitchEmail.isChecked() != PreferenceHelper.isEmailEnabled()
                || mSwitchNotification.isChecked() != PreferenceHelper.isNotificationEnabled()
                || !TextUtils.equals(mEmail.getText(), PreferenceHelper.getEmailAddress())
                || !TextUtils.equals(mSurName.getText(), PreferenceHelper.getLastName())
                || !TextUtils.equals(mFirstName.getText(), PreferenceHelper.getFirstName())
                ;
    }

    /**
     * Outside B2B mode these fields are not bound, so it returns false before touching them.
     * Otherwise the profile name is always compared, plus tax number and invoice email for a
     * private profile, or only the order number for a business one.
     */
    private boolean b2bFieldsChanged() {
        if(!App.b2bEnabled()) {
            return false;
        }
        return !TextUtils.equals(mEdtProfileName.getText(), PreferenceHelper.getProfileName())
                || (profileSharedViewModel.isPrivateUser() ?
                !TextUtils.equals(mEdtTaxNum.getText(), PreferenceHelper.getTaxNum())
                        || !TextUtils.equals(mEdtEmailInvoice.getText(), PreferenceHelper.getEmailForTax())
                :
                !TextUtils.equals(mEditOrderNum.getText(), PreferenceHelper.getUserOrderNum())
        );
    }

    /**
     * Save needs a change, isAllDataOk to pass, and the activity's NetworkViewModel value to be
     * true; all three are checked on every call.
     */
    private void change() {
        ViewHelper.setButtonAvailability(mBtnSave, (isChanged() || b2bFieldsChanged()) && isAllDataOk()
                && ((ActivityMain)getActivity()).getViewProvider(NetworkViewModel.class)
                .getSelected().getValue() == true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result with request code 3 and RESULT_OK is used; a cancelled pick
        // leaves the current avatar and mBitmap untouched.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            requireView().findViewById(R.id.tvAddPhoto).setVisibility(View.INVISIBLE);
            mIvAvatar.setVisibility(View.VISIBLE);
            // Keeping the bitmap in mBitmap makes isChanged true, so change() can enable Save.
            mBitmap = ImagePicker.getImageFromResult(getActivity(), resultCode, data);
            mIvAvatar.setImageBitmap(mBitmap);
            change();
        }
    }

    /**
     * Loads the image file at the URI's path into the avatar view and keeps the loaded bitmap in
     * mBitmap, so a loaded picture counts as a pending change just like a picked one.
     */
    private void loadImage(Uri uri) {
        Glide.with(this).asBitmap().load(new File(uri.getPath())).into(new BitmapImageViewTarget(mIvAvatar) {

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                AppLogger.warn("Load failed");
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                mIvAvatar.setVisibility(View.VISIBLE);
                mBitmap = resource;
            }

        });
    }

    /**
     * @param hideWhileWorking true when a new business profile is being added,
     *                         false when the current profile is updated
     * @param isPrivate        whether the private-user fields are saved
     *                         instead of the business ones
     */
    private void saveChanges(boolean hideWhileWorking, boolean isPrivate) {
        // The avatar is downscaled before upload; if resizing throws, the full bitmap is encoded
        // instead, but finalScaledDownBitmap then stays null, so saveUser stores no avatar
        // locally.
        Bitmap scaledDownBitmap = null;
        String base64image = null;
        if (mBitmap != null) {
            try {
                scaledDownBitmap = ViewHelper.resizedBitmap(mBitmap);
            } catch (Exception e) {
                AppLogger.error(e,"saveChanges");
            }
            base64image = ImageUtils.bitmapToBase64(scaledDownBitmap != null ? scaledDownBitmap : mBitmap);
        }
        // Values are captured now so the response handlers store exactly what was sent, even if
        // the fields are edited while the request runs.
        String firstName = mFirstName.getText().toString();
        String surName = mSurName.getText().toString();
        String email = mEmail.getText().toString();
        String profileName = null;
        String taxNumForInvoice = null;
        String emailForInvoice = null;
        String orderCode = null;

        // Only the fields matching the chosen profile kind are filled; the others stay null in the
        // GsonUser. The spinner gives way to the progress bar until setUserProfiles or the
        // add-profile handler restores it.
        if(App.b2bEnabled()) {
            profileName = mEdtProfileName.getText().toString();
            if (isPrivate) {
                taxNumForInvoice = mEdtTaxNum.getText().toString();
                emailForInvoice = mEdtEmailInvoice.getText().toString();
            } else {
                orderCode = mEditOrderNum.getText().toString();
            }

            mProfileProgressBar.setVisibility(View.VISIBLE);
            mProfileSpinner.setVisibility(View.GONE);
        }

        final boolean isEmailEnabled = mSwitchEmail.isChecked();
        final boolean isNotificationEnabled = mSwitchNotification.isChecked();

        // Lambdas may only capture effectively final locals; profileName and the invoice fields
        // are reassigned above, so they are copied into final variables for the response listener.
        final Bitmap finalScaledDownBitmap = scaledDownBitmap;
        final String finalFirstName = firstName;
        final String finalSurName = surName;
        final String finalEmail = email;
        final String finalProfileName = profileName;
        final String finalTaxNumForInvoice = taxNumForInvoice;
        final String finalEmailForInvoice = emailForInvoice;
        final String finalOrderCode = orderCode;
        GsonUser gsonUser = new GsonUser(profileName, firstName, surName, email, PreferenceHelper.getPhoneNumber(),
                base64image, new GsonSettings(isNotificationEnabled, isEmailEnabled), taxNumForInvoice, emailForInvoice, orderCode);

        // Save stays disabled after sending; only a later change() call can enable it again.
        ViewHelper.setButtonAvailability(mBtnSave, false);

        // Adding a new profile: the current time, formatted to the minute as the 12-character
        // pattern yyyyMMddHHmm, is passed to GsonHelper.getAdditionalUserId to get the uid, and
        // the response reaches handleSaveChangesResponse through AddUserProfileCallback.
        if(hideWhileWorking) {
            final String uid = GsonHelper.getAdditionalUserId(new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(new Date()));
            CommunicatorHelper.addUserProfile(uid, gsonUser,
                    new AddUserProfileCallback(FragmentEditProfile.this, uid, profileName, finalFirstName, finalSurName, finalEmail, isEmailEnabled, isNotificationEnabled,
                    taxNumForInvoice, emailForInvoice, orderCode, finalScaledDownBitmap),
                    this::getBaseErrorListener);
        } else {
            // Updating the current profile: on an OK status the values are stored locally; outside
            // B2B the screen then closes, while in B2B the profile list is reloaded whatever the
            // status, which also brings the spinner back.
            CommunicatorHelper.registerUser(gsonUser,
                    response -> {
                        if (skipToProcess(response)) {
                            return;
                        }
                        final GsonResponseBase responseBase = response.getFirstResponseBase();
                        if (responseBase != null) {
                            if (responseBase.isStatusOk()) {
                                saveUser(finalProfileName, finalFirstName, finalSurName, finalEmail, isEmailEnabled, isNotificationEnabled,
                                        finalTaxNumForInvoice, finalEmailForInvoice, finalOrderCode, finalScaledDownBitmap);
                                if(!App.b2bEnabled()) {
                                    ((ActivityMain)requireActivity()).mNavController.popBackStack();
                                }
                            }
                        }
                        if(App.b2bEnabled()) {
                            setUserProfiles();
                        }
                    },
                    this::getBaseErrorListener);
        }
    }

    /**
     * Writes every saved value to PreferenceHelper, null ones included, and refreshes the shared
     * name; the avatar is stored and passed to the activity only when a scaled bitmap exists.
     */
    private void saveUser(String profileName, String firstName, String surName, String email, boolean isEmailEnabled, boolean isNotificationEnabled,
                          String taxNumForInvoice, String emailForInvoice, String orderCode, Bitmap scaledDownBitmap) {

        PreferenceHelper.setProfileName(profileName);
        PreferenceHelper.setFirstName(firstName);
        PreferenceHelper.setLastName(surName);
        PreferenceHelper.setEmailAddress(email);
        PreferenceHelper.setEmail(isEmailEnabled);
        PreferenceHelper.setNotification(isNotificationEnabled);
        PreferenceHelper.setTaxNum(taxNumForInvoice);
        PreferenceHelper.setEmailForTax(emailForInvoice);
        PreferenceHelper.setUserOrderCode(orderCode);
        profileSharedViewModel.setName();

        if (scaledDownBitmap != null) {
            ViewHelper.saveAvatar(scaledDownBitmap);
            ActivityMain.setGlobalBitmap(((ActivityMain)getActivity()), scaledDownBitmap);
        }
    }

    /**
     * Shared part of showing a profile: fills the common fields and avatar and makes them the
     * stored values, so isChanged measures later edits against this profile.
     */
    private void setFields(String profileName, String firstName, String surName, String email, String base64image) {
        mEdtProfileName.setText(profileName);
        mFirstName.setText(firstName);
        mSurName.setText(surName);
        mEmail.setText(email);

        setProfilePic(base64image);

        PreferenceHelper.setProfileName(profileName);
        PreferenceHelper.setFirstName(firstName);
        PreferenceHelper.setLastName(surName);
        PreferenceHelper.setEmailAddress(email);
    }

    /**
     * Private profile: shows the invoice section, stores its values and clears the stored order
     * code, which belongs to business profiles.
     */
    private void setFieldsUser(String profileName, String firstName, String surName, String email, String base64image, String taxNumForInvoice, String emailForInvoice) {
        setFields(profileName, firstName, surName, email, base64image);

        mUserSpecLayout.setVisibility(View.VISIBLE);
        mBusinessSpecLayout.setVisibility(View.GONE);

        mEdtTaxNum.setText(taxNumForInvoice);
        mEdtEmailInvoice.setText(emailForInvoice);

        PreferenceHelper.setTaxNum(taxNumForInvoice);
        PreferenceHelper.setEmailForTax(emailForInvoice);
        PreferenceHelper.setUserOrderCode("");
    }

    /**
     * Business profile, also used with empty strings for the add-new entry: shows the order
     * section and clears the stored tax number and invoice email.
     */
    private void setFieldsBusiness(String profileName, String firstName, String surName, String email, String base64image, String orderCode, String orderCodeStatus) {
        setFields(profileName, firstName, surName, email, base64image);

        mUserSpecLayout.setVisibility(View.GONE);
        mBusinessSpecLayout.setVisibility(View.VISIBLE);
        mEditOrderNum.setText(orderCode);
        // The status line appears only for a non-null, non-empty status; null or empty hides it.
        if(orderCodeStatus != null && !orderCodeStatus.isEmpty()) {
            mTextViewOrderState.setText(orderCodeStatus);
            mTextViewOrderState.setVisibility(View.VISIBLE);
        } else {
            mTextViewOrderState.setVisibility(View.GONE);
        }

        PreferenceHelper.setTaxNum("");
        PreferenceHelper.setEmailForTax("");
        PreferenceHelper.setUserOrderCode(orderCode);
    }

    /**
     * A non-empty image is decoded, shown, saved as the avatar file and set as the activity's
     * global bitmap. Null or empty shows the placeholder, deletes the avatar file and clears the
     * global bitmap, so switching profiles also switches the stored avatar.
     */
    private void setProfilePic(String base64image) {
        if(base64image != null && !base64image.isEmpty()) {
            mTextViewAddPhoto.setVisibility(View.INVISIBLE);
            mIvAvatar.setVisibility(View.VISIBLE);
            final Bitmap imageBitmap = ImageUtils.base64ToBitmap(base64image);
            mIvAvatar.setImageBitmap(imageBitmap);
            ViewHelper.saveAvatar(imageBitmap);
            ActivityMain.setGlobalBitmap(((ActivityMain)getActivity()), imageBitmap);
        } else {
            mTextViewAddPhoto.setVisibility(View.VISIBLE);
            mIvAvatar.setVisibility(View.GONE);
            mIvAvatar.setImageDrawable(getContext() != null ? AppCompatResources.getDrawable(getContext(),R.drawable.ic_userpic) : null);
            ViewHelper.deleteAvatar();
            ActivityMain.setGlobalBitmap(((ActivityMain)getActivity()), null);
        }
    }

    /**
     * Loads the user profiles from the server and fills the profile selector,
     * with an extra entry for adding a new business profile.
     */
    private void setUserProfiles() {
        // Runs asynchronously; each processed response rebuilds the adapter and attaches a new
        // selection listener.
        CommunicatorHelper.getUserProfiles(response -> {
            if (skipToProcess(response)) {
                return;
            }
            mProfileProgressBar.setVisibility(View.GONE);
            mProfileSpinner.setVisibility(View.VISIBLE);

            // A null result here is handled by the fallback branch below.
            GsonResponseGetUserProfiles gsonResponseGetUserProfiles = response.getObject(0, GsonResponseGetUserProfiles.class);

            // Placeholder entry shown last in the spinner; only its profile name, the add-new
            // label, is set.
            GsonUser entryForNewProfile = new GsonUser("", "", "", "", "", null, null, null, null, null);
            entryForNewProfile.setProfileName(getString(R.string.text_add_new_corp_prof));

            // Reset first; only a server list with more than one profile sets it to true again.
            App.setMultipleB2BProfilesAvailable(false);

            // Without a server list, the spinner offers just the locally stored profile plus the
            // add-new entry.
            if (gsonResponseGetUserProfiles == null) {
                GsonUser[] profiles = new GsonUser[2];
                profiles[0] = new GsonUser(PreferenceHelper.getProfileName(), PreferenceHelper.getFirstName(), PreferenceHelper.getLastName(), PreferenceHelper.getEmailAddress(),
                        PreferenceHelper.getPhoneNumber(), ImageUtils.bitmapToBase64(App.getAvatarBitmap()), new GsonSettings(
                                PreferenceHelper.isNotificationEnabled(),
                                PreferenceHelper.isEmailEnabled()),
                        PreferenceHelper.getTaxNum(), PreferenceHelper.getEmailForTax(), null);
                profiles[1] = entryForNewProfile;
                userProfileViewModel.setGsonUserProfiles(profiles);
            } else {
                // Example: a server list of 2 profiles sets the flag to true and is copied into an
                // array of length 3 whose index 2 holds the add-new entry; a list of 1 gives
                // length 2 and the flag stays false.
                App.setMultipleB2BProfilesAvailable(gsonResponseGetUserProfiles.getUserProfiles().length > 1);

                GsonUser[] profiles = Arrays.copyOf(gsonResponseGetUserProfiles.getUserProfiles(), gsonResponseGetUserProfiles.getUserProfiles().length + 1);
                profiles[profiles.length - 1] = entryForNewProfile;
                userProfileViewModel.setGsonUserProfiles(profiles);
            }

            ProfileSpinnerAdapter spinnerAdapter = new ProfileSpinnerAdapter(requireContext(), userProfileViewModel.getGsonUserProfiles());
            mProfileSpinner.setAdapter(spinnerAdapter);

            // Preselects the entry whose id matches the active UID, storing its colour and
            // refreshing the shared name; when none matches, the spinner keeps its default
            // selection.
            for(int i = 0; i < userProfileViewModel.getGsonUserProfiles().length; i++) {
                GsonUser profile = userProfileViewModel.getGsonUserProfiles()[i];
                if(PreferenceHelper.getActiveUID().equals(profile.userProfileId)) {
                    mProfileSpinner.setSelection(i);
                    PreferenceHelper.setProfileColorHexadecimal(profile.profileColor);
                    profileSharedViewModel.setName();
                    break;
                }
            }

            mProfileSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                    // the last entry is the one for adding a new profile
                    if(position == userProfileViewModel.getGsonUserProfiles().length - 1) {
                        // Choosing the add-new entry clears the form as an empty business profile,
                        // rebinds Save to add a profile (hideWhileWorking true, isPrivate false)
                        // and hides delete, since there is nothing to delete yet.
                        setFieldsBusiness("", "", "", "", "", "", "");
                        mBtnSave.setOnClickListener(e -> saveChanges(true, false));
                        mBtnLogout.setVisibility(View.GONE);
                    } else {
                        // Choosing an existing profile makes it active in the preferences before
                        // its fields are filled, and Save and delete are rebound to this profile's
                        // kind.
                        final GsonUser gsonUser = userProfileViewModel.getGsonUserProfiles()[position];
                        PreferenceHelper.setActiveUID(gsonUser.userProfileId);
                        PreferenceHelper.setProfileIsPrivate(gsonUser.isPrivateUser());
                        PreferenceHelper.setProfileColorHexadecimal(gsonUser.profileColor);

                        // A missing email object or address is shown as an empty string.
                        final String email = (gsonUser.getEmail() == null || gsonUser.getEmail().getEmail() == null) ? "" : gsonUser.getEmail().getEmail();
                        mBtnSave.setOnClickListener(e -> saveChanges(false, gsonUser.isPrivateUser()));

                        if (gsonUser.isPrivateUser()) {
                            setFieldsUser(gsonUser.getProfileName(), gsonUser.getFirstName(), gsonUser.getLastName(),
                                    email, gsonUser.getBase64image(), gsonUser.getTaxNumForInvoice() != null ? gsonUser.getTaxNumForInvoice() : "",
                                    gsonUser.getEmailForInvoice() != null ? gsonUser.getEmailForInvoice() : "");
                        } else {
                            setFieldsBusiness(gsonUser.getProfileName(), gsonUser.getFirstName(), gsonUser.getLastName(),
                                    email, gsonUser.getBase64image(), gsonUser.getOrderCode() != null ? gsonUser.getOrderCode() : "", gsonUser.getOrderCodeStatus());
                        }
                        profileSharedViewModel.setName();
                        mBtnLogout.setVisibility(View.VISIBLE);
                        // Here the logout button deletes the selected profile, with a confirmation
                        // text that depends on whether it is private.
                        mBtnLogout.setOnClickListener(view1 -> onDeleteClicked(gsonUser.isPrivateUser()));

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        }, this::getBaseErrorListener);
    }

    /**
     * Shows a yes/no confirmation; only Yes calls deleteUser with the profile kind.
     */
    private void onDeleteClicked(boolean isPrivateProfile) {
        final int title = isPrivateProfile ? R.string.text_delete_user_confirm_private : R.string.text_delete_user_confirm_business;

        AlertDialogComponent.showMessageDialog(requireContext(),
                title,
                    R.string.text_yes,
                    (DialogInterface.OnClickListener) (dialog, which) -> deleteUser(isPrivateProfile),
                    R.string.text_no,
                    (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss());
    }
    /**
     * Account deletion used by the non-B2B logout. On an OK status local user data is cleared and
     * the app restarts at the splash screen, after the server message is dismissed when there is
     * one; otherwise the message is shown and the user stays here.
     */
    private void deleteUser() {
        CommunicatorHelper.deleteUser(new Response.Listener<ServerResponse>() {
            @Override
            public void onResponse(ServerResponse response) {
                if (skipToProcess(response, false)) {
                    return;
                }
                if (response.getFirstAppStatus().isOk()) {
                    App.deleteUserData();
                    if (response.getFirstResponseBase() != null && response.getFirstResponseBase().hasMessage()) {
                        getBaseActivity().showMessage(response.getFirstAppMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(getActivity(), SplashScreenActivity.class));
                                getActivity().finish();
                            }
                        });
                    } else {
                        startActivity(new Intent(getActivity(), SplashScreenActivity.class));
                        getActivity().finish();
                    }
                } else {
                    AppLogger.warn("not ok");
                    getBaseActivity().showMessage(response.getFirstAppMessage());
                }
            }
        }, this::getBaseErrorListener);
    }

    /**
     * B2B deletion of the selected profile; the outcome depends on whether it was the private one.
     */
    private void deleteUser(boolean isPrivateProfile) {
        CommunicatorHelper.deleteUser(new Response.Listener<ServerResponse>() {
                    @Override
                    public void onResponse(ServerResponse response) {
                        // Stops when skipToProcess says so or when the response carries no app
                        // status.
                        if (skipToProcess(response, false) || response.getFirstAppStatus() == null) {
                            return;
                        }

                        DialogInterface.OnClickListener listener=null;

                        if (response.getFirstAppStatus().isOk()) {
                            // Deleting the private profile clears all local data, and the restart
                            // at the splash screen is attached to the message dialog's button.
                            if(isPrivateProfile) {
                                App.deleteUserData();
                                listener = (dialog, which) -> {
                                    startActivity(new Intent(getActivity(), SplashScreenActivity.class));
                                    requireActivity().finish();
                                };
                            } else {
                                // fall back to the private profile
                                PreferenceHelper.setActiveUID(PreferenceHelper.getUid());
                                // Marks the active profile private again and reloads the list,
                                // which preselects the private profile by its UID.
                                PreferenceHelper.setProfileIsPrivate(true);
                                setUserProfiles();
                            }
                        } else {
                            // On failure a business deletion still reloads the list, so the
                            // spinner reflects the server's current profiles.
                            if(!isPrivateProfile) {
                                setUserProfiles();
                            }
                        }

                        // A server message is shown with the restart listener when one was set, or
                        // as a plain message otherwise.
                        if (response.getFirstResponseBase()!=null && response.getFirstResponseBase().hasMessage()) {
                            if(listener==null) {
                                getBaseActivity().showMessage(response.getFirstAppMessage());
                            } else {
                                getBaseActivity().showMessage(response.getFirstAppMessage(), listener);
                            }
                        }
                    }
                }, this::getBaseErrorListener);
    }

    /**
     * Handles the server response after a new business profile was added.
     */
    private void handleSaveChangesResponse(String uid, String profileName, String firstName, String lastName,
                                           String email, boolean withEmail, boolean withNotification,
                                           String taxNumForInvoice, String emailForInvoice, String orderCode,
                                           Bitmap scaledDownBitmap, ServerResponse response) {
        // Skipped responses leave the progress bar showing, because neither branch below runs.
        if (skipToProcess(response)) {
            return;
        }
        // On OK the new profile becomes the active, non-private one, its values are stored and the
        // list reload preselects it by uid; otherwise the spinner is restored without a reload.
        final GsonResponseBase responseBase = response.getFirstResponseBase();
        if (responseBase != null && responseBase.isStatusOk()) {
            PreferenceHelper.setActiveUID(uid);
            PreferenceHelper.setProfileIsPrivate(false);

            saveUser(profileName, firstName, lastName, email, withEmail, withNotification,
                    taxNumForInvoice, emailForInvoice, orderCode, scaledDownBitmap);
            setUserProfiles();
        } else {
            mProfileProgressBar.setVisibility(View.GONE);
            mProfileSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listener of addUserProfile: hands the values of the new profile and the response to handleSaveChangesResponse.
     */
    private static class AddUserProfileCallback implements Response.Listener<ServerResponse> {
        /**
         * A static nested class keeps no implicit outer reference; the fragment is held explicitly
         * and receives the response.
         */
        private final FragmentEditProfile fragment;
        /**
         * Values sent with the add request, handed back unchanged together with the response.
         */
        private final String uid, profileName, firstName, lastName, email, taxNumForInvoice, emailForInvoice, orderCode;
        private final boolean withEmail, withNotification;
        private final Bitmap scaledDownBitmap;

        AddUserProfileCallback(FragmentEditProfile fragment, String uid, String profileName, String firstName, String lastName,
                               String email, boolean withEmail, boolean withNotification,
                               String taxNumForInvoice, String emailForInvoice, String orderCode, Bitmap scaledDownBitmap) {
            this.fragment = fragment;
            this.uid = uid;
            this.profileName = profileName;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.withEmail = withEmail;
            this.withNotification = withNotification;
            this.taxNumForInvoice = taxNumForInvoice;
            this.emailForInvoice = emailForInvoice;
            this.orderCode = orderCode;
            this.scaledDownBitmap = scaledDownBitmap;
        }

        @Override
        public void onResponse(ServerResponse response) {
            fragment.handleSaveChangesResponse(uid, profileName, firstName, lastName, email, withEmail, withNotification,
                    taxNumForInvoice, emailForInvoice, orderCode, scaledDownBitmap, response);
        }
    }
}
