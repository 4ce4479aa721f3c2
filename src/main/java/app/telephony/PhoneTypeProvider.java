/*
 * Reports the raw phone type constant from the TelephonyManager as an integer, with no API-level
 * or permission gate.
 */
package app.telephony;

import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

public final class PhoneTypeProvider extends BaseTelephonyProvider {
    public static final String NAME = StringLookup.get(-929441900399671L);
    public static final Companion COMPANION = new Companion();

    public PhoneTypeProvider(Application application) {
        super(application);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected InfoResult collect() {
        TelephonyManager telephonyManager = getTelephonyManager();
        // Boxing into Integer lets a null manager reach NULL_OR_BLANK; the platform constant,
        // including the CDMA value that other providers test for, passes through unchanged.
        Integer value = telephonyManager != null ? Integer.valueOf(telephonyManager.getPhoneType()) : null;
        return value != null
                ? InfoResult.ResultValues.IntValue.box(InfoResult.ResultValues.IntValue.create(value.intValue()))
                : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
}
