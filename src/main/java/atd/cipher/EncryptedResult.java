/*
 * What a ContentCipher's encryption gives: the ciphertext and its authentication tag.
 */
package atd.cipher;

public final class EncryptedResult {
    private final byte[] ciphertext;
    private final byte[] tag;

    EncryptedResult(byte[] ciphertext, byte[] tag) {
        this.ciphertext = ciphertext;
        this.tag = tag;
    }

    public byte[] getCiphertext() {
        return ciphertext;
    }

    public byte[] getTag() {
        return tag;
    }
}
