/*
 * Reads one secure setting, with its name taken from StringLookup, and reports the raw text as a
 * boxed StringValue. When the read gives null, it reports a NULL_OR_BLANK ErrorResult.
 */
package app.status;

import android.app.Application;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ErrorResult;
import atd.probe.InfoResult.ErrorResult.ErrorReason;
import atd.probe.InfoResult.ResultValues;
import app.settings.base.SettingsCheck;
import atd.strings.StringLookup;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmulatorCheck extends SettingsCheck {

    /**
     * Lookup key for this check, computed once when the class loads.
     */
    public static final String KEY = StringLookup.get(-921466146130999L);

    public static final Companion COMPANION = new Companion(null);

    public EmulatorCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-921375951817783L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. Its public constructor just forwards to the private one, so null is passed
     * for the marker.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
