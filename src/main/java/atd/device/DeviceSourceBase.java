/*
 * Declares an empty abstract class that holds no state or behavior.
 */
package atd.device;

@SuppressWarnings("unused")
public abstract class DeviceSourceBase {
}
