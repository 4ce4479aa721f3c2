/*
 * Reports the line-1 number string behind a permission gate that accepts any of three permissions
 * or carrier privileges, returning MISSING_PERMISSION or NULL_OR_BLANK error results otherwise.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

public final class Line1NumberProvider extends BaseTelephonyProvider {
    public static final String NAME = StringLookup.get(-928638741515319L);
    public static final Companion COMPANION = new Companion();

    public Line1NumberProvider(Application application) {
        super(application);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * The base permission counts only below API 29. From 29 on, the secondary or the optional
     * permission is needed, and the optional one is itself false below 26. For example, on API 30
     * with only the base permission granted, this returns false.
     */
    private boolean hasLineNumberPermission() {
        return (Build.VERSION.SDK_INT < 29 && hasBasePermission())
                || hasSecondaryPermission()
                || hasOptionalPermission();
    }

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected InfoResult collect() {
        // Carrier privileges can stand in for all three permissions.
        if (!hasLineNumberPermission() && !hasCarrierPrivileges()) {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
        }
        TelephonyManager telephonyManager = getTelephonyManager();
        // A null number and a missing manager both end as NULL_OR_BLANK; an empty string is still
        // wrapped as a value.
        String value = telephonyManager != null ? telephonyManager.getLine1Number() : null;
        return value != null
                ? InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(value))
                : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
}
