/*
 * Keyed byte payload marked immutable. The array passes through i7.a_2.d both when stored and when
 * read.
 */
package app.payload;

public class ImmutableBytes extends KeyedPayload {

    private final byte[] data;

    public ImmutableBytes(byte[] data, String key) {
        super(true, key);
        this.data = i7.a_2.d(data);
    }

    public byte[] getData() {
        return i7.a_2.d(data);
    }

}
