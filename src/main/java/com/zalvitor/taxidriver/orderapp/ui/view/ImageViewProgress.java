/*
 * Draws a ring around the image: a full circle in the background colour with a quarter arc over
 * it. startAnimation and stopAnimation only set the animating flag and request a redraw. While the
 * flag is set, each onDraw moves the arc forward by the speed attribute and schedules the next
 * frame, so the arc spins until stopped. After that it stays where it was, drawn in the default
 * colour.
 */
package com.zalvitor.taxidriver.orderapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalvitor.taxidriver.orderapp.R;

/**
 * Image with a progress ring drawn around it: a track in the background colour and an arc that
 * turns by {@code ivp_speed} degrees a frame while the animation runs.
 */
public class ImageViewProgress extends AppCompatImageView {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int colorProgressDefault;
    private final int colorProgressProgress;
    private final float speed;
    /**
     * This is the current arc start in degrees, kept between 0 and 360 by onDraw; it survives a
     * stop and restart.
     */
    private float angle;
    private boolean animating;

    public ImageViewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.imageviewprogress);
        // ivp_alpha is a 0 to 1 fraction scaled to 0 to 255, so 0.5 gives Math.round(127.5) = 128,
        // shared by both paints.
        int alpha = Math.round(255 * a.getFloat(R.styleable.imageviewprogress_ivp_alpha, 1f));
        backgroundPaint.setColor(a.getColor(R.styleable.imageviewprogress_ivp_color_background, Color.LTGRAY));
        colorProgressDefault = a.getColor(R.styleable.imageviewprogress_ivp_color_progress_default, Color.GRAY);
        colorProgressProgress = a.getColor(R.styleable.imageviewprogress_ivp_color_progress_progress, Color.RED);
        speed = a.getFloat(R.styleable.imageviewprogress_ivp_speed, 6f);
        a.recycle();
        for (Paint paint : new Paint[]{backgroundPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setAlpha(alpha);
        }
    }

    public void startAnimation() {
        animating = true;
        invalidate();
    }

    public void stopAnimation() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke and ring scale with the smaller side. In a 120 x 96 view the stroke is 8 and
        // the circle is 88 across, so the oval spans 16 to 104 by 4 to 92 and the stroke's outer
        // edge just meets the top and bottom.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        backgroundPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        // setColor also replaces the alpha with the colour's own, so the attribute alpha is saved
        // and put back.
        int alpha = progressPaint.getAlpha();
        progressPaint.setColor(animating ? colorProgressProgress : colorProgressDefault);
        progressPaint.setAlpha(alpha);
        canvas.drawOval(oval, backgroundPaint);
        // Canvas angles start at three o'clock, so angle - 90 puts angle 0 at twelve o'clock; the
        // sweep is a fixed 90 degrees.
        canvas.drawArc(oval, angle - 90, 90, false, progressPaint);
        if (animating) {
            // At the default speed of 6 the arc turns a full circle in 60 frames; the modulo keeps
            // angle from growing without end.
            angle = (angle + speed) % 360;
            postInvalidateOnAnimation();
        }
    }
}
