/*
 * Abstract Closeable base with no members of its own, extended by ResourceCloseable.
 */
package app.lock;

import java.io.Closeable;

abstract class BaseCloseable implements Closeable {
}
