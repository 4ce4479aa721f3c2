/*
 * Authenticated content encryption with AES-GCM: a 12-byte IV, a 16-byte tag, and the token
 * header as additional authenticated data.
 */
package atd.cipher;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ContentCipher {
    /**
     * The tag length in bytes. init passes it as 128 bits, and encrypt and decrypt split off or
     * rejoin exactly this many trailing bytes.
     */
    private static final int TAG_BYTES = 16;
    /**
     * One generator shared by every instance, for both IVs and keys.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private final String name;
    /**
     * The length of the keys that generateKey makes; 32 for the default suite.
     */
    private final int keyBytes;

    ContentCipher(String name, int keyBytes) {
        this.name = name;
        this.keyBytes = keyBytes;
    }

    public String getName() {
        return name;
    }

    /**
     * Each call returns 12 new random bytes, the IV length that GCM uses directly.
     */
    public byte[] generateIv() {
        final byte[] iv = new byte[12];
        RANDOM.nextBytes(iv);
        return iv;
    }

    public WrappedKey generateKey() {
        final byte[] key = new byte[keyBytes];
        RANDOM.nextBytes(key);
        return new WrappedKey(key);
    }

    /**
     * The JCA output is the ciphertext followed by the tag, so it is split at its length minus 16.
     * A 20-byte plaintext seals to 36 bytes: ciphertext 0–19 and tag 20–35.
     */
    public EncryptedResult encrypt(WrappedKey key, byte[] iv, byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        final byte[] sealed = init(Cipher.ENCRYPT_MODE, key, iv, aad).doFinal(plaintext);
        final int tagStart = sealed.length - TAG_BYTES;
        return new EncryptedResult(Arrays.copyOf(sealed, tagStart), Arrays.copyOfRange(sealed, tagStart, sealed.length));
    }

    public byte[] decrypt(WrappedKey key, byte[] iv, byte[] ciphertext, byte[] aad, byte[] tag) throws GeneralSecurityException {
        // Rejoins ciphertext and tag in the order the JCA expects. doFinal throws
        // AEADBadTagException if the key, IV, AAD or tag does not match, and returns no plaintext
        // in that case.
        final byte[] sealed = Arrays.copyOf(ciphertext, ciphertext.length + tag.length);
        System.arraycopy(tag, 0, sealed, ciphertext.length, tag.length);
        return init(Cipher.DECRYPT_MODE, key, iv, aad).doFinal(sealed);
    }

    private static Cipher init(int mode, WrappedKey key, byte[] iv, byte[] aad) throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key.getKeyBytes(), "AES"), new GCMParameterSpec(TAG_BYTES * 8, iv));
        // The AAD must be supplied before doFinal processes any data; a different header on
        // decrypt makes authentication fail.
        cipher.updateAAD(aad);
        return cipher;
    }
}
