/*
 * Animates a view's width from its width at construction to a target width. On every frame it
 * rewrites the layout params and requests layout from the view and its parent.
 */
package com.zalvitor.taxidriver.orderapp.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeWidthAnimation extends Animation {
    private final int mStartWidth;
    private final int mEndWidth;
    private final View mView;

    public ResizeWidthAnimation(View v, int targetWidth) {
        this.mView = v;
        this.mEndWidth = targetWidth;
        // The start width is captured once, here, so the view must already be laid out; an
        // unmeasured view starts from 0.
        this.mStartWidth = v.getWidth();
        v.requestLayout();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // A linear blend truncated to int. Example: start 100, end 300 and interpolatedTime 0.5
        // give 100 + (int)(200 * 0.5) = 200.
        int newWidth = mStartWidth + (int)((mEndWidth - mStartWidth)*interpolatedTime);
        mView.getLayoutParams().width = newWidth;
        mView.requestLayout();
        mView.getParent().requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
