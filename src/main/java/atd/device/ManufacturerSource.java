/*
 * Reports Build.MANUFACTURER as a string result. getInfo delegates to getManufacturer, which runs
 * the field through StringValue.normalize.
 */
package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's manufacturer.
 */
public final class ManufacturerSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912704412847159L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        // This never produces an error result: whatever normalize returns for the build field is
        // wrapped as a success.
        return ResultValues.StringValue.success(getManufacturer());
    }

    /** Returns this device's manufacturer. */
    protected String getManufacturer() {
        return ResultValues.StringValue.normalize(Build.MANUFACTURER);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
