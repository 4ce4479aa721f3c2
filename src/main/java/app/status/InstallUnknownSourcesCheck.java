/*
 * Reports as a boxed boolean whether the app may request package installs. Below API 26 it reads a
 * secure setting and maps it through parseBoolean. From API 26 on, it first confirms through
 * hasInstallPermission that the manifest requests a looked-up permission, then asks
 * PackageManager.canRequestPackageInstalls. A null or unparseable setting and a missing permission
 * produce different ErrorResult reasons.
 */
package app.status;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import atd.probe.InfoResult;
import atd.probe.InfoResult.ErrorResult;
import atd.probe.InfoResult.ErrorResult.ErrorReason;
import atd.probe.InfoResult.ResultValues;
import app.settings.base.SettingsCheck;
import atd.strings.StringLookup;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InstallUnknownSourcesCheck extends SettingsCheck {

    public static final String KEY = StringLookup.get(-922436808739895L);

    public static final Companion COMPANION = new Companion(null);
    /**
     * Kept so that hasInstallPermission and check() can reach the PackageManager and the app's
     * package name.
     */
    private final Application application;

    public InstallUnknownSourcesCheck(Application application) {
        super(application);
        this.application = application;
    }

    // Whether the app's manifest requests the looked-up permission.
    private boolean hasInstallPermission() throws PackageManager.NameNotFoundException {
        // This branch returns false below API 26, but check() only calls this method at 26 or
        // above. A NameNotFoundException from getPackageInfo propagates out through check().
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        // 4096 = PackageManager.GET_PERMISSIONS
        PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 4096);
        String[] requestedPermissions = packageInfo == null ? null : packageInfo.requestedPermissions;
        String permission = null;
        if (requestedPermissions != null) {
            int length = requestedPermissions.length;
            int i = 0;
            while (true) {
                // Running off the end resets permission to null, so a last entry that did not
                // match is never counted as found. A null requestedPermissions array also leaves
                // it null, which gives false.
                if (i >= length) {
                    permission = null;
                    break;
                }
                permission = requestedPermissions[i];
                if (Intrinsics.areEqual(permission, StringLookup.get(-922247830178871L))) {
                    break;
                }
                i++;
            }
        }
        if (permission != null && permission.length() != 0) {
            return true;
        }
        return false;
    }

    private Boolean parseBoolean(String value) {
        // Only exact matches of the two looked-up strings map to a value. Any other text,
        // including a different case or extra spaces, returns null.
        if (Intrinsics.areEqual(value, StringLookup.get(-922230650309687L))) {
            return true;
        }
        if (Intrinsics.areEqual(value, StringLookup.get(-922239240244279L))) {
            return false;
        }
        return null;
    }

    @Override
    protected InfoResult check() throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT < 26) {
            String value = readSecureSetting(StringLookup.get(-922127571094583L));
            if (value != null) {
                Boolean parsed = parseBoolean(value);
                if (parsed != null) {
                    return ResultValues.BooleanValue.box(ResultValues.BooleanValue.construct(parsed.booleanValue()));
                }
            }
            // Reached both when the setting is null and when it matches neither looked-up string,
            // so both cases share the NULL_OR_BLANK reason.
            return new ErrorResult(ErrorReason.NULL_OR_BLANK);
        }
        if (!hasInstallPermission()) {
            return new ErrorResult(ErrorReason.MISSING_PERMISSION);
        }
        return ResultValues.BooleanValue.box(
                ResultValues.BooleanValue.construct(application.getPackageManager().canRequestPackageInstalls()));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
