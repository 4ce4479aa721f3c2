/*
 * Reports whether the device can send and receive SMS, as a boolean from
 * TelephonyManager.isSmsCapable, or NULL_OR_BLANK when there is no manager. No API gate or
 * permission check is made.
 */
package app.telephony;

import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SmsCapable extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-927955841715255L);
  public static final Sentinel sentinel = new Sentinel(null);

  public SmsCapable(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-927904302107703L));
  }

  @Override
  protected InfoResult readValue() {
    InfoResult result;
    TelephonyManager manager = getTelephonyManager();
    if (manager != null) {
      // A device without SMS support gives false as a value; the error branch is only for the
      // missing manager.
      result = InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(manager.isSmsCapable()));
    } else {
      result = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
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
