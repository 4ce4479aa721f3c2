package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's build time.
 */
public final class TimeSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912974995786807L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        return ResultValues.LongValue.success(getTime());
    }

    /** Returns this device's build time. */
    protected long getTime() {
        return ResultValues.LongValue.normalize(Build.TIME);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
