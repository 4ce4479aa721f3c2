/*
 * Reads one secure setting, its name taken from StringLookup, and reports the text as a boxed
 * StringValue. A null read is reported as a NULL_OR_BLANK ErrorResult.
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

public final class BluetoothCheck extends SettingsCheck {

    /**
     * Key for this check, resolved once when the class loads.
     */
    public static final String KEY = StringLookup.get(-923527730433079L);

    public static final Companion COMPANION = new Companion(null);

    public BluetoothCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-923450421021751L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. The marker argument is unused beyond forwarding, which lets COMPANION pass
     * null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
