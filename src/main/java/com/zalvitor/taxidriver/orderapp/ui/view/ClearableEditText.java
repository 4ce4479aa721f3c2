/*
 * An EditText that draws a clear icon at its right end while it is focused and holds text. Text
 * and focus changes show or hide the icon by swapping only the right compound drawable. A touch
 * whose x falls in the icon's strip is consumed, and on release it empties the text and tells the
 * listener.
 */
package com.zalvitor.taxidriver.orderapp.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zalvitor.taxidriver.orderapp.AppResources;

/**
 * EditText with a clear icon at its end, shown while it has focus and text. Tapping the icon
 * empties the text and tells the {@link Listener}.
 */
public class ClearableEditText extends AppCompatEditText {
    public interface Listener {
        void didClearText();
    }

    private Drawable clearIcon;
    private Listener listener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, AppResources.drawable.ic_cancel_edittext);
        // setCompoundDrawables draws with the bounds already set, so without these the icon would
        // have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right drawable; left, top and bottom are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called by the TextView constructor too, before the icon is loaded
        if (clearIcon != null && isFocused()) {
            setClearIconVisible(text.length() > 0);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus always hides the icon, even when text remains.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test: width 300, right padding 16 and icon width 24 make x > 260 the icon strip.
        if (getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // setText runs onTextChanged, which hides the icon while the field has focus.
                setText("");
                if (listener != null) {
                    listener.didClearText();
                }
            }
            // Every event in the strip is consumed, down and move as well, so the EditText never
            // handles a touch aimed at the icon.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
