/*
 * Reports Wi-Fi Direct (peer-to-peer) support as a boolean result. It follows the shared three-way
 * flow: a missing Wi-Fi state permission returns MISSING_PERMISSION, a missing WifiManager returns
 * null-or-blank, and otherwise the manager's flag is boxed. A false flag is a success, not an
 * error.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiManager;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class P2pProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-931688168295479L);

	public static final Companion companion = new Companion(null);

	public P2pProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-931636628687927L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		// This check is ordered before the manager lookup, which makes the permission error take
		// precedence over the null-manager error.
		if (!hasWifiStatePermission()) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
		}
		WifiManager wifiManager = getWifiManager();
		if (wifiManager != null) {
			boolean isP2pSupported = wifiManager.isP2pSupported();
			errorResult = InfoResult.ResultValues.BooleanValue.box(
					InfoResult.ResultValues.BooleanValue.create(isP2pSupported));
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
