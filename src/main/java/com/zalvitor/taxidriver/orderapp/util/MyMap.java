/*
 * Wraps a Google Maps GoogleMap so the rest of the app works with its own My* types instead of
 * Maps SDK types. init locates a SupportMapFragment, waits for the map asynchronously, applies a
 * starting zoom and passes a new MyMap to the app callback. Option wrappers collect settings, and
 * addMarker and addPolyline hand their inner SDK options to the map and wrap what comes back.
 * Listener setters adapt SDK callbacks to app interfaces, creating a fresh MyMarker each time a
 * marker is handed over. Camera changes go through MyCameraUpdateFactory, whose MyCameraUpdate
 * results are applied by moveCamera.
 */
package com.zalvitor.taxidriver.orderapp.util;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.interfaces.MyInfoWindowAdapter;
import com.zalvitor.taxidriver.orderapp.interfaces.MyOnCameraMoveListener;
import com.zalvitor.taxidriver.orderapp.interfaces.MyOnMarkerClickListener;
import com.zalvitor.taxidriver.orderapp.interfaces.OnCameraIdleListener;
import com.zalvitor.taxidriver.orderapp.interfaces.OnMapReadyCallback;

public class MyMap {
    /**
     * Used only by init; zoomTo widens it to 13f.
     */
    private static final int CAM_DEFAULT_ZOOM = 13;
    /**
     * All map operations below delegate to this single SDK instance.
     */
    private final GoogleMap map;

    public MyMap(GoogleMap map) {
        this.map = map;
    }

    /**
     * Loads a JSON style from the raw resource R.raw.map for use with setMapStyle; a missing
     * resource makes the SDK throw.
     */
    public static MapStyleOptions getMapStyle(Context context) {
        return MapStyleOptions.loadRawResourceStyle(context, R.raw.map);
    }

