/*
 * Reports whether Wi-Fi round-trip-time ranging is supported, taking the answer from a different
 * source depending on the API level. Below 28 it uses the manager's device-to-AP RTT flag. From 28
 * on it queries the package manager for a system feature. A nullable Boolean carries both paths
 * into one mapping to a result.
 */
package device.wifi;

import android.app.Application;
import android.net.wifi.WifiManager;
import android.os.Build;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RttProbe extends WifiProbeBase {
	public static final String NAME = atd.strings.StringLookup.get(-931542139407415L);

	public static final Companion companion = new Companion(null);

	/**
	 * A separate copy is kept because the base class's field is private and the API 28+ path needs
	 * this object's package manager.
	 */
	private final Application application;

	public RttProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-931378930650167L));
		this.application = application;
	}

	@Override
	protected InfoResult probe() {
		Boolean bool;
		InfoResult errorResult;
		// Below 28 the answer depends on the manager, so a missing manager leaves bool null.
		if (Build.VERSION.SDK_INT < 28) {
			WifiManager wifiManager = getWifiManager();
			bool = wifiManager != null ? Boolean.valueOf(wifiManager.isDeviceToApRttSupported()) : null;
		}
		else {
			// On this path bool is never null, so the error branch below can be reached only below
			// API 28.
			bool = Boolean.valueOf(this.application.getPackageManager()
					.hasSystemFeature(atd.strings.StringLookup.get(-931430470257719L)));
		}
		if (bool != null) {
			errorResult = InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(
					bool.booleanValue()));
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
