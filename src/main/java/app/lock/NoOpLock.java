/*
 * Lock with no behaviour; its constructor ignores the owner it is given.
 */
package app.lock;

final class NoOpLock implements Lock {
    NoOpLock(Owner owner) {}
}
