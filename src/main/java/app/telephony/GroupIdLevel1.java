/*
 * Returns the group identifier level 1 string from TelephonyManager when the caller holds the base
 * permission or carrier privileges. Without either it returns MISSING_PERMISSION; a null manager
 * or null value gives NULL_OR_BLANK.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.app.Application;
import android.telephony.TelephonyManager;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GroupIdLevel1 extends BaseTelephonyProvider {

  public static final String key = StringLookup.get(-927590769495095L);
  public static final Sentinel sentinel = new Sentinel(null);

  public GroupIdLevel1(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-927539229887543L));
  }

  @Override
  @SuppressLint({"MissingPermission"})
  protected InfoResult readValue() {
    InfoResult result;
    // Either grant is enough: base false with carrier privileges true goes on to the read, and
    // only both false is refused. When the base permission holds, hasCarrierPrivileges is never
    // called because && stops early.
    if (!hasBasePermission() && !hasCarrierPrivileges()) {
      result = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.MISSING_PERMISSION);
    } else {
      TelephonyManager manager = getTelephonyManager();
      String groupIdLevel1 = manager != null ? manager.getGroupIdLevel1() : null;
      if (groupIdLevel1 == null) {
        result = new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
      } else {
        result = InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(groupIdLevel1));
      }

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
