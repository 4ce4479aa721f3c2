/*
 * Marker interface for locks; it declares no methods at all.
 */
package app.lock;

public interface Lock {
}
