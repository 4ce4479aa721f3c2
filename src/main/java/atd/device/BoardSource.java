package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's board name.
 */
public final class BoardSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912236261411895L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        return ResultValues.StringValue.success(getBoard());
    }

    /** Returns this device's board name. */
    protected String getBoard() {
        return ResultValues.StringValue.normalize(Build.BOARD);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
