/*
 * Reads a secure setting, whose name comes from StringLookup, and hands its text back as a boxed
 * StringValue. A null read hands back a NULL_OR_BLANK ErrorResult.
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

public final class ScreenLockCheck extends SettingsCheck {

    /**
     * Key for this check from StringLookup, computed once when the class loads.
     */
    public static final String KEY = StringLookup.get(-922054556650551L);

    public static final Companion COMPANION = new Companion(null);

    public ScreenLockCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-921912822729783L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. COMPANION passes null to the forwarding marker constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
