/*
 * Resolves one TelephonyManager from the Application at construction and gives subclasses guarded
 * helpers to call from their collect methods before they query that manager. The helpers are a
 * CDMA check, three permission checks that each test a looked-up permission string against the
 * application, and a carrier-privilege check. Every helper that reads the manager tolerates it
 * being null, so a provider built where the service is absent still runs.
 */
package app.telephony;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoProvider;
import atd.strings.StringLookup;

/**
 * Shared base for telephony inspection providers that require access to the platform
 * {@link TelephonyManager}.
 */
public abstract class BaseTelephonyProvider extends InfoProvider {
    private final Application application;
    private final TelephonyManager telephonyManager;

    public BaseTelephonyProvider(Application application) {
        super();
        this.application = application;
        // The service name comes from StringLookup, and an object that is not a TelephonyManager
        // (including null) leaves the field null instead of throwing, so every reader must
        // null-check it.
        Object service = application.getSystemService(StringLookup.get(-930318073728055L));
        this.telephonyManager = service instanceof TelephonyManager ? (TelephonyManager) service : null;
    }

    /**
     * May return null when the service could not be resolved; each subclass checks before calling
     * into it.
     */
    protected final TelephonyManager getTelephonyManager() {
        return telephonyManager;
    }

    /**
     * Returns false when no manager was resolved, so a missing service never reads as CDMA.
     */
    protected final boolean isCdmaPhone() {
        return telephonyManager != null && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA;
    }

    protected final boolean hasBasePermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(application, StringLookup.get(-930343843531831L)) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    protected final boolean hasSecondaryPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(application, StringLookup.get(-930498462354487L)) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Below API 26 this returns false without asking the platform, so callers fall through to
     * their other checks.
     */
    protected final boolean hasOptionalPermission() {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        return androidx.core.content.ContextCompat.checkSelfPermission(application, StringLookup.get(-930618721438775L)) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Below API 22 this returns false; otherwise the field is read into a local and null-checked
     * before the call.
     */
    protected final boolean hasCarrierPrivileges() {
        if (Build.VERSION.SDK_INT < 22) {
            return false;
        }
        TelephonyManager telephonyManager = this.telephonyManager;
        return telephonyManager != null && telephonyManager.hasCarrierPrivileges();
    }
}
