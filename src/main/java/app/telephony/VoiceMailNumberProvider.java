/*
 * Reports the voicemail number string when the base permission or carrier privileges are held. It
 * returns MISSING_PERMISSION otherwise and has no API-level gate.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

public final class VoiceMailNumberProvider extends BaseTelephonyProvider {
    public static final String NAME = StringLookup.get(-930906484247607L);
    public static final Companion COMPANION = new Companion();

    public VoiceMailNumberProvider(Application application) {
        super(application);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    protected InfoResult collect() {
        // Carrier privileges count only on API 22 and above, because the base helper returns false
        // below that.
        if (!hasBasePermission() && !hasCarrierPrivileges()) {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
        }
        TelephonyManager telephonyManager = getTelephonyManager();
        // A null number or an absent manager gives NULL_OR_BLANK; an empty string is still wrapped
        // as a value.
        String value = telephonyManager != null ? telephonyManager.getVoiceMailNumber() : null;
        return value != null
                ? InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(value))
                : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
}
