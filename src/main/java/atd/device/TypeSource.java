package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's build type, such as "user".
 */
public final class TypeSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-913017945459767L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        return ResultValues.StringValue.success(getType());
    }

    /**
     * Returns this device's build type, such as "user".
     */
    protected String getType() {
        return ResultValues.StringValue.normalize(Build.TYPE);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
