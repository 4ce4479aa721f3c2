/*
 * Tracking screen for the SEARCHING status with its own layout. When the map is ready it turns off
 * the my-location layer and button, and it starts advert polling on every resume. For this class
 * the base polling draws only the pickup marker instead of every stop.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.tracking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.enums.OrderType;
import com.zalvitor.taxidriver.orderapp.util.MyMap;

public class FragmentSearching extends FragmentTrackingBase {

    @Override
    protected OrderType getStatus() {
        return OrderType.SEARCHING;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container supplies layout params and the fragment manager
        // attaches the view.
        return inflater.inflate(R.layout.fragment_searching, container, false);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(MyMap map) {
        super.onMapReady(map);
        // Both the button and the location layer are turned off after the base setup, so this
        // screen shows neither.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        startAdvertPolling();
    }
}
