package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's name, typically a codename.
 */
public final class DeviceSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912403765136439L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        return ResultValues.StringValue.success(getDevice());
    }

    /** Returns this device's name. */
    protected String getDevice() {
        return ResultValues.StringValue.normalize(Build.DEVICE);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
