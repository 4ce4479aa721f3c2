/*
 * Shows the splash screen, makes sure push notifications are ready, and routes the user according
 * to the action in a login server response. handleLoginResponse checks the response step by step
 * and stops with a log entry on the first null or invalid part. It then switches on the first
 * action to navigate inside the splash navigation graph, show a message, or open the main screen.
 * The START route goes through handleB2BStart, which may open profile selection instead of the
 * main screen. mNavController is assigned in onCreate and must exist before any navigating method
 * runs.
 */
package com.zalvitor.taxidriver.orderapp.ui.activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetUserProfiles;
import com.zalvitor.taxidriver.orderapp.interfaces.VoidVoidCallback;
import com.zalvitor.taxidriver.orderapp.service.PushService;
import com.zalvitor.taxidriver.orderapp.util.CrashHelper;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import injection.ActivityContextInjector;
import logging.AppLogger;

public class SplashScreenActivity extends BaseActivity {
    private NavController mNavController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityContextInjector.inject(this);
        super.onCreate(savedInstanceState);

        // A push token is generated only when none is stored, but the notification channel is
        // created on every launch.
        if (TextUtils.isEmpty(PreferenceHelper.getPushToken())) {
            PushService.generatePushToken();
        }
        PushService.createNotificationChannel(this);

        setFullScreen();

        setContentView(AppResources.layout.activity_splash);
        // The controller can only be found after setContentView, because the nav host fragment
        // exists only once the layout is inflated.
        mNavController = Navigation.findNavController(this, AppResources.id.nav_host_fragment_splash);
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity instead of popping the navigation back stack.
        finish();
    }

    public void goBackToSplash() {
        mNavController.navigate(AppResources.id.navigation_splash);
    }

    /**
     * The multiple-profiles flag is reset first, so it reflects only this check. The callback runs
     * when B2B is off, or when the parsed profiles are null or number at most one. When
     * skipToProcess returns true, neither the callback nor the selection screen runs. Request
     * errors go to getBaseErrorListener.
     */
    private void handleB2BStart(VoidVoidCallback callback) {
        App.setMultipleB2BProfilesAvailable(false);
        if (App.b2bEnabled()) {
            CommunicatorHelper.getUserProfiles(serverResponse -> {
                if (skipToProcess(serverResponse)) return;

                GsonResponseGetUserProfiles object = serverResponse.getObject(0, GsonResponseGetUserProfiles.class);
                // For example, two profiles pass the whole array to B2BProfileSelectionActivity
                // under the string-resource key and finish the splash. One profile runs the
                // callback instead.
                if (object != null && object.getUserProfiles().length > 1) {
                    App.setMultipleB2BProfilesAvailable(true);
                    Intent intent = new Intent(this, B2BProfileSelectionActivity.class);
                    intent.putExtra(getString(AppResources.string.userProfilesResourceName), object.getUserProfiles());
                    startActivity(intent);
                    finish();
                } else {
                    callback.apply();
                }
            }, this::getBaseErrorListener);
        } else {
            callback.apply();
        }

    }

    public void goToPermission() {
        mNavController.navigate(AppResources.id.nav_action_splash_to_permission);
    }

    /**
     * Each guard returns early, so a null response, an invalid response, a missing first response
     * base or a null action never reaches the switch.
     */
    public void handleLoginResponse(ServerResponse serverResponse) {
        if (serverResponse == null) {
            CrashHelper.getInstance().log("handleLoginResponse null response");
            return;
        }

        if (!serverResponse.isValid()) {
            AppLogger.error("wrong response");
            return;
        }

        if (serverResponse.getFirstResponseBase() == null) {
            CrashHelper.getInstance().log("handleLoginResponse null first response");
            return;
        }

        // The status only chooses the log level. A non-OK status still falls through to the action
        // switch.
        if (serverResponse.getFirstResponseBase().isStatusOk()) {
            AppLogger.info("response action: " + serverResponse.getFirstResponseBase().getAction());
        } else {
            AppLogger.error("response: " + serverResponse);
        }

        if (serverResponse.getFirstResponseBase().getAction() == null) {
            CrashHelper.getInstance().log("handleLoginResponse null action");
            return;
        }

        "handleLoginResponse: ".concat(serverResponse.getFirstResponseBase().getAction().toString());

        switch (serverResponse.getFirstResponseBase().getAction()) {
            case REGISTER_USER:
                App.resetUser();
                mNavController.navigate(AppResources.id.startSignin);
                finish();
                break;
            case GET_USER_DATA:
                mNavController.navigate(AppResources.id.nav_activity_create_profile);
                finish();
                break;
            case MESSAGE:
                showMessage(serverResponse.getFirstAppMessage());
                break;
            case START:
                // ActivityMain is started only after the B2B check, because the B2B branch may
                // start profile selection and finish instead.
                handleB2BStart(() -> {
                    startActivity(new Intent(this, ActivityMain.class));
                    finish();
                });
                break;
            case REGISTER_CARD:
                mNavController.navigate(AppResources.id.paymentFragment);
                finish();
                break;
            case UNKNOWN:
                // For UNKNOWN, the raw action text is read from the first app status, not from the
                // response base.
                AppLogger.error("unknown action: " + serverResponse.getFirstAppStatus().getRawAction());
                break;
            default:
                AppLogger.error("unhandled action: " + serverResponse.getFirstResponseBase().getAction());
        }
    }
}
