/*
 * Tracking screen for the ONGOING status; it starts advert polling on every resume, and the base
 * class cancels that polling on pause.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.tracking;

import com.zalvitor.taxidriver.orderapp.enums.OrderType;

public class FragmentOngoing extends FragmentAllocated {

    @Override
    protected OrderType getStatus() {
        return OrderType.ONGOING;
    }

    @Override
    public void onResume() {
        super.onResume();
        startAdvertPolling();
    }
}
