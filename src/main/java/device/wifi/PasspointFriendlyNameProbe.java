/*
 * Reports the Passpoint provider's friendly name for the current Wi-Fi connection as a string
 * result. The checks are ordered: below API 29 it returns unsupported, without the Wi-Fi state
 * permission it returns MISSING_PERMISSION, and otherwise a null at any step, from the manager to
 * the connection info to the name, gives null-or-blank.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PasspointFriendlyNameProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-932126254959671L);

	public static final Companion companion = new Companion(null);

	public PasspointFriendlyNameProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-932074715352119L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		// getPasspointProviderFriendlyName is available only from API 29, which is why the version
		// check comes before the permission check.
		if (Build.VERSION.SDK_INT < 29) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
		}
		if (!hasWifiStatePermission()) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
		}
		WifiManager wifiManager = getWifiManager();
		WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
		// A connection that is not Passpoint gives null here, so it is reported the same way as a
		// missing manager.
		String passpointProviderFriendlyName =
				connectionInfo != null ? connectionInfo.getPasspointProviderFriendlyName() : null;
		if (passpointProviderFriendlyName != null) {
			errorResult = InfoResult.ResultValues.StringValue.box(
					InfoResult.ResultValues.StringValue.create(passpointProviderFriendlyName));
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
