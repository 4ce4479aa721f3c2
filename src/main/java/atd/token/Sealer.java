/*
 * Encrypts plaintext into a Token and decrypts a Token back, using the ContentCipher named by a
 * fixed Header and a WrappedKey supplied at construction. The ephemeral key part is computed once
 * in the constructor and reused for every token this instance seals. seal asks the cipher for an
 * IV, encrypts with the header bytes, and packs header, ephemeral key, IV, ciphertext and tag into
 * a Token. open hands those same parts back to the cipher with the same WrappedKey.
 */
package atd.token;

import atd.agreement.EcdhAgreement;
import atd.agreement.KeyAgreement;
import atd.cipher.ContentCipher;
import atd.cipher.EncryptedResult;
import atd.cipher.WrappedKey;
import atd.keys.KeyInfo;
import atd.keys.RsaKey;

import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;

public final class Sealer {
    private final Header header;
    private final WrappedKey publicKey;
    private final EphemeralKey ephemeralKey;

    public Sealer(Header header, WrappedKey publicKey, KeyInfo keyInfo) {
        final KeyAgreement keyAgreement = header.getKeyAgreement();
        this.header = header;
        this.publicKey = publicKey;
        // publicKey must already be assigned here, because deriveSharedSecret reads that field
        // when the agreement is an EcdhAgreement.
        this.ephemeralKey = deriveSharedSecret(keyAgreement, keyInfo);
    }

    public Token seal(byte[] plaintext) throws GeneralSecurityException {
        final ContentCipher contentCipher = header.getContentCipher();
        // The IV is requested on every call and stored in the token, so open can pass the same
        // bytes back to decrypt.
        final byte[] ivBytes = contentCipher.generateIv();
        final byte[] headerBytes = header.getBytes();

        final EncryptedResult encryptedResult = contentCipher.encrypt(publicKey, ivBytes, plaintext, headerBytes);

        final Iv iv = new Iv(ivBytes);
        final Ciphertext ciphertext = new Ciphertext(encryptedResult.getCiphertext());
        final Tag tag = new Tag(encryptedResult.getTag());
        return new Token(header, ephemeralKey, iv, ciphertext, tag);
    }

    public byte[] open(Token token) throws GeneralSecurityException {
        // The cipher comes from this Sealer's header, but the header bytes come from the token;
        // they go in the same argument position where seal passed its own header bytes.
        final ContentCipher contentCipher = header.getContentCipher();
        final byte[] headerBytes = token.getHeader().getBytes();
        final byte[] ivBytes = token.getIv().getBytes();
        final byte[] ciphertextBytes = token.getCiphertext().getBytes();
        final byte[] tagBytes = token.getTag().getBytes();
        return contentCipher.decrypt(publicKey, ivBytes, ciphertextBytes, headerBytes, tagBytes);
    }

    private EphemeralKey deriveSharedSecret(KeyAgreement keyAgreement, KeyInfo keyInfo) {
        final byte[] sharedSecret;

        // Only an EcdhAgreement yields a secret, and that branch requires keyInfo to be an RsaKey,
        // throwing CRYPTO_FAILURE otherwise; every other agreement leaves the secret null, which
        // EphemeralKey turns into an empty value.
        if (keyAgreement instanceof EcdhAgreement) {
            KeyInfo.requireKeyType(keyInfo, RsaKey.class);
            final RsaKey rsaKey = (RsaKey) keyInfo;
            final RSAPublicKey recipientPublicKey = rsaKey.getPublicKey();

            final EcdhAgreement ecdhKeyAgreement = (EcdhAgreement) keyAgreement;

            sharedSecret = ecdhKeyAgreement.wrapKey(publicKey, recipientPublicKey);
        } else {
            sharedSecret = null;
        }

        return new EphemeralKey(sharedSecret);
    }
}
