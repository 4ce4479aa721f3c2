/*
 * Empty abstract type with no members for subclasses to inherit.
 */
package device.wifi;

public abstract class WifiInfoBase {
}
