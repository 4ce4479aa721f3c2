/*
 * Reads the SIM operator code from the telephony manager supplied by the base provider, and wraps
 * it as a string result. A missing manager or a null operator value both produce a null-or-blank
 * error, so the caller gets a result in every case.
 */
package app.telephony;

import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimOperatorProbe extends BaseTelephonyProvider {
	public static final String NAME = atd.strings.StringLookup.get(-929733958175799L);

	public static final Companion companion = new Companion(null);

	public SimOperatorProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-929682418568247L));
	}

	@Override // atd.probe.InfoProvider
	protected InfoResult probe() {
		InfoResult simOperator;
		TelephonyManager telephonyManager = getTelephonyManager();
		// The manager is null-checked before the call, so a device without a telephony service
		// falls through to the error branch below.
		String operatorCode = telephonyManager != null ? telephonyManager.getSimOperator() : null;
		if (operatorCode != null) {
			simOperator = InfoResult.ResultValues.StringValue.box(
					InfoResult.ResultValues.StringValue.create(operatorCode));
		}
		else {
			simOperator = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
		}
		return simOperator;
	}

	public static final class Companion {
		private Companion() {
		}

		/**
		 * The marker argument is ignored; it only lets the static field reach the private
		 * constructor.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
