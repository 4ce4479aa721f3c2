/* Stand-in for Google Play services Maps (play-services-maps): called members only. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    /** Width in dp of the whole world at zoom 0 (Web Mercator tiles). */
    static final double WORLD_DP = 256;
    private static final double MAX_MERCATOR_LAT = 85.05112878;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, w, h, density) -> position);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    /** Centres the bounds and zooms so they fit the map's own area less the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h, density) ->
                fit(current, bounds, w, h, padding, density));
    }

    /** Centres the bounds and zooms so they fit a width x height area less the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, w, h, density) ->
                fit(current, bounds, width, height, padding, density));
    }

    /**
     * The camera over the centre of the bounds, with bearing and tilt 0. When the area has no room
     * (for example a map not laid out yet) the current zoom is kept.
     */
    private static CameraPosition fit(CameraPosition current, LatLngBounds bounds,
                                      int widthPx, int heightPx, int padding, float density) {
        double south = bounds.southwest.latitude;
        double north = bounds.northeast.latitude;
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double lngSpan = east - west;
        if (lngSpan < 0) {
            lngSpan += 360; // the bounds cross the antimeridian
        }
        double centerLng = west + lngSpan / 2;
        if (centerLng >= 180) {
            centerLng -= 360;
        }
        LatLng center = new LatLng((south + north) / 2, centerLng);

        float zoom = current.zoom;
        double widthDp = (widthPx - 2.0 * padding) / density;
        double heightDp = (heightPx - 2.0 * padding) / density;
        if (widthDp > 0 && heightDp > 0) {
            double lngFraction = lngSpan / 360;
            double latFraction = (mercatorY(north) - mercatorY(south)) / (2 * Math.PI);
            double zoomX = lngFraction > 0 ? log2(widthDp / WORLD_DP / lngFraction) : Double.POSITIVE_INFINITY;
            double zoomY = latFraction > 0 ? log2(heightDp / WORLD_DP / latFraction) : Double.POSITIVE_INFINITY;
            // A single point has no span: GoogleMap clamps the infinite zoom to its maximum.
            zoom = (float) Math.min(zoomX, zoomY);
        }
        return new CameraPosition(center, zoom, 0f, 0f);
    }

    /** The Mercator y of a latitude, in radians of the world's 2 pi width (clamped to the square world). */
    static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_MERCATOR_LAT, Math.min(MAX_MERCATOR_LAT, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
