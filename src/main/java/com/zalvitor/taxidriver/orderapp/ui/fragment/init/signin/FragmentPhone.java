/*
 * Drives the first sign-in screen, where the user picks a country and types a phone number that
 * always begins with that country's dialling code. Country data comes from a CountryLoader. A text
 * watcher keeps the code prefix in place and switches the flag when the typed digits match another
 * country's code. The country picker activity returns its choice through onActivityResult, which
 * rewrites the prefix. Pressing Next validates the number through the activity-scoped
 * RegistrationSharedViewModel and then asks the server for an SMS code. Depending on the server's
 * action, the flow goes on to SMS verification or straight to the profile.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.init.signin;

import logging.AppLogger;

import flag.FlagDrawableProvider;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.VolleyError;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonDescription;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonHelp;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseHelp;
import com.zalvitor.taxidriver.orderapp.model.other.CCPCountry;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.registration.RegistrationSharedViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityCommonSigninAndProfile;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityPhoneNumbers;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;
import com.zalvitor.taxidriver.orderapp.util.CountryLoader;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class FragmentPhone extends FragmentBase {

    private static final String TAG = "FragmentPhone";

    /**
     * Bundle key for the phone number handed to FragmentSmsVerification, which reads it back with
     * the same constant.
     */
    static final String KEY_PHONE_NUMBER = "num";

    /**
     * Request code used to start the country picker and to recognise its result in
     * onActivityResult.
     */
    private static final int RC_PHONE = 1238;
    private EditText mPhoneNumEditText;
    private TextWatcher mPhoneNumTextWatcher;
    private CCPCountry mCurrentCountry;
    /**
     * Tag put on the phone field just before a picker-driven rewrite, so the watcher skips country
     * detection for that one change.
     */
    private static final String FILL = "fill";
    /**
     * Dialling code currently at the front of the field; only setText updates it, so it still
     * holds the old code after the watcher switches the flag.
     */
    private String mCurrentCountryPrefix = "";
    /**
     * Phone code of the country whose flag is on screen; the watcher compares typed text against
     * it to avoid re-matching the same country.
     */
    private String mFlagCountry;
    private CountryLoader mCountryLoader;
    private Button btnNext;
    private RegistrationSharedViewModel registrationSharedViewModel;

    /**
     * Returns the device language when it appears in the flag_languages array, otherwise "en"; the
     * result names the country list that onViewCreated tries to load first.
     */
    private String getDefaultLanguage() {
        final List<String> list = Arrays.asList(getResources().getStringArray(R.array.flag_languages));
        if (list.contains(Locale.getDefault().getLanguage())) {
            return Locale.getDefault().getLanguage();
        }
        return "en";
    }

    /**
     * Fetches the help page from the server and opens it in the web view destination; a missing
     * response or URL shows an error toast instead of navigating.
     */
    private void gotoFaq() {
        CommunicatorHelper.getHelp(r -> {
            if (skipToProcess(r)) {
                return;
            }
            GsonResponseHelp objectResponse = r.getObject(0, GsonResponseHelp.class);
            if (objectResponse == null || objectResponse.url == null) {
                Log.e(TAG, "gotoFaq: null help or null url");
                Toast.makeText(requireContext(), R.string.error_url_terms_and_cond, Toast.LENGTH_LONG).show();
                return;
            }
            final Bundle args = new Bundle();
            GsonHelp help;
            GsonDescription gsonHelp;
            help = objectResponse.help;
            String title;
            // Falls back to the generic terms title when the response has no help block or no term
            // entry.
            if (help != null && (gsonHelp = help.term) != null) {
                title = gsonHelp.title;
            } else {
                title = getString(R.string.title_terms);
            }
            args.putString("BUNDLE_KEY_TITLE", title);
            args.putString("BUNDLE_KEY_URL", objectResponse.url);
            NavHostFragment.findNavController(this).navigate(R.id.action_phoneFragment_to_fragmentWebView, args);

        }, this::getBaseErrorListener);
    }

    /**
     * Sends the typed number to the server and routes on the first status's action; the number is
     * read once here so the same value is stored or forwarded even if the field changes.
     */
    private void requestSMSCode() {
        String phoneNumber = mPhoneNumEditText.getText().toString();
        CommunicatorHelper.getSmsCode(phoneNumber,
                r -> {
                    // Re-enables Next, which the click handler disabled, before any early return,
                    // so a skipped or non-OK response still leaves the button usable.
                    btnNext.setEnabled(true);
                    if (skipToProcess(r)) {
                        return;
                    }
                    if (!r.getFirstAppStatus().isOk()) {
                        return;
                    }
                    switch (r.getFirstAppStatus().getAction()) {
                        // A new number: the shared countdown starts here so that
                        // FragmentSmsVerification and a later Next press both see the resend
                        // delay.
                        case NOTHING:
                            final Bundle data = new Bundle();
                            data.putString(KEY_PHONE_NUMBER, phoneNumber);

                            registrationSharedViewModel.startTimer();
                            ((ActivityCommonSigninAndProfile) mBaseActivity).goToSmsVerification(data);
                            break;
                        // The server asks for user data, so the number is saved and SMS
                        // verification is skipped.
                        case GET_USER_DATA:
                            PreferenceHelper.setPhoneNumber(phoneNumber);
                            ((ActivityCommonSigninAndProfile) mBaseActivity).goToProfile();
                            break;
                        default:
                            getBaseActivity().debugToast("unhandled action: " + r.getFirstAppStatus().getRawAction());
                            AppLogger.logError("unhandled action: " + r.getFirstAppStatus().getRawAction());
                            break;
                    }

                },
                error -> onRequestError(error));
    }

    /**
     * Network failures also have to re-enable Next before the shared error handling runs.
     */
    private void onRequestError(@NonNull VolleyError error) {
        btnNext.setEnabled(true);
        getBaseErrorListener(error);
    }

    /**
     * Shows the flag for mCurrentCountry, and with a null country only logs and returns, leaving
     * the old flag and mFlagCountry unchanged.
     */
    private void setFlag() {
        if (mCurrentCountry == null) {
            AppLogger.logError("null drawable");
            getBaseActivity().debugToast("null drawable");
            return;
        }

        String code = mCurrentCountry.getCountryCode().toLowerCase();
        // If the flag lookup throws, the drawable stays null and the image is cleared rather than
        // keeping a stale flag.
        Drawable drawable = null;
        try {
            drawable = FlagDrawableProvider.getFlagDrawable(requireActivity(), code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView imageView = requireView().findViewById(R.id.image_flag);

        imageView.setImageDrawable(drawable);
        mFlagCountry = mCurrentCountry.getPhoneCode();
    }

    /**
     * Strips the old prefix from the field, then prepends the current country's code and moves the
     * cursor to the end. Example with old prefix "+7": "+7999" becomes "999". If the user deleted
     * the plus and left "7999", the loop inserts the missing '+' at index 0, giving "+7999", and
     * then strips to "999". With a new code "+44" either input ends as "+44999".
     */
    private void setText() {
        String text = mPhoneNumEditText.getText().toString();
        final boolean biggerThanPrefix = text.length() > mCurrentCountryPrefix.length();
        final boolean containsPrefix = mCurrentCountryPrefix.length() > 0 && text.startsWith(mCurrentCountryPrefix);

        if (containsPrefix && biggerThanPrefix) {
            text = text.substring(mCurrentCountryPrefix.length());
        } else if (!containsPrefix && text.length() > 0) {
            if (text.contains(mCurrentCountryPrefix)) {
                text = text.replace(mCurrentCountryPrefix, "");
            }
            if (mCurrentCountryPrefix.length() > 0) {
                char[] arr = mCurrentCountryPrefix.toCharArray();
                int i = 0;
                for (char c : arr) {
                    if (text.length() <= i || text.charAt(i) != c) {
                        StringBuilder buffer = new StringBuilder(text);
                        buffer.insert(i, c);
                        text = buffer.toString();
                    }
                    i++;
                }
                text = text.substring(mCurrentCountryPrefix.length());
            }
        } else {
            // Reached when the field is empty or holds exactly the old prefix, so only the new
            // prefix remains.
            text = "";
        }

        if (mCurrentCountry != null) {
            mCurrentCountryPrefix = mCurrentCountry.getPhoneCode();
        } else {
            mCurrentCountryPrefix = "";
        }

        // setText on the field fires the watcher again, but the new text starts with the prefix,
        // so the watcher does not recurse a second time.
        text = mCurrentCountryPrefix + text;

        mPhoneNumEditText.setText(text);
        mPhoneNumEditText.setSelection(mPhoneNumEditText.getText().length());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK is taken as a position in getSortedList(), the same
        // list passed to the picker.
        if (requestCode == RC_PHONE && resultCode != android.app.Activity.RESULT_OK) {
            // the picker returns the selected index as the result code
            int index = resultCode;
            mCurrentCountry = mCountryLoader.getSortedList().get(index);
            setFlag();
            // Must be set before setText so that the watcher run triggered by the rewrite keeps
            // the picked country instead of detecting one from the digits.
            mPhoneNumEditText.setTag(FILL);
            setText();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone, null);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCountryLoader = new CountryLoader();

        // Scoped to the activity so the countdown and default country are shared with
        // FragmentSmsVerification.
        registrationSharedViewModel = new ViewModelProvider(requireActivity()).get(RegistrationSharedViewModel.class);


        mPhoneNumEditText = view.findViewById(R.id.edtPhone);

        mPhoneNumTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Puts the prefix back if an edit removed or damaged it.
                if (mCurrentCountryPrefix.length() > 0 && !editable.toString().startsWith(mCurrentCountryPrefix)) {
                    setText();
                }

                // Consumes the one-shot FILL tag and skips detection for a picker-driven change.
                if (FILL.equals(mPhoneNumEditText.getTag())) {
                    mPhoneNumEditText.setTag(null);
                    return;
                }

                String currentText = editable.toString();
                if (!currentText.startsWith("+")) {
                    currentText = '+' + currentText;
                }
                // The first country in unsorted list order whose code starts the text wins, and
                // only when the text no longer starts with the flag already shown. Typing "+44..."
                // while the flag shows "+7" switches to the first entry whose code matches.
                if (mCountryLoader.isLoaded() && currentText.length() > 1) {
                    for (CCPCountry c : mCountryLoader.getNonSortedList()) {

                        if (currentText.startsWith(c.getPhoneCode()) && (mFlagCountry == null || !currentText.startsWith(mFlagCountry))) {
                            mCurrentCountry = c;
                            setFlag();
                            break;
                        }
                    }
                }
                // Next and the terms link appear only from 9 characters on, prefix included; for
                // example "+7" plus seven digits is exactly 9.
                requireView().findViewById(R.id.btnNext).setVisibility(editable.length() < 9 ? View.GONE : View.VISIBLE);
                requireView().findViewById(R.id.tvTerm).setVisibility(editable.length() < 9 ? View.GONE : View.VISIBLE);
            }
        };
        mPhoneNumEditText.addTextChangedListener(mPhoneNumTextWatcher);

        mCountryLoader.loadDataFromXML(view.getContext().getApplicationContext(), getDefaultLanguage());

        if (!mCountryLoader.isLoaded()) {
            // Falls back to the list named "country" when the language-specific list did not load.
            mCountryLoader.loadDataFromXML(view.getContext().getApplicationContext(), "country");
        }
        // The initial country comes from the view model's default; setFlag then setText fills both
        // the flag and the prefix before any user input.
        mCurrentCountry = mCountryLoader.getCountry(registrationSharedViewModel.getDefaultCountry());
        setFlag();
        setText();

        View clickConsumer = view.findViewById(R.id.rlClickConsumer);
        clickConsumer.setOnClickListener(v -> {
            Intent i = new Intent(requireActivity(), ActivityPhoneNumbers.class);
            i.putExtra("list", mCountryLoader.getSortedList());
            startActivityForResult(i, RC_PHONE);
        });
        btnNext = view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(v -> {
            // Disabled until requestSMSCode or the validation branch below re-enables it, which
            // blocks duplicate requests.
            btnNext.setEnabled(false);
            final String phoneNumber = mPhoneNumEditText.getText().toString();
            switch (registrationSharedViewModel.validatePhoneNum(phoneNumber)) {
                case VALID:
                    requestSMSCode();
                    break;
                case ACTIVE_COUNTDOWN:
                    // The remaining countdown in milliseconds is formatted as a UTC date, so 65000
                    // ms shows as "1:05" with no local time-zone offset.
                    SimpleDateFormat countdownFormat = new SimpleDateFormat("m:ss");
                    countdownFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    mBaseActivity.showToast(getString(R.string.info_resend_time, countdownFormat.format(new Date(registrationSharedViewModel.getRemainingCountdown()))));
                    btnNext.setEnabled(true);
                    break;
                case INVALID:
                    mPhoneNumEditText.setError(getString(R.string.error_invalid_phone_number));
                    btnNext.setEnabled(true);
                    break;
            }
        });
        view.findViewById(R.id.tvTerm).setOnClickListener(view1 -> {
            gotoFaq();
        });
        // Next is made available only while the network view model reports a connection.
        mBaseActivity.getNetworkViewModel().getSelected().observe(getViewLifecycleOwner(), isConnected -> {
            ViewHelper.setButtonAvailability(btnNext, (boolean) isConnected);
        });
    }
}
