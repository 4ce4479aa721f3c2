/*
 * Fetches one secure setting by a name from StringLookup and wraps the text unchanged in a boxed
 * StringValue. A null read becomes an ErrorResult carrying NULL_OR_BLANK.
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

public final class FingerprintCheck extends SettingsCheck {

    /**
     * Identifier for this check, resolved once when the class loads.
     */
    public static final String KEY = StringLookup.get(-921672304561207L);

    public static final Companion COMPANION = new Companion(null);

    public FingerprintCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-921539160575031L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. COMPANION supplies null for the marker, which the constructor only uses to
     * reach the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