    /**
     * The fragment found by mapResId must be a SupportMapFragment; a null or other fragment type
     * fails with a NullPointerException or ClassCastException before any callback is registered.
     */
    public static void init(final FragmentManager fragmentManager, final int mapResId, final OnMapReadyCallback callback){
        ((SupportMapFragment) fragmentManager.findFragmentById(mapResId)).getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback(){
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Start at the default zoom before handing the map to the caller
                googleMap.moveCamera(CameraUpdateFactory.zoomTo(CAM_DEFAULT_ZOOM));
                // The caller's callback only ever receives the MyMap wrapper, after the zoom above
                // has been applied.
                callback.onMapReady(new MyMap(googleMap));
            }
        });
    }

    public MyMarker addMarker(MyMarkerOptions markerOptions){
        // Reads the package-visible markerOptions field, so all settings must be made on
        // MyMarkerOptions before this call.
        return new MyMarker(map.addMarker(markerOptions.markerOptions));
    }

    public MyPolyline addPolyline(MyPolylineOptions polylineOptions){
        return new MyPolyline(map.addPolyline(polylineOptions.mPolylineOptions));
    }

    public void clear(){
        // Removes every marker and polyline from the map, leaving MyMarker and MyPolyline wrappers
        // pointing at objects that are no longer shown.
        map.clear();
    }

    /**
     * Returns the point at the centre of the current camera view, not its zoom, tilt or bearing.
     */
    public MyLatLng getCameraPositionValue(){
        return new MyLatLng(map.getCameraPosition().target);
    }

    public float getCameraPositionZoom(){
        return map.getCameraPosition().zoom;
    }

    public UiSettings getUiSettings(){
        return map.getUiSettings();
    }

    public void moveCamera(MyCameraUpdate cameraUpdate){
        // Jumps to the new camera state at once with no animation.
        map.moveCamera(cameraUpdate.cameraUpdate);
    }

    /**
     * The SDK calls getInfoWindow first and uses getInfoContents inside the default frame only
     * when that returns null.
     */
    public void setInfoWindowAdapter(final MyInfoWindowAdapter adapter){
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter(){

            @Override
            public View getInfoWindow(Marker marker) {
                // A new wrapper is built on every call, so MyMarker identity cannot be compared
                // across callbacks; the tag stored on the underlying marker is the stable way to
                // recognise it.
                return adapter.getInfoWindow(new MyMarker(marker));
            }

            @Override
            public View getInfoContents(Marker marker) {
                return adapter.getInfoContents(new MyMarker(marker));
            }

        });
    }

    public void setMapStyle(MapStyleOptions styleOptions){
        map.setMapStyle(styleOptions);
    }

    /**
     * The int is widened to float; together with setMinZoomPreference it limits how far the camera
     * can zoom.
     */
    public void setMaxZoomPreference(int prefMaxZoom){
        map.setMaxZoomPreference(prefMaxZoom);
    }

    public void setMinZoomPreference(int prefMinZoom){
        map.setMinZoomPreference(prefMinZoom);
    }

    /**
     * The lint check is silenced, so the caller must already hold location permission or the SDK
     * throws a SecurityException when enabling.
     */
    @SuppressLint("MissingPermission")
    public void setMyLocationEnabled(boolean enabled){
        map.setMyLocationEnabled(enabled);
    }

    public void setOnCameraIdleListener(final OnCameraIdleListener listener){
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener(){

            @Override
            public void onCameraIdle() {
                listener.onCameraIdle();
            }

        });
    }

    public void setOnCameraMoveListener(final MyOnCameraMoveListener listener){
        map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                listener.onCameraMove();
            }
        });
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener){
        // No adapter is needed because this interface extends the SDK listener and can be passed
        // directly.
        map.setOnCameraMoveStartedListener(listener);
    }

    public void setOnMarkerClickListener(final MyOnMarkerClickListener listener){
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener(){

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true consumes the click; false lets the SDK run its default of
                // centring the camera and showing the info window.
                return listener.onMarkerClick(new MyMarker(marker));
            }

        });
    }

    public void setPadding(int left, int top, int right, int bottom){
        // Padding shrinks the area used for camera centring and bounds fitting, measured in pixels
        // from each edge.
        map.setPadding(left, top, right, bottom);
    }

    /**
     * Each add appends a vertex, and the line is drawn through the vertices in the order they were
     * added.
     */
    public static class MyPolylineOptions {
        private final PolylineOptions mPolylineOptions;

        public MyPolylineOptions() {
            mPolylineOptions = new PolylineOptions();
        }

        public void add(MyLatLng latLng) {
            mPolylineOptions.add(latLng.getLatLng());
        }

        public void color(int color) {
            // Takes a packed ARGB colour int.
            mPolylineOptions.color(color);
        }
    }

    /**
     * A non-static inner class, so instances need an enclosing MyMap and keep a reference to it.
     */
    public class MyPolyline {
        private final Polyline mPolyline;

        public MyPolyline(Polyline polyline) {
            mPolyline = polyline;
        }

        public void remove() {
            mPolyline.remove();
        }
    }

    public static class MyBitmapDescriptor {
        private final BitmapDescriptor bitmapDescriptor;

        public MyBitmapDescriptor(Bitmap bitmap) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        }
    }

    /**
     * Every setter returns this so calls can be chained before passing the result to addMarker.
     */
    public static class MyMarkerOptions {
        final MarkerOptions markerOptions = new MarkerOptions();

        public MyMarkerOptions() {
        }

        /**
         * Anchor values are fractions of the icon size, for example 0.5, 1 places the icon's
         * bottom centre on the position.
         */
        public MyMarkerOptions anchor(float anchorU, float anchorV) {
            markerOptions.anchor(anchorU, anchorV);
            return this;
        }

        public MyMarkerOptions icon(MyBitmapDescriptor bitmapDescriptor) {
            markerOptions.icon(bitmapDescriptor.bitmapDescriptor);
            return this;
        }

        public MyMarkerOptions infoWindowAnchor(float infoWindowAnchorU, float infoWindowAnchorV) {
            markerOptions.infoWindowAnchor(infoWindowAnchorU, infoWindowAnchorV);
            return this;
        }

        public MyMarkerOptions position(MyLatLng latLng) {
            markerOptions.position(latLng.getLatLng());
            return this;
        }

        /**
         * Rotation is in degrees clockwise about the anchor point.
         */
        public MyMarkerOptions rotation(float rotation) {
            markerOptions.rotation(rotation);
            return this;
        }

        public MyMarkerOptions visible(boolean visible) {
            markerOptions.visible(visible);
            return this;
        }

    }

    /**
     * A non-static inner class like MyPolyline; it defines no equals, so two wrappers of the same
     * marker are different objects.
     */
    public class MyMarker {
        private final Marker marker;

        public MyMarker(Marker marker) {
            this.marker = marker;
        }

        public Object getTag() {
            return marker.getTag();
        }

        public void hideInfoWindow() {
            marker.hideInfoWindow();
        }

        public boolean isInfoWindowShown() {
            return marker.isInfoWindowShown();
        }

        public void remove() {
            marker.remove();
        }

        public void setIcon(MyBitmapDescriptor bitmapDescriptor) {
            marker.setIcon(bitmapDescriptor.bitmapDescriptor);
        }

        public void setPosition(MyLatLng latLng) {
            marker.setPosition(latLng.getLatLng());
        }

        public void setRotation(float rotation) {
            marker.setRotation(rotation);
        }

        /**
         * The tag lives on the SDK marker, so it survives the new wrapper created for each click
         * or info window callback.
         */
        public void setTag(Object tag) {
            marker.setTag(tag);
        }

        public void showInfoWindow() {
            marker.showInfoWindow();
        }
    }

    public static class MyCameraUpdate {
        private final CameraUpdate cameraUpdate;

        public MyCameraUpdate(CameraUpdate cameraUpdate) {
            this.cameraUpdate = cameraUpdate;
        }
    }

    public static class MyLatLngBounds {
        /**
         * Public so MyCameraUpdateFactory can read the bounds directly.
         */
        public LatLngBounds latLngBounds;

        public MyLatLngBounds(LatLngBounds latLngBounds) {
            this.latLngBounds = latLngBounds;
        }

        public LatLng getNortheast() {
            return latLngBounds.northeast;
        }

        public LatLng getSouthWest() {
            return latLngBounds.southwest;
        }

        public final static class Builder{
            private final LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
            public Builder() {
            }

            public MyLatLngBounds build(){
                // The SDK throws IllegalStateException if include was never called, so at least
                // one point is required.
                LatLngBounds latLngBounds = this.latLngBoundsBuilder.build();
                return new MyLatLngBounds(latLngBounds);
            }

            public Builder include(MyLatLng latLng){
                // The bounds grow to cover each included point; including two opposite corners
                // gives a box with those corners as southwest and northeast.
                this.latLngBoundsBuilder.include(latLng.getLatLng());
                return this;
            }


        }
    }

    public static class MyCameraPosition{
        private final CameraPosition cameraPosition;

        public MyCameraPosition(LatLng target, float zoom, float tilt, float bearing) {
            cameraPosition = new CameraPosition(target, zoom, tilt, bearing);
        }

        /**
         * The int zoom is widened to float, and tilt and bearing are set to zero.
         */
        public static MyCameraPosition fromLatLngZoom(MyLatLng latLng, int zoom){
            return new MyCameraPosition(CameraPosition.fromLatLngZoom(latLng.getLatLng(), zoom));
        }

        public MyCameraPosition(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
        }
    }

    public interface OnCameraMoveStartedListener extends GoogleMap.OnCameraMoveStartedListener{

        @Override
        void onCameraMoveStarted(int i);
    }

    public static class MyCameraUpdateFactory {
        public MyCameraUpdateFactory() {

        }

        public static MyCameraUpdate newCameraPosition(MyCameraPosition cameraPosition){
            return new MyCameraUpdate(CameraUpdateFactory.newCameraPosition(cameraPosition.cameraPosition));
        }

        public static MyCameraUpdate newLatLng(MyLatLng latLng){
            return new MyCameraUpdate(CameraUpdateFactory.newLatLng(latLng.getLatLng()));
        }

        /**
         * Supplying width and height in pixels lets this run before the map view has been laid
         * out.
         */
        public static MyCameraUpdate newLatLngBounds(MyLatLngBounds bounds, int width, int height, int padding){
            return new MyCameraUpdate(CameraUpdateFactory.newLatLngBounds(bounds.latLngBounds, width, height, padding));
        }

        public static MyCameraUpdate zoomTo(float zoom){
            return new MyCameraUpdate(CameraUpdateFactory.zoomTo(zoom));
        }

        /**
         * Without a size, the SDK measures the map view, so this must only be applied after the
         * map has been laid out or it throws.
         */
        public static MyCameraUpdate newLatLngBounds(MyLatLngBounds bounds, int padding){
            return new MyCameraUpdate(CameraUpdateFactory.newLatLngBounds(bounds.latLngBounds, padding));
        }
    }

    public static class MyBitmapDescriptorFactory {
        public MyBitmapDescriptorFactory() {
        }

        public static MyBitmapDescriptor fromBitmap(Bitmap bitmap){
            // Same result as calling the MyBitmapDescriptor constructor directly.
            return new MyBitmapDescriptor(bitmap);
        }
    }
}
