/*
 * Shows nearby cars on a map and checks the server for the current order every five seconds.
 * onCreate caches the host activity and creates a timer, and onMapReady wires the camera listeners
 * and creates or rebinds the CarTracker. startPollingCar schedules getPollingTask, which hops to
 * the main thread and polls around mPosition or the camera. processPolling routes each reply: it
 * may move to the order screen through switchTracking, show pre-orders, or pass the cars to the
 * carPollDataAvailable hook. onStop cancels the timer.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.common;

import logging.AppLogger;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.ActionType;
import com.zalvitor.taxidriver.orderapp.enums.OrderType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCar;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPolling;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponsePollCars;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponsePollOrder;
import com.zalvitor.taxidriver.orderapp.interfaces.MyOnCameraMoveListener;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.view.dialog.AlertDialogComponent;
import com.zalvitor.taxidriver.orderapp.util.CarTracker;
import com.zalvitor.taxidriver.orderapp.util.CrashHelper;
import com.zalvitor.taxidriver.orderapp.util.MyLatLng;
import com.zalvitor.taxidriver.orderapp.util.MyMap;

import java.util.Timer;
import java.util.TimerTask;

public class FragmentMapBaseWithCars extends FragmentMapBase implements MyOnCameraMoveListener {
    /**
     * Replaced on every start and set to null on every stop, because a cancelled Timer cannot
     * schedule new tasks.
     */
    private Timer mTimer;
    public static final int POLLING = 5000; // milliseconds
    /**
     * Starts at 0f, so the first camera move at any nonzero zoom triggers a redraw.
     */
    private float previousZoomLevel;
    /**
     * Created in onMapReady, so clearMap(true), drawCars and onCameraMove expect the map to be
     * ready first.
     */
    private CarTracker mCarTracker;
    private ActivityMain activityMain;

    private void processCars(ServerResponse response) {
        // Only the first object in the response is read as the car list.
        GsonResponsePollCars gsonResponsePollCars = response.getObject(0, GsonResponsePollCars.class);
        new StringBuilder().append("processCars: has response with length: ").append(gsonResponsePollCars.getCars().length);
        carPollDataAvailable(gsonResponsePollCars);
    }

    /**
     * Does nothing here; a subclass overrides it to receive each parsed car poll.
     */
    protected void carPollDataAvailable(GsonResponsePollCars gsonResponsePollCars) {
    }

    protected void clearMap(boolean clearCarsToo) {
        // true removes the tracked cars and then calls the base clearMap(); false removes only the
        // markers in mMarkers and leaves the cars in place.
        if (clearCarsToo) {
            mCarTracker.removeCars();
            clearMap();
        } else {
            if (mMarkers != null)
                for (final MyMap.MyMarker m : mMarkers) {
                    m.remove();
                }
        }
    }

    protected void drawCars(GsonCar[] cars) {
        AppLogger.debug("drawCars: #" + cars.length);
        mCarTracker.addCars(cars);
    }

    protected TimerTask getPollingTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // The timer thread can still fire after the fragment is detached, so the tick is
                // dropped in that case.
                if (!isAdded()) return;

                // TimerTask.run runs on the timer's background thread, so the map read and the
                // request are posted to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Polls around the set position if there is one, otherwise around the current
                    // camera centre.
                    MyLatLng point = mPosition == null ?
                            myMap.getCameraPositionValue() : mPosition;

                    CommunicatorHelper.pollCars(point,
                            new Response.Listener<ServerResponse>() {
                                @Override
                                public void onResponse(ServerResponse response) {
                                    // Goes through processPolling, so a subclass override also
                                    // sees car replies.
                                    processPolling(response);
                                }
                            }, FragmentMapBaseWithCars.this::getBaseErrorListener);
                });
            }
        };
    }

    @Override
    public void onCameraIdle() {
        super.onCameraIdle();
    }

    @Override
    public void onCameraMove() {
        final float currentZoomLevel = myMap.getCameraPositionZoom();

        // Cars are redrawn only when the zoom changes, not on a pan: a move from zoom 15 to 15.5
        // redraws, but a pan at 15 does not.
        if (previousZoomLevel != currentZoomLevel) {
            mCarTracker.reDrawCars();
        }

        previousZoomLevel = currentZoomLevel;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        super.onCameraMoveStarted(reason);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the host is ActivityMain; any other host throws ClassCastException here.
        activityMain = (ActivityMain) requireActivity();
        mTimer = new Timer();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(final MyMap map) {
        super.onMapReady(map);
        setMapPadding();
        map.setMyLocationEnabled(true);
        map.setOnCameraMoveListener(this);
        map.setOnCameraMoveStartedListener(this);
        map.getUiSettings().setMapToolbarEnabled(false);

        // On a later onMapReady the existing tracker is pointed at the new map instead of being
        // replaced.
        if (mCarTracker == null) {
            mCarTracker = new CarTracker(this, map);
        } else {
            mCarTracker.setMap(this, map);
        }
    }

    @Override
    public void onStop() {
        // Stops polling before the base stop runs, so no ticks follow once the fragment is
        // stopped.
        stopPollingCar();
        super.onStop();
    }

    /**
     * Can be overridden to provide extra data processing
     *
     * @param response Server response object
     */
    protected void processPolling(ServerResponse response) {
        if (skipToProcess(response)) return;

        // Only the first response object's action is checked; START_POLLING asks for the order
        // with nothing to skip and no listener.
        if (ActionType.START_POLLING.name().equals(response.getGsonResponseObjects()[0].getAction().name())) {
            switchTracking(null, null);
        } else if (ActionType.SHOW_PREORDERS.name().equals(response.getGsonResponseObjects()[0].getAction().name())) {
            // For SHOW_PREORDERS the dialog text comes from AppStatus.message inside the first
            // array element.
            String message = response.getResponseArray()
                    .get(0)
                    .getAsJsonObject()
                    .getAsJsonObject()
                    .getAsJsonObject("AppStatus")
                    .getAsJsonPrimitive("message")
                    .getAsString();
            // Moves to pickup and opens the pre-orders before showing the dialog on top.
            activityMain.mNavController.navigate(R.id.action_to_pickup);
            activityMain.showPreOrders();

            AlertDialogComponent.showMessageDialog(getContext(), message);
        } else {
            // process cars
            processCars(response);
        }
    }

    protected void startPollingCar() {
        // Cancels any running timer first, so two timers never poll at the same time.
        if (mTimer != null) {
            stopPollingCar();
        }
        AppLogger.debug("startPollingCar");
        mTimer = new Timer();
        // A delay of 0 sends the first poll at once, then one every 5000 ms at a fixed rate.
        mTimer.scheduleAtFixedRate(getPollingTask(), 0, POLLING);
    }

    protected void stopPollingCar() {
        try {
            // If stop runs again without a start, mTimer is null; the catch turns that into a log
            // line.
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
            AppLogger.debug("stopPollingCar: ok");
        } catch (Exception e) {
            AppLogger.debug("stopPollingCar: timer error");
        }
    }

    /**
     * Asks the server for the current order and moves to the screen for its status, unless that
     * status equals skipThisType.
     */
    protected void switchTracking(OrderType skipThisType, Response.Listener orderListener) {
        AppLogger.debug("switchTracking (" + this.getClass().getSimpleName() + ")");
        CommunicatorHelper.pollOrder(new Response.Listener<ServerResponse>() {
            @Override
            public void onResponse(ServerResponse response) {
                if (skipToProcess(response)) return;

                // A reply whose status is not OK is ignored with no navigation.
                if (response.getFirstAppStatus().isOk()) {
                    final GsonResponsePollOrder responsePollOrder =
                            response.getObject(0, GsonResponsePollOrder.class);

                    final ActivityMain activityMain = (ActivityMain) requireActivity();
                    final GsonPolling polling = responsePollOrder.getPolling();
                    Integer actionName;
                    // RESTART and NOTHING end here; every other action goes on to the status check
                    // below.
                    switch (responsePollOrder.appStatus.getAction()) {
                        case RESTART:
                            AppLogger.warn("switchTracking: reset...");
                            activityMain.resetToPickup();
                            return;
                        case NOTHING:
                            AppLogger.warn("switchTracking: seems to be no car...");
                            if (polling != null) {
                                // A RATE status still stores the polling data even when the action
                                // is NOTHING.
                                if (polling.getStatus() == OrderType.RATE) {
                                    // Should rate even if nothing happening
                                    activityMain.setPolling(polling);
                                } else {
                                    activityMain.resetToPickup();
                                }
                            } else {
                                activityMain.resetToPickup();
                            }
                            return;
                    }

                    // Without polling data go back to pickup
                    if (polling == null) {
                        AppLogger.warn("switchTracking: there isn't polling data. stop polling");
                        activityMain.debugToast("not polling: action=" + response.getFirstAppStatus().getRawAction());
                        activityMain.resetToPickup();
                        return;
                    }

                    // The polling data is stored before navigation, so the target screen can read
                    // it.
                    activityMain.setPolling(polling);
                    final OrderType status = polling.getStatus();
                    switch (status) {
                        case ALLOCATED:
                            actionName = R.id.action_goto_allocated;
                            break;
                        case ARRIVED:
                            actionName = R.id.action_goto_arrived;
                            break;
                        case ONGOING:
                            actionName = R.id.action_goto_ongoing;
                            break;
                        case SEARCHING:
                            actionName = R.id.action_goto_searching;
                            break;
                        case RATE:
                            // RATE stores the polling data but neither navigates nor calls
                            // orderListener.
                            return;
                        case PAYMENT_REQUEST:
                            actionName = R.id.action_goto_payment;
                            break;
                        default:
                            // An unknown status is logged and reported, and the code falls back to
                            // the general tracking screen.
                            String errMsg = "unknown status: " + responsePollOrder.getPolling().getRawStatus();
                            getBaseActivity().debugToast("unhandled " + errMsg);
                            AppLogger.error(errMsg);
                            CrashHelper.getInstance().recordException(new RuntimeException(errMsg));
                            // Try to expose at least something
                            actionName = R.id.nav_fragment_tracking;
                            break;
                    }

                    if (orderListener != null) {
                        // The caller's listener gets the parsed order before any navigation.
                        orderListener.onResponse(responsePollOrder);
                    }

                    // Example: a fragment for allocated orders passes ALLOCATED, so an ALLOCATED
                    // reply keeps it in place, while an ARRIVED reply navigates.
                    if (skipThisType != status) {
                        // The reply can arrive after the fragment is detached, and requireActivity
                        // would then throw.
                        if (isAdded()) {
                            String logMsg = "switchTracking: switch to " + status;
                            AppLogger.debug(logMsg);

                            if (skipThisType == null) {
                                AppLogger.debug("switchTracking: switch from null");
                            }

                            ActivityMain mainActivity = (ActivityMain) requireActivity();
                            mainActivity.mNavController.navigate(actionName);
                            CrashHelper.getInstance().log(logMsg);
                        } else {
                            AppLogger.debug("switchTracking: skip switch to " + status);
                        }
                    }

                }
            }
        }, FragmentMapBaseWithCars.this::getBaseErrorListener);
    }

}
