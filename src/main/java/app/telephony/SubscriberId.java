/*
 * Returns the subscriber identifier string from TelephonyManager.getSubscriberId. A
 * SecurityException from the read becomes MISSING_PERMISSION, and a null manager or null
 * identifier becomes NULL_OR_BLANK.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriberId extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-930172044839991L);
  public static final Sentinel sentinel = new Sentinel(null);

  public SubscriberId(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-930120505232439L));
  }

  @Override
  @SuppressLint({"MissingPermission", "HardwareIds"})
  protected InfoResult readValue() {
    InfoResult result;
    // The manager lookup sits inside the try as well, so any SecurityException in the block is
    // caught; other exceptions are not.
    try {
      TelephonyManager manager = getTelephonyManager();
      // The identifier is not checked for emptiness; only null is turned into the error.
      String subscriberId = manager != null ? manager.getSubscriberId() : null;
      if (subscriberId == null) {
        result = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
      } else {
        result = InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(subscriberId));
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
