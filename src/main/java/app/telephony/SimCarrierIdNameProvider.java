/*
 * Reports the SIM carrier ID name as a string on API 28 and above with no permission check, and
 * returns UNSUPPORTED_OR_DEPRECATED on older devices.
 */
package app.telephony;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

public final class SimCarrierIdNameProvider extends BaseTelephonyProvider {
    public static final String NAME = StringLookup.get(-929587929287735L);
    public static final Companion COMPANION = new Companion();

    public SimCarrierIdNameProvider(Application application) {
        super(application);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected InfoResult collect() {
        if (Build.VERSION.SDK_INT < 28) {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
        }
        TelephonyManager telephonyManager = getTelephonyManager();
        // The platform returns a CharSequence, which is turned into a String on the next line; a
        // null value stays null there and ends as NULL_OR_BLANK.
        CharSequence value = telephonyManager != null ? telephonyManager.getSimCarrierIdName() : null;
        String text = value != null ? value.toString() : null;
        return text != null
                ? InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(text))
                : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
}
