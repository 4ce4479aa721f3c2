/*
 * Abstract closeable type with no members, built on BaseCloseable.
 */
package app.lock;

public abstract class ResourceCloseable extends BaseCloseable {}
