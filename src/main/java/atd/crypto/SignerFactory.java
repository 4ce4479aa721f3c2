/*
 * Picks, among the signers a caller accepts, the one a token names.
 */
package atd.crypto;

import atd.error.ErrorCode;

import java.util.List;

public final class SignerFactory {
    private SignerFactory() {}

    public static Signer create(String name, List<Signer> expected) {
        for (Signer signer : expected) {
            if (signer.name().equals(name)) {
                return signer;
            }
        }
        throw ErrorCode.CRYPTO_FAILURE.newException();
    }
}
