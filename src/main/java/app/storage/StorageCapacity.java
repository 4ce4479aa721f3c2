/*
 * Reads the total byte size of the file system under the data directory and returns it as a long
 * result from readValue.
 */
package app.storage;

import android.os.Environment;
import android.os.StatFs;

import atd.probe.InfoProvider;

import atd.probe.InfoResult;

import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StorageCapacity extends InfoProvider {

  public static final String key = StringLookup.get(-927444740607031L);
  public static final Sentinel sentinel = new Sentinel(null);

  @Override
  protected InfoResult readValue() {
    // getTotalBytes is block count times block size: 1,000,000 blocks of 4096 bytes give
    // 4,096,000,000.
    return InfoResult.ResultValues.LongValue.box(InfoResult.ResultValues.LongValue.create(new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes()));
  }

  public static final class Sentinel {
    private Sentinel() {}

    public Sentinel(DefaultConstructorMarker marker) {
      this();
    }
  }
}
