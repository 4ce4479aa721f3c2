/*
 * Same shape as ImmutableBytes but marked as not immutable; data again passes through org.bouncycastle.util.Arrays.clone
 * when stored and when read.
 */
package app.payload;

public class MutableBytes extends KeyedPayload {

    private final byte[] data;

    public MutableBytes(byte[] data, String key) {
        super(false, key);
        this.data = org.bouncycastle.util.Arrays.clone(data);
    }

    public byte[] getData() {
        return org.bouncycastle.util.Arrays.clone(data);
    }

}
