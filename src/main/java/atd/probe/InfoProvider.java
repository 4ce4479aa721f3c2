/*
 * Runs a subclass probe and turns every outcome into an InfoResult, so no exception escapes
 * inspect. A string result is checked again: a zero-length value becomes a NULL_OR_BLANK error,
 * and any other string is wrapped anew as a StringValue.
 */
package atd.probe;

import android.content.pm.PackageManager;

import java.net.SocketException;

public abstract class InfoProvider {
    private final InfoResult parseValue(String infoValue) {
        if (infoValue.length() > 0) {
            return InfoResult.ResultValues.StringValue.of(infoValue);
        } else {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.NULL_OR_BLANK);
        }
    }

    private final InfoResult resolveResult() {
        try {
            InfoResult result = probe();
            if (result instanceof InfoResult.ResultValues.StringValue) {
                final InfoResult.ResultValues.StringValue stringInfoResult = (InfoResult.ResultValues.StringValue) result;
                result = parseValue(stringInfoResult.getValue());
            }
            return result;
        } catch (Throwable info) {
            return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
        }
    }

    public final InfoResult inspect() {
        return resolveResult();
    }

    // The providers name this one hook five ways (probe, check, readValue, collect, getInfo):
    // each default hands on to the next, so inspect reaches whichever one a subclass overrides.
    protected InfoResult probe() throws PackageManager.NameNotFoundException, IllegalAccessException, SocketException {
        return check();
    }

    protected InfoResult check() throws PackageManager.NameNotFoundException {
        return readValue();
    }

    protected InfoResult readValue() {
        return collect();
    }

    protected InfoResult collect() {
        return getInfo();
    }

    protected InfoResult getInfo() {
        return new InfoResult.ErrorResult(InfoResult.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED);
    }
}
