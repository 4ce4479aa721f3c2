/*
 * Shows an order summary on a map. The pickup point from the intent is marked, and when a drop-off
 * point is also given, a server route request fills in the price range and estimated ride time.
 * Control runs from onCreate, which starts map setup, to onMapReady, which reads the extras and
 * sends the request. The response listener then writes the two TextViews.
 */
package com.zalvitor.taxidriver.orderapp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.WayPointType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseRoute;
import com.zalvitor.taxidriver.orderapp.interfaces.OnMapReadyCallback;
import com.zalvitor.taxidriver.orderapp.util.MyMap;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

import java.util.Arrays;
import java.util.Locale;

public class ActivityOrder
        extends BaseActivity
        implements OnMapReadyCallback {

    private MyMap mMap;
    /**
     * These are the extra keys for the pickup and drop-off GsonWayPoint values. Callers must put
     * serializable waypoints under these exact keys.
     */
    private static final String KEY_PICKUP_POINT = "pp";
    private static final String KEY_DROPOFF_POINT = "dp";
    private GsonWayPoint mSourceAddress, mDestinationAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_order);

        MyMap.init(getSupportFragmentManager(), AppResources.id.map, this);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(MyMap map) {
        map.setMyLocationEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);

        mMap = map;
        // The pickup extra is required because its address is used for the marker below. The
        // drop-off extra may be absent, in which case only the marker is shown and no route is
        // requested.
        mSourceAddress = (GsonWayPoint) getIntent().getExtras().getSerializable(KEY_PICKUP_POINT);
        mDestinationAddress = (GsonWayPoint) getIntent().getExtras().getSerializable(KEY_DROPOFF_POINT);

        MyMap.MyMarkerOptions options = new MyMap.MyMarkerOptions()
                .position(mSourceAddress.getAddress().getLocation().getLatLng())
                .icon(ViewHelper.vectorToBitmap(AppResources.drawable.ic_keyboard_arrow_right_red_24dp))
                .visible(true)
                .anchor(0.5f, 0.5f);
        mMap.addMarker(options);
        if (mDestinationAddress != null) {
            // The two waypoints are wrapped as R_START and R_END and sent as a two-element array.
            CommunicatorHelper.getRoute(Arrays.asList(
                    new GsonWayPoint(WayPointType.R_START, mSourceAddress.getAddress()),
                    new GsonWayPoint(WayPointType.R_END, mDestinationAddress.getAddress()))
                            .toArray(new GsonWayPoint[0]),
                    null, new Response.Listener() {
                        @Override
                        public void onResponse(Object object) {
                            // The raw Listener delivers an Object, so it is cast and routed to the
                            // typed overload below.
                            onResponse((ServerResponse) object);
                        }

                        public void onResponse(final ServerResponse response) {
                            // Processing stops if the activity is finishing or the response is
                            // invalid. Otherwise the response's first app message is shown before
                            // the route is read.
                            if (skipToProcess(response)) return;
                            final GsonResponseRoute route = response.getObject(0, GsonResponseRoute.class);
                            TextView tvPrice = findViewById(AppResources.id.tvPrice);
                            // Builds a pattern from each price's fracture value, using %% so the
                            // result is itself a format string. With fractures 2 and 0 the pattern
                            // is "%.2f - %.0f", and prices 12.5 and 20 then print as "12.50 - 20"
                            // in the default locale.
                            final String price = String.format(Locale.getDefault(), "%%.%df - %%.%df", route.getPrices()[0].getFracture(), route.getPrices()[1].getFracture());
                            String temp = String.format(Locale.getDefault(), price, route.getPrices()[0].getPrice(), route.getPrices()[1].getPrice());
                            tvPrice.setText(temp);
                            TextView tvRideTime = findViewById(AppResources.id.tvRideTime);
                            // Seconds become whole minutes with the remainder dropped, so 754
                            // seconds shows as "~12" followed by the short minute label.
                            String rideTime = String.format(Locale.getDefault(), "~%d %s", (int) (route.getRoute().getDistance().getEstimatedTimeSec() / 60), getString(AppResources.string.label_minute_short));
                            tvRideTime.setText(rideTime);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        return false;
    }

}
