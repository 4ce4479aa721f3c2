/*
 * Reads Bluetooth details for the providers that extend it. The constructor stores the application
 * and then looks up the adapter once through the Bluetooth system service, so subclasses read the
 * same cached adapter through getAdapter, which may be null. Subclasses call the two permission
 * checks before they read protected adapter data.
 */
package atd.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import atd.probe.InfoProvider;

/**
 * A base class for information providers of Bluetooth device attributes.
 */
public abstract class BluetoothAdapterHolder extends InfoProvider {
    private final Application application;
    private final BluetoothAdapter adapter;

    /**
     * Construct a new information provider instance.
     *
     * @param application the required application-model
     */
    public BluetoothAdapterHolder(@NonNull Application application) {
        super();
        this.application = application;
        // This must run after application is assigned, because obtainAdapter reads that field;
        // swapping these two lines would throw a NullPointerException.
        this.adapter = obtainAdapter();
    }

    @Nullable
    private BluetoothAdapter obtainAdapter() {
        Object service = application.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing or unexpected service object becomes null instead of raising a
        // ClassCastException, so a device without Bluetooth still yields a holder.
        BluetoothManager manager = service instanceof BluetoothManager
                ? (BluetoothManager) service
                : null;
        return manager != null ? manager.getAdapter() : null;
    }

    @Nullable
    public final BluetoothAdapter getAdapter() {
        return adapter;
    }

    protected final boolean hasConnectPermission() {
        // Below Android 12 (API S) the legacy BLUETOOTH permission is checked; from S on,
        // BLUETOOTH_CONNECT is checked instead.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                    ? ContextCompat.checkSelfPermission(application, "android.permission.BLUETOOTH")
                    : ContextCompat.checkSelfPermission(application, "android.permission.BLUETOOTH_CONNECT")
        ) == PackageManager.PERMISSION_GRANTED;
    }

    protected final boolean hasLocalMacPermission() {
        return ContextCompat.checkSelfPermission(application, "android.permission.LOCAL_MAC_ADDRESS")
                == PackageManager.PERMISSION_GRANTED;
    }
}
