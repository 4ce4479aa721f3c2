/*
 * A key-management algorithm a token header names. Its content key is a fresh random key for
 * the header's cipher, or, for direct agreement, the agreed secret itself.
 */
package atd.agreement;

import atd.cipher.ContentCipher;
import atd.cipher.WrappedKey;
import atd.keys.KeyInfo;
import atd.token.Header;

public class KeyAgreement {
    private final String name;

    KeyAgreement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public WrappedKey createContentKey(Header header, KeyInfo recipient) {
        return header.getContentCipher().generateKey();
    }

    public WrappedKey deriveContentKey(ContentCipher cipher, byte[] agreedKey) {
        return new WrappedKey(agreedKey);
    }
}
