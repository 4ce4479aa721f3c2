/*
 * Package-private abstract type with no members, taken by NoOpLock's constructor.
 */
package app.lock;

abstract class Owner {}
