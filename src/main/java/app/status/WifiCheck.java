/*
 * Fetches a secure setting, named through StringLookup, and wraps its unchanged text in a boxed
 * StringValue. A null read produces an ErrorResult with NULL_OR_BLANK.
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

public final class WifiCheck extends SettingsCheck {

    /**
     * Identifier for this check, computed once when the class loads.
     */
    public static final String KEY = StringLookup.get(-923377406577719L);

    public static final Companion COMPANION = new Companion(null);

    public WifiCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-923304392133687L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. COMPANION is created by passing null to the forwarding marker constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
