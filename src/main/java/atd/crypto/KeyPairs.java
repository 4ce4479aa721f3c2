/*
 * Elliptic-curve key pairs: generates them, rebuilds keys from their numbers and agrees a secret.
 */
package atd.crypto;

import atd.error.ErrorCode;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

import javax.crypto.KeyAgreement;

public final class KeyPairs {
    private KeyPairs() {}

    /**
     * Generates a fresh pair on the given curve's parameters, using the provider's default
     * randomness; any failure becomes an unchecked CRYPTO_FAILURE.
     */
    public static KeyPair generateKeyPair(EcCurve curve) {
        try {
            final KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(curve.getParameterSpec());
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }

    /**
     * Rebuilds a public key from the point's affine coordinates on the curve; any
     * GeneralSecurityException from the factory becomes CRYPTO_FAILURE.
     */
    public static ECPublicKey toPublicKey(EcCurve curve, BigInteger x, BigInteger y) {
        try {
            return (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(x, y), curve.getParameterSpec()));
        } catch (GeneralSecurityException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }

    /**
     * Rebuilds a private key from its scalar s with the same curve parameters; a rejected spec is
     * wrapped the same way.
     */
    public static ECPrivateKey toPrivateKey(EcCurve curve, BigInteger s) {
        try {
            return (ECPrivateKey) KeyFactory.getInstance("EC").generatePrivate(new ECPrivateKeySpec(s, curve.getParameterSpec()));
        } catch (GeneralSecurityException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }

    /**
     * Runs a single-phase, two-party ECDH: init with the private key, then doPhase with the peer's
     * public key and lastPhase true. It returns the raw agreed secret bytes, not yet passed
     * through any key derivation.
     */
    public static byte[] computeSharedSecret(ECPublicKey publicKey, ECPrivateKey privateKey) {
        try {
            // This is javax.crypto.KeyAgreement, as imported here, not the package's own
            // KeyAgreement class.
            final KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(privateKey);
            agreement.doPhase(publicKey, true);
            return agreement.generateSecret();
        } catch (GeneralSecurityException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }
}
