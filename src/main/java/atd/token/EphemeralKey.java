/*
 * Holds a token's ephemeral key part; a null byte array becomes an empty array and a null string
 * becomes a looked-up default string.
 */
package atd.token;

import atd.crypto.EncodedValue;
import atd.exception.CryptoException;
import atd.strings.StringLookup;

public final class EphemeralKey extends EncodedValue {
    EphemeralKey(byte[] sharedSecret) {
        super(sharedSecret != null ? sharedSecret : new byte[0]);
    }

    EphemeralKey(String value) throws CryptoException {
        super(value != null ? value : StringLookup.get(-878851480620087L));
    }
}
