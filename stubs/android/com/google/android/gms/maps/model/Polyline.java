/* Stand-in for Google Play services Maps (play-services-maps): called members only. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A line on a map, made by GoogleMap.addPolyline; remove() hands it to the map's removal hook. */
public final class Polyline {
    private final Consumer<Polyline> onRemove;
    private final List<LatLng> points;
    private final int color;

    public Polyline(PolylineOptions options, Consumer<Polyline> onRemove) {
        this.onRemove = onRemove;
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
    }

    public void remove() {
        onRemove.accept(this);
    }
}
