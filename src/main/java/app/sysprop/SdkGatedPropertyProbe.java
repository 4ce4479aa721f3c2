/*
 * Reads one value through readSystemSetting, for a StringLookup name, but only on API level 23 or
 * later. Older devices get UNSUPPORTED_OR_DEPRECATED; otherwise a non-null value becomes a string
 * result and null becomes NULL_OR_BLANK.
 */
package app.sysprop;

import android.app.Application;
import android.os.Build;

import app.settings.base.SettingsCheck;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SdkGatedPropertyProbe extends SettingsCheck {

  public static final String key = StringLookup.get(-927423265770551L);
  public static final Sentinel sentinel = new Sentinel(null);

  public SdkGatedPropertyProbe(Application application) {
    super(application);
    // Throws NullPointerException for a null application, after super has already received it.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-927281531849783L));
  }

  @Override
  protected InfoResult readValue() {
    // Below API 23 the value is never read, so API 22 returns the error while 23 and up go on to
    // the read.
    if (Build.VERSION.SDK_INT < 23) {
      return new InfoResult.ErrorResult(
          InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
    } else {
      String value = readSystemSetting(StringLookup.get(-927333071457335L));
      // Only null is an error here; an empty string is boxed as a value.
      return value != null
          ? InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(value))
          : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
    }
  }

  public static final class Sentinel {
    private Sentinel() {}

    public Sentinel(DefaultConstructorMarker marker) {
      this();
    }
  }
}
