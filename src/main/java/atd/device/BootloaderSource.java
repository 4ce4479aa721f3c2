/*
 * Reports Build.BOOTLOADER as a string result. getInfo delegates to getBootloader, which runs the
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
 * An information provider for this device's bootloader version.
 */
public final class BootloaderSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912304980888631L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        // This never produces an error result: whatever normalize returns for the build field is
        // wrapped as a success.
        return ResultValues.StringValue.success(getBootloader());
    }

    /** Returns this device's bootloader version. */
    protected String getBootloader() {
        return ResultValues.StringValue.normalize(Build.BOOTLOADER);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
