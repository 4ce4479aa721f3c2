/*
 * Resolves the themeColor attribute from a Context into a color int.
 */
package app.theme;

import app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public abstract class ThemeColors {

    public static int getThemeColor(Context context) {
        return resolveColor(context, R.attr.themeColor);
    }

    private static int resolveColor(Context context, int resId) {
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{resId});
        // Index 0 is the only attribute requested, and 0 is returned when it holds no color. The
        // TypedArray is recycled before returning, as TypedArrays must be after use.
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

}
