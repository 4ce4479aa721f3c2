/*
 * Reports the addresses of the adapter's bonded devices as a list result. getInfo first requires
 * the connect permission from the base class. It then walks the bonded set, skipping null devices
 * and null addresses, and returns an error when nothing was collected.
 */
package atd.bluetooth;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import atd.probe.InfoResult;
import atd.probe.InfoResult.ErrorResult;
import atd.probe.InfoResult.ResultValues.ListValue;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * An information provider for Bluetooth addresses of the bonded devices.
 */
public final class PairedDeviceAddresses extends BluetoothAdapterHolder {

    /** The name of this information provider */
    public static final String NAME = StringLookup.get(-912116002327607L);

    public static final Companion Companion = new Companion(null);

    /**
     * Construct a new information provider instance.
     *
     * @param application the required application-model
     */
    public PairedDeviceAddresses(@NonNull Application application) {
        super(application);
    }

    /**
     * The lint warning is suppressed because the permission is checked at runtime through
     * hasConnectPermission, which lint cannot trace.
     */
    @SuppressLint("MissingPermission")
    @NonNull
    @Override
    protected InfoResult getInfo() {
        // This check comes before any adapter access, since getBondedDevices needs this permission
        // on the platform.
        if (!hasConnectPermission()) {
            return new ErrorResult(ErrorResult.ErrorReason.MISSING_PERMISSION);
        }

        List<String> list = new ArrayList<>();
        BluetoothAdapter adapter = getAdapter();
        if (adapter != null) {
            Iterable<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice device : bonded) {
                    if (device != null) {
                        String value = device.getAddress();
                        if (value != null) {
                            list.add(value);
                        }
                    }
                }
            }
        }
        // An empty list covers several cases: no adapter, a null bonded set, no bonded devices, or
        // no device with an address. All of them map to NULL_OR_BLANK. For example, two bonded
        // devices where one address is null give a one-element success list.
        return !list.isEmpty()
                ? ListValue.success(ListValue.normalize(list))
                : new ErrorResult(ErrorResult.ErrorReason.NULL_OR_BLANK);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
