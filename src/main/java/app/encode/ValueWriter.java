/*
 * Chainable sink for single unnamed values, taking one String or boolean at a time.
 */
package app.encode;

import java.io.IOException;

public interface ValueWriter {

    ValueWriter addString(String value) throws IOException;

    ValueWriter addBoolean(boolean value) throws IOException;
}
