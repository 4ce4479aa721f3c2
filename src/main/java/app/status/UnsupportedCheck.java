/*
 * Always reports UNSUPPORTED_OR_DEPRECATED. Unlike the other checks here, it extends InfoProvider
 * directly, takes no Application and reads no setting.
 */
package app.status;

import atd.probe.InfoProvider;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ErrorResult;
import atd.probe.InfoResult.ErrorResult.ErrorReason;
import atd.strings.StringLookup;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnsupportedCheck extends InfoProvider {

    public static final String KEY = StringLookup.get(-923081053834295L);

    public static final Companion COMPANION = new Companion(null);

    @Override
    protected InfoResult.ErrorResult check() {
        return new ErrorResult(ErrorReason.UNSUPPORTED_OR_DEPRECATED);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
