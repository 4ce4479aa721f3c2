/*
 * Reports the network ID of the current Wi-Fi connection as an int result. After the Wi-Fi state
 * permission check, a missing manager or missing connection info returns null-or-blank. A present
 * connection info always produces an int result.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkIdProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-931980226071607L);

	public static final Companion companion = new Companion(null);

	public NetworkIdProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-931928686464055L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		if (!hasWifiStatePermission()) {
			// The permission check runs before the manager and connection lookups, so its error
			// takes priority.
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
		}
		WifiManager wifiManager = getWifiManager();
		WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
		if (connectionInfo != null) {
			// The platform reports -1 when there is no current network, and that value is boxed as
			// a success rather than turned into an error.
			errorResult = InfoResult.ResultValues.IntValue.box(
					InfoResult.ResultValues.IntValue.create(connectionInfo.getNetworkId()));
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
