/*
 * The content ciphers a token header may name.
 */
package atd.cipher;

import atd.error.ErrorCode;

public final class CipherSuites {
    /**
     * Uses a 32-byte key, so the keys it generates are 256-bit AES keys.
     */
    public static final ContentCipher DEFAULT = new ContentCipher("A256GCM", 32);

    private CipherSuites() {}

    /**
     * Only "A256GCM" matches; any other name, null included, throws CRYPTO_FAILURE.
     */
    public static ContentCipher forName(String name) {
        if (DEFAULT.getName().equals(name)) {
            return DEFAULT;
        }
        throw ErrorCode.CRYPTO_FAILURE.newException();
    }
}
