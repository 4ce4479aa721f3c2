/*
 * Fetches one value with readSystemSetting from the SettingsCheck base, using a name from
 * StringLookup. A non-null value comes back as a string result; null becomes a NULL_OR_BLANK
 * error.
 */
package app.sysprop;

import android.app.Application;

import app.settings.base.SettingsCheck;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FirstPropertyProbe extends SettingsCheck {

  public static final String key = StringLookup.get(-926753250872375L);
  public static final Sentinel sentinel = new Sentinel(null);

  public FirstPropertyProbe(Application application) {
    super(application);
    // A null application throws NullPointerException here, but the base constructor has already
    // run with it.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringLookup.get(-926645876689975L));
  }

  @Override
  protected InfoResult readValue() {
    String value = readSystemSetting(StringLookup.get(-926697416297527L));
    // Only a null return is an error, so an empty string still counts as a value.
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
