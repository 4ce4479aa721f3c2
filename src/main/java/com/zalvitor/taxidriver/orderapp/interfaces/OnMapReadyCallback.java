/*
 * Callback that receives a MyMap instance through its single onMapReady method.
 */
package com.zalvitor.taxidriver.orderapp.interfaces;

import com.zalvitor.taxidriver.orderapp.util.MyMap;

public interface OnMapReadyCallback {
    void onMapReady(MyMap myMap);
}
