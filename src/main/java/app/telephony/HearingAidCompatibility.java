package app.telephony;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.info.InfoResult;

import atd.strings.StringLookup;

import h6.g_2;

public final class HearingAidCompatibility extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-927809812827191L);
  public static final Sentinel sentinel = new Sentinel(null);

  public HearingAidCompatibility(Application application) {
    super(application);
    h6.m_2.f(application, StringLookup.get(-927758273219639L));
  }

  @Override
  protected InfoResult readValue() {
    InfoResult infoResult;
    if (Build.VERSION.SDK_INT < 23) {
      infoResult = new InfoResult.ErrorResult(
          InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
    } else {
      TelephonyManager manager = getTelephonyManager();
      if (manager != null) {
        infoResult = InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(manager.isHearingAidCompatibilitySupported()));
      } else {
        infoResult = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
      }
    }

    return infoResult;
  }

  public static final class Sentinel {
    private Sentinel() {}

    public Sentinel(g_2 marker) {
      this();
    }
  }
}
