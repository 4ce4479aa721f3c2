/*
 * Tracking screen for the PAYMENT_REQUEST status; once its view is created it tells ActivityMain
 * to start payment, and base polling draws neither route nor cars for this status.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.tracking;

import android.os.Bundle;
import android.view.View;

import com.zalvitor.taxidriver.orderapp.enums.OrderType;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;

public class FragmentPayment extends FragmentAllocated {

    @Override
    protected OrderType getStatus() {
        return OrderType.PAYMENT_REQUEST;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActivityMain) getActivity()).startPayment();
    }
}
