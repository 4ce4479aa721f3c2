/*
 * Tracking screen for the ARRIVED status; after activity creation the advert is cleared through
 * the inherited step and again through its own call.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.tracking;

import android.os.Bundle;

import com.zalvitor.taxidriver.orderapp.enums.OrderType;

public class FragmentArrived extends FragmentAllocated {

    @Override
    protected OrderType getStatus() {
        return OrderType.ARRIVED;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        clearAdvert();
    }
}
