/*
 * Two methods, each returning a View built for a given MyMap.MyMarker.
 */
package com.zalvitor.taxidriver.orderapp.interfaces;

import android.view.View;

import com.zalvitor.taxidriver.orderapp.util.MyMap;

public interface MyInfoWindowAdapter {
    View getInfoContents(MyMap.MyMarker myMarker);
    View getInfoWindow(MyMap.MyMarker myMarker);
}
