/*
 * Closeable that does nothing. create ignores its arguments and always returns one shared
 * instance, and close on that instance has no effect.
 */
package app.lock;

import java.io.Closeable;

public final class EmptyCloseable implements Closeable {

    private static final EmptyCloseable INSTANCE = new EmptyCloseable(false, null);

    private EmptyCloseable(boolean isClosed, ResourceCloseable lockedResource) {
    }

    public static EmptyCloseable create(boolean isClosed, Options options) {
        return INSTANCE;
    }

    @Override
    public final void close() {
    }

}
