/*
 * Turns an object into text, either returned as a String or written to a Writer.
 */
package app.encode;

import java.io.IOException;
import java.io.Writer;

public interface Serializer {

    String encodeToString(Object data);

    void encodeTo(Object data, Writer writer) throws IOException;

}
