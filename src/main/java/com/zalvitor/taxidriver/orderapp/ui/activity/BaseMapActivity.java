/*
 * Gives activities a fused location client and a location refresh. refreshLocation requests
 * updates, and its callback stores the result as lastLoc and passes it to the caller's
 * EndLocationRefresh. The client is created in onCreate, so refreshLocation must not be called
 * before then.
 */
package com.zalvitor.taxidriver.orderapp.ui.activity;

import X3.b_2;
import X3.e_2;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.zalvitor.taxidriver.orderapp.interfaces.EndLocationRefresh;

/**
 * Activity with common location management.
 */
public class BaseMapActivity extends AppCompatActivity {

    /**
     * Null until the first refresh delivers a result.
     */
    private Location lastLoc;

    public Location getLastLoc() {
        return lastLoc;
    }

    public b_2 mFusedLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFusedLocationClient = e_2.a(this);
    }

    public void refreshLocation(EndLocationRefresh endLocationRefresh) {
        refreshLocation(new X3.d_2() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // The callback passes itself to mFusedLocationClient.a before lastLoc is
                // overwritten and handed to endRefresh.
                mFusedLocationClient.a(this);
                lastLoc = locationResult.i();
                endLocationRefresh.endRefresh(lastLoc);
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void refreshLocation(X3.d_2 locationCallback) {
        LocationRequest locationRequest = LocationRequest.i()
                .A(100);
        // Results arrive on Looper.myLooper(), the calling thread's looper, so this must be called
        // from a thread that has one, such as the main thread.
        mFusedLocationClient.b(locationRequest, locationCallback, Looper.myLooper());
    }

}
