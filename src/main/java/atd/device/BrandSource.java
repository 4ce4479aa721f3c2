package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's brand name.
 */
public final class BrandSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912352225528887L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        return ResultValues.StringValue.success(getBrand());
    }

    /** Returns this device's brand name. */
    protected String getBrand() {
        return ResultValues.StringValue.normalize(Build.BRAND);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
