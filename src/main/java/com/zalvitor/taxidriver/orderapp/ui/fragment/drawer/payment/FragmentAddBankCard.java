/*
 * Registers a bank card in a WebView and then polls the server until the registration is settled.
 * Each page load uses a new random key, stored through PreferenceHelper, together with the active
 * user id. When a "backref.php" return page shows a successful RT parameter, the fragment shows a
 * pending message and polls through CommunicatorHelper. A PENDING result schedules the next poll
 * five seconds later. SUCCESS saves the card to the local database and opens the add-payment
 * screen, while FAILED shows an error. The flag isPollingForCardData, the stored key and mRunnable
 * are shared by the WebView callbacks, server responses and lifecycle methods, so a pause cancels
 * a queued poll and a resume restarts it.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.CardType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCardPoll;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentSettings;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseEcardRegistration;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.payment.PaymentCommonViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;
import com.zalvitor.taxidriver.orderapp.util.DebugHelper;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import logging.AppLogger;

/**
 * Add (register) a bankcard webview fragment.
 */
public class FragmentAddBankCard extends FragmentBase implements Response.Listener<ServerResponse> {

    /**
     * Passed to DebugHelper together with every finished page URL.
     */
    private static final String TAG = "FragmentAddBankCard";

    private WebView mWebView;

    private PaymentCommonViewModel paymentCommonViewModel;

    /**
     * Set when a successful return page is seen or a poll answers PENDING. It is cleared on every
     * final result, error or page reload, and it tells onResume whether to resume polling.
     */
    private boolean isPollingForCardData;

    /**
     * Created in onCreate, so it posts to the looper of the thread running onCreate.
     */
    private Handler mHandler;
    /**
     * The poll queued after a PENDING response. It is kept so onPause can cancel it, and it is
     * null when nothing is queued.
     */
    private Runnable mRunnable;

    public FragmentAddBankCard() {

    }

    /**
     * Results arrive in onResponse, and network errors go to getBaseErrorListener.
     */
    private void executeCardPollingRequest() {
        CommunicatorHelper.pollCardRegistration(this, this::getBaseErrorListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.fragment_add_bankcard_webview, null);
    }

