/*
 * Typed counterpart of ObjectEncoder that encodes a TBase value through a TFieldWriter.
 */
package app.encode;

import java.io.IOException;

public interface MemberEncoder<TFieldWriter, TBase> {

    void encode(TBase toEncode, TFieldWriter fieldWriter) throws IOException;

}
