/*
 * Picks its data source by API level. Below 28 it returns a secure setting's text as a
 * StringValue; from 28 on it returns LocationManager.isLocationEnabled as a BooleanValue. A path
 * that produces nothing leaves result null, and that becomes a NULL_OR_BLANK ErrorResult.
 */
package app.status;

import android.app.Application;
import android.location.LocationManager;
import android.os.Build;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ErrorResult;
import atd.probe.InfoResult.ErrorResult.ErrorReason;
import atd.probe.InfoResult.ResultValues;
import app.settings.base.SettingsCheck;
import atd.strings.StringLookup;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocationCheck extends SettingsCheck {

    public static final String KEY = StringLookup.get(-922608607431735L);

    public static final Companion COMPANION = new Companion(null);
    private final Application application;

    public LocationCheck(Application application) {
        super(application);
        this.application = application;
    }

    @Override
    protected InfoResult check() {
        // Starts as null and is set by at most one branch. The final line turns a value that is
        // still null into the error.
        InfoResult result = null;
        if (Build.VERSION.SDK_INT < 28) {
            String value = readSecureSetting(StringLookup.get(-922509823183927L));
            String str;
            if (value != null) {
                str = ResultValues.StringValue.construct(value);
            } else {
                str = null;
            }
            if (str != null) {
                result = ResultValues.StringValue.box(str);
            }
        } else {
            // The service name comes from StringLookup. If getSystemService returns null or an
            // object of another type, the instanceof test leaves locationManager null and the
            // error follows.
            Object systemService = application.getSystemService(StringLookup.get(-922569952726071L));
            LocationManager locationManager;
            if (systemService instanceof LocationManager) {
                locationManager = (LocationManager) systemService;
            } else {
                locationManager = null;
            }
            if (locationManager != null) {
                // isLocationEnabled first appeared in API 28, which matches the branch guard.
                result = ResultValues.BooleanValue.box(
                        ResultValues.BooleanValue.construct(locationManager.isLocationEnabled()));
            }
        }
        return result == null ? new ErrorResult(ErrorReason.NULL_OR_BLANK) : result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
