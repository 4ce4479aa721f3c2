/*
 * Keyed byte payload marked immutable. The array passes through org.bouncycastle.util.Arrays.clone both when stored and when
 * read.
 */
package app.payload;

public class ImmutableBytes extends KeyedPayload {

    private final byte[] data;

    public ImmutableBytes(byte[] data, String key) {
        super(true, key);
        this.data = org.bouncycastle.util.Arrays.clone(data);
    }

    public byte[] getData() {
        return org.bouncycastle.util.Arrays.clone(data);
    }

}
