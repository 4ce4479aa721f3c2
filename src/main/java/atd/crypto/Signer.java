/*
 * The signature algorithms a signed token may name, each verifying with its JCA algorithm.
 */
package atd.crypto;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

public enum Signer {
    RS256("SHA256withRSA"),
    ES256("SHA256withECDSA");

    private final String algorithm;

    Signer(String algorithm) {
        this.algorithm = algorithm;
    }

    public boolean verify(byte[] signature, byte[] signedBytes, PublicKey publicKey) throws GeneralSecurityException {
        final Signature verifier = Signature.getInstance(algorithm);
        verifier.initVerify(publicKey);
        verifier.update(signedBytes);
        return verifier.verify(signature);
    }
}
