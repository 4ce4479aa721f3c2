/*
 * The content-encryption key a Sealer encrypts with.
 */
package atd.cipher;

public final class WrappedKey {
    private final byte[] keyBytes;

    public WrappedKey(byte[] keyBytes) {
        this.keyBytes = keyBytes.clone();
    }

    public byte[] getKeyBytes() {
        return keyBytes.clone();
    }
}
