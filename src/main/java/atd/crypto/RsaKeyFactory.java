/*
 * Rebuilds RSA keys from their modulus and exponent.
 */
package atd.crypto;

import atd.error.ErrorCode;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

public final class RsaKeyFactory {
    private RsaKeyFactory() {}

    /**
     * Builds a public key from the modulus and the public exponent; the cast holds because the RSA
     * factory returns RSA keys, and any rejected spec becomes CRYPTO_FAILURE.
     */
    public static RSAPublicKey toPublicKey(BigInteger modulus, BigInteger exponent) {
        try {
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
        } catch (GeneralSecurityException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }

    /**
     * Takes the private exponent only, with no CRT values, so the resulting key carries just the
     * modulus and the exponent. Both numbers are used as given.
     */
    public static RSAPrivateKey toPrivateKey(BigInteger modulus, BigInteger exponent) {
        try {
            return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateKeySpec(modulus, exponent));
        } catch (GeneralSecurityException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }
}
