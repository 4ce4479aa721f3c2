/*
 * Reads a single secure setting named by a StringLookup key. Its text comes back as a boxed
 * StringValue, and a null read comes back as a NULL_OR_BLANK ErrorResult.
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

public final class DebugModeCheck extends SettingsCheck {

    /**
     * Key for this check, set once when the class loads.
     */
    public static final String KEY = StringLookup.get(-921302937373751L);

    public static final Companion COMPANION = new Companion(null);

    public DebugModeCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-921255692733495L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. COMPANION passes null because the marker argument is never used beyond
     * forwarding.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
