/*
 * Holds the IV as an EncodedValue, from raw bytes or from parsed text.
 */
package atd.token;

import atd.crypto.EncodedValue;
import atd.exception.CryptoException;

public final class Iv extends EncodedValue {
    Iv(byte[] iv) {
        super(iv);
    }

    Iv(String value) throws CryptoException {
        super(value);
    }
}
