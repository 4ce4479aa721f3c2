/*
 * Reads one secure setting by a name from StringLookup and returns its text as a boxed
 * StringValue. When the read yields null, it returns a NULL_OR_BLANK ErrorResult.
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

public final class VpnCheck extends SettingsCheck {

    /**
     * Check key from StringLookup, resolved once when the class loads.
     */
    public static final String KEY = StringLookup.get(-923231377689655L);

    public static final Companion COMPANION = new Companion(null);

    public VpnCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-923154068278327L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. The public constructor only forwards, so COMPANION passes null for the
     * marker.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
