/*
 * Reports whether the device supports TDLS (direct links between stations on the same network), as
 * a boolean result. The Wi-Fi state permission is checked first and its absence returns
 * MISSING_PERMISSION. A missing WifiManager returns null-or-blank, and otherwise the manager's
 * flag is boxed, whether true or false.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiManager;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TdlsProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-931907211627575L);

	public static final Companion companion = new Companion(null);

	public TdlsProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-931855672020023L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		// The permission check runs before anything else, so a denied permission is reported even
		// when no manager exists.
		if (!hasWifiStatePermission()) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
		}
		WifiManager wifiManager = getWifiManager();
		if (wifiManager != null) {
			boolean isTdlsSupported = wifiManager.isTdlsSupported();
			errorResult = InfoResult.ResultValues.BooleanValue.box(
					InfoResult.ResultValues.BooleanValue.create(isTdlsSupported));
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
