/*
 * Base64url without padding, the encoding of every token part and key coordinate.
 */
package atd.encoding;

import java.util.Base64;

public final class Base64Url {
    private static final Base64Url INSTANCE = new Base64Url();

    private Base64Url() {}

    public static Base64Url getInstance() {
        return INSTANCE;
    }

    public String encode(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    public byte[] decode(String text) {
        return Base64.getUrlDecoder().decode(text);
    }
}
