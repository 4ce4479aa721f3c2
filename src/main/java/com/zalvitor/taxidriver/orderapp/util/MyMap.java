package com.zalvitor.taxidriver.orderapp.util;

import Y3.a_2;
import Y3.b_2;
import Y3.c_2;
import Y3.h_2;

import a4.e_2;
import a4.f_2;
import a4.g_2;
import a4.i_2;
import a4.j_2;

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
    private static final int CAM_DEFAULT_ZOOM = 13;
    private final c_2 map;

    public MyMap(c_2 map) {
        this.map = map;
    }

    public static e_2 getMapStyle(Context context) {
        return e_2.i(context, R.raw.map);
    }

    public static void init(final FragmentManager fragmentManager, final int mapResId, final OnMapReadyCallback callback){
        ((SupportMapFragment) fragmentManager.findFragmentById(mapResId)).getMapAsync(new Y3.e_2(){
            @Override
            public void onMapReady(c_2 googleMap) {
                // Start at the default zoom before handing the map to the caller
                googleMap.f(b_2.e(CAM_DEFAULT_ZOOM));
                callback.onMapReady(new MyMap(googleMap));
            }
        });
    }

    public MyMarker addMarker(MyMarkerOptions markerOptions){
        return new MyMarker(map.a(markerOptions.markerOptions));
    }

    public MyPolyline addPolyline(MyPolylineOptions polylineOptions){
        return new MyPolyline(map.b(polylineOptions.mPolylineOptions));
    }

    public void clear(){
        map.c();
    }

    public MyLatLng getCameraPositionValue(){
        return new MyLatLng(map.d().target);
    }

    public float getCameraPositionZoom(){
        return map.d().zoom;
    }

    public h_2 getUiSettings(){
        return map.e();
    }

    public void moveCamera(MyCameraUpdate cameraUpdate){
        map.f(cameraUpdate.cameraUpdate);
    }

    public void setInfoWindowAdapter(final MyInfoWindowAdapter adapter){
        map.g(new c_2.a_2(){

            @Override
            public View getInfoWindow(f_2 marker) {
                return adapter.getInfoWindow(new MyMarker(marker));
            }

            @Override
            public View getInfoContents(f_2 marker) {
                return adapter.getInfoContents(new MyMarker(marker));
            }

        });
    }

    public void setMapStyle(e_2 styleOptions){
        map.h(styleOptions);
    }

    public void setMaxZoomPreference(int prefMaxZoom){
        map.i(prefMaxZoom);
    }

    public void setMinZoomPreference(int prefMinZoom){
        map.j(prefMinZoom);
    }

    @SuppressLint("MissingPermission")
    public void setMyLocationEnabled(boolean enabled){
        map.k(enabled);
    }

    public void setOnCameraIdleListener(final OnCameraIdleListener listener){
        map.l(new c_2.b_2(){

            @Override
            public void onCameraIdle() {
                listener.onCameraIdle();
            }

        });
    }

    public void setOnCameraMoveListener(final MyOnCameraMoveListener listener){
        map.m(new c_2.c_3() {
            @Override
            public void onCameraMove() {
                listener.onCameraMove();
            }
        });
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener){
        map.n(listener);
    }

    public void setOnMarkerClickListener(final MyOnMarkerClickListener listener){
        map.o(new c_2.e_2(){

            @Override
            public boolean onMarkerClick(f_2 marker) {
                return listener.onMarkerClick(new MyMarker(marker));
            }

        });
    }

    public void setPadding(int left, int top, int right, int bottom){
        map.p(left, top, right, bottom);
    }

    public static class MyPolylineOptions {
        private final j_2 mPolylineOptions;

        public MyPolylineOptions() {
            mPolylineOptions = new j_2();
        }

        public void add(MyLatLng latLng) {
            mPolylineOptions.i(latLng.getLatLng());
        }

        public void color(int color) {
            mPolylineOptions.j(color);
        }
    }

    public class MyPolyline {
        private final i_2 mPolyline;

        public MyPolyline(i_2 polyline) {
            mPolyline = polyline;
        }

        public void remove() {
            mPolyline.a();
        }
    }

    public static class MyBitmapDescriptor {
        private final a4.a_2 bitmapDescriptor;

        public MyBitmapDescriptor(Bitmap bitmap) {
            bitmapDescriptor = a4.b_2.a(bitmap);
        }
    }

    public static class MyMarkerOptions {
        final g_2 markerOptions = new g_2();

        public MyMarkerOptions() {
        }

        public MyMarkerOptions anchor(float anchorU, float anchorV) {
            markerOptions.i(anchorU, anchorV);
            return this;
        }

        public MyMarkerOptions icon(MyBitmapDescriptor bitmapDescriptor) {
            markerOptions.y(bitmapDescriptor.bitmapDescriptor);
            return this;
        }

        public MyMarkerOptions infoWindowAnchor(float infoWindowAnchorU, float infoWindowAnchorV) {
            markerOptions.z(infoWindowAnchorU, infoWindowAnchorV);
            return this;
        }

        public MyMarkerOptions position(MyLatLng latLng) {
            markerOptions.D(latLng.getLatLng());
            return this;
        }

        public MyMarkerOptions rotation(float rotation) {
            markerOptions.E(rotation);
            return this;
        }

        public MyMarkerOptions visible(boolean visible) {
            markerOptions.F(visible);
            return this;
        }

    }

    public class MyMarker {
        private final f_2 marker;

        public MyMarker(f_2 marker) {
            this.marker = marker;
        }

        public Object getTag() {
            return marker.a();
        }

        public void hideInfoWindow() {
            marker.b();
        }

        public boolean isInfoWindowShown() {
            return marker.c();
        }

        public void remove() {
            marker.d();
        }

        public void setIcon(MyBitmapDescriptor bitmapDescriptor) {
            marker.e(bitmapDescriptor.bitmapDescriptor);
        }

        public void setPosition(MyLatLng latLng) {
            marker.f(latLng.getLatLng());
        }

        public void setRotation(float rotation) {
            marker.g(rotation);
        }

        public void setTag(Object tag) {
            marker.h(tag);
        }

        public void showInfoWindow() {
            marker.i();
        }
    }

    public static class MyCameraUpdate {
        private final a_2 cameraUpdate;

        public MyCameraUpdate(a_2 cameraUpdate) {
            this.cameraUpdate = cameraUpdate;
        }
    }

    public static class MyLatLngBounds {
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
                LatLngBounds latLngBounds = this.latLngBoundsBuilder.build();
                return new MyLatLngBounds(latLngBounds);
            }

            public Builder include(MyLatLng latLng){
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

        public static MyCameraPosition fromLatLngZoom(MyLatLng latLng, int zoom){
            return new MyCameraPosition(CameraPosition.fromLatLngZoom(latLng.getLatLng(), zoom));
        }

        public MyCameraPosition(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
        }
    }

    public interface OnCameraMoveStartedListener extends c_2.d_2{

        @Override
        void onCameraMoveStarted(int i);
    }

    public static class MyCameraUpdateFactory {
        public MyCameraUpdateFactory() {

        }

        public static MyCameraUpdate newCameraPosition(MyCameraPosition cameraPosition){
            return new MyCameraUpdate(b_2.a(cameraPosition.cameraPosition));
        }

        public static MyCameraUpdate newLatLng(MyLatLng latLng){
            return new MyCameraUpdate(b_2.b(latLng.getLatLng()));
        }

        public static MyCameraUpdate newLatLngBounds(MyLatLngBounds bounds, int width, int height, int padding){
            return new MyCameraUpdate(b_2.d(bounds.latLngBounds, width, height, padding));
        }

        public static MyCameraUpdate zoomTo(float zoom){
            return new MyCameraUpdate(b_2.e(zoom));
        }

        public static MyCameraUpdate newLatLngBounds(MyLatLngBounds bounds, int padding){
            return new MyCameraUpdate(b_2.c(bounds.latLngBounds, padding));
        }
    }

    public static class MyBitmapDescriptorFactory {
        public MyBitmapDescriptorFactory() {
        }

        public static MyBitmapDescriptor fromBitmap(Bitmap bitmap){
            return new MyBitmapDescriptor(bitmap);
        }
    }
}
