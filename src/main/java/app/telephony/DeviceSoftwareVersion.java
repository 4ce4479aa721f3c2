/*
 * Returns the device software version string from TelephonyManager, but only after
 * hasBasePermission passes; otherwise it returns MISSING_PERMISSION without touching the manager.
 * A null manager or a null version both give NULL_OR_BLANK.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceSoftwareVersion extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-927736798383159L);
  public static final Sentinel sentinel = new Sentinel(null);

  public DeviceSoftwareVersion(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-927685258775607L));
  }

  @Override
  @SuppressLint({"MissingPermission"})
  protected InfoResult readValue() {
    InfoResult result;
    // Permission is decided up front here rather than by catching SecurityException as the
    // identifier providers do.
    if (!hasBasePermission()) {
      result = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
    } else {
      TelephonyManager manager = getTelephonyManager();
      // A missing manager is folded into the same null check as a missing version.
      String softwareVersion = manager != null ? manager.getDeviceSoftwareVersion() : null;
      if (softwareVersion == null) {
        result = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
      } else {
        result = InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(softwareVersion));
      }

    }

    return result;
  }

  public static final class Sentinel {
    private Sentinel() {}

    public Sentinel(DefaultConstructorMarker marker) {
      this();
    }
  }
}
