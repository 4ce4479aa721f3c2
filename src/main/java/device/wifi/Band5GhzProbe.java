/*
 * Reports whether the Wi-Fi hardware supports the 5 GHz band, as a boolean result. Unlike most of
 * the sibling Wi-Fi probes it does not check the Wi-Fi state permission. Its only failure case is
 * a missing WifiManager, which it returns as a null-or-blank error.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiManager;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Band5GhzProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-931267261500471L);

	public static final Companion companion = new Companion(null);

	public Band5GhzProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-931215721892919L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		WifiManager wifiManager = getWifiManager();
		if (wifiManager != null) {
			// A false answer is still returned as a successful boolean result, not as an error.
			boolean is5GHzBandSupported = wifiManager.is5GHzBandSupported();
			errorResult = InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(
					is5GHzBandSupported));
		}
		else {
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
