/*
 * Reads the network country ISO from the TelephonyManager with no API-level or permission gate and
 * wraps it as a string result.
 */
package app.telephony;

import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

/**
 * Reports the same value as {@link NetworkCountryIsoProvider} under a different key.
 */
public final class NetworkCountryIsoDuplicateProvider extends BaseTelephonyProvider {
    /**
     * NAME is the one member that separates this provider's output from its sibling's; it is
     * resolved once when the class initialises.
     */
    public static final String NAME = StringLookup.get(-929076828179511L);
    public static final Companion COMPANION = new Companion();

    public NetworkCountryIsoDuplicateProvider(Application application) {
        super(application);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected InfoResult collect() {
        TelephonyManager telephonyManager = getTelephonyManager();
        // A null ISO or an absent manager gives NULL_OR_BLANK; an empty string is still wrapped as
        // a value.
        String value = telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null;
        return value != null
                ? InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(value))
                : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
}
