/*
 * Returns the application's default WebView user-agent string as a string result. Unlike the Wi-Fi
 * and telephony probes it has no error branch: the value goes through a null check and is then
 * boxed.
 */
package device.useragent;

import android.app.Application;
import android.webkit.WebSettings;

import atd.probe.InfoProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserAgentProbe extends InfoProvider {
	public static final String NAME = atd.strings.StringLookup.get(-931121232612407L);

	public static final Companion companion = new Companion(null);

	/**
	 * Kept so that every probe call can pass it as the Context to WebSettings.getDefaultUserAgent.
	 */
	private final Application application;

	public UserAgentProbe(Application application) {
		super();
		Intrinsics.checkNotNullParameter(application, atd.strings.StringLookup.get(-930927959084087L));
		this.application = application;
	}

	@Override
	protected atd.probe.InfoResult probe() {
		String defaultUserAgent = WebSettings.getDefaultUserAgent(this.application);
		// The check runs before boxing, so a null return is never wrapped as a string value.
		Intrinsics.checkNotNullExpressionValue(defaultUserAgent, atd.strings.StringLookup.get(-930979498691639L));
		return atd.probe.InfoResult.ResultValues.StringValue.box(
				atd.probe.InfoResult.ResultValues.StringValue.create(defaultUserAgent));
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
