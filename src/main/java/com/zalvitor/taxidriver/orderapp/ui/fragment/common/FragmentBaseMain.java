/*
 * Extends the base fragment for screens hosted by `ActivityMain`. `onCreate` caches the host cast
 * to `ActivityMain`, and `onViewCreated` passes each view to `ActivityMain.setupFragmentView`.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.pickup.FragmentPickupPoint;

public class FragmentBaseMain extends FragmentBase {
    protected ActivityMain mActivityMain;
    // Tag for the purpose of logging.
    protected final String TAG = getClass().getSimpleName();

    public ActivityMain getActivityMain() {
        return (ActivityMain) getActivity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast assumes the host is an `ActivityMain`. It runs after the base class has cached
        // `mBaseActivity`.
        mActivityMain = getActivityMain();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is false only for `FragmentPickupPoint` and its subclasses; every other
        // fragment passes true.
        ActivityMain.setupFragmentView(view, !(this instanceof FragmentPickupPoint));
    }
}
