/*
 * Reports the numeric SIM carrier ID on API 28 and above with no permission check, and returns
 * UNSUPPORTED_OR_DEPRECATED on older devices.
 */
package app.telephony;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

public final class SimCarrierIdProvider extends BaseTelephonyProvider {
    public static final String NAME = StringLookup.get(-929514914843703L);
    public static final Companion COMPANION = new Companion();

    public SimCarrierIdProvider(Application application) {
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
        // Boxing lets a null manager reach NULL_OR_BLANK; any int the platform returns, including
        // a negative one, is wrapped as a value.
        Integer value = telephonyManager != null ? Integer.valueOf(telephonyManager.getSimCarrierId()) : null;
        return value != null
                ? InfoResult.ResultValues.IntValue.box(InfoResult.ResultValues.IntValue.create(value.intValue()))
                : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
}
