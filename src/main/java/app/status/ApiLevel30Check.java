/*
 * Reads one secure setting, only on API 30 or later, and returns its text as a boxed StringValue.
 * Older devices get UNSUPPORTED_OR_DEPRECATED without any read, and a null read gives
 * NULL_OR_BLANK.
 */
package app.status;

import android.app.Application;
import android.os.Build;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ErrorResult;
import atd.probe.InfoResult.ErrorResult.ErrorReason;
import atd.probe.InfoResult.ResultValues;
import app.settings.base.SettingsCheck;
import atd.strings.StringLookup;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiLevel30Check extends SettingsCheck {

    /**
     * Resolved once when the class loads.
     */
    public static final String KEY = StringLookup.get(-922896370240567L);

    public static final Companion COMPANION = new Companion(null);

    public ApiLevel30Check(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        // The level test comes first, so below 30 the setting is never queried. This keeps "not
        // supported here" separate from "no value", e.g. SDK 29 always yields
        // UNSUPPORTED_OR_DEPRECATED.
        if (Build.VERSION.SDK_INT < 30) {
            return new ErrorResult(ErrorReason.UNSUPPORTED_OR_DEPRECATED);
        }
        String value = readSecureSetting(StringLookup.get(-922827650763831L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
