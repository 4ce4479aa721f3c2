/*
 * Reads one value through the inherited readSystemSetting, for a name taken from StringLookup. The
 * value is returned as a string result, and null is turned into a NULL_OR_BLANK error.
 */
package app.sysprop;

import android.app.Application;

import app.settings.base.SettingsCheck;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SecondPropertyProbe extends SettingsCheck {

  public static final String key = StringLookup.get(-926886394858551L);
  public static final Sentinel sentinel = new Sentinel(null);

  public SecondPropertyProbe(Application application) {
    super(application);
    // A null application throws NullPointerException at this point, after super has already been
    // given it.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-926774725708855L));
  }

  @Override
  protected InfoResult readValue() {
    String value = readSystemSetting(StringLookup.get(-926826265316407L));
    // An empty string is not caught by this check and is returned as a value.
    return value != null
        ? InfoResult.ResultValues.StringValue.box(InfoResult.ResultValues.StringValue.create(value))
        : new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
  }

  public static final class Sentinel {
    private Sentinel() {}

    public Sentinel(DefaultConstructorMarker marker) {
      this();
    }
  }
}
