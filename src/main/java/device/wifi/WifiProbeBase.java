/*
 * Shared base for the Wi-Fi probes. It resolves the WifiManager once at construction and offers a
 * permission check that subclasses call before reading connection data.
 */
package device.wifi;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

import atd.probe.InfoProvider;

import kotlin.jvm.internal.Intrinsics;

public abstract class WifiProbeBase extends InfoProvider {
	private final Application application;

	/**
	 * Null when the "wifi" system service is absent or is not a WifiManager, so subclasses must
	 * null-check the getter.
	 */
	private final WifiManager wifiManager;

	public WifiProbeBase(Application application) {
		super();
		Intrinsics.checkNotNullParameter(application, "application");
		this.application = application;
		Object systemService = application.getSystemService("wifi");
		this.wifiManager = systemService instanceof WifiManager ? (WifiManager) systemService : null;
	}

	public final WifiManager getWifiManager() {
		return this.wifiManager;
	}

	protected final boolean hasWifiStatePermission() {
		// Any denied result reads as false.
		return ContextCompat.checkSelfPermission(this.application, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
	}
}
