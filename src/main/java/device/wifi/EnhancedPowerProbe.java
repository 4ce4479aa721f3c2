/*
 * Reports whether the Wi-Fi chip supports enhanced power reporting, as a boolean result. The Wi-Fi
 * state permission is checked first, and without it the probe returns MISSING_PERMISSION. After
 * that, a missing WifiManager gives a null-or-blank error, and a present one always gives a
 * boolean, true or false.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiManager;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EnhancedPowerProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-931615153851447L);

	public static final Companion companion = new Companion(null);

	public EnhancedPowerProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-931563614243895L));
	}

	@Override
	protected InfoResult probe() {
		InfoResult errorResult;
		// The permission check comes first, so a denial is reported even on a device with no
		// WifiManager.
		if (!hasWifiStatePermission()) {
			return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
		}
		WifiManager wifiManager = getWifiManager();
		if (wifiManager != null) {
			boolean isEnhancedPowerReportingSupported = wifiManager.isEnhancedPowerReportingSupported();
			errorResult = InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(
					isEnhancedPowerReportingSupported));
		}
		else {
			// Reached only when the "wifi" system service was absent when the base class was
			// constructed.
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
