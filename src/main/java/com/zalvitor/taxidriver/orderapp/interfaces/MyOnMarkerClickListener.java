/*
 * Callback that takes a MyMap.MyMarker and returns a boolean to its caller.
 */
package com.zalvitor.taxidriver.orderapp.interfaces;

import com.zalvitor.taxidriver.orderapp.util.MyMap;

public interface MyOnMarkerClickListener {
    boolean onMarkerClick(MyMap.MyMarker myMarker);
}
