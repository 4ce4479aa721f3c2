/*
 * Returns the subscription identifier that TelephonyManager is bound to, as an int result, on API
 * 30 and later. Older devices get UNSUPPORTED_OR_DEPRECATED and a null manager gives
 * NULL_OR_BLANK.
 */
package app.telephony;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionId extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-930245059284023L);
  public static final Sentinel sentinel = new Sentinel(null);

  public SubscriptionId(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-930193519676471L));
  }

  @Override
  protected InfoResult readValue() {
    InfoResult infoResult;
    // getSubscriptionId exists only from API 30, so API 29 returns the error without calling it.
    if (Build.VERSION.SDK_INT < 30) {
      infoResult = new InfoResult.ErrorResult(
          InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
    } else {
      TelephonyManager manager = getTelephonyManager();

      if (manager != null) {
        // No permission check or catch surrounds this call; the int is boxed exactly as returned.
        infoResult = InfoResult.ResultValues.IntValue.box(InfoResult.ResultValues.IntValue.create(manager.getSubscriptionId()));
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
