/*
 * Reports TTY support as a boolean result. Below API 23 it returns unsupported. From 23 to 27 it
 * asks the TelephonyManager with no permission check. From 28 on it requires one of two looked-up
 * permissions and asks the TelecomManager obtained from the stored application. A missing manager
 * on either path gives NULL_OR_BLANK.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

public final class TtyModeProvider extends BaseTelephonyProvider {
    public static final String NAME = StringLookup.get(-928419698183223L);
    public static final Companion COMPANION = new Companion();

    /**
     * The base class keeps its application private, so this provider holds its own reference for
     * the telecom permission checks and the telecom service lookup.
     */
    private final Application application;

    public TtyModeProvider(Application application) {
        super(application);
        this.application = application;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Either of the two looked-up permissions is enough.
     */
    private boolean hasTelecomPermissions() {
        return androidx.core.content.ContextCompat.checkSelfPermission(application, StringLookup.get(-928063215897655L)) == android.content.pm.PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(application, StringLookup.get(-928217834720311L)) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    @Override
    @SuppressLint("MissingPermission")
    protected InfoResult collect() {
        if (Build.VERSION.SDK_INT < 23) {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
        }
        // API 23 to 27 take the TelephonyManager path, which applies no permission check.
        if (Build.VERSION.SDK_INT < 28) {
            TelephonyManager telephonyManager = getTelephonyManager();
            // The autoboxed Boolean is null only when the manager is missing.
            Boolean value = telephonyManager != null ? telephonyManager.isTtyModeSupported() : null;
            return value != null
                    ? InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(value))
                    : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
        } else {
            // The permission check runs before the service is fetched, so a missing permission is
            // reported even when no TelecomManager exists.
            if (!hasTelecomPermissions()) {
                return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
            }
            // The service name comes from StringLookup; an object that is not a TelecomManager
            // becomes null and leads to NULL_OR_BLANK.
            Object service = application.getSystemService(StringLookup.get(-928028856159287L));
            TelecomManager telecomManager = service instanceof TelecomManager ? (TelecomManager) service : null;
            Boolean value = telecomManager != null ? telecomManager.isTtySupported() : null;
            return value != null
                    ? InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(value))
                    : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
        }
    }
}
