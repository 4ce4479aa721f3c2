/*
 * Holds the encoded header part of a token, with no handling beyond EncodedValue.
 */
package atd.signature;

import androidx.annotation.NonNull;

import atd.exception.CryptoException;
import atd.crypto.EncodedValue;

public final class TokenHeader extends EncodedValue {
    TokenHeader(@NonNull String encoded) throws CryptoException {
        super(encoded);
    }
}
