/*
 * Wraps a Maps LatLng and reads its latitude and longitude; the second constructor builds that
 * LatLng from raw degrees.
 */
package com.zalvitor.taxidriver.orderapp.util;

import com.google.android.gms.maps.model.LatLng;
import com.zalvitor.taxidriver.orderapp.model.MyLatLngBase;

public class MyLatLng extends MyLatLngBase<LatLng> {

    public MyLatLng(LatLng latLng) {
        super(latLng);
    }

    public MyLatLng(double latitude, double longitude) {
        this(new LatLng(latitude, longitude));
    }

    public double getLatitude() {
        return mLatLng.latitude;
    }

    public double getLongitude() {
        return mLatLng.longitude;
    }
}
