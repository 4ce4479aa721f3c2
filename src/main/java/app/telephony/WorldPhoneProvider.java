/*
 * Reports whether the device is a world phone as a boolean on API 23 and above, gated only on the
 * base permission, with error results for older devices or a missing permission.
 */
package app.telephony;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

public final class WorldPhoneProvider extends BaseTelephonyProvider {
    public static final String NAME = StringLookup.get(-928565727071287L);
    public static final Companion COMPANION = new Companion();

    public WorldPhoneProvider(Application application) {
        super(application);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected InfoResult collect() {
        // The version check runs first, so devices below 23 report unsupported even without the
        // permission.
        if (Build.VERSION.SDK_INT < 23) {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
        }
        // Unlike the other gated providers here, carrier privileges are not accepted as an
        // alternative to the base permission.
        if (!hasBasePermission()) {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
        }
        TelephonyManager telephonyManager = getTelephonyManager();
        // The autoboxed Boolean is null only when the manager is missing, which gives
        // NULL_OR_BLANK.
        Boolean value = telephonyManager != null ? telephonyManager.isWorldPhone() : null;
        return value != null
                ? InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(value))
                : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
}
