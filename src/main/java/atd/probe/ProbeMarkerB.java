/*
 * Declares an empty abstract class with no fields or methods.
 */
package atd.probe;

public abstract class ProbeMarkerB {}
