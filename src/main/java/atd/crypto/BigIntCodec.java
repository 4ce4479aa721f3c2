/*
 * Writes a non-negative BigInteger as unsigned big-endian bytes and reads it back.
 */
package atd.crypto;

import java.math.BigInteger;
import java.util.Arrays;

public final class BigIntCodec {
    private BigIntCodec() {}

    public static byte[] toBytes(BigInteger value) {
        final byte[] bytes = value.toByteArray();
        // toByteArray adds a zero sign byte when the top bit is set.
        return bytes.length > 1 && bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    public static BigInteger fromBytes(byte[] bytes) {
        return new BigInteger(1, bytes);
    }
}
