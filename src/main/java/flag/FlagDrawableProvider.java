package flag;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Country flags by lower-case ISO code. No flag art is bundled, so each country gets a flag-sized
 * rectangle in a solid colour derived from its code: different codes give different colours.
 */
public final class FlagDrawableProvider {

    private FlagDrawableProvider() {
    }

    public static Drawable getFlagDrawable(Context context, String iso) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFF000000 | ((iso.hashCode() * 0x9E3779B1) >>> 8));
        float density = context.getResources().getDisplayMetrics().density;
        drawable.setSize(Math.round(32 * density), Math.round(24 * density));
        return drawable;
    }
}
