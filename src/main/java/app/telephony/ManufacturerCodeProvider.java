/*
 * Reports the manufacturer code string on API 29 and above with no permission check, and returns
 * UNSUPPORTED_OR_DEPRECATED on older devices.
 */
package app.telephony;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

public final class ManufacturerCodeProvider extends BaseTelephonyProvider {
    public static final String NAME = StringLookup.get(-928711755959351L);
    public static final Companion COMPANION = new Companion();

    public ManufacturerCodeProvider(Application application) {
        super(application);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected InfoResult collect() {
        if (Build.VERSION.SDK_INT < 29) {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
        }
        TelephonyManager telephonyManager = getTelephonyManager();
        // A null code and a missing manager both yield NULL_OR_BLANK; only null counts as empty
        // here, so an empty string is reported as a value.
        String value = telephonyManager != null ? telephonyManager.getManufacturerCode() : null;
        return value != null
                ? InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(value))
                : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
}
