/*
 * Shows the service points as flag markers on a map. When the map is ready, it reserves the app
 * bar height as top padding, centres the camera on a fixed coordinate at zoom 6.5, and then
 * requests the service points from the server. The response handler posts its work to the fragment
 * view. That work runs on the UI thread, clears the map and adds one marker for each point.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.drawer;

import com.android.volley.Response;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonServicePoints;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetServicePoints;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentMapBase;
import com.zalvitor.taxidriver.orderapp.util.MyLatLng;
import com.zalvitor.taxidriver.orderapp.util.MyMap;
import com.zalvitor.taxidriver.orderapp.util.ViewHelper;

public class FragmentServiceArea extends FragmentMapBase {
    @Override
    public void onMapReady(MyMap map) {
        super.onMapReady(map);
        // Top padding equal to the app bar height shifts the map's usable area and camera centre
        // below the bar.
        map.setPadding(
                0,
                getResources().getDimensionPixelSize(AppResources.dimen.material_layout_app_bar_height),
                0,
                0);
        // Centring and zooming are two separate camera moves: position first, then zoom 6.5.
        map.moveCamera(MyMap.MyCameraUpdateFactory.newLatLng(new MyLatLng(47.498008728027344,
                19.05451011657715)));
        map.moveCamera(MyMap.MyCameraUpdateFactory.zoomTo((float) 6.5));
        CommunicatorHelper.getServicePoints(
                new Response.Listener<ServerResponse>() {
                    @Override
                    public void onResponse(ServerResponse response) {
                        if (skipToProcess(response))
                            return;
                        final GsonResponseGetServicePoints object =
                                response.getObject(0, GsonResponseGetServicePoints.class);

                        getView().post(() -> {
                            // Markers go onto the inherited myMap field, not the map parameter.
                            // Clearing first means a repeated response does not stack duplicate
                            // markers.
                            myMap.clear();
                            // One bitmap is built from the vector flag and shared by every marker.
                            MyMap.MyBitmapDescriptor vectorMarker =
                                    ViewHelper.vectorToBitmap(AppResources.drawable.ic_flag);
                            for (GsonServicePoints servicePoint : object.servicePoints) {
                                // Anchor (0.5, 1) places the bottom centre of the icon on the
                                // point's location.
                                MyMap.MyMarkerOptions myMarkerOptions =
                                        new MyMap.MyMarkerOptions().icon(vectorMarker).anchor(0.5f, 1f)
                                .position(servicePoint.location.getLatLng());
                                myMap.addMarker(myMarkerOptions);
                            }
                        });
                    }
                }, this::getBaseErrorListener);
    }
}
