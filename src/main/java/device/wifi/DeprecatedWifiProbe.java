/*
 * Always returns an unsupported-or-deprecated error without reading any device state. It takes no
 * application and narrows probe's return type to ErrorResult, so callers that hold this type know
 * it never returns a value.
 */
package device.wifi;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeprecatedWifiProbe extends InfoProvider {
	public static final String NAME = atd.strings.StringLookup.get(-932220744240183L);

	public static final Companion companion = new Companion(null);

	@Override
	protected InfoResult.ErrorResult probe() {
		return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
