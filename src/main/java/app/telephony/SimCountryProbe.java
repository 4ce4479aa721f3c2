/*
 * Reads the SIM card's ISO country code through the telephony manager that the base provider
 * supplies, and wraps it as a string result. When either the manager or the code is missing, it
 * returns a null-or-blank error instead of throwing.
 */
package app.telephony;

import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimCountryProbe extends BaseTelephonyProvider {
	public static final String NAME = atd.strings.StringLookup.get(-929660943731767L);

	public static final Companion companion = new Companion(null);

	public SimCountryProbe(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-929609404124215L));
	}

	@Override // atd.probe.InfoProvider
	protected InfoResult probe() {
		InfoResult simCountry;
		TelephonyManager telephonyManager = getTelephonyManager();
		// A null manager also yields null here, so a missing telephony service and a missing
		// country code take the same error path.
		String simCountryIso = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
		if (simCountryIso != null) {
			simCountry = InfoResult.ResultValues.StringValue.box(
					InfoResult.ResultValues.StringValue.create(simCountryIso));
		}
		else {
			// Only null reaches this branch; an empty string from getSimCountryIso would still be
			// boxed as a string value.
			simCountry = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
		}
		return simCountry;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
