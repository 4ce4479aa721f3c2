/*
 * Reports Build.SUPPORTED_32_BIT_ABIS as a list result. getInfo converts the array to a list with
 * Kotlin's ArraysKt.toList. It returns NULL_OR_BLANK when the array is null or has no entries.
 */
package atd.device;

import android.os.Build;

import androidx.annotation.NonNull;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ErrorResult;
import atd.probe.InfoResult.ResultValues;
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
                ? kotlin.collections.ArraysKt.toList(abis)
                : null;
        // For example, on a 64-bit-only device the array is empty, so the result is NULL_OR_BLANK.
        // An array such as {armeabi-v7a, armeabi} becomes a two-element success in the same order.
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
