/*
 * Abstract class with no members, carrying no state or behaviour.
 */
package app.status;

public abstract class StatusMarker {
}
