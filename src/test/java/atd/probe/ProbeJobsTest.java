/*
 * Checks the probe machinery in three ways. Every discovered probe must answer with either values
 * or an error. SsidProbe's answer must follow the granted permission and whether the Wi-Fi service
 * exists. An exception or a blank value from any InfoProvider must become an ErrorResult with a
 * matching reason.
 */
package atd.probe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import atd.probe.InfoResult.ErrorResult.ErrorReason;
import device.wifi.SsidProbe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProbeJobsTest {
    /** An application whose platform offers no system service at all. */
    static final class NoServices extends Application {
        /**
         * attachBaseContext gives this Application the Robolectric application as its base, so
         * calls other than the overridden getSystemService are delegated to it.
         */
        NoServices(Context base) {
            attachBaseContext(base);
        }

        @Override
        public Object getSystemService(String name) {
            return null;
        }
    }

    @Test
    public void everyProbeAnswersWithAResult() throws Exception {
        Map<String, InfoResult> results = Probes.inspectAll(RuntimeEnvironment.getApplication());
        // The count equals the number of concrete InfoProvider classes under the scanned source
        // folders, so adding or removing a probe changes it.
        assertEquals(98, results.size());
        assertTrue(results.values().stream().allMatch(r -> r instanceof InfoResult.ResultValues || r instanceof InfoResult.ErrorResult));
        assertEquals(Build.BRAND, results.get("atd.device.BrandSource").toString());
        assertTrue(results.get("atd.device.SupportedAbis32Source") instanceof InfoResult.ResultValues.ListValue);
    }

    @Test
    public void missingPermissionOrServiceGivesAnError() {
        Application application = RuntimeEnvironment.getApplication();
        // Without ACCESS_WIFI_STATE the probe answers MISSING_PERMISSION. Once the permission is
        // granted it yields a string. Wrapped in NoServices, where the Wi-Fi manager comes back
        // null, it answers NULL_OR_BLANK instead.
        assertEquals(ErrorReason.MISSING_PERMISSION, ((InfoResult.ErrorResult) new SsidProbe(application).inspect()).getReason());
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        assertTrue(new SsidProbe(application).inspect() instanceof InfoResult.ResultValues.StringValue);
        InfoResult absent = new SsidProbe(new NoServices(application)).inspect();
        assertEquals(ErrorReason.NULL_OR_BLANK, ((InfoResult.ErrorResult) absent).getReason());
    }

    @Test
    public void failingOrEmptyProbesBecomeErrors() {
        InfoProvider failing = new InfoProvider() {
            @Override
            protected InfoResult getInfo() {
                throw new SecurityException("no access");
            }
        };
        InfoProvider empty = new InfoProvider() {
            @Override
            protected InfoResult readValue() {
                return InfoResult.ResultValues.StringValue.box("");
            }
        };
        // An exception thrown from getInfo is reported as UNSUPPORTED_OR_DEPRECATED, while an
        // empty string returned from readValue is reported as NULL_OR_BLANK.
        assertEquals(ErrorReason.UNSUPPORTED_OR_DEPRECATED, ((InfoResult.ErrorResult) failing.inspect()).getReason());
        assertEquals(ErrorReason.NULL_OR_BLANK, ((InfoResult.ErrorResult) empty.inspect()).getReason());
    }
}
