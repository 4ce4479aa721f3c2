/*
 * Reports the Passpoint FQDN of the current Wi-Fi connection as a string result. The checks run in
 * a fixed order. Below API 29 it returns unsupported. Without the Wi-Fi state permission it
 * returns MISSING_PERMISSION. A missing manager, connection info or FQDN all become null-or-blank.
 * A non-null FQDN is boxed unchanged.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PasspointFqdnProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-932053240515639L);

	public static final Companion companion = new Companion(null);

	public PasspointFqdnProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-932001700908087L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		// WifiInfo.getPasspointFqdn exists only from API 29, so the version is checked before the
		// permission to avoid calling it on older devices.
		if (Build.VERSION.SDK_INT < 29) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
		}
		if (!hasWifiStatePermission()) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
		}
		WifiManager wifiManager = getWifiManager();
		WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
		// On a network that is not Passpoint, this value is null and ends in the null-or-blank
		// branch.
		String passpointFqdn = connectionInfo != null ? connectionInfo.getPasspointFqdn() : null;
		if (passpointFqdn != null) {
			errorResult = InfoResult.ResultValues.StringValue.box(
					InfoResult.ResultValues.StringValue.create(passpointFqdn));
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
