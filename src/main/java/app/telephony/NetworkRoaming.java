/*
 * Reports whether the device is roaming on its current network, as a boolean from
 * TelephonyManager.isNetworkRoaming. A null manager gives NULL_OR_BLANK; there is no API level
 * gate or permission check.
 */
package app.telephony;

import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkRoaming extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-927882827271223L);
  public static final Sentinel sentinel = new Sentinel(null);

  public NetworkRoaming(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-927831287663671L));
  }

  @Override
  protected InfoResult readValue() {
    InfoResult infoResult;
    TelephonyManager manager = getTelephonyManager();
    if (manager != null) {
      // A device on its home network gives false as a value, not an error; only the missing
      // manager is an error.
      infoResult = InfoResult.ResultValues.BooleanValue.box(InfoResult.ResultValues.BooleanValue.create(manager.isNetworkRoaming()));
    } else {
      infoResult = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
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
