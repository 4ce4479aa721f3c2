/*
 * Declares an empty abstract class with no fields or methods.
 */
package atd.keys;

public abstract class KeyMarker {}
