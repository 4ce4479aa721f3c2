/*
 * Reports the current data network type as an integer result. It returns an error result when the
 * API level is below 24, when neither the base permission nor carrier privileges are held, or when
 * no TelephonyManager is available.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

public final class DataNetworkTypeProvider extends BaseTelephonyProvider {
    public static final String NAME = StringLookup.get(-929295871511607L);
    public static final Companion COMPANION = new Companion();

    public DataNetworkTypeProvider(Application application) {
        super(application);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    protected InfoResult collect() {
        // The version check runs first, so on older devices a missing permission is reported as
        // unsupported rather than as missing permission.
        if (Build.VERSION.SDK_INT < 24) {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
        }
        if (!hasBasePermission() && !hasCarrierPrivileges()) {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
        }
        TelephonyManager telephonyManager = getTelephonyManager();
        // Boxing into Integer lets a null manager reach the NULL_OR_BLANK branch; the platform's
        // int is passed through unchanged.
        Integer value = telephonyManager != null ? Integer.valueOf(telephonyManager.getDataNetworkType()) : null;
        return value != null
                ? InfoResult.ResultValues.IntValue.box(InfoResult.ResultValues.IntValue.create(value.intValue()))
                : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
}
