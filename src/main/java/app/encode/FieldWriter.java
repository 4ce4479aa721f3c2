/*
 * Sink for named fields. Each add call takes a descriptor and a value and returns a FieldWriter,
 * so calls can be chained one after another.
 */
package app.encode;

import java.io.IOException;

public interface FieldWriter {

    FieldWriter addLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    FieldWriter addInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    FieldWriter addObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;

    FieldWriter addBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;
}
