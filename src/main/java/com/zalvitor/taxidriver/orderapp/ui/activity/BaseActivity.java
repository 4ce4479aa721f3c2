/*
 * Base for the app's activities. On top of BaseMapActivity's location handling it adds locale
 * wrapping, network tracking, a shared ViewModel factory, and dialog, toast and server-message
 * helpers. Merlin callbacks feed NetworkViewModel's availability flag, which onStart first sets
 * from MerlinsBeard. The showAlertDialog overloads turn resource ids and defaults into strings and
 * all end in the nine-argument version that builds the dialog. skipToProcess and showMessage form
 * the gate that server-response listeners pass through before reading a response.
 */
package com.zalvitor.taxidriver.orderapp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.VolleyError;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonMessage;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.NetworkViewModel;
import com.zalvitor.taxidriver.orderapp.util.LocaleHelper;
import logging.AppLogger;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;

/**
 * Use it for every activity.
 */
public abstract class BaseActivity extends BaseMapActivity implements Connectable, Disconnectable {
    /**
     * Request code used when isGpsEnabled opens the location settings screen.
     */
    static final int RC_LOCATION = 183;
    final String TAG = getClass().getSimpleName();
    private Merlin mMerlin;
    private MerlinsBeard mMerlinBeard;
    private SavedStateViewModelFactory mSavedStateViewModelFactory;


    /**
     * Built on first use and reused afterwards; synchronized so that two callers never create two
     * factories. This activity is its saved-state owner, and the App instance is its application.
     */
    private synchronized ViewModelProvider.Factory getSavedStateViewModelFactory() {
        if (mSavedStateViewModelFactory == null) {
            mSavedStateViewModelFactory = new SavedStateViewModelFactory(App.getInstance(), this);
        }
        return mSavedStateViewModelFactory;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every activity's base context passes through LocaleHelper, so resources resolve in the
        // locale it applies.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void finish() {
        super.finish();
    }

