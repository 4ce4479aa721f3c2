/*
 * Returns the text of one secure setting, named by a StringLookup key, inside a boxed StringValue.
 * A null from readSecureSetting instead gives a NULL_OR_BLANK ErrorResult.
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

public final class SensorCheck extends SettingsCheck {

    /**
     * Key for this check, resolved once when the class loads.
     */
    public static final String KEY = StringLookup.get(-923059578997815L);

    public static final Companion COMPANION = new Companion(null);

    public SensorCheck(Application application) {
        super(application);
    }

    @Override
    protected InfoResult check() {
        String value = readSecureSetting(StringLookup.get(-922969384684599L));
        if (value != null) {
            return ResultValues.StringValue.box(ResultValues.StringValue.construct(value));
        }
        return new ErrorResult(ErrorReason.NULL_OR_BLANK);
    }

    /**
     * Has no members. COMPANION passes null because the marker only routes to the private
     * constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
