/*
 * Reports the SSID of the current Wi-Fi connection as a string result. It requires the Wi-Fi state
 * permission, then follows the manager and the connection info to the SSID. A null at any of these
 * steps becomes a null-or-blank error.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SsidProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-932199269403703L);

	public static final Companion companion = new Companion(null);

	public SsidProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-932147729796151L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		if (!hasWifiStatePermission()) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
		}
		WifiManager wifiManager = getWifiManager();
		WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
		// The platform may return a placeholder string instead of null when the SSID is not
		// available to the app; such a value is boxed as a success.
		String ssid = connectionInfo != null ? connectionInfo.getSSID() : null;
		if (ssid != null) {
			errorResult = InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(ssid));
		}
		else {
			// Only a literal null ends here; the value is not checked for blank text.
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
