/* Stand-in for Google Play services Maps (play-services-maps): called members only. */
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A map drawn in a SupportMapFragment's view. It keeps its markers, polylines, camera, padding,
 * style and listeners. The view draws no tiles, only the polylines and then the markers under the
 * camera, and is drawn again when one of them, the camera or the padding changes. moveCamera moves
 * at once and then reports the move to the move-started, move and idle listeners, in that order.
 */
public class GoogleMap {
    private static final float DEFAULT_MIN_ZOOM = 2f;
    private static final float DEFAULT_MAX_ZOOM = 21f;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), DEFAULT_MIN_ZOOM, 0f, 0f);
    private float minZoom = DEFAULT_MIN_ZOOM;
    private float maxZoom = DEFAULT_MAX_ZOOM;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private MapStyleOptions style;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap() {
    }

    /** Set by SupportMapFragment when its view is created (and cleared when it is destroyed). */
    void bindView(View view) {
        this.view = view;
    }

    /**
     * Draws the polylines, then the markers, on the canvas of a width x height view: the camera's
     * target is at the centre of the area inside the padding, and the world is 256 dp wide at zoom 0.
     */
    void draw(Canvas canvas, int width, int height, float density) {
        double world = CameraUpdateFactory.WORLD_DP * Math.pow(2, camera.zoom) * density;
        double centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2.0;
        double centerY = paddingTop + (height - paddingTop - paddingBottom) / 2.0;
        double targetX = mercatorX(camera.target) * world;
        double targetY = mercatorY(camera.target) * world;
        Function<LatLng, PointF> project = point -> new PointF(
                (float) (centerX + mercatorX(point) * world - targetX),
                (float) (centerY + mercatorY(point) * world - targetY));
        for (Polyline polyline : polylines) {
            polyline.draw(canvas, project);
        }
        for (Marker marker : markers) {
            marker.draw(canvas, project, density);
        }
    }

    /** The point's share of the world's width from the antimeridian eastwards (0 to 1). */
    private static double mercatorX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    /** The point's share of the world's height from the top (0 to 1). */
    private static double mercatorY(LatLng point) {
        return (1 - CameraUpdateFactory.mercatorY(point.latitude) / Math.PI) / 2;
    }

    /** Has the bound view drawn again (from any thread). */
    private void redraw() {
        if (view != null) view.postInvalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, m -> {
            markers.remove(m);
            redraw();
        }, this::redraw);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, p -> {
            polylines.remove(p);
            redraw();
        });
        polylines.add(polyline);
        redraw();
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        markers.clear();
        polylines.clear();
        redraw();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        int width = 0;
        int height = 0;
        float density = 1f;
        if (view != null) {
            width = view.getWidth() - paddingLeft - paddingRight;
            height = view.getHeight() - paddingTop - paddingBottom;
            density = view.getResources().getDisplayMetrics().density;
        }
        CameraPosition next = update.applyTo(camera, width, height, density);
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(
                    OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        redraw();
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Sets the style; null goes back to the default one. */
    public void setMapStyle(MapStyleOptions style) {
        this.style = style;
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        redraw();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
