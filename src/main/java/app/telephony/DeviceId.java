/*
 * Returns the device identifier from TelephonyManager as a string result, choosing the call by API
 * level and, from API 26, by phone type. Null becomes NULL_OR_BLANK and a SecurityException
 * becomes MISSING_PERMISSION.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceId extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-927517755051063L);
  /**
   * Holds one Sentinel instance; its public constructor ignores the marker and delegates to the
   * private one.
   */
  public static final Sentinel sentinel = new Sentinel(null);

  public DeviceId(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-927466215443511L));
  }

  /**
   * Returns null when there is no manager or the phone type is neither GSM (1) nor CDMA (2), for
   * example 0 for a device with no phone radio.
   */
  private String getPhoneDeviceId() {
    TelephonyManager manager = getTelephonyManager();
    String deviceId = null;

    if (manager != null) {
      switch (manager.getPhoneType()) {
        case 2:
          // CDMA phones report a MEID
          deviceId = getTelephonyManager().getMeid();
          break;

        case 1:
          // GSM phones report an IMEI
          deviceId = getTelephonyManager().getImei();
          break;

        default:
          break;
      }
    }

    return deviceId;
  }

  @Override
  @SuppressLint({"HardwareIds", "MissingPermission"})
  protected InfoResult readValue() {
    InfoResult result;
    // The try covers both paths, so a permission failure in getImei, getMeid or getDeviceId ends
    // as MISSING_PERMISSION.
    try {
      String deviceId = null;

      // Below API 26 the single getDeviceId call is used; getImei and getMeid exist only from API
      // 26.
      if (Build.VERSION.SDK_INT < 26) {
        TelephonyManager manager = getTelephonyManager();
        if (manager != null) {
          deviceId = manager.getDeviceId();
        }
      } else {
        deviceId = getPhoneDeviceId();
      }
      if (deviceId == null) {
        result = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
      } else {
        result = InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(deviceId));
      }
    } catch (SecurityException e) {
      result = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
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
