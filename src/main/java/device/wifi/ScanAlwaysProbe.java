/*
 * Reports whether Wi-Fi scanning stays available to the system while Wi-Fi itself is switched off,
 * as a boolean result. It checks the Wi-Fi state permission first and returns MISSING_PERMISSION
 * if that fails. It returns null-or-blank when there is no WifiManager, and otherwise returns the
 * manager's flag.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiManager;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScanAlwaysProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-931834197183543L);

	public static final Companion companion = new Companion(null);

	public ScanAlwaysProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-931782657575991L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		// The permission is checked before the manager, so a denied permission is never reported
		// as null-or-blank.
		if (!hasWifiStatePermission()) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
		}
		WifiManager wifiManager = getWifiManager();
		if (wifiManager != null) {
			// A false value is still boxed as a success, so only a missing manager turns into an
			// error.
			boolean isScanAlwaysAvailable = wifiManager.isScanAlwaysAvailable();
			errorResult = InfoResult.ResultValues.BooleanValue.box(
					InfoResult.ResultValues.BooleanValue.create(isScanAlwaysAvailable));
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
