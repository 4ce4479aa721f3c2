/*
 * Draws one dashed line through the middle of its bounds, horizontally or vertically. The
 * constructor reads dash length, gap, thickness, colour and orientation from XML attributes into a
 * single Paint, falling back to 5, 5 and 3 pixels, black and horizontal. onDraw only picks the
 * line's two ends.
 */
package com.zalvitor.taxidriver.orderapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalvitor.taxidriver.orderapp.R;

/** Dashed line through the middle of the view, horizontal or vertical ({@code orientation}). */
public class DividerView extends View {
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled once read, which happens right after the last attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DividerView);
        float dashGap = a.getDimension(R.styleable.DividerView_dashGap, 5f);
        float dashLength = a.getDimension(R.styleable.DividerView_dashLength, 5f);
        paint.setStrokeWidth(a.getDimension(R.styleable.DividerView_dashThickness, 3f));
        paint.setColor(a.getColor(R.styleable.DividerView_color, Color.BLACK));
        orientation = a.getInt(R.styleable.DividerView_orientation, ORIENTATION_HORIZONTAL);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        // The intervals {dashLength, dashGap} alternate drawn and blank runs starting at phase 0,
        // so the line opens with a full dash.
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
        // Dash path effects on lines are drawn only by the software renderer
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any orientation value other than 0 draws the vertical line.
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The stroke spreads half its thickness to each side of this centre line, so a 3 px
            // stroke fills a 3 px tall view.
            float y = getHeight() / 2f;
            canvas.drawLine(0, y, getWidth(), y, paint);
        } else {
            float x = getWidth() / 2f;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
