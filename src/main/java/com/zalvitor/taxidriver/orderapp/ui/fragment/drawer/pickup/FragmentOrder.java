/*
 * Runs the taxi order screen. It shows pickup and drop-off markers and the route on the map, lists
 * car types built from a route request, and sends an order with the chosen car type and a stored
 * payment card. Order options come from the pickup or the preorder view model, picked by
 * isPickupParent. Each new option set rebuilds the markers, the waypoints and the route, and car
 * polling runs only while the option has no pre-order time. The confirm button depends on network
 * state, car availability and OrderViewModel's waiting flag. When beacon regions are configured,
 * Bluetooth discovery reports each found device address to OrderViewModel and restarts after every
 * finished run.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer.pickup;

import androidx.navigation.Navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.ActionType;
import com.zalvitor.taxidriver.orderapp.enums.WayPointType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCar;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCarType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonPaymentInfo;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonTime;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponsePollCars;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseRoute;
import com.zalvitor.taxidriver.orderapp.interfaces.MyInfoWindowAdapter;
import com.zalvitor.taxidriver.orderapp.interfaces.MyOnMarkerClickListener;
import com.zalvitor.taxidriver.orderapp.model.db.AppDatabase;
import com.zalvitor.taxidriver.orderapp.model.db.CardModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.NetworkViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.PreorderPickupPointViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.ProfileViewModel;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.order.OrderViewModel;
import com.zalvitor.taxidriver.orderapp.ui.activity.ActivityMain;
import com.zalvitor.taxidriver.orderapp.ui.adapter.CarAdapter;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentMapBaseWithCars;
import com.zalvitor.taxidriver.orderapp.ui.view.ExtendedTimePickerDialog;
import com.zalvitor.taxidriver.orderapp.util.CrashHelper;
import com.zalvitor.taxidriver.orderapp.util.LoggerHelper;
import com.zalvitor.taxidriver.orderapp.util.MyLatLng;
import com.zalvitor.taxidriver.orderapp.util.MyMap;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;
import com.zalvitor.taxidriver.orderapp.util.RecyclerItemClickListener;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

import logging.AppLogger;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * Also acts as the marker click listener and the info window adapter for the map that the base
 * class passes to onMapReady.
 */
public class FragmentOrder extends FragmentMapBaseWithCars implements MyOnMarkerClickListener, MyInfoWindowAdapter {
    private static final String TAG = "FragmentOrder";

    /**
     * Because this is true, carPollDataAvailable draws the cars and calls getRoute(false), so
     * route refreshes started by polling never redraw the route line.
     */
    private static final boolean DRAW_CARS = true;
    /**
     * Rebuilt from every route response and set to null in setOrderOption until the next response
     * arrives. While it is null, buttonOrderEnable keeps the confirm button disabled and getRoute
     * starts with no previous selection.
     */
    private CarAdapter mCarAdapter;
    private ImageView ivOpen;
    private TextView tvOpen;
    private View ivTime;
    /**
     * Shared by the date and time pickers. onDateSet writes the day, the time picker writes the
     * hour and minute, and the result becomes the order's GsonTime.
     */
    private Calendar calendar;
    private ImageView mProfileImg;
    private CardView mProfileCardViewBtn;

    /**
     * Read from the pickup point live data in setOrderOption. If it is null, setOrderOption stops
     * before drawing markers or asking for a route.
     */
    private GsonWayPoint mSource;
    /**
     * May be null, which means there is no destination. setMarker, zoom and both waypoint builders
     * check for this case.
     */
    private GsonWayPoint mDest;
    private RecyclerView rvCars;
    private ActivityMain activityMain;
    /**
     * Holds an R_START point and, when a destination exists, an R_END point. Only setOrderOption
     * builds it, and getRoute reads it.
     */
    private List<GsonWayPoint> mWayPoints;
    /**
     * The latest option set passed to setOrderOption. Route requests and the pre-order time text
     * use it.
     */
    private GsonAdvanced mAdvanced;
    /**
     * Read once in onViewCreated. Car row clicks, order submission and handleAction write to this
     * instance.
     */
    private GsonAdvanced gsonAdvanced;
    private OrderViewModel mViewModel;
    private Button mBtnConfirm;
    private ProfileViewModel mProfileViewModel;

    // Bluetooth device scanning
    private boolean mBTStatus = false;

