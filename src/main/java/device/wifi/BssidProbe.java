/*
 * Reports the BSSID of the access point the device is connected to. It first requires the Wi-Fi
 * state permission. It then walks from the manager to the connection info to the BSSID, any of
 * which may be null, and maps a missing value at any step to the same null-or-blank error.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BssidProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-931194247056439L);

	public static final Companion companion = new Companion(null);

	public BssidProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-931142707448887L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		// The permission is checked before the manager is touched, so a denied permission yields
		// MISSING_PERMISSION even when no manager exists.
		if (!hasWifiStatePermission()) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
		}
		WifiManager wifiManager = getWifiManager();
		WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
		// Null connection info and a null BSSID both end up as null here, so the result does not
		// show which step was missing.
		String bssid = connectionInfo != null ? connectionInfo.getBSSID() : null;
		if (bssid != null) {
			errorResult = InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(bssid));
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