    @Override
    public void onPause() {
        if (mRunnable != null) {
            // Cancelling the queued poll stops requests while the fragment is paused. onResume
            // then polls at once instead of rescheduling.
            mHandler.removeCallbacks(mRunnable);
        }
        mRunnable = null;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPollingForCardData) {
            // An empty key means the registration was already finished or cleared, so a fresh page
            // is loaded instead of polling.
            if (TextUtils.isEmpty(PreferenceHelper.getBankcardKey())) {
                isPollingForCardData = false;
                loadDefaultUrl();
            } else {
                executeCardPollingRequest();
            }
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        paymentCommonViewModel = new ViewModelProvider(requireActivity()).get(PaymentCommonViewModel.class);
        // The callback is enabled and tied to the view lifecycle, so back presses are swallowed
        // only while this view exists.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back presses are consumed while this screen is shown
            }
        });
        mWebView = view.findViewById(AppResources.id.webViewAddBankcard);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Every new view starts a new registration with a new key.
        loadDefaultUrl();
    }

    @Override
    public void onResponse(ServerResponse response) {

        // Clears the reference to any queued poll, because a response has now arrived; a PENDING
        // result queues a new one below.
        mRunnable = null;
        if (skipToProcess(response)) {
            return;
        }

        // requireNonNull throws if the first response object cannot be read as a registration
        // result, so no status is acted on.
        GsonCardPoll cardPoll = Objects.requireNonNull(response.getObject(0, GsonResponseEcardRegistration.class)).cardPoll;

        switch (cardPoll.getStatus()) {
            case SUCCESS:
                // showBackBtn(true) also navigates to the add-payment destination.
                showBackBtn(true);
                ((ActivityMain) requireActivity()).hideLoadingOverride();
                isPollingForCardData = false;
                AppLogger.debug("Registration has been success");
                // Clearing the key ends this registration, so a later onResume will not poll
                // again.
                PreferenceHelper.setBankcardKey(null);
                // put card to db
                CardModel cardModel = new CardModel(cardPoll.getCard().token, cardPoll.getCard().mask,
                        cardPoll.getCard().expiration, cardPoll.getCard().type, null, "");
                AppDatabase
                        .getAppDatabase(App.getInstance())
                        .cardDao()
                        .insertAll(cardModel);
                NavHostFragment.findNavController(this).navigate(AppResources.id.action_goto_add_payment);
                break;
            case FAILED:
                showBackBtn(true);
                ((ActivityMain) requireActivity()).hideLoadingOverride();
                AppLogger.error("Registration is failed");
                isPollingForCardData = false;
                PreferenceHelper.setBankcardKey(null);
                showInfo(AppResources.string.error_card_record_failed, null);
                break;
            case PENDING:
                AppLogger.debug("The action has been pending.");
                isPollingForCardData = true;
                mRunnable = this::executeCardPollingRequest;
                // For example, a PENDING response at t=0 triggers the next poll at t=5 s, unless
                // onPause removes it first.
                mHandler.postDelayed(mRunnable, 5000);
                break;
        }
    }

    @Override
    public void getBaseErrorListener(VolleyError error) {
        super.getBaseErrorListener(error);

        AppLogger.error("onErrorResponse " + error.getMessage());
        // A network error ends polling, and pressing OK in the dialog reloads the page with a new
        // key.
        isPollingForCardData = false;
        showInfo(AppResources.string.error_card_record_failed, this::loadDefaultUrl);
        ((ActivityMain) requireActivity()).hideLoadingOverride();
    }

    /**
     * Loads the bankcard registration page with a fresh registration key.
     */
    private void loadDefaultUrl() {

        isPollingForCardData = false;
        // A new UUID on every load ties the page and the later polls to this attempt only. It is
        // stored so that onResume and the polls can find it.
        String randomKey = UUID.randomUUID().toString();
        PreferenceHelper.setBankcardKey(randomKey);
        String baseUrl = null;
        GsonPaymentSettings[] settings = App.getAppSettings().getPaymentSettings();
        // The base URL is taken from the first payment setting whose type equals the BANKCARD enum
        // name.
        for (GsonPaymentSettings setting : settings) {
            if (CardType.BANKCARD.name().equals(setting.getType())) {
                baseUrl = setting.getDetail();
                break;
            }
        }
        // No separator is added, so baseUrl must end with a slash. For example, a baseUrl of
        // "base/" gives "base/index.php?key=K&user_token=U".
        String url = String.format("%sindex.php?key=%s&user_token=%s", baseUrl, randomKey, PreferenceHelper.getActiveUID());
        mWebView.loadUrl(url);
    }

    /**
     * Watches navigation inside the WebView to detect the return and timeout pages and to send
     * some links outside the app.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = String.valueOf(request.getUrl());
            // PDF links and URLs containing the matched host path open through ACTION_VIEW, and
            // returning true keeps the WebView from loading them. Returning false lets the WebView
            // load every other URL itself.
            if (url.endsWith(".pdf") || url.contains("simplepay.hu/vasarlo-aff")) {
                Intent i = new Intent(Intent.ACTION_VIEW, request.getUrl());
                view.getContext().startActivity(i);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            AppLogger.debug("Url loaded: " + url);
            // A null URL is reported with a message in its place and is not parsed.
            if (url == null) {
                postPageFinished("Return URL was null");
                return;
            }
            postPageFinished(url);

            // Only the last path segment, including its query string, is examined. For example,
            // ".../backref.php?RT=x" gives "backref.php?RT=x".
            String[] urlPieces = url.split("/");
            if (urlPieces.length > 0) {
                String lastPiece = urlPieces[urlPieces.length - 1];
                if (lastPiece.startsWith("backref.php")){
                    AppLogger.debug("Card success or error: " + lastPiece);

                    try {
                        // Removing the "backref.php?" prefix leaves only the query string for
                        // splitQuery.
                        Map<String, String> pairs = splitQuery(lastPiece.replace("backref.php?", ""));

                        String sRtOk = pairs.get("RT");

                        boolean rtSuccess = false;
                        if (sRtOk != null) {
                            sRtOk = sRtOk.trim();
                            AppLogger.debug("RT param is: " + sRtOk);
                            // After trimming, a value ending in "NOK" (such as "x NOK") means
                            // failure, and any other value (such as "x OK") means success. A
                            // missing RT parameter also counts as failure.
                            rtSuccess = !sRtOk.endsWith("NOK");
                        }
                        AppLogger.debug("RT param success: " + rtSuccess);
                        // The WebView is hidden for every outcome, because the next step is either
                        // a poll or a dialog.
                        mWebView.setVisibility(View.INVISIBLE);
                        if (rtSuccess) {
                            AppLogger.debug("Card record is success");
                            ((ActivityMain) requireActivity()).showLoadingOverlay();
                            // The flag is set before the first poll, so a pause followed by a
                            // resume continues polling.
                            isPollingForCardData = true;
                            // The time shown in the pending message is formatted with the device
                            // locale.
                            String formattedDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
                            showInfo(String.format(Locale.getDefault(), getString(AppResources.string.info_card_record_pending), formattedDateTime), null);
                            executeCardPollingRequest();
                        } else {
                            AppLogger.error("Card record is error");
                            isPollingForCardData = false;
                            PreferenceHelper.setBankcardKey(null);
                            showInfo(AppResources.string.error_card_record_failed, () -> loadDefaultUrl());
                        }
                    } catch (UnsupportedEncodingException e) {
                        ((ActivityMain) requireActivity()).hideLoadingOverride();
                        AppLogger.error("Exception caught: " + e.toString());
                        isPollingForCardData = false;
                        showInfo(AppResources.string.error_card_record_failed_exception, () -> loadDefaultUrl());
                    }

                    // After a failure or an exception the screen is popped and add-payment is
                    // opened again. After success, navigation waits for the poll result.
                    if (!isPollingForCardData) {
                        NavHostFragment.findNavController(FragmentAddBankCard.this).popBackStack();
                        NavHostFragment.findNavController(FragmentAddBankCard.this).navigate(AppResources.id.action_to_add_payment);
                    }

                } else if (lastPiece.startsWith("timeout.php")) {
                    // A timeout page shows a dialog whose OK button reloads the page with a new
                    // key, without leaving the screen.
                    isPollingForCardData = false;
                    showInfo(getString(AppResources.string.error_card_record_timeout), () -> loadDefaultUrl());
                }
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Once the pre-return page starts loading, back navigation and the up button stay
            // disabled until a poll returns SUCCESS or FAILED.
            if (url.contains("backref_pre.php")) {
                showBackBtn(false);
            }
        }
    }

    private void postPageFinished(String url) {
        DebugHelper.onSumUpCreateTokenResult(TAG, url);
    }

    private void showBackBtn(boolean visible) {
        // The view model is scoped to the activity, so other fragments see whether navigation is
        // allowed.
        paymentCommonViewModel.setNavigationEnabled(visible);
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(visible);
        }
        // Showing the button also moves to the add-payment destination.
        if (visible) {
            NavHostFragment.findNavController(this).navigate(AppResources.id.action_goto_add_payment);
        }
    }

    /**
     * Splits the query on "&" and uses the first "=" in each pair to separate key and value, then
     * URL-decodes both as UTF-8. A repeated key keeps its last value, and LinkedHashMap keeps the
     * order of first appearance. For example, "RT=a%20b&x=1" gives {RT="a b", x="1"}.
     */
    private static Map<String, String> splitQuery(String query)
            throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<>();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"),
                    URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return query_pairs;
    }

    private void showInfo(int message, Runnable buttonClicked) {
        // getString needs an attached fragment, so when the fragment is detached the message is
        // dropped and the callback never runs.
        if (isAdded()) {
            showInfo(getString(message), buttonClicked);
        }
    }

    private void showInfo(String message, Runnable buttonClicked) {
        // The OK button runs the optional callback, and a null callback only closes the dialog.
        mBaseActivity.showAlertDialog(null, message, getString(android.R.string.ok), (dialogInterface, i) -> {
            if (buttonClicked != null) {
                buttonClicked.run();
            }
        });
    }
}
