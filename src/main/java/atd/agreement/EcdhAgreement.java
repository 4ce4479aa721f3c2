/*
 * The agreement that carries the content key to an RSA recipient: wrapKey encrypts it with the
 * recipient's public key (RSA-OAEP), and the result is the token's encrypted-key part.
 */
package atd.agreement;

import atd.cipher.WrappedKey;
import atd.error.ErrorCode;

import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

public final class EcdhAgreement extends KeyAgreement {
    EcdhAgreement(String name) {
        super(name);
    }

    public byte[] wrapKey(WrappedKey contentKey, RSAPublicKey recipient) {
        try {
            final Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, recipient);
            return cipher.doFinal(contentKey.getKeyBytes());
        } catch (GeneralSecurityException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }
}
