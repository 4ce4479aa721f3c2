/*
 * Returns the SIM state code from TelephonyManager.getSimState as an int result, or NULL_OR_BLANK
 * when there is no manager. No API gate or permission check is made.
 */
package app.telephony;

import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimState extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-930099030395959L);
  public static final Sentinel sentinel = new Sentinel(null);

  public SimState(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-930047490788407L));
  }

  @Override
  protected InfoResult readValue() {
    InfoResult result;
    TelephonyManager manager = getTelephonyManager();
    if (manager != null) {
      // The code is passed through unchanged: an absent SIM gives 1 (SIM_STATE_ABSENT) and a ready
      // one 5 (SIM_STATE_READY), both as values.
      result = InfoResult.ResultValues.IntValue.box(InfoResult.ResultValues.IntValue.create(manager.getSimState()));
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
