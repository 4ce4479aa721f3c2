/*
 * Reads one secure setting named by a StringLookup key, reads its text as a float and
 * returns the outcome as a boxed NumericValue. A null read gives a NULL_OR_BLANK ErrorResult.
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

public final class NetworkCheck extends SettingsCheck {

    /**
     * Check key, resolved once when the class loads.
     */
    public static final String KEY = StringLookup.get(-921839808285751L);

    public static final Companion COMPANION = new Companion(null);

    public NetworkCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-921745319005239L));
        if (value != null) {
            // Parsing runs only after the null check, so Float.parseFloat never receives null from
            // this method.
            return ResultValues.NumericValue.box(ResultValues.NumericValue.construct(Float.parseFloat(value)));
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
