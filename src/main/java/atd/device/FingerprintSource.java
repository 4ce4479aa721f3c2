/*
 * Reports Build.FINGERPRINT as a string result. getInfo delegates to getFingerprint, which runs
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
 * An information provider for this device's fingerprint details.
 */
public final class FingerprintSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912532614155319L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        // This never produces an error result: whatever normalize returns for the build field is
        // wrapped as a success.
        return ResultValues.StringValue.success(getFingerprint());
    }

    /** Returns this device's fingerprint details. */
    protected String getFingerprint() {
        return ResultValues.StringValue.normalize(Build.FINGERPRINT);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
