package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.info.InfoProvider;
import atd.info.InfoResult;
import atd.info.InfoResult.ErrorResult;
import atd.info.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * An information provider for this device's supported ABIs for 32-bit operations.
 */
public final class SupportedAbis32Source extends InfoProvider {

    /** The key of this information provider */
    public static final String KEY = StringLookup.get(-912889096440887L);

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    protected InfoResult getInfo() {
        String[] abis = Build.SUPPORTED_32_BIT_ABIS;
        List<String> list = abis != null
                ? W5.f_2.v(abis)
                : null;
        return list != null && !list.isEmpty()
                ? ResultValues.ListValue.success(ResultValues.ListValue.normalize(list))
                : new ErrorResult(ErrorResult.ErrorReason.NULL_OR_BLANK);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
