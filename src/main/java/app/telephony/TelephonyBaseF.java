/*
 * Empty abstract class: adds no fields or methods to Object.
 */
package app.telephony;

public abstract class TelephonyBaseF extends Object {
}
