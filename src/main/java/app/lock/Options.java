/*
 * Abstract type with no members, accepted as an argument by EmptyCloseable.create.
 */
package app.lock;

public abstract class Options {}
