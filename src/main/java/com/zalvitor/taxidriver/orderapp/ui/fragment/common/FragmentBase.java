/*
 * Shared base for the app's fragments, holding helpers that subclasses call. These draw a route
 * polyline and move the camera on a `MyMap`, read the caller and parent menu ids from the
 * arguments, decide whether a server response should be processed, and open an email chooser.
 * `drawRoute` checks that the fragment is attached and the map exists before `getPolyLine` calls
 * `requireActivity`. Volley errors and app messages are forwarded to the host cast to
 * `BaseActivity`, so every host must be one. The connect and disconnect callbacks have empty
 * bodies for subclasses to override.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonLocation;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonRoute;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.ui.activity.BaseActivity;
import com.zalvitor.taxidriver.orderapp.util.CrashHelper;
import com.zalvitor.taxidriver.orderapp.util.KeyboardUtil;
import com.zalvitor.taxidriver.orderapp.util.MyMap;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;

import logging.AppLogger;

public class FragmentBase extends Fragment implements Connectable, Disconnectable {
    /**
     * Set in `onCreate` from the host activity, so it is null if read before then.
     */
    protected BaseActivity mBaseActivity;

    private MyMap.MyPolylineOptions getPolyLine(final GsonLocation[] gsonLocations){
        MyMap.MyPolylineOptions polylineOptions = new MyMap.MyPolylineOptions();
        // The line colour comes from the `button_enabled` resource. `requireActivity` throws when
        // the fragment is detached, which `drawRoute` checks first.
        polylineOptions.color(ContextCompat.getColor(requireActivity(), AppResources.color.button_enabled));
        // Points are added in array order, so the line joins consecutive locations.
        for(GsonLocation gsonLocation: gsonLocations){
            polylineOptions.add(gsonLocation.getLatLng());
        }
        return polylineOptions;
    }

    /**
     * Returns null and draws nothing when the locations are null, the fragment is not added or has
     * no activity, or the map is null. The last two cases are logged for crash reports.
     */
    protected MyMap.MyPolyline drawRoute(MyMap myMap, final GsonLocation[] gsonLocations){
        if(gsonLocations == null){
            return null;
        }
        if(!isAdded() || getActivity() == null){
            if(getActivity()==null){
                CrashHelper.getInstance().log("drawRoute activity null " + getClass().getSimpleName() + " added="+ isAdded());
            }
            else
                CrashHelper.getInstance().log("drawRoute activity finishing = "+getActivity().isFinishing()+ " in " + getClass().getSimpleName() + " added= "+ isAdded() + ")");
            return null;
        }
        if(myMap == null){
            CrashHelper.getInstance().log("drawRoute GoogleMap null");
            return null;
        }

        return myMap.addPolyline(getPolyLine(gsonLocations));
    }

    protected void emailToNerd(String msg) {
        Intent i = new Intent(Intent.ACTION_SENDTO);
        // `ACTION_SENDTO` with a bare `mailto:` URI limits the chooser to email apps. The
        // recipient and subject travel as extras.
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(AppResources.string.email_to_nerd)});
        i.putExtra(Intent.EXTRA_SUBJECT, msg);
        try {
            startActivity(Intent.createChooser(i, getString(AppResources.string.title_email_choose)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), getString(AppResources.string.error_no_email_client), Toast.LENGTH_LONG).show();
        }
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onConnect() {

    }

    @Override
    public void onDisconnect() {

    }

    public void getBaseErrorListener(final VolleyError error) {
        // The error is dropped when the host is gone or finishing, since showing it needs a live
        // activity.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        getBaseActivity().getBaseErrorListener(error);
    }

    protected int getCallerId() {
        // Requires the arguments to be set. A missing key makes `getInt` return 0.
        return getArguments().getInt(getString(AppResources.string.key_caller_menu));
    }

    protected int getParentId() {
        // -1 marks a fragment created without arguments. If arguments exist but lack the key, the
        // result is 0.
        if (getArguments() == null)
            return -1;
        return getArguments().getInt(getString(AppResources.string.key_parent_menu));
    }

    protected boolean isPickupParent() {
        return getParentId() == AppResources.id.nav_fragment_pickup_map;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppLogger.log("onCreate " + getClass().getSimpleName());
        // Caches the host early. `getBaseActivity` casts without a check, so a host that is not a
        // `BaseActivity` fails here.
        mBaseActivity = getBaseActivity();
    }

    @Override
    public void onDestroyView() {
        // Hides the soft keyboard before the view is torn down, so a keyboard opened for this
        // fragment does not stay on screen.
        KeyboardUtil.hideKeyboard(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CrashHelper.getInstance().log(getClass().getSimpleName()+" saved="+(savedInstanceState!=null));
    }

    public boolean skipToProcess(final ServerResponse response) {
        return skipToProcess(response, true);
    }

    protected void zoom(MyMap myMap, final GsonRoute gsonRoute, int bounds) {
        // Zooms on the first stop alone, or on the first two stops when the route has more than
        // one.
        zoom(myMap, gsonRoute.getStops()[0], gsonRoute.getStops().length>1 ? gsonRoute.getStops()[1] : null, bounds);
    }

    /**
     * Returns true, telling the caller to skip the response, when the fragment is not added or the
     * response is invalid. Otherwise it may show the response's first app message through the
     * host, then returns false.
     */
    public boolean skipToProcess(final ServerResponse response, final boolean showErrorMessage) {
        if(!isAdded())
            return true;
        if (!response.isValid()) {
            return true;
        }
        if(showErrorMessage)
            getBaseActivity().showMessage(response.getFirstAppMessage());
        return false;
    }

    protected void zoom(final MyMap myMap, final GsonWayPoint source, final GsonWayPoint dest, int bounds) {
        AppLogger.log("zoom: " + source+" "+dest);
        // Without a destination, the camera centres on the source at zoom level 12. With one, it
        // fits both points, using `bounds` as the padding argument of `newLatLngBounds`.
        myMap.moveCamera(dest==null
                ? MyMap.MyCameraUpdateFactory.newCameraPosition(
                MyMap.MyCameraPosition.fromLatLngZoom(source.getAddress().getLocation().getLatLng(), 12))
                :
                MyMap.MyCameraUpdateFactory.newLatLngBounds(
                        new MyMap.MyLatLngBounds.Builder().
                        include(source.getAddress().getLocation().getLatLng()).
                        include(dest.getAddress().getLocation().getLatLng()).build(), bounds));
    }

}
