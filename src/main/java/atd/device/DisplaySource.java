package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's display name.
 */
public final class DisplaySource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912459599711287L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        return ResultValues.StringValue.success(getDisplay());
    }

    /** Returns this device's display name. */
    protected String getDisplay() {
        return ResultValues.StringValue.normalize(Build.DISPLAY);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
