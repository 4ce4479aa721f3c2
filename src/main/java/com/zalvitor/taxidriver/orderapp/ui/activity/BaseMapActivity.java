/*
 * Gives activities a fused location client and a location refresh. refreshLocation requests
 * updates, and its callback stores the result as lastLoc and passes it to the caller's
 * EndLocationRefresh. The client is created in onCreate, so refreshLocation must not be called
 * before then.
 */
package com.zalvitor.taxidriver.orderapp.ui.activity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationCallback;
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

    public FusedLocationProviderClient mFusedLocationClient;

    private final List<LocationCallback> pendingCallbacks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    protected void onDestroy() {
        for (LocationCallback callback : pendingCallbacks) {
            mFusedLocationClient.removeLocationUpdates(callback);
        }
        pendingCallbacks.clear();
        super.onDestroy();
    }

    public void refreshLocation(EndLocationRefresh endLocationRefresh) {
        refreshLocation(new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // The callback passes itself to mFusedLocationClient.removeLocationUpdates before lastLoc is
                // overwritten and handed to endRefresh.
                mFusedLocationClient.removeLocationUpdates(this);
                pendingCallbacks.remove(this);
                lastLoc = locationResult.getLastLocation();
                endLocationRefresh.endRefresh(lastLoc);
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void refreshLocation(LocationCallback locationCallback) {
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(100);
        // Results arrive on Looper.myLooper(), the calling thread's looper, so this must be called
        // from a thread that has one, such as the main thread.
        pendingCallbacks.add(locationCallback);
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

}
