/* Stand-in for Google Play services Maps (play-services-maps): called members only. */
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A marker on a map, made by GoogleMap.addMarker. It starts with its options' position, rotation,
 * icon, anchor and visibility; a new position, rotation or icon runs the map's change hook, and
 * remove() hands it to the map's removal hook.
 */
public final class Marker {
    /** Radius in dp of the plain dot drawn for a marker without an icon. */
    private static final float DOT_RADIUS_DP = 6f;
    private static final int DOT_COLOR = 0xFFE53935;

    private final Consumer<Marker> onRemove;
    private final Runnable onChange;
    private LatLng position;
    private float rotation;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private final boolean visible;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Consumer<Marker> onRemove, Runnable onChange) {
        this.onRemove = onRemove;
        this.onChange = onChange;
        this.position = options.position;
        this.rotation = options.rotation;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.visible = options.visible;
    }

    /**
     * Draws the marker, when visible, where project puts its position: its icon with the anchor
     * on that point, turned clockwise by the rotation about it, or a plain dot without an icon.
     */
    public void draw(Canvas canvas, Function<LatLng, PointF> project, float density) {
        if (!visible || position == null) return;
        PointF at = project.apply(position);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (icon == null || icon.bitmap == null) {
            paint.setColor(DOT_COLOR);
            canvas.drawCircle(at.x, at.y, DOT_RADIUS_DP * density, paint);
            return;
        }
        canvas.save();
        canvas.rotate(rotation, at.x, at.y);
        canvas.drawBitmap(icon.bitmap, at.x - anchorU * icon.bitmap.getWidth(),
                at.y - anchorV * icon.bitmap.getHeight(), paint);
        canvas.restore();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        onChange.run();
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
