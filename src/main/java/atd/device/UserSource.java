package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's build user.
 */
public final class UserSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-913060895132727L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        return ResultValues.StringValue.success(getUser());
    }

    /** Returns this device's build user. */
    protected String getUser() {
        return ResultValues.StringValue.normalize(Build.USER);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
