package atd.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import androidx.annotation.NonNull;

import atd.probe.InfoResult;
import atd.probe.InfoResult.ErrorResult;
import atd.probe.InfoResult.ResultValues.BooleanValue;
import atd.strings.StringLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An information provider for whether the device's Bluetooth adapter is enabled.
 */
public final class AdapterEnabledState extends BluetoothAdapterHolder {

    /** The name of this information provider */
    public static final String NAME = StringLookup.get(-912189016771639L);

    public static final Companion Companion = new Companion(null);

    /**
     * Construct a new information provider instance.
     *
     * @param application the required application-model
     */
    public AdapterEnabledState(@NonNull Application application) {
        super(application);
    }

    @NonNull
    @Override
    protected InfoResult getInfo() {
        InfoResult result;
        BluetoothAdapter adapter = getAdapter();
        if (adapter != null) {
            result = BooleanValue.success(BooleanValue.normalize(adapter.isEnabled()));
        } else {
            result = new ErrorResult(ErrorResult.ErrorReason.NULL_OR_BLANK);
        }
        return result;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
