/*
 * Same shape as ImmutableBytes but marked as not immutable; data again passes through i7.a_2.d
 * when stored and when read.
 */
package app.payload;

public class MutableBytes extends KeyedPayload {

    private final byte[] data;

    public MutableBytes(byte[] data, String key) {
        super(false, key);
        this.data = i7.a_2.d(data);
    }

    public byte[] getData() {
        return i7.a_2.d(data);
    }

}
