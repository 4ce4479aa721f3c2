/*
 * Holds encrypted content as an EncodedValue, from raw cipher output when sealing or from text
 * when parsing.
 */
package atd.token;

import atd.crypto.EncodedValue;
import atd.exception.CryptoException;

public final class Ciphertext extends EncodedValue {
    Ciphertext(byte[] ciphertext) {
        super(ciphertext);
    }

    Ciphertext(String value) throws CryptoException {
        super(value);
    }
}
