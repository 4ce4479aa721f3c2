/*
 * Reports 6 GHz band support as one of two looked-up strings rather than as a boolean. Below API
 * level 30 it returns an unsupported result without touching the manager, and it makes no
 * permission check.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiManager;
import android.os.Build;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Band6GhzProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-931357455813687L);

	public static final Companion companion = new Companion(null);

	public Band6GhzProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-931288736336951L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		// WifiManager.is6GHzBandSupported exists only from API level 30, so this guard keeps older
		// devices from calling it.
		if (Build.VERSION.SDK_INT < 30) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
		}
		WifiManager wifiManager = getWifiManager();
		if (wifiManager != null) {
			// The support flag picks which of the two looked-up strings becomes the value, so both
			// outcomes are returned as successful string results.
			String supportText = atd.strings.StringLookup.get(
					wifiManager.is6GHzBandSupported() ? -931340275944503L : -931348865879095L);
			errorResult = InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(supportText));
		}
		else {
			// Reached only on API 30 and above, when the system service was not a WifiManager.
			errorResult = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
		}
		return errorResult;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
