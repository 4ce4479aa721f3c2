/*
 * Reports whether the device supports hearing aid compatibility as a boolean result read from
 * TelephonyManager. Devices below API 23 get UNSUPPORTED_OR_DEPRECATED, and a null manager gives
 * NULL_OR_BLANK.
 */
package app.telephony;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HearingAidCompatibility extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-927809812827191L);
  public static final Sentinel sentinel = new Sentinel(null);

  public HearingAidCompatibility(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-927758273219639L));
  }

  @Override
  protected InfoResult readValue() {
    InfoResult infoResult;
    // isHearingAidCompatibilitySupported exists only from API 23, so API 22 returns the error
    // without calling it.
    if (Build.VERSION.SDK_INT < 23) {
      infoResult = new InfoResult.ErrorResult(
          InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
    } else {
      TelephonyManager manager = getTelephonyManager();
      if (manager != null) {
        // Both true and false are real answers; the boolean itself has no null case.
        infoResult = InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(manager.isHearingAidCompatibilitySupported()));
      } else {
        infoResult = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
      }
    }

    return infoResult;
  }

  public static final class Sentinel {
    private Sentinel() {}

    public Sentinel(DefaultConstructorMarker marker) {
      this();
    }
  }
}
