/*
 * Once location permission is granted and the network is available, fetches routing information
 * and then login information from the server. The login response is handed to SplashScreenActivity
 * no sooner than SPLASH_SCREEN_DURATION after the network became available. Without the
 * permission, it switches to the permission screen after one second. onResume drives the flow by
 * observing the network view model's selected LiveData: each true value restarts the timer, hides
 * the network icon, starts the progress animation and issues the requests, while false stops the
 * animation. The views are bound in onViewCreated, which runs before onResume uses them.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.init.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.GsonHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonRequestGetLoginInformation;
import com.zalvitor.taxidriver.orderapp.ui.activity.SplashScreenActivity;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;
import com.zalvitor.taxidriver.orderapp.ui.view.ImageViewProgress;

public class FragmentSplash extends FragmentBase {
    /**
     * Minimum time, in milliseconds, from the network becoming available to the hand-off of the
     * login response.
     */
    private static final long SPLASH_SCREEN_DURATION = 2000L;
    /**
     * An elapsedRealtime timestamp, which is monotonic and unaffected by wall-clock changes; it is
     * set each time the network reports true.
     */
    private long mStartThisScreen;
    private View ivNetwork;
    private ImageViewProgress ivProgress;
    private boolean mNetworkObserved;

    private void afterHasAllPermissions() {
        CommunicatorHelper.getRoutingInformation(
                (ServerResponse serverRoutingInformation) -> {
                    // When skipToProcess returns true, the chain ends at that point.
                    if (skipToProcess(serverRoutingInformation)) return;
                    // If the first app status is not OK, the progress animation stops, login
                    // information is never requested and the screen stays as it is.
                    if (serverRoutingInformation.getFirstAppStatus().isOk()) {
                        CommunicatorHelper.getLoginInformation(
                                new GsonRequestGetLoginInformation(GsonHelper.getUserId()),
                                (ServerResponse serverLoginInformation) -> {
                                    if (skipToProcess(serverLoginInformation)) return;
                                    // The remaining wait is the duration minus the time already
                                    // spent. For example, if the timer started at 10000 and the
                                    // response arrives at 10500, the delay is 2000 − 500 = 1500
                                    // ms; if it arrives at 13000, the result of −1000 is clamped
                                    // to 0 and the hand-off happens at once.
                                    long duration = SPLASH_SCREEN_DURATION - (SystemClock.elapsedRealtime() - mStartThisScreen);
                                    if (duration < 0) duration = 0;
                                    // The response can arrive after the fragment is detached, and
                                    // requireView would then throw. The activity check inside the
                                    // delayed block covers the activity finishing during the wait.
                                    if (isAdded()) {
                                        requireView().postDelayed(() -> {
                                            SplashScreenActivity activity = getSpashScreenActivity();
                                            if (activity != null && !activity.isFinishing()) {
                                                activity.handleLoginResponse(serverLoginInformation);
                                            }
                                        }, duration);
                                    }
                                },
                                this::getBaseErrorListener);
                    } else {
                        ivProgress.stopAnimation();
                    }
                }, this::getBaseErrorListener);
    }

    private SplashScreenActivity getSpashScreenActivity() {
        return (SplashScreenActivity) getActivity();
    }

    private boolean hasAllPermission() {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission is re-checked on every resume, so coming back from the permission screen with
        // the grant shows the progress view.
        ivProgress.setVisibility(hasAllPermission() ? View.VISIBLE : View.INVISIBLE);
        if (hasAllPermission()) {
            if (!mNetworkObserved) {
            mNetworkObserved = true;
            // LiveData delivers its current value when the observer becomes active, so a network
            // state that is already true starts the requests immediately.
            getSpashScreenActivity().getNetworkViewModel().getSelected().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean selected) {
                    if (!isAdded()) return;
                    ivProgress.post(() -> {
                        if (selected) {
                            mStartThisScreen = SystemClock.elapsedRealtime();
                            afterHasAllPermissions();
                            ivNetwork.setVisibility(View.GONE);
                            ivProgress.startAnimation();
                        } else {
                            ivProgress.stopAnimation();
                        }
                    });
                }
            });
            }

        } else {
            // The isAdded check inside the delayed block skips the switch if the fragment was
            // removed during the one-second wait.
            requireView().postDelayed(() -> {
                if (isAdded()) {
                    getSpashScreenActivity().goToPermission();
                }
            }, 1000);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivProgress = view.findViewById(R.id.ivProgress);
        ivNetwork = view.findViewById(R.id.ivNetwork);
        mNetworkObserved = false;
    }
}
