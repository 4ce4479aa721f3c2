/*
 * Reports the device serial from Build.getSerial as a string result. getInfo returns
 * UNSUPPORTED_OR_DEPRECATED below API 26 (O). It returns NULL_OR_BLANK when the serial equals a
 * looked-up comparison string, and MISSING_PERMISSION when the platform throws SecurityException.
 * Otherwise it returns the normalized serial.
 */
package atd.device;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ErrorResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

/**
 * An information provider for this device's system serial number.
 */
public final class SerialSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912867621604407L);

    public static final Companion Companion = new Companion(null);

    /**
     * Build.getSerial was added in API 26 (O), so it is only called from that level on.
     */
    static final int ONLY_OEM_SDK_MODIFIED_SDK = Build.VERSION_CODES.O;

    /**
     * The lint warning is suppressed because a permission failure is handled by catching
     * SecurityException below.
     */
    @SuppressLint("MissingPermission")
    @NonNull
    @Override
    protected InfoResult getInfo() {
        InfoResult result;
        if (Build.VERSION.SDK_INT < ONLY_OEM_SDK_MODIFIED_SDK) {
            result = new ErrorResult(ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
        } else {
            try {
                String value = Build.getSerial();
                // Objects.equals is null-safe, so a null serial does not throw here; it is only
                // rejected if it equals the looked-up string, and otherwise it goes on to
                // normalize.
                if (!Objects.equals(value, StringLookup.get(-912803197094967L))) {
                    result = ResultValues.StringValue.success(ResultValues.StringValue.normalize(value));
                } else {
                    result = new ErrorResult(ErrorResult.ErrorReason.NULL_OR_BLANK);
                }
            } catch (SecurityException e) {
                // getSerial throws SecurityException when the app lacks the required permission.
                // That case becomes an error result instead of propagating to the caller.
                result = new ErrorResult(ErrorResult.ErrorReason.MISSING_PERMISSION);
            }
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
