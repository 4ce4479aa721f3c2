/*
 * Reads one secure setting through readSecureSetting, using a name from StringLookup, and wraps
 * its text in a boxed StringValue. A null read gives an ErrorResult with reason NULL_OR_BLANK.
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

public final class AppBuildCheck extends SettingsCheck {

    /**
     * Key for this check, resolved once when the class loads.
     */
    public static final String KEY = StringLookup.get(-920684462083127L);

    public static final Companion COMPANION = new Companion(null);

    public AppBuildCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-920512663391287L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. COMPANION passes null to the marker constructor, which only forwards to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
