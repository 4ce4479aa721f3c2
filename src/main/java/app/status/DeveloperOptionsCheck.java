/*
 * Returns the text of one secure setting, whose name comes from StringLookup, as a boxed
 * StringValue. The only failure path is a null from readSecureSetting, which maps to a
 * NULL_OR_BLANK ErrorResult.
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

public final class DeveloperOptionsCheck extends SettingsCheck {

    /**
     * Key naming this check, resolved from StringLookup once when the class loads.
     */
    public static final String KEY = StringLookup.get(-921182678289463L);

    public static final Companion COMPANION = new Companion(null);

    public DeveloperOptionsCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-921062419205175L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. The marker constructor only forwards to the private one, so COMPANION passes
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
