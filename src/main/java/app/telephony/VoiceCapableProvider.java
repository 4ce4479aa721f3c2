/*
 * Reports whether the device is voice capable as a boolean on API 22 and above, with no permission
 * check, and returns UNSUPPORTED_OR_DEPRECATED on older devices.
 */
package app.telephony;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;
import atd.strings.StringLookup;

public final class VoiceCapableProvider extends BaseTelephonyProvider {
    public static final String NAME = StringLookup.get(-928492712627255L);
    public static final Companion COMPANION = new Companion();

    public VoiceCapableProvider(Application application) {
        super(application);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected InfoResult collect() {
        // The version check guards the platform call, so devices below 22 never reach the
        // TelephonyManager.
        if (Build.VERSION.SDK_INT < 22) {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
        }
        TelephonyManager telephonyManager = getTelephonyManager();
        // The autoboxed Boolean is null only when the manager is missing, which gives
        // NULL_OR_BLANK.
        Boolean value = telephonyManager != null ? telephonyManager.isVoiceCapable() : null;
        return value != null
                ? InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(value))
                : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
}
