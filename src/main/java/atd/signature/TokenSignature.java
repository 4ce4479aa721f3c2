/*
 * Holds the encoded signature part of a token, with no handling beyond EncodedValue.
 */
package atd.signature;

import androidx.annotation.NonNull;

import atd.exception.CryptoException;
import atd.crypto.EncodedValue;

public final class TokenSignature extends EncodedValue {
    TokenSignature(@NonNull String encoded) throws CryptoException {
        super(encoded);
    }
}
