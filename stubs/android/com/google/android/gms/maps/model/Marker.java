/* Stand-in for Google Play services Maps (play-services-maps): called members only. */
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

/**
 * A marker on a map, made by GoogleMap.addMarker. It starts with its options' position, rotation,
 * icon and visibility; remove() hands it to the map's removal hook.
 */
public final class Marker {
    private final Consumer<Marker> onRemove;
    private LatLng position;
    private float rotation;
    private BitmapDescriptor icon;
    private final boolean visible;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Consumer<Marker> onRemove) {
        this.onRemove = onRemove;
        this.position = options.position;
        this.rotation = options.rotation;
        this.icon = options.icon;
        this.visible = options.visible;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        infoWindowShown = false;
        onRemove.accept(this);
    }
}
