/*
 * Declares an empty abstract class that holds no state or behavior.
 */
package atd.bluetooth;

@SuppressWarnings("unused")
public abstract class BluetoothSourceBase {
}
