/* Stand-in for com.mukesh:otpview (OtpView): called members only. */
package com.mukesh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

/** A plain EditText for a 4-item code; the line colour tints its underline. */
public class OtpView extends AppCompatEditText {
    /**
     * Fixed at four whatever the layout sets, while the library's OtpView takes its item count
     * from its itemCount attribute.
     */
    private static final int ITEM_COUNT = 4;

    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
    }

    public void setOtpCompletionListener(OnOtpCompletionListener onOtpCompletionListener) {
        this.onOtpCompletionListener = onOtpCompletionListener;
    }

    public void setLineColor(int color) {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onOtpCompletionListener != null && text.length() == ITEM_COUNT) {
            onOtpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
