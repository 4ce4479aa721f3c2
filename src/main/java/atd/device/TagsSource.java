package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for this device's comma-separated build tags, such as "unsigned".
 */
public final class TagsSource extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912953520950327L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public InfoResult getInfo() {
        return ResultValues.StringValue.success(getTags());
    }

    /**
     * Returns this device's comma-separated build tags, such as "unsigned".
     */
    protected String getTags() {
        return ResultValues.StringValue.normalize(Build.TAGS);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
