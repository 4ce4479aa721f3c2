/* Stand-in for Google Play services Maps (play-services-maps): called members only. */
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/** A line on a map, made by GoogleMap.addPolyline; remove() hands it to the map's removal hook. */
public final class Polyline {
    /** Width in screen pixels of a line whose options name none. */
    private static final float DEFAULT_WIDTH_PX = 10f;

    private final Consumer<Polyline> onRemove;
    private final List<LatLng> points;
    private final int color;

    public Polyline(PolylineOptions options, Consumer<Polyline> onRemove) {
        this.onRemove = onRemove;
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
    }

    /** Draws the line through its points, each where project puts it, in its width and colour. */
    public void draw(Canvas canvas, Function<LatLng, PointF> project) {
        if (points.size() < 2) return;
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF at = project.apply(points.get(i));
            if (i == 0) path.moveTo(at.x, at.y);
            else path.lineTo(at.x, at.y);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DEFAULT_WIDTH_PX);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    public void remove() {
        onRemove.accept(this);
    }
}
