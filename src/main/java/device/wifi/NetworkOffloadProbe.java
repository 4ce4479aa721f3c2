/*
 * Reports whether the Wi-Fi stack supports preferred network offload, as a boolean result. It
 * first checks the Wi-Fi state permission and returns MISSING_PERMISSION if that is denied. It
 * then returns null-or-blank if the WifiManager could not be obtained, and otherwise boxes the
 * manager's flag unchanged.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiManager;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkOffloadProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-931761182739511L);

	public static final Companion companion = new Companion(null);

	public NetworkOffloadProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-931709643131959L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		// Ordering the permission check before the manager lookup means a denial wins over a
		// missing manager.
		if (!hasWifiStatePermission()) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
		}
		WifiManager wifiManager = getWifiManager();
		if (wifiManager != null) {
			boolean isPreferredNetworkOffloadSupported = wifiManager.isPreferredNetworkOffloadSupported();
			errorResult = InfoResult.ResultValues.BooleanValue.box(
					InfoResult.ResultValues.BooleanValue.create(isPreferredNetworkOffloadSupported));
		}
		else {
			// The manager is resolved once by the base class, so this outcome stays the same for
			// every call on one instance.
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
