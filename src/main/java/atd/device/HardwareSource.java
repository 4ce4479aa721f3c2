/*
 * Reports Build.HARDWARE as a string result. getInfo delegates to getHardware, which runs the
 * field through StringValue.normalize.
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
 * An information provider for this device's hardware.
 */
public final class HardwareSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912592743697463L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        // This never produces an error result: whatever normalize returns is wrapped as a success.
        return ResultValues.StringValue.success(getHardware());
    }

    /** Returns this device's hardware. */
    protected String getHardware() {
        return ResultValues.StringValue.normalize(Build.HARDWARE);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
