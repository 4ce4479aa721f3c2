/*
 * Returns the name of the carrier tied to the current SIM as a string result, from
 * TelephonyManager on API 29 and later. Older devices get UNSUPPORTED_OR_DEPRECATED; a null
 * manager or null name gives NULL_OR_BLANK.
 */
package app.telephony;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimSpecificCarrierIdName extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-930026015951927L);
  public static final Sentinel sentinel = new Sentinel(null);

  public SimSpecificCarrierIdName(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-929974476344375L));
  }

  @Override
  protected InfoResult readValue() {
    InfoResult infoResult;
    if (Build.VERSION.SDK_INT < 29) {
      infoResult = new InfoResult.ErrorResult(
          InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
    } else {
      TelephonyManager manager = getTelephonyManager();
      // The platform returns a CharSequence, so it is held as one and only converted after the
      // null check.
      CharSequence carrierIdName = manager != null ? manager.getSimSpecificCarrierIdName() : null;
      if (carrierIdName == null) {
        infoResult = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
      } else {
        // toString keeps only the text of the name, so any styling spans are dropped.
        infoResult = InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(carrierIdName.toString()));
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
