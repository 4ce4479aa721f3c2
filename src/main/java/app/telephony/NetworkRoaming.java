package app.telephony;

import android.app.Application;
import android.telephony.TelephonyManager;

import atd.info.InfoResult;

import atd.strings.StringLookup;

import h6.g_2;

public final class NetworkRoaming extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-927882827271223L);
  public static final Sentinel sentinel = new Sentinel(null);

  public NetworkRoaming(Application application) {
    super(application);
    h6.m_2.f(application, StringLookup.get(-927831287663671L));
  }

  @Override
  protected InfoResult readValue() {
    InfoResult infoResult;
    TelephonyManager manager = getTelephonyManager();
    if (manager != null) {
      infoResult = InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(manager.isNetworkRoaming()));
    } else {
      infoResult = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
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
