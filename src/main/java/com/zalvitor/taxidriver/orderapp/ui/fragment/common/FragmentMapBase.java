/*
 * Base for fragments that show a `MyMap`. `onViewCreated` starts map initialisation with this
 * fragment as the callback. `onMapReady` stores the map, styles it, turns on the location layer
 * and registers the camera listeners. Each time the camera stops, its target is saved in
 * `mPosition` and replayed onto the next map delivered, so a recreated view reopens where the user
 * left it. Markers added through `addMarker` are also kept in `mMarkers`, so `clearMap` can empty
 * both; methods that use `myMap` assume `onMapReady` has already run.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.common;

import logging.AppLogger;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.interfaces.EndLocationRefresh;
import com.zalvitor.taxidriver.orderapp.interfaces.OnCameraIdleListener;
import com.zalvitor.taxidriver.orderapp.interfaces.OnMapReadyCallback;
import com.zalvitor.taxidriver.orderapp.util.MyLatLng;
import com.zalvitor.taxidriver.orderapp.util.MyMap;

import java.util.ArrayDeque;

public class FragmentMapBase extends FragmentBase implements OnMapReadyCallback, OnCameraIdleListener, MyMap.OnCameraMoveStartedListener {

    protected MyMap myMap;
    /**
     * True when `onViewCreated` requested a fresh map. False when an HMS map was kept from an
     * earlier view.
     */
    protected boolean initNow;
    ArrayDeque<MyMap.MyMarker> mMarkers;
    protected MyLatLng mPosition;

    private void moveCamera(Location location){
        if (location != null)
            moveCamera(new MyLatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mMarkers = new ArrayDeque<>();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(AppResources.layout.fragment_map_base, viewGroup, false);
    }

    @Override
    public void onCameraMoveStarted(int reason) {
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(MyMap myMap) {
        AppLogger.log("onMapReady " + myMap);
        // Logs a warning when the same map instance is delivered again.
        if (myMap.equals(this.myMap)) {
            AppLogger.warn("onMapReady new map");
        }
        this.myMap = myMap;
        // A style is applied only when one is available for this activity.
        if(MyMap.getMapStyle(getActivity())!=null)
            myMap.setMapStyle(MyMap.getMapStyle(getActivity()));
        myMap.setMyLocationEnabled(true);
        // The location dot is shown, but the built-in locate button is hidden.
        myMap.getUiSettings().setMyLocationButtonEnabled(false);
        myMap.setOnCameraMoveStartedListener(this);
        myMap.setOnCameraIdleListener(this);
        // Restores the last camera target saved by `onCameraIdle`.
        if(mPosition!=null)
            myMap.moveCamera(MyMap.MyCameraUpdateFactory.newLatLng(mPosition));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On HMS an existing map is reused without a new init. In every other case a map is
        // requested into the map container, and this fragment receives `onMapReady`.
        if (App.isHms() && myMap != null) {
            initNow = false;
        }
        else {
            MyMap.init(getChildFragmentManager(), AppResources.id.map, this);
            initNow = true;
        }
    }

    @Override
    public void onCameraIdle() {
        // A target at latitude exactly 0 is not stored, so it cannot overwrite the saved position.
        if(myMap.getCameraPositionValue().getLatitude()!=0)
            mPosition = myMap.getCameraPositionValue();
    }

    void clearMap() {
        myMap.clear();
        mMarkers.clear();
    }

    protected void setMapPadding(){
        int marginBottom = getResources().getDimensionPixelSize(AppResources.dimen.material_layout_app_bar_height);
        // The top padding is one app bar height, and the bottom is one bar height, or two on HMS.
        // For example, a 56-pixel bar on HMS gives padding 0, 56, 0, 112.
        myMap.setPadding(0, marginBottom, 0, (App.isHms() ? 2 : 1) * marginBottom);
    }

    protected void moveCamera(final MyLatLng location) {
        if (location == null) {
            AppLogger.error("moveCamera: skip null");
            return;
        }
        // The exact point 0,0 is also skipped and treated as no fix.
        if (location.getLatitude() == 0 && location.getLongitude() == 0) {
            AppLogger.error("moveCamera: skip 0:0");
            return;
        }
        AppLogger.log("moveCamera: " + location.getLatitude() + " " + location.getLongitude());
        MyMap.MyCameraUpdate cameraUpdate = MyMap.MyCameraUpdateFactory.newLatLng(location);
        myMap.moveCamera(cameraUpdate);
    }

    protected MyMap.MyMarker addMarker(MyMap.MyMarkerOptions options, Object obj) {
        MyMap.MyMarker marker = myMap.addMarker(options);
        if (obj != null)
            marker.setTag(obj);
        // The marker is tracked here so that `clearMap` empties this deque together with the map.
        mMarkers.add(marker);
        return marker;
    }

    protected void gotoLastKnownLocation() {
        // The location arrives later through the callback, so the fragment may be detached by
        // then. A null location is ignored by the `Location` overload of `moveCamera`.
        getBaseActivity().refreshLocation(new EndLocationRefresh() {
            @Override
            public void endRefresh(Location location) {
                AppLogger.log("current location: " + location);
                if (isAdded())
                    moveCamera(location);
            }
        });
    }

}
