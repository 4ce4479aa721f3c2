/*
 * Reports the radio firmware version from Build.getRadioVersion as a string result. Unlike the
 * static Build fields read by the other providers, this call can return null. getInfo therefore
 * maps null to NULL_OR_BLANK and normalizes any other value.
 */
package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ErrorResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's wireless radio version.
 */
public final class RadioVersionSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912781722258487L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    protected InfoResult getInfo() {
        InfoResult result;
        String value = Build.getRadioVersion();
        // Only null is rejected here; any non-null value, blank included, is passed to normalize
        // and wrapped as a success.
        if (value != null) {
            result = ResultValues.StringValue.success(ResultValues.StringValue.normalize(value));
        } else {
            result = new ErrorResult(ErrorResult.ErrorReason.NULL_OR_BLANK);
        }
        return result;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
