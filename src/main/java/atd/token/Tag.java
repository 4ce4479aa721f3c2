/*
 * Holds the cipher's tag as an EncodedValue, from raw bytes when sealing or from a string when
 * parsing.
 */
package atd.token;

import atd.crypto.EncodedValue;
import atd.exception.CryptoException;

public final class Tag extends EncodedValue {
    Tag(byte[] sharedSecret) {
        super(sharedSecret);
    }

    Tag(String value) throws CryptoException {
        super(value);
    }
}
