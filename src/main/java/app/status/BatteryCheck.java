/*
 * Fetches a secure setting, named by a StringLookup key, and returns its text as a boxed
 * StringValue. If readSecureSetting returns null, the result is a NULL_OR_BLANK ErrorResult.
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

public final class BatteryCheck extends SettingsCheck {

    /**
     * Check key from StringLookup, computed once when the class loads.
     */
    public static final String KEY = StringLookup.get(-920851965807671L);

    public static final Companion COMPANION = new Companion(null);

    public BatteryCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-920757476527159L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. The public constructor ignores its marker argument, which is why COMPANION
     * can pass null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
