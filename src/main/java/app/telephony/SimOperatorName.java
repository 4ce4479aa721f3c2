/*
 * Returns the SIM operator name string from TelephonyManager, or NULL_OR_BLANK when there is no
 * manager or the name is null. No permission check or exception handling is done here.
 */
package app.telephony;

import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimOperatorName extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-929806972619831L);
  public static final Sentinel sentinel = new Sentinel(null);

  public SimOperatorName(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-929755433012279L));
  }

  @Override
  protected InfoResult readValue() {
    InfoResult result;
    TelephonyManager manager = getTelephonyManager();
    String simOperatorName = manager != null ? manager.getSimOperatorName() : null;
    // Only null is tested, so an empty name is boxed as an empty string value rather than reported
    // as blank.
    if (simOperatorName == null) {
      result = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    } else {
      result = InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(simOperatorName));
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
