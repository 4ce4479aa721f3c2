package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's overall product name.
 */
public final class ProductSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912760247422007L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        return ResultValues.StringValue.success(getProduct());
    }

    /** Returns this device's overall product name. */
    protected String getProduct() {
        return ResultValues.StringValue.normalize(Build.PRODUCT);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
