package atd.bluetooth;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import androidx.annotation.NonNull;

import atd.probe.InfoResult;
import atd.probe.InfoResult.ErrorResult;
import atd.probe.InfoResult.ResultValues;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for the device's Bluetooth adapter's address.
 */
public final class BluetoothAddress extends BluetoothAdapterHolder {

    /** The name of this information provider */
    public static final String NAME = StringLookup.get(-911922728799287L);

    public static final Companion Companion = new Companion(null);

    /**
     * Construct a new information provider instance.
     *
     * @param application the required application-model
     */
    public BluetoothAddress(@NonNull Application application) {
        super(application);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @NonNull
    @Override
    protected InfoResult getInfo() {
        // Either of the two permissions is enough to read the address
        if (!hasConnectPermission() && !hasLocalMacPermission()) {
            return new ErrorResult(ErrorResult.ErrorReason.MISSING_PERMISSION);
        }
        String value = null;
        BluetoothAdapter adapter = getAdapter();
        if (adapter != null) {
            value = adapter.getAddress();
        }
        if (value != null) {
            return ResultValues.StringValue.success(ResultValues.StringValue.normalize(value));
        } else {
            return new ErrorResult(ErrorResult.ErrorReason.NULL_OR_BLANK);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