    // BroadcastReceiver for Bluetooth discovery events
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Receives both filters registered in setupDiscovery. Each found device's address goes to
        // the view model to be checked. When a discovery run ends, the found-beacon value is
        // cleared and a new run starts, so scanning repeats until stopDiscovery.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // A Bluetooth device was found
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // getParcelableExtra returns null when the extra is missing, so the broadcast is
                // dropped before the address is read.
                if (device == null) {
                    Log.e(TAG, "onReceive: device null");
                    return;
                }
                String mac = device.getAddress(); // MAC address
                mViewModel.checkFoundDeviceAddress(mac);
                debug("onReceive: Bluetooth mac address: " + mac);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Discovery finished: reset the found beacon and scan again
                mViewModel.resetBeaconFoundValue();
                mViewModel.startDiscovery();
            }
        }
    };

    /**
     * Runs when the user picks a date from datePicker. It fixes the date part of calendar and then
     * opens the time picker straight away, so a pre-order always needs both steps.
     */
    private final DatePickerDialog.OnDateSetListener mDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar cal = Calendar.getInstance();
            int hour = 0;
            int min = 0;

            // If the chosen day is today, the time picker opens at the current time. For any other
            // day it opens at 00:00. For example, picking today at 14:35 gives today 14:35:00,
            // while picking tomorrow gives tomorrow 00:00:00.
            if (year == cal.get(Calendar.YEAR) && month == cal.get(Calendar.MONTH) && day == cal.get(Calendar.DAY_OF_MONTH)) {
                hour = cal.get(Calendar.HOUR_OF_DAY);
                min = cal.get(Calendar.MINUTE);
            }
            // DatePicker reports months starting at 0, the same as Calendar, so the value is
            // passed on unchanged. Seconds are always set to zero.
            calendar.set(year, month, day, hour, min, 0);
            timePicker();
        }
    };

    /**
     * Registered in onCreate. It receives the result of the enable-Bluetooth intent that
     * checkBTStatus passes to the view model.
     */
    private ActivityResultLauncher mRequestEnableBTLauncher;

    /**
     * Makes sure only one warning dialog shows even when several permissions in a single result
     * are denied. It is cleared when the dialog is confirmed or cancelled.
     */
    private boolean dialogVisible = false;

    /**
     * Receives a map from permission name to granted flag for the request started through
     * checkBTStatus. A granted entry is only logged, and a denied one opens the warning dialog.
     * The launcher is registered while the fragment is being constructed, before it starts.
     */
    private final ActivityResultLauncher requestPermissionLauncher =
            registerForActivityResult(
                    new RequestMultiplePermissions(),
                    isGranted -> {
                        for (Map.Entry<String, Boolean> entry : isGranted.entrySet()) {
                            String permissionName = entry.getKey();
                            // Checks the user's response to the permission request
                            if (entry.getValue()) {
                                debug("RequestPermission result: Bluetooth Permission granted for: " + permissionName);
                            } else {
                                debug("RequestPermission result: Bluetooth Permission denied for: " + permissionName);
                                if (!dialogVisible) {
                                    dialogVisible = true;
                                    // Explain the functionality denied by this permission choice
                                    mBaseActivity.showAlertDialog(
                                            getString(R.string.title_warning_requires_permission),
                                            getString(R.string.description_warning_requires_permission_bluetooth_scan),
                                            getString(R.string.button_ok),
                                            (dialog, which) -> {
                                                dialogVisible = false;
                                                dialog.dismiss();
                                            },
                                            dialog -> dialogVisible = false);
                                }

                            }
                        }
                    });

    /**
     * Called with each car poll result. It draws the cars and then asks for the route again
     * without zooming, so the car list and the button state follow the latest data.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    protected void carPollDataAvailable(final GsonResponsePollCars gsonResponsePollCars) {
        debug("carPollDataAvailable: carPoll response length: " + gsonResponsePollCars.getCars().length);
        if (DRAW_CARS) {
            drawCars(gsonResponsePollCars.getCars());
        }

        getRoute(!DRAW_CARS);
    }

    public FragmentOrder() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the stored preorder position every time the fragment is created.
        PreferenceHelper.setPreorderPosition("");

        // The hosting activity must be ActivityMain. Any other type makes this cast throw
        // ClassCastException.
        activityMain = (ActivityMain) requireActivity();
        if (savedInstanceState != null) {
            // Only on re-creation, and only to log the restored pickup point.
            activityMain.getViewProvider(PickupPointViewModel.class).getPickupPointMutableLiveData()
                    .observe(this, new Observer<GsonWayPoint>() {
                        @Override
                        public void onChanged(GsonWayPoint point) {
                            AppLogger.error("onViewCreated: savedInstanceState point=" + point);
                        } // end onChanged
                    }); // end observe
        } // end if

        // Register the Bluetooth enable launcher
        mRequestEnableBTLauncher = registerForActivityResult(
                new StartActivityForResult(),
                result -> {

                    // RESULT_OK means the user turned Bluetooth on, so the receiver is registered
                    // and scanning starts. A refusal leads back to checkBTStatus while mBTStatus
                    // is still false.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mBTStatus = true;
                        setupDiscovery();
                    } else {
                        if (!mBTStatus) {
                            // Bluetooth is still disabled, check again
                            checkBTStatus();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    /**
     * stopDiscovery does nothing when mBTStatus is false, so this is safe to reach when Bluetooth
     * was never set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister called for BroadCastReceiver registered with setupDiscovery()
        stopDiscovery();
    } // end onDestroy


    /**
     * Connects this fragment to the map and keeps the confirm button disabled. It then waits on
     * the network LiveData before it observes any order option changes.
     */
    @Override
    public void onMapReady(final MyMap map) {
        super.onMapReady(map);
        myMap.setOnMarkerClickListener(this);
        myMap.setInfoWindowAdapter(this);

        // Disable the button until network state is known
        ViewHelper.setButtonAvailability(mBtnConfirm, false);

        // Each value this first observer receives attaches a setOrderOption observer to the pickup
        // or preorder view model. The first true value also replaces this observer with
        // buttonOrderEnable.
        activityMain.getViewProvider(NetworkViewModel.class).getSelected().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAvailable) {
                if (isAvailable) {
                    // Once the network is available, observe it through buttonOrderEnable instead
                    activityMain.getViewProvider(NetworkViewModel.class).getSelected()
                            .removeObserver(this);
                    // A new observer gets the current LiveData value at once, so buttonOrderEnable
                    // runs right away with true. Later network changes only toggle the button.
                    activityMain.getViewProvider(NetworkViewModel.class).getSelected()
                            .observe(getViewLifecycleOwner(), FragmentOrder.this::buttonOrderEnable);
                }

                if (isPickupParent()) {
                    activityMain.getViewProvider(PickupPointViewModel.class).getOrderOption()
                            .observe(getViewLifecycleOwner(), FragmentOrder.this::setOrderOption);
                } else {
                    activityMain.getViewProvider(PreorderPickupPointViewModel.class).getOrderOption()
                            .observe(getViewLifecycleOwner(), FragmentOrder.this::setOrderOption);
                }

            }
        });
    }

    /**
     * All four conditions must hold: network up, an adapter present, at least one available car,
     * and no pending server reply. For example, with the network up but the route still loading
     * (adapter null), the button stays disabled.
     */
    private void buttonOrderEnable(Boolean isAvailable) {
        boolean enable = isAvailable && mCarAdapter != null
                && mCarAdapter.hasAvailable() && !mViewModel.isWaitingForServerResponse();
        ViewHelper.setButtonAvailability(mBtnConfirm, enable);
        debug("buttonOrderEnable: orderTaxi btnConfirm set to networkAvailability: " + enable);
    }

    /**
     * Returns true for every marker, so each click counts as handled. A car marker shows its id in
     * a debug toast. A waypoint marker opens the pickup screen to edit that address.
     */
    @Override
    public boolean onMarkerClick(final MyMap.MyMarker marker) {
        if (marker.getTag() instanceof GsonCar) {
            mBaseActivity.debugToast(String.valueOf(((GsonCar) marker.getTag()).getId()));
            return true;
        }
        if (marker.getTag() instanceof GsonWayPoint) {
            GsonWayPoint gsonWayPoint = (GsonWayPoint) marker.getTag();
            if (gsonWayPoint != null) {
                // setMarker tags markers with mSource and mDest themselves, so any waypoint that
                // is not equal to mSource is treated as the destination.
                boolean isDestination = !gsonWayPoint.equals(mSource);
                ActivityMain activity = (ActivityMain) requireActivity();
                activity.goToPickup(isDestination, getParentId(), gsonWayPoint.getAddress().getFormattedAddress().getAddress());
            } // end if
        } // end if
        return true;
    }

    /**
     * Registers the receiver again and restarts discovery when Bluetooth was already found
     * enabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBTStatus) {
            setupDiscovery();
        }
    } // end onResume

    /**
     * Always returns null. If the marker's window is already showing, it is hidden and shown
     * again, which builds it anew.
     */
    @Nullable
    @Override
    public View getInfoContents(final MyMap.MyMarker marker) {
        if (marker != null && marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
            marker.showInfoWindow();
        }
        return null;
    }

    /**
     * Inflates the pin card with the avatar hidden. The marker's tag is cast to GsonWayPoint to
     * get the address text.
     */
    @Nullable
    @Override
    public View getInfoWindow(final MyMap.MyMarker marker) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_card_pin, null);
        view.findViewById(R.id.ivAvatar).setVisibility(View.GONE);
        TextView mAddressTextView = view.findViewById(R.id.tvAddressWithArrow);
        mAddressTextView.setText(ActivityMain.getAddressText((GsonWayPoint) marker.getTag()));
        return view;
    }

    /**
     * Requires mSource and its address and location to be non-null.
     */
    private MyLatLng getSourceLatLng() {
        return mSource.getAddress().getLocation().getLatLng();
    }

    /**
     * Requires mDest to be non-null. Callers check this first.
     */
    private MyLatLng getDestinationLatLng() {
        return mDest.getAddress().getLocation().getLatLng();
    }

    /**
     * Adds the marker for the source or the destination. A destination marker is skipped when
     * there is no destination. With only a source, the anchor is 0.5. With both points, the one
     * with the larger longitude gets 0.9 and the other gets 0.1, and a tie gives the source 0.1
     * and the destination 0.9. For example, source longitude 24.9 and destination 24.7 give the
     * source 0.9 and the destination 0.1.
     */
    private void setMarker(boolean isSource) {
        if (!isSource) {
            if (mDest == null) {
                return;
            }
        }
        GsonWayPoint point = isSource ? mSource : mDest;
        // Starts at the source position. When a destination exists, temp swaps in the
        // destination's position for the destination marker.
        MyLatLng position = getSourceLatLng();
        float anchor = 0.5f;
        if (mDest != null) {
            MyLatLng dest = getDestinationLatLng();
            MyLatLng temp = isSource ? position : dest;
            anchor = ((isSource && position.getLongitude() > dest.getLongitude())
                    || (!isSource && !(position.getLongitude() > dest.getLongitude())))
                    ? 0.9f : 0.1f;
            position = temp;
        }

        // The same anchor value sets the marker's horizontal anchor and is passed to getBitmap as
        // a layout weight.
        addMarker(
                new MyMap.MyMarkerOptions()
                        .icon(MyMap.MyBitmapDescriptorFactory.fromBitmap(getBitmap(isSource, point, anchor)))
                        .visible(true)
                        .anchor(anchor, 1.0f)
                        .position(position),
                point);
    }

    /**
     * Clears the map, draws the source marker and then the destination marker, and fits the camera
     * to them.
     */
    private void setMarkers() {
        myMap.clear();
        setMarker(true);
        setMarker(false);
        zoom();
    }

    /**
     * With no destination, the camera centres on the source at zoom 12. Otherwise it fits both
     * points into an area as wide as the fragment view and as tall as the distance from the view's
     * top to the top of the llConfirm panel.
     */
    private void zoom() {
        MyMap.MyCameraUpdate cu;
        if (mDest == null) {
            cu = MyMap.MyCameraUpdateFactory.newCameraPosition(
                    MyMap.MyCameraPosition.fromLatLngZoom(getSourceLatLng(), 12));
        } else {

            int width = requireView().getMeasuredWidth();
            int height = requireView().findViewById(R.id.llConfirm).getTop();

            // The padding is one fifth of the wider marker bitmap, drawn here with anchor 0 only
            // to measure it. For example, widths of 300 and 250 px give 300 / 5 = 60 px.
            int padding = Math.round(Math.max(getBitmap(true, mSource, 0).getWidth(), getBitmap(false, mDest, 0).getWidth()))
                    / 5;

            MyMap.MyLatLngBounds bounds = new MyMap.MyLatLngBounds.Builder()
                    .include(getSourceLatLng())
                    .include(getDestinationLatLng())
                    .build();

            cu = MyMap.MyCameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        }
        myMap.moveCamera(cu);
    }

    /**
     * Runs on every order option change from the observed view model and after a time is picked.
     * It stores the options, starts car polling for an immediate order and stops it for a
     * pre-order, and sets the button label. It then reads source and destination, draws the
     * markers, rebuilds the waypoints, clears the adapter and disables the button, and asks for
     * the route with zoom.
     */
    private void setOrderOption(GsonAdvanced advanced) {
        mAdvanced = advanced;
        AppLogger.debug("setOrderOption");

        if (advanced.getTime() == null) {
            startPollingCar();
        } else {
            stopPollingCar();
        }

        fillOrderButton(advanced);

        ActivityMain activity = (ActivityMain) getActivity();
        if (isPickupParent()) {
            mSource = activity.getViewProvider(PickupPointViewModel.class).getPickupPointMutableLiveData().getValue();
            mDest = activity.getViewProvider(PickupPointViewModel.class).getDropoffPointMutableLiveData().getValue();
        } else {
            mSource = activity.getViewProvider(PreorderPickupPointViewModel.class).getPickupPointMutableLiveData().getValue();
            mDest = activity.getViewProvider(PreorderPickupPointViewModel.class).getDropoffPointMutableLiveData().getValue();
        }

        if (mSource == null) {
            CrashHelper.getInstance().log("source is null");
            return;
        }

        // Draw the source and destination markers
        setMarkers();

        // Rebuild the waypoints from source and destination
        GsonWayPoint source = new GsonWayPoint(WayPointType.R_START, mSource.getAddress());
        mWayPoints = new ArrayList<>();
        mWayPoints.add(source);

        if (mDest != null) {
            GsonWayPoint destination = new GsonWayPoint(WayPointType.R_END, mDest.getAddress());
            mWayPoints.add(destination);
        }

        // Clearing the adapter makes the next route response start with no selected car, and keeps
        // buttonOrderEnable from enabling the button in the meantime.
        mCarAdapter = null;

        ViewHelper.setButtonAvailability(mBtnConfirm, false);
        // Request the route and draw it
        getRoute(true);
    }

    /**
     * Draws the marker card off screen and returns its bitmap. Only the source shows an avatar,
     * and only if the avatar file exists. The source gets a circle icon and the destination a
     * rectangle. The padding view's weight is set to the anchor. The layout is measured with
     * UNSPECIFIED specs so the card takes its natural size, and the drawing cache holds the
     * pixels.
     */
    private Bitmap getBitmap(boolean isSource, GsonWayPoint gsonWayPoint, float anchor) {
        LinearLayout viewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.view_card_marker, null, false);
        TextView mAddressTextView = viewLayout.findViewById(R.id.tvAddressWithArrow);
        ImageView ivAvatar = viewLayout.findViewById(R.id.ivAvatar);
        if (isSource) {
            if (App.getAvatarFile().exists()) {
                ivAvatar.setImageBitmap(App.getAvatarBitmap());
            }
        } else {
            ivAvatar.setVisibility(View.GONE);
        } // end if

        View viewPercentPadding = viewLayout.findViewById(R.id.viewPercentPadding);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPercentPadding.getLayoutParams();
        layoutParams.weight = anchor;
        viewPercentPadding.setLayoutParams(layoutParams);
        ((ImageView) viewLayout.findViewById(R.id.ivMarker)).setImageDrawable(ContextCompat.getDrawable(requireActivity(), isSource ? R.drawable.ic_marker_circle : R.drawable.ic_marker_rectangle));
        mAddressTextView.setText(ActivityMain.getAddressText(gsonWayPoint));
        viewLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        viewLayout.layout(0, 0, viewLayout.getMeasuredWidth(), viewLayout.getMeasuredHeight());
        viewLayout.setDrawingCacheEnabled(true);
        viewLayout.buildDrawingCache();
        return viewLayout.getDrawingCache();
    }

    /**
     * Sends mWayPoints and mAdvanced for a route. A usable response draws the route line (when
     * zoom is true), replaces the car adapter, clears the waiting flag and enables the button only
     * when some car is available. A failure disables the button and passes the error to the base
     * listener.
     */
    private void getRoute(final boolean zoom) {
        CommunicatorHelper.getRoute(mWayPoints.toArray(new GsonWayPoint[0]), mAdvanced,
                serverResponse -> {
                    if (skipToProcess(serverResponse)) return;

                    GsonResponseRoute routeResponse = serverResponse.getObject(0, GsonResponseRoute.class);
                    if (zoom) {
                        drawRoute(myMap, routeResponse.getRoute().getRoute());
                    }
                    // Carries the selected row over to the new adapter. For example, row 2 stays
                    // selected through a poll-driven refresh. After setOrderOption the value is
                    // -1.
                    int prevSelection = mCarAdapter != null ? mCarAdapter.getSelectedPosition() : -1;
                    debug("getRoute: prevSelection: " + prevSelection);
                    // The pre-order time text is passed only when the options hold a time. For an
                    // immediate order it is null.
                    mCarAdapter = new CarAdapter(routeResponse,
                            mAdvanced.getTime() == null ? null : getPreOrderTime(mAdvanced),
                            mViewModel.getDescription());

                    mCarAdapter.select(prevSelection);
                    rvCars.setAdapter(mCarAdapter);

                    boolean orderTaxiEnable = mCarAdapter.hasAvailable();
                    mViewModel.setWaitingForServerResponse(false);
                    ViewHelper.setButtonAvailability(mBtnConfirm, orderTaxiEnable);
                    debug("getRoute: orderTaxi btnConfirm set to carAdapter has available: " + mCarAdapter.hasAvailable());
                },
                volleyError ->
                {
                    ViewHelper.setButtonAvailability(mBtnConfirm, false);
                    getBaseErrorListener(volleyError);
                });
    }

    /**
     * Opens on calendar's current date. Only dates from now up to 364 days ahead can be picked.
     * The 1000L long literal keeps the product, 31,449,600,000 ms, from overflowing int, whose
     * limit is 2,147,483,647.
     */
    private void datePicker() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(),
                mDate, year, month, day);
        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() + (1000L * 60 * 60 * 24 * 364));

        datePickerDialog.show();
        // Buttons are looked up after show(), because the dialog's buttons only exist once it has
        // been shown.
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
    }

    /**
     * Opens in 24-hour mode at calendar's hour and minute. On confirmation it completes calendar
     * and stores the time on the current order option object from the matching view model. It then
     * calls setOrderOption directly, which stops car polling, shows the pre-order label and asks
     * for the route again.
     */
    private void timePicker() {
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        ExtendedTimePickerDialog timePickerDialog = new ExtendedTimePickerDialog(requireActivity(),
                (view1, hourOfDay1, minute1) -> {
                    AppLogger.debug("onTimeSet");
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay1);
                    calendar.set(Calendar.MINUTE, minute1);
                    GsonTime gsonTime = new GsonTime(
                            calendar.getTimeInMillis());

                    GsonAdvanced order;
                    if (isPickupParent()) {
                        order = activityMain.getViewProvider(PickupPointViewModel.class).getOrderOption().getValue();
                    } else {
                        order = activityMain.getViewProvider(PreorderPickupPointViewModel.class).getOrderOption().getValue();
                    }

                    order.setGsonTime(gsonTime);
                    setOrderOption(order);
                }, hourOfDay, minute, true);
        timePickerDialog.show();
        timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
    }

    /**
     * Binds the views and sets up the profile button, the car list toggle, the pre-order clock,
     * car selection, the view models, the server event observer and the confirm handler. It then
     * starts beacon scanning and, when b2b is enabled, the profile indicator.
     */
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvCars = view.findViewById(R.id.rvCars);
        ivTime = view.findViewById(R.id.ivTime);
        ivOpen = view.findViewById(R.id.ivOpen);
        tvOpen = view.findViewById(R.id.tvOpen);
        mBtnConfirm = view.findViewById(R.id.btnConfirm);

        // profile
        mProfileCardViewBtn = view.findViewById(R.id.profileCardViewBtn);
        mProfileCardViewBtn.setOnClickListener(v -> {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_main)
                    .navigate(R.id.nav_fragment_edit_profile);
        });
        mProfileImg = view.findViewById(R.id.imgProfile);

        if (App.b2bEnabled()) {
            mProfileCardViewBtn.setVisibility(View.VISIBLE);
        } else {
            mProfileCardViewBtn.setVisibility(View.GONE);
        }

        calendar = Calendar.getInstance();
        // A tag of true means the car list is open. The shared click listener closes the list when
        // the tag is true and opens it when the tag is false.
        ivOpen.setTag(true);
        if (savedInstanceState != null) {
            CrashHelper.getInstance().log("order savedInstanceState is not null");
        }

        View.OnClickListener click = v -> {
            if (ivOpen.getTag().equals(false)) {
                open();
            } else {
                close();
            }
        };

        tvOpen.setOnClickListener(click);
        ivOpen.setOnClickListener(click);

        // The clock icon, which starts the date and time flow, shows only when pre-orders are not
        // disabled in the app settings.
        if (!App.getAppSettings().isPreorderDisabled()) {
            ivTime.setVisibility(View.VISIBLE);
            ivTime.setOnClickListener(view1 -> datePicker());
        } else {
            ivTime.setVisibility(View.GONE);
        }

        if (isPickupParent()) {
            gsonAdvanced = (GsonAdvanced) activityMain.getViewProvider(PickupPointViewModel.class).getOrderOption().getValue();
        } else {
            gsonAdvanced = (GsonAdvanced) activityMain.getViewProvider(PreorderPickupPointViewModel.class).getOrderOption().getValue();
        }

        // set a LinearLayoutManager to handle Android RecyclerView behavior
        rvCars.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCars.setHasFixedSize(true);

        rvCars.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), rvCars, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // When the adapter refuses the selection, nothing changes. Without an adapter, the
                // car type is still written.
                if (mCarAdapter != null) {
                    if (!mCarAdapter.select(position)) {
                        return;
                    }
                }

                // The row position indexes the settings' car option array directly, so the list
                // rows must keep the same order as that array.
                gsonAdvanced.setCarType(new GsonCarType(App.getAppSettings().getCarOptions()[position].getId(), null));
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        view.findViewById(R.id.ivDot).setOnClickListener(v -> activityMain.goToFromParent(R.id.nav_fragment_order_options, null, getParentId()));

        // Activity-scoped view models
        mViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);
        mProfileViewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        // Clears the flag left by any earlier view, so startPolling can start tracking again.
        mViewModel.setPollingInProgress(false);

        // Server messages arrive as action names and are handled the same way as the actions in
        // the order response.
        mViewModel.getServerServiceEventLiveData()
                .observe(getViewLifecycleOwner(), string -> {
                    debug("onViewCreated: onMessageReceived: " + string);
                    handleAction(string, gsonAdvanced);
                });

        // Logs the click and then goes on only when a car row is selected. It marks the request as
        // pending, stops car polling, rebuilds the waypoints from the current source and
        // destination, sets the selected car type, attaches payment data and sends the order.
        mBtnConfirm.setOnClickListener(v1 -> {
            Bundle data = new Bundle();
            data.putLong("success", 1);
            LoggerHelper.getInstance().logFirebaseEvent("order_clicked", data);
            Bundle fbData = new Bundle();
            fbData.putLong("fb_success", 1);
            LoggerHelper.getInstance().logFBEvent("order_clicked", fbData);
            if (mCarAdapter != null && mCarAdapter.getSelectedPosition() != -1) {
                setWaitingForServerResponse(true);
                stopPollingCar();
                GsonWayPoint source = new GsonWayPoint(WayPointType.R_START, mSource.getAddress());
                List<GsonWayPoint> wayPoints = new ArrayList<>();
                wayPoints.add(source);
                if (mDest != null) {
                    GsonWayPoint destination = new GsonWayPoint(WayPointType.R_END, mDest.getAddress());
                    wayPoints.add(destination);
                }
                gsonAdvanced.setCarType(mCarAdapter.getSelected());
                mViewModel.setPollingInProgress(false);

                // Add payment type.
                List<CardModel> creditCard = AppDatabase.getAppDatabase(App.getInstance()).cardDao().getAllBankCards();

                // Bank cards come first, then non-bank cards; the first one is used unless a card is selected.
                List<CardModel> cash = AppDatabase.getAppDatabase(App.getInstance()).cardDao().getAllNonBankCards();
                // Non-bank cards go after the bank cards, so index 0 is a bank card whenever one
                // exists.
                if (cash.size() != 0) {
                    creditCard.addAll(cash);
                }

                GsonPaymentInfo gsonPaymentInfo = null;
                // With no cards, the payment info stays null. When a card id is selected, it is
                // parsed as an int, and a non-numeric id makes Integer.parseInt throw
                // NumberFormatException. The last card with a matching id wins, and with no match
                // index 0 is used. For example, with ids [7, 3, 9], "9" gives index 2 and "5"
                // gives index 0.
                if (creditCard.size() != 0) {
                    String selectId = gsonAdvanced.getSelectCardId();
                    String position = "";
                    if (selectId != null) {
                        int postion = Integer.parseInt(selectId);
                        int found = 0;
                        for (int i = 0; i < creditCard.size(); i++) {
                            if (creditCard.get(i).getId() == postion) {
                                found = i;
                            }
                        }
                        gsonPaymentInfo = new GsonPaymentInfo(position, creditCard.get(found).getType(),
                                creditCard.get(found).getToken(), creditCard.get(found).getMask(), creditCard.get(found).getExpDate());
                    } else {
                        gsonPaymentInfo = new GsonPaymentInfo(position, creditCard.get(0).getType(),
                                creditCard.get(0).getToken(), creditCard.get(0).getMask(), creditCard.get(0).getExpDate());
                    }
                }
                CommunicatorHelper.orderTaxi(wayPoints.toArray(new GsonWayPoint[0]), gsonAdvanced, gsonPaymentInfo, new Response.Listener<ServerResponse>() {
                    @Override
                    public void onResponse(ServerResponse serverResponse) {
                        // When the response is not to be processed, the pending state is cleared
                        // so the button works again.
                        if (skipToProcess(serverResponse)) {
                            setWaitingForServerResponse(false);
                            return;
                        }

                        // In the pickup flow, the first app status decides the next step. In the
                        // preorder flow, the app always goes to the rides screen and scanning
                        // stops.
                        if (isPickupParent()) {
                            if (serverResponse.getFirstAppStatus() == null) {
                                getBaseActivity().debugToast("Unhandled ACTION: response getFirstAppStatus() null");
                                setWaitingForServerResponse(false);
                                return;
                            }
                            // Only START_POLLING keeps the button disabled. The callback passed to
                            // switchTracking in startPolling clears it later.
                            if (serverResponse.getFirstAppStatus().getAction() != ActionType.START_POLLING) {
                                setWaitingForServerResponse(false);
                            }
                            // The order_attempt event records 1 for NOTHING, START_POLLING and
                            // SHOW_PREORDERS, and 0 for REGISTER_CARD and any unknown action.
                            int success = 1;
                            switch (serverResponse.getFirstAppStatus().getAction()) {
                                case NOTHING:
                                    break;
                                case START_POLLING:
                                    handleAction(ActionType.START_POLLING.name(), gsonAdvanced);
                                    break;
                                case SHOW_PREORDERS:
                                    handleAction(ActionType.SHOW_PREORDERS.name(), gsonAdvanced);
                                    break;
                                case REGISTER_CARD:
                                    handleAction(ActionType.REGISTER_CARD.name(), gsonAdvanced);
                                    success = 0;
                                    break;
                                default:
                                    getBaseActivity().debugToast("Unhandled ACTION: " + serverResponse.getFirstAppStatus().getRawAction());
                                    AppLogger.error("action: " + serverResponse.getFirstAppStatus().getAction());
                                    success = 0;
                            }
                            Bundle data = new Bundle();
                            data.putLong("success", success);
                            LoggerHelper.getInstance().logFirebaseEvent("order_attempt", data);
                            Bundle fbData = new Bundle();
                            fbData.putLong("fb_success", success);
                            LoggerHelper.getInstance().logFBEvent("order_attempt", fbData);

                        } else {
                            setWaitingForServerResponse(false);
                            activityMain.mNavController.navigate(R.id.action_order_to_rides);
                            stopDiscovery();

                            Bundle data = new Bundle();
                            data.putLong("success", 1);
                            LoggerHelper.getInstance().logFirebaseEvent("order_attempt", data);
                            Bundle fbData = new Bundle();
                            fbData.putLong("fb_success", 1);
                            LoggerHelper.getInstance().logFBEvent("order_attempt", fbData);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Runs only while the fragment is still attached. It logs a failed attempt
                        // and clears the view model's waiting flag, and leaves the button's
                        // enabled state as it is. A timeout also restarts car polling and shows a
                        // toast before the base error handling.
                        if (isAdded()) {
                            Bundle data = new Bundle();
                            data.putLong("success", 0);
                            LoggerHelper.getInstance().logFirebaseEvent("order_attempt", data);
                            Bundle fbData = new Bundle();
                            fbData.putLong("fb_success", 0);
                            LoggerHelper.getInstance().logFBEvent("order_attempt", fbData);
                            mViewModel.setWaitingForServerResponse(false);
                            if (volleyError.getClass().equals(TimeoutError.class)) {
                                handleTimeout();
                            }
                            getBaseErrorListener(volleyError);
                        }
                    }
                });
            }
        });

        // Beacon scanning is set up only when settings exist and list at least one beacon region.
        // checkBTStatus may ask for permissions or for Bluetooth to be turned on.
        if (App.getAppSettings() != null) {
            mViewModel.setBeaconRegions(App.getAppSettings().getBeaconRegions());

            // If Bluetooth is disabled prompt user to enable it, the reply goes to mRequestEnableBTLauncher
            if (mViewModel.getBeaconRegions() != null && mViewModel.getBeaconRegions().length > 0) {
                checkBTStatus();
                if (mBTStatus) {
                    setupDiscovery();
                }
            }
        }

        // The indicator is drawn now and again whenever the profile name changes.
        if (App.b2bEnabled()) {
            setProfileIndicator();
            mProfileViewModel.getName().observe(getViewLifecycleOwner(), name -> setProfileIndicator());
        }
    } // end onViewCreated

    /**
     * The view model reports whether Bluetooth is ready, and that result is stored in mBTStatus.
     * It is given two callbacks: one launches the permission request and one launches the enable
     * intent. The isAdded check matters because the enable launcher's callback also calls this
     * method.
     */
    private void checkBTStatus() {
        if (isAdded()) {
            mBTStatus = mViewModel.checkBluetoothStatus(
                    fine -> requestPermissionLauncher.launch(fine),
                    enableBtIntent -> mRequestEnableBTLauncher.launch(enableBtIntent));
        } // end if
    } // end checkBTStatus

    /**
     * Does nothing unless mBTStatus is true. The one receiver is registered for two filters and
     * marked as registered in the view model, and then discovery starts. RECEIVER_NOT_EXPORTED
     * lets only system or app broadcasts reach it.
     */
    private void setupDiscovery() {
        if (!mBTStatus) return;

        // Register for broadcasts during the discovery process
        IntentFilter foundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        ContextCompat.registerReceiver(requireActivity(), mReceiver, foundFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter finisherFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        ContextCompat.registerReceiver(requireActivity(), mReceiver, finisherFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        mViewModel.setBluetoothBroadcastReceiverRegistered(true);
        mViewModel.startDiscovery();
    }

    /**
     * Does nothing when mBTStatus is false. The view model's registered flag stops a second
     * unregister call, and a single unregisterReceiver removes the receiver for both filters.
     */
    private void stopDiscovery() {
        if (!mBTStatus) {
            return;
        }
        mViewModel.stopDiscovery();

        if (mViewModel.isBluetoothBroadcastReceiverRegistered()) {
            try {
                // Throws IllegalArgumentException if the receiver is not registered
                requireActivity().unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException ex) {
                Log.e(TAG, "onDestroy: ", ex);
            }
            mViewModel.setBluetoothBroadcastReceiverRegistered(false);
        }
    }

    /**
     * Rotates the arrow 180 degrees about the X axis, so each toggle flips it. It then sets the
     * tag read by the shared click listener and shows the car list.
     */
    private void open() {
        ivOpen.animate().rotationXBy(180).start();
        ivOpen.setTag(true);
        tvOpen.setText(R.string.label_tap_to_close);
        rvCars.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of open: the same rotation, the tag set to false, and the list hidden.
     */
    private void close() {
        ivOpen.animate().rotationXBy(180).start();
        ivOpen.setTag(false);
        tvOpen.setText(R.string.label_tap_to_open);
        rvCars.setVisibility(View.GONE);
    }

    /**
     * Colours the card with the profile's hex colour; an unparseable value makes Color.parseColor
     * throw IllegalArgumentException. It shows a person icon for a private user and a business
     * icon otherwise. The card is visible only when several b2b profiles exist.
     */
    private void setProfileIndicator() {
        mProfileCardViewBtn.setCardBackgroundColor(Color.parseColor(mProfileViewModel.getProfileColorHexadecimal()));
        mProfileImg.setImageResource(mProfileViewModel.isPrivateUser() ? R.drawable.baseline_person_24 : R.drawable.baseline_business_center_24);
        mProfileCardViewBtn.setVisibility(App.isMultipleB2BProfilesAvailable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes action names both from server event messages and from the order response through
     * ActionType.name(). Any unknown string is ignored. SHOW_PREORDERS clears the order's time
     * before opening the preorder list and stops scanning. REGISTER_CARD opens the payment screen.
     */
    private void handleAction(@NonNull final String gcmServerMessage, GsonAdvanced gsonAdvanced) {
        switch (gcmServerMessage) {
            case "NOTHING":
                break;
            case "START_POLLING":
                startPolling();
                break;
            case "SHOW_PREORDERS":
                gsonAdvanced.setGsonTime((Long) null);
                this.activityMain.mNavController.navigate(R.id.action_to_pickup);
                this.activityMain.showPreOrders();
                stopDiscovery();
                break;
            case "REGISTER_CARD":
                activityMain.mNavController.navigate(R.id.nav_fragment_payment);
                this.activityMain.showRegisterCard();
                break;
        } // end switch
    } // end handleAction

    /**
     * The view model flag makes repeated START_POLLING actions start tracking only once. The
     * tracking callback clears the pending state that the order request set.
     */
    private void startPolling() {
        if (mViewModel.isPollingInProgress()) return;
        mViewModel.setPollingInProgress(true);
        switchTracking(null, gsonResponsePollOrder -> setWaitingForServerResponse(false));
    }

    /**
     * Keeps the button's enabled state and the view model flag in step. getRoute and
     * buttonOrderEnable read that flag.
     */
    private void setWaitingForServerResponse(boolean waitingForServerResponse) {
        mBtnConfirm.setEnabled(!waitingForServerResponse);
        mViewModel.setWaitingForServerResponse(waitingForServerResponse);
    }

    /**
     * The timer runs the task off the main thread. Each run checks that the fragment is attached
     * and then posts to the main looper. There it skips when there is no source, and otherwise
     * polls cars near the source and passes the result to processPolling.
     */
    @Override
    protected TimerTask getPollingTask() {
        return new TimerTask() {
            @Override
            public void run() {
                if (isAdded() == true) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                                if (mSource == null) {
                                    AppLogger.error("source is null");
                                    return;
                                }
                                CommunicatorHelper.pollCars(getSourceLatLng(), new Response.Listener<ServerResponse>() {
                                    @Override
                                    public void onResponse(ServerResponse serverResponse) {
                                        processPolling(serverResponse);
                                    }
                                }, FragmentOrder.this::getBaseErrorListener);
                            }
                    );

                }
            }
        };
    }

    /**
     * An immediate order gets the plain order label. A pre-order gets the confirm label with its
     * formatted date and time.
     */
    private void fillOrderButton(GsonAdvanced advanced) {
        if (advanced.getTime() == null) {
            mBtnConfirm.setText(R.string.label_order);
        } else {
            mBtnConfirm.setText(getString(R.string.label_confirm_future, getPreOrderTime(advanced)));
        }
    } // end fillOrderButton

    /**
     * Formats the time with the device locale, as a medium date and a short time. The options must
     * contain a time.
     */
    private String getPreOrderTime(final GsonAdvanced advanced) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(advanced.getTime().getTimeInMillis());
    } // end getPreOrderTime

    /**
     * Restarts the car polling that the confirm click stopped, then shows the timeout message.
     */
    private void handleTimeout() {
        startPollingCar();
        mBaseActivity.showToast(getResources().getString(R.string.error_timeout));
    }

    /**
     * Sends the message to AppLogger under this class's TAG.
     */
    private void debug(String message) {
        AppLogger.debug(TAG, message);
    }

}
