package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's build ID.
 */
public final class IdSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912627103435831L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        return ResultValues.StringValue.success(getId());
    }

    /** Returns this device's build ID. */
    protected String getId() {
        return ResultValues.StringValue.normalize(Build.ID);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
