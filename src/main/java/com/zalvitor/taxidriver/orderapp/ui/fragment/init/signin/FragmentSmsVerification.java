/*
 * Runs SMS code entry after FragmentPhone, reading the phone number from its arguments and
 * checking the entered code with the server. The shared RegistrationSharedViewModel countdown
 * controls the resend label and decides whether Back works. While time remains, Back and the Up
 * arrow are blocked. After the countdown ends, a resend request restarts it, and after three
 * successful resends the label turns into a support-email link. A correct code saves the number
 * and moves to the profile.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.init.signin;

import logging.AppLogger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mukesh.OtpView;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.registration.RegistrationSharedViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityCommonSigninAndProfile;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class FragmentSmsVerification extends FragmentBase implements View.OnClickListener {

    /**
     * Counts successful resends only; failed or skipped requests do not increase it.
     */
    private int mReSentNumber = 0;
    private static final String TAG = "FragmentSmsVerification";
    private OtpView mOtpView;
    private TextView mTvSmsResend, mTvError;
    private RegistrationSharedViewModel registrationSharedViewModel;
    /**
     * Swallows Back while the countdown runs. It starts enabled, so Back is blocked until the
     * first timer tick says otherwise.
     */
    private final OnBackPressedCallback emptyBackCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            //nothing inside
        }
    };
    /**
     * Starts disabled; enableBackClick turns it on in place of emptyBackCallback when Back is
     * allowed.
     */
    private final OnBackPressedCallback navBackCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            NavHostFragment.findNavController(FragmentSmsVerification.this).navigateUp();
        }
    };

    /**
     * Hides any previous error before the request. On an OK status the timer is stopped so no
     * pending countdown carries over; otherwise the error text and a red line are shown.
     */
    private void checkCode(String code) {
        mTvError.setVisibility(View.INVISIBLE);
        CommunicatorHelper.sendSmsCode(getPhoneNumber(), code,
                r -> {
                    if (skipToProcess(r)) {
                        return;
                    }
                    if (r.getFirstAppStatus().isOk()) {
                        PreferenceHelper.setPhoneNumber(getPhoneNumber());
                        registrationSharedViewModel.stopTimer();
                        ((ActivityCommonSigninAndProfile) getActivity()).goToProfile();
                    } else {
                        AppLogger.logMessage("not ok");
                        mTvError.setVisibility(View.VISIBLE);
                        mOtpView.setLineColor(Color.RED);
                    }
                },
                this::getBaseErrorListener);
    }

    /**
     * Keeps the two back callbacks mutually exclusive, so exactly one of them is enabled after
     * each call, and syncs the Up arrow with the same flag.
     */
    private void enableBackClick(boolean enable) {
        emptyBackCallback.setEnabled(!enable);
        navBackCallback.setEnabled(enable);

        final ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(enable);
        }
    }


    /**
     * Requires arguments containing KEY_PHONE_NUMBER, as set by FragmentPhone before navigating
     * here.
     */
    private String getPhoneNumber() {
        return getArguments().getString(FragmentPhone.KEY_PHONE_NUMBER);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, emptyBackCallback);
        // Both callbacks are tied to this fragment's lifecycle, and the dispatcher tries the most
        // recently added enabled callback first.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, navBackCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pin_code, null, false);
    }

    @Override
    public void onDestroy() {
        mTvSmsResend.removeCallbacks((Runnable) null);
        super.onDestroy();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registrationSharedViewModel = new ViewModelProvider(requireActivity()).get(RegistrationSharedViewModel.class);
        // Each tick gives the remaining milliseconds; for example 30000 shows "0:30" with Back
        // blocked, and zero shows the underlined resend prompt with Back allowed.
        registrationSharedViewModel.getTimerTickLiveData().observe(getViewLifecycleOwner(), time -> {
            if (time > 0) {
                final SimpleDateFormat timeFormat = new SimpleDateFormat("m:ss");
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                mTvSmsResend.setText(getString(R.string.info_resend_time, timeFormat.format(new Date(time))));
                enableBackClick(false);
            } else {
                mTvSmsResend.setText(Html.fromHtml("<u>" + getString(R.string.info_resend) + "</u>"));
                enableBackClick(true);
            }
        });
        mOtpView = view.findViewById(R.id.otp_view);

        mOtpView.setOtpCompletionListener(code -> {
            checkCode(code);
        });
        mOtpView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the red error state as soon as the user deletes from a full code, so it
                // never lingers on partial input.
                if (editable.length() < 4) {
                    mTvError.setVisibility(View.INVISIBLE);
                    mOtpView.setLineColor(Color.LTGRAY);
                }
            }
        });

        final TextView tvInfo = view.findViewById(R.id.tvSmsInfo);
        mTvError = view.findViewById(R.id.tvSmsError);
        mTvSmsResend = view.findViewById(R.id.tvSmsResend);
        tvInfo.setText(getString(R.string.info_sms, getPhoneNumber()));
        mTvSmsResend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSmsResend) {
            // Once three resends have succeeded, the next tap rebinds the label to a support email
            // instead of requesting another code.
            if (mReSentNumber > 2) {
                mTvSmsResend.setText(R.string.message_to_support);
                mTvSmsResend.setOnClickListener(view -> emailToNerd(getString(R.string.title_sms_not_received)));
                return;
            }
            // Taps during an active countdown do nothing.
            if (registrationSharedViewModel.getRemainingCountdown() <= 0) {
                mOtpView.setText("");
                mTvError.setVisibility(View.INVISIBLE);
                mOtpView.setLineColor(Color.LTGRAY);
                // Detached while the request is in flight to prevent duplicate sends, and restored
                // on success or error.
                mTvSmsResend.setOnClickListener(null);
                CommunicatorHelper.getSmsCode(getPhoneNumber(), r -> {
                    if (skipToProcess(r)) {
                        return;
                    }
                    registrationSharedViewModel.startTimer();
                    mTvSmsResend.setOnClickListener(this);
                    mReSentNumber++;
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        getBaseErrorListener(error);
                        mTvSmsResend.setOnClickListener(FragmentSmsVerification.this);
                    }
                });
            }

        }
    }


}
