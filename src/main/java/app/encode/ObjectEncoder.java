/*
 * Writes an object's fields through a writer whose type the caller chooses.
 */
package app.encode;

import java.io.IOException;

public interface ObjectEncoder<TFieldWriter> {
    void encode(Object toEncode, TFieldWriter fieldWriter) throws IOException;
}