    public NetworkViewModel getNetworkViewModel() {
        return getViewProvider(NetworkViewModel.class);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T getViewProvider(Class<T> clazz) {
        // Every view model, NetworkViewModel included, is obtained through this activity's single
        // saved-state factory.
        ViewModelProvider viewModelProvider = ViewModelProviders.of(this, getSavedStateViewModelFactory());
        return viewModelProvider.get(clazz);
    }

    public boolean isGpsEnabled() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The current provider state is returned immediately. When it is off, a dialog is also
        // shown, and any outcome of the settings screen comes later through RC_LOCATION rather
        // than through this return value.
        boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            // A title of 0 means no title. The "no" button has an empty listener, so it only
            // closes the dialog.
            showAlertDialog(0, AppResources.string.message_location_off, android.R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, AppResources.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, RC_LOCATION);
                }
            });
        }
        return gpsEnabled;
    }

    @Override
    public void onConnect() {
        // Posted to the UI thread so the view model is always updated on the main thread,
        // whichever thread delivers the callback.
        runOnUiThread(() -> getNetworkViewModel().setAvailability(true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mMerlin == null) {
            mMerlin = new Merlin.Builder()
                    .withConnectableCallbacks()
                    .withDisconnectableCallbacks()
                    .build(this);

        }
        mMerlinBeard = new MerlinsBeard.Builder()
                .build(this);
    }

    @Override
    public void onDisconnect() {
        runOnUiThread(() -> getNetworkViewModel().setAvailability(false));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMerlin.bind();
        // When mMerlinBeard.isConnected() is false, availability is set to false before the
        // registerConnectable(this) and registerDisconnectable(this) calls below, so
        // NetworkViewModel has a value before any Merlin callback arrives.
        if (!mMerlinBeard.isConnected()) {
            getNetworkViewModel().setAvailability(false);
        }
        mMerlin.registerConnectable(this);
        mMerlin.registerDisconnectable(this);
    }

    @Override
    protected void onStop() {
        mMerlin.unbind();
        super.onStop();
    }

    void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public void showAlertDialog(@StringRes int title, @StringRes int message, String rightButton, @Nullable DialogInterface.OnClickListener clickLeft) {
        // The single button text and its listener go into the right-button slot; the left slot
        // stays empty.
        showAlertDialog(title, message, null, null, rightButton, clickLeft);
    }

    public void showAlertDialog(int title, int message, int leftButtonText, DialogInterface.OnClickListener clickLeft,
                                int rightButtonText, DialogInterface.OnClickListener clickRight) {
        // Any id of 0 becomes null. For the title and message that means none is shown; for a
        // button it means the button is left out.
        this.showAlertDialog(title == 0 ? null : getString(title), message == 0 ? null : getString(message),
                leftButtonText == 0 ? null : getString(leftButtonText), clickLeft,
                rightButtonText == 0 ? null : getString(rightButtonText), clickRight, null, null);
    }

    public void showAlertDialog(String title,
                                String message,
                                @Nullable String leftButtonText,
                                @Nullable DialogInterface.OnClickListener clickLeft) {
        // Despite its parameter names, the one button is placed in the right-button slot, the same
        // as in the four-argument int overload.
        showAlertDialog(title, message, null, null, leftButtonText, clickLeft, null, null);
    }

    public void showAlertDialog(@StringRes int title, @StringRes int message,
                                String leftButtonText, DialogInterface.OnClickListener clickLeft,
                                String rightButtonText, DialogInterface.OnClickListener clickRight) {
        // Only the title is checked for 0 here. The message id is always passed to getString, so
        // it must be a real string resource.
        this.showAlertDialog(title == 0 ? null : getString(title), getString(message),
                leftButtonText, clickLeft, rightButtonText, clickRight, null, null);
    }

    public void showAlertDialog(String title, String message,
                                @Nullable String leftButtonText, @Nullable DialogInterface.OnClickListener clickLeft,
                                @Nullable String rightButtonText, @Nullable DialogInterface.OnClickListener clickRight,
                                @Nullable String neutralButtonText, @Nullable DialogInterface.OnClickListener clickNeutral) {
        showAlertDialog(title, message, leftButtonText, clickLeft, rightButtonText, clickRight, neutralButtonText, clickNeutral, null);
    }

    public void showAlertDialog(String title, String message,
                                @Nullable String leftButtonText, @Nullable DialogInterface.OnClickListener clickLeft,
                                @Nullable String rightButtonText, @Nullable DialogInterface.OnClickListener clickRight,
                                @Nullable String neutralButtonText, @Nullable DialogInterface.OnClickListener clickNeutral,
                                DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message);
        // Each button is added only when its text is non-empty. A null or "" text drops the button
        // together with its listener.
        if (!TextUtils.isEmpty(leftButtonText)) {
            builder.setNegativeButton(leftButtonText, clickLeft);
        }
        if (!TextUtils.isEmpty(rightButtonText)) {
            builder.setPositiveButton(rightButtonText, clickRight);
        }
        if (!TextUtils.isEmpty(neutralButtonText)) {
            builder.setNeutralButton(neutralButtonText, clickNeutral);
        }
        if (dismissListener != null) {
            builder.setOnDismissListener(dismissListener);
        }
        final AlertDialog dialog = builder.create();
        // Button colours are set in two places: in the show listener and by the two calls after
        // show(). The latter make the negative button gray and the positive one red.
        dialog.setOnShowListener(di -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, AppResources.color.alert_dialog_positive_button_color));
            dialog.getButton(
                    DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, AppResources.color.alert_dialog_negative_button_color));
        });
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
    }

    public void debugToast(String... message) {
    }

    public void getBaseErrorListener(VolleyError error) {
    }

    public void showMessage(GsonMessage message) {
        showMessage(message, null);
    }

    public void showMessage(GsonMessage message, @Nullable DialogInterface.OnClickListener listener) {
        if (message == null) return;
        // Both text and type must be non-empty; otherwise the whole message is logged as an error
        // and nothing is shown.
        if (!TextUtils.isEmpty(message.message) && !TextUtils.isEmpty(message.type)) {
            switch (message.type) {
                // DEVELOPER messages are accepted but never displayed.
                case "DEVELOPER":
                    break;
                case "CONFIRM":
                    // CONFIRM shows the message's title and text with a single OK button in the
                    // right slot, wired to the caller's listener.
                    showAlertDialog(
                            message.title, message.message,
                            null,
                            null,
                            getString(android.R.string.ok),
                            listener,
                            null, null);
                    break;
                case "TOAST":
                    showToast(message.message);
                    break;
                default:
                    AppLogger.logError("showMessage: type error: " + message.type);
                    break;
            }
        } else {
            AppLogger.logError("showMessage: " + message);
        }
    }

    public boolean skipToProcess(ServerResponse response) {
        return skipToProcess(response, true);
    }

    /**
     * Returns true, meaning the caller should stop, when the activity is finishing or the response
     * is invalid. Otherwise it returns false, first showing the response's first app message when
     * showFirstAppMessage is set; showMessage ignores a null message.
     */
    public boolean skipToProcess(ServerResponse response, boolean showFirstAppMessage) {
        if (isFinishing()) return true;
        if (!response.isValid()) {
            return true;
        }
        if (showFirstAppMessage) {
            showMessage(response.getFirstAppMessage());
        }
        return false;
    }

    public void showToast(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showAlertDialog(String title, String message,
                                @Nullable String leftButtonText, @Nullable DialogInterface.OnClickListener clickLeft,
                                DialogInterface.OnDismissListener dismissListener) {
        showAlertDialog(title, message, null, null, leftButtonText, clickLeft, null, null, dismissListener);
    }

    public void todoToast(String... message) {
        debugToast("TODO", message == null || message.length < 1 ? "" : ": " + message[0]);
    }

}
