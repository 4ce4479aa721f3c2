/*
 * getLock returns a volatile static Lock that starts out as a shared no-op lock.
 */
package app.lock;

public abstract class Locks {

    private static final Lock NO_OP_LOCK = new NoOpLock(null);

    private static volatile Lock lock = NO_OP_LOCK;

    public static Lock getLock() {
        return lock;
    }

}
