/*
 * Looks up one secure setting by a name from StringLookup and returns its text unchanged inside a
 * boxed StringValue. When the read returns null, it returns a NULL_OR_BLANK ErrorResult instead.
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

public final class ChargingCheck extends SettingsCheck {

    /**
     * Identifier for this check, looked up once when the class loads.
     */
    public static final String KEY = StringLookup.get(-920989404761143L);

    public static final Companion COMPANION = new Companion(null);

    public ChargingCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-920924980251703L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. COMPANION is built by passing null, since the marker is only a forwarding
     * argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
