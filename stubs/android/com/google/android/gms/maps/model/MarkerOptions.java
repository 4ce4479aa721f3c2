/* Stand-in for Google Play services Maps (play-services-maps): called members only. */
package com.google.android.gms.maps.model;

/** What a new marker looks like; every setter returns this options object. */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float rotation;
    boolean visible = true;
    float anchorU = 0.5f;
    float anchorV = 1f;
    float infoWindowAnchorU = 0.5f;
    float infoWindowAnchorV = 0f;

    public MarkerOptions() {
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Only stored here, since the stub Marker draws no info window; in the library, this anchor
     * places the info window.
     */
    public MarkerOptions infoWindowAnchor(float u, float v) {
        infoWindowAnchorU = u;
        infoWindowAnchorV = v;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
