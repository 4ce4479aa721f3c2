/*
 * Abstract class that declares no fields or methods.
 */
package app.status;

public abstract class StatusBase {
}
