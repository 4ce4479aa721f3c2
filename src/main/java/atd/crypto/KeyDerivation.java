/*
 * Concatenation key derivation (NIST SP 800-56A) over SHA-256: each round hashes a counter, the
 * secret and the other info, which is the three strings, each prefixed by its length (an absent
 * one is empty), then the key length in bits.
 */
package atd.crypto;

import atd.error.ErrorCode;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

public final class KeyDerivation {
    private KeyDerivation() {}

    public static byte[] deriveKey(byte[] secret, int keyBits, String agreementInfo, String sharedInfo, String salt) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            final ByteArrayOutputStream key = new ByteArrayOutputStream();
            for (int counter = 1; key.size() * 8 < keyBits; counter++) {
                digest.update(ByteBuffer.allocate(4).putInt(counter).array());
                digest.update(secret);
                for (String info : new String[] {agreementInfo, sharedInfo, salt}) {
                    final byte[] bytes = info == null ? new byte[0] : info.getBytes(StandardCharsets.UTF_8);
                    digest.update(ByteBuffer.allocate(4).putInt(bytes.length).array());
                    digest.update(bytes);
                }
                digest.update(ByteBuffer.allocate(4).putInt(keyBits).array());
                final byte[] round = digest.digest();
                key.write(round, 0, round.length);
            }
            return Arrays.copyOf(key.toByteArray(), keyBits / 8);
        } catch (GeneralSecurityException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }
}
