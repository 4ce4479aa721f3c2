/*
 * Base for map screens that follow an order through one status, which each subclass reports
 * through getStatus. onViewCreated reads the pickup and dropoff waypoints once from
 * PickupPointViewModel and sets mPosition from the pickup; onMapReady sets zoom limits and frames
 * those points. onStart starts car polling, and the task from getPollingTask requests order state
 * for getStatus. Each response goes to doWithOrderPolling, which draws the route, cars and markers
 * and frames the camera once. Advert polling runs only after a subclass calls startAdvertPolling,
 * repeats every 10 seconds and is cancelled in onPause.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.tracking;

import logging.AppLogger;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.OrderType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonLocation;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPollingWoRoute;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetAdvert;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponsePollOrder;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.activity.BaseActivity;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentMapBaseWithCars;
import com.zalvitor.taxidriver.orderapp.util.CrashHelper;
import com.zalvitor.taxidriver.orderapp.util.LatLngBoundsUtils;
import com.zalvitor.taxidriver.orderapp.util.MyLatLng;
import com.zalvitor.taxidriver.orderapp.util.MyMap;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public abstract class FragmentTrackingBase extends FragmentMapBaseWithCars {
    /**
     * 10 * 1000 = 10000 ms between advert requests; the first request runs with no delay.
     */
    private static final long DEFAULT_ADVERT_PERIOD = 10 * 1000;

    /**
     * A cancelled Timer cannot be scheduled again, so startAdvertPolling creates a new one each
     * time and onPause cancels it.
     */
    private Timer advertTimer;
    /**
     * Holds the route currently drawn, so the next drawRoute can remove it before drawing and
     * routes do not pile up.
     */
    private MyMap.MyPolyline mPolyline;
    /**
     * Set once in onViewCreated from the view model; it can be null or lack an address or
     * location, and every reader checks the chain.
     */
    private GsonWayPoint mSource;
    private GsonWayPoint mDest;
    /**
     * Once true, zoom returns at once, so later polls do not move a camera the user may have
     * panned.
     */
    private boolean mZoomed;

    /**
     * Logs which of the pickup and, when dest is true, the dropoff lacks an address or location,
     * and calls addLastMessages if any does. mSource must be non-null, and mDest too when dest is
     * true; zoomToPickupPoints checks both before calling.
     */
    private void crashlytics(boolean dest) {
        CrashHelper log = CrashHelper.getInstance();
        log.log("check dest=" + dest);

        boolean send = false;

        if (mSource.getAddress() == null) {
            log.log("zoomToPickupPoints: source=" + mSource);
            send = true;
        } else {
            if (mSource.getAddress().getLocation() == null) {
                log.log("zoomToPickupPoints: source address=" + mSource.getAddress() + " from source=" + mSource);
                send = true;
            }
        }

        if (dest) {
            if (mDest.getAddress() == null) {
                log.log("zoomToPickupPoints: dest=" + mDest);
                send = true;
            } else if (mDest.getAddress().getLocation() == null) {
                log.log("zoomToPickupPoints: dest address=" + mDest.getAddress() + " from dest=" + mDest);
                send = true;
            }
        }

        if (send) {
            CommunicatorHelper.addLastMessages();
        }
    }

    /**
     * ALLOCATED, ONGOING and ARRIVED redraw the route; PAYMENT_REQUEST returns before cars are
     * drawn; SEARCHING skips the route but still draws cars.
     */
    private void doWithOrderPolling(GsonResponsePollOrder order) {
        AppLogger.log("doWithOrderPolling");

        if (!isAdded()) {
            return;
        }

        switch (getStatus()) {
            case ALLOCATED:
            case ONGOING:
            case ARRIVED:
                //noinspection ConstantConditions
                drawRoute(order.getPolling().getRoute());
                break;
            case PAYMENT_REQUEST:
                return;
            default:
                break;
        }

        // Cars and camera changes run on the UI thread because they change map objects.
        requireActivity().runOnUiThread(() -> {
            GsonPollingWoRoute polling = order.getPolling();
            Objects.requireNonNull(polling);
            drawCars(polling.getCars());

            // Framing depends on the server-reported status, not on getStatus: only SEARCHING and
            // ALLOCATED lead to zoom.
            switch (order.getPolling().getStatus()) {
                case SEARCHING:
                case ALLOCATED:
                    zoom(order);
                    break;
                case ARRIVED:
                default:
                    break;
            }
        });
    }

    /**
     * Removal of the old polyline and drawing of the new one happen in one posted runnable, so
     * they run in order on the UI thread.
     */
    private void drawRoute(GsonLocation[] points) {
        requireView().post(() -> {
            if (mPolyline != null) {
                mPolyline.remove();
            }

            mPolyline = drawRoute(myMap, points);
        });
    }

    /**
     * The response payload is passed to ActivityMain.setAdvert, which needs the fragment to still
     * be attached to that activity.
     */
    private void getAdvert() {
        AppLogger.log("getAdvert");
        CommunicatorHelper.getAdvert(new Response.Listener<ServerResponse>() {
                    @Override
                    public void onResponse(ServerResponse response) {
                        if (skipToProcess(response)) {
                            return;
                        }

                        GsonResponseGetAdvert obj = response.getObject(0, GsonResponseGetAdvert.class);
                        ActivityMain activity = (ActivityMain) getActivity();
                        activity.setAdvert(obj);
                    }
                },
                this::getBaseErrorListener);
    }

    /**
     * Frames the pickup and the first car once. It is skipped when already zoomed, when no car is
     * reported, or when the pickup has no location.
     */
    private void zoom(GsonResponsePollOrder p) {
        if (mZoomed) {
            AppLogger.log("zoom: skipped: zoomed");
            return;
        }

        if (p.getPolling().getCars().length == 0) {
            AppLogger.log("zoom: skipped: cars=#" + p.getPolling().getCars().length);
            return;
        }

        if (mSource == null || mSource.getAddress() == null || mSource.getAddress().getLocation() == null) {
            AppLogger.log("zoom: skipped: source=" + mSource);
            return;
        }

        int mapWidth = requireView().getMeasuredWidth();
        // The usable height excludes the bottom sheet's peek height; a view bottom of 1800 px and
        // a 300 px peek give 1500 px, with 50 px padding inside.
        int mapHeight = requireView().getBottom() - getResources().getDimensionPixelSize(R.dimen.bottom_sheet_peek_height);
        int padding = 50;

        MyMap.MyCameraUpdate cu = MyMap.MyCameraUpdateFactory.newLatLngBounds(LatLngBoundsUtils.fromCenterAndPositions(
                mSource.getAddress().getLocation().getLatLng(),
                p.getPolling().getCars()[0].getPosition().getLocation().getLatLng()),
                mapWidth,
                mapHeight,
                padding);

        myMap.moveCamera(cu);
        mZoomed = true;

        AppLogger.log("zoom");
    }

    /**
     * When both points have locations it fits both with 50 px padding. Otherwise it centres at
     * zoom 12 on the pickup, or the last device location, or 0,0 as a last resort.
     */
    private void zoomToPickupPoints() {
        AppLogger.log("zoomToPickupPoints");

        if (mSource == null) {
            CrashHelper.getInstance().log("zoomToPickupPoints: source null");
            return;
        }

        MyMap.MyCameraUpdate cameraUpdate;

        if (mDest == null || mDest.getAddress() == null || mDest.getAddress().getLocation() == null
                || mSource.getAddress() == null || mSource.getAddress().getLocation() == null) {
            // crashlytics is called with false so it only checks the pickup, because mDest may be
            // null in this branch.
            crashlytics(false);
            // set the camera to the pickup point
            MyLatLng latLng;

            if (mSource.getAddress() != null && mSource.getAddress().getLocation() != null) {
                latLng = mSource.getAddress().getLocation().getLatLng();
            } else {
                Location loc = getBaseActivity().getLastLoc();

                if (loc != null) {
                    latLng = new MyLatLng(loc.getLatitude(), loc.getLongitude());
                } else {
                    latLng = new MyLatLng(0, 0);
                }
            }

            MyMap.MyCameraPosition position = MyMap.MyCameraPosition.fromLatLngZoom(latLng, 12);
            cameraUpdate = MyMap.MyCameraUpdateFactory.newCameraPosition(position);
        } else {
            // Every field checked above is non-null here, so crashlytics can inspect the dropoff
            // too.
            crashlytics(true);
            // set the camera to the combined pickup point
            MyMap.MyLatLngBounds.Builder builder = new MyMap.MyLatLngBounds.Builder();
            builder.include(mSource.getAddress().getLocation().getLatLng()).
                    include(mDest.getAddress().getLocation().getLatLng());
            MyMap.MyLatLngBounds bounds = builder.build();
            int padding = 50;

            cameraUpdate = MyMap.MyCameraUpdateFactory.newLatLngBounds(bounds, padding);
        }

        myMap.moveCamera(cameraUpdate);
    }


    /**
     * Called from subclasses after activity creation; the activity must be an ActivityMain.
     */
    void clearAdvert() {
        ((ActivityMain) getActivity()).setAdvert(null);
    }

    /**
     * count lives in the task instance and rises only when a response is processed, so the request
     * and processing logs share numbers.
     */
    @Override
    protected TimerTask getPollingTask() {
        return new TimerTask() {
            int count = 0;

            @Override
            public void run() {
                AppLogger.log("polling req #" + count);

                switchTracking(getStatus(), new Response.Listener<GsonResponsePollOrder>() {
                            @Override
                            public void onResponse(GsonResponsePollOrder response) {
                                AppLogger.log("polling proc #" + count);
                                count++;

                                // A response can arrive after the fragment is detached; it is
                                // dropped then.
                                if (isAdded()) {
                                    doWithOrderPolling(response);

                                    // The searching screen shows only the pickup marker, taken
                                    // from mSource or, when that is null, from the polled stops;
                                    // other screens mark every stop.
                                    if (FragmentTrackingBase.this instanceof FragmentSearching) {
                                        ViewHelper.addSourceMarker(myMap, mSource != null ? new GsonWayPoint[]{mSource} : Objects.requireNonNull(response.getPolling()).getStops());
                                    } else {
                                        //noinspection ConstantConditions
                                        ViewHelper.addStopMarkers(myMap, response.getPolling().getStops());
                                    }
                                }
                            }
                        }
                );
            }
        };
    }

    @Override
    public void onMapReady(MyMap map) {
        super.onMapReady(map);

        // Zoom limits 5 to 19 bind both user gestures and the camera moves made here.
        map.setMinZoomPreference(5);
        map.setMaxZoomPreference(19);

        zoomToPickupPoints();
    }

    @Override
    public void onPause() {
        // Subclasses restart advert polling in onResume, so each pause and resume pair leaves at
        // most one advert timer running.
        if (advertTimer != null) {
            advertTimer.cancel();
        }

        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Car polling starts on every start of the fragment, through the base class.
        startPollingCar();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            CrashHelper.getInstance().log("tracking savedInstanceState is not null");
        }

        BaseActivity activity = (ActivityMain) getActivity();
        // Values are read once; later changes to the LiveData are not seen by this fragment.
        mSource = activity.getViewProvider(PickupPointViewModel.class).getPickupPointMutableLiveData().getValue();
        mDest = activity.getViewProvider(PickupPointViewModel.class).getDropoffPointMutableLiveData().getValue();

        // Any null in the chain is logged and mPosition keeps its previous value.
        try {
            mPosition = mSource.getAddress().getLocation().getLatLng();
        } catch (Exception e) {
            AppLogger.logException(e, "position");
        }
    }

    /**
     * Each call starts a new timer; callers pair it with the cancel in onPause.
     */
    void startAdvertPolling() {
        AppLogger.log("startAdvertPolling");
        advertTimer = new Timer();

        advertTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                getAdvert();
            }
        }, 0, DEFAULT_ADVERT_PERIOD);
    }

    /**
     * Decides which order status is polled and which branch of doWithOrderPolling runs.
     */
    protected abstract OrderType getStatus();
}
