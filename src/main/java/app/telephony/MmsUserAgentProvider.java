/*
 * Reads the MMS user agent from the TelephonyManager and wraps it as a string result, with no
 * API-level or permission gate.
 */
package app.telephony;

import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

public final class MmsUserAgentProvider extends BaseTelephonyProvider {
    public static final String NAME = StringLookup.get(-928857784847415L);
    public static final Companion COMPANION = new Companion();

    public MmsUserAgentProvider(Application application) {
        super(application);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected InfoResult collect() {
        TelephonyManager telephonyManager = getTelephonyManager();
        // A null agent or an absent manager gives NULL_OR_BLANK; any non-null string, including an
        // empty one, is wrapped as a string value.
        String value = telephonyManager != null ? telephonyManager.getMmsUserAgent() : null;
        return value != null
                ? InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(value))
                : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
}
