/*
 * One part of a token, kept both as bytes and as its Base64url text.
 */
package atd.crypto;

import atd.encoding.Base64Url;
import atd.exception.CryptoException;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class EncodedValue {
    private final byte[] bytes;
    private final String encoded;

    protected EncodedValue(byte[] bytes) {
        // The clone keeps later changes to the caller's array out of this value.
        this.bytes = bytes.clone();
        this.encoded = Base64Url.getInstance().encode(bytes);
    }

    protected EncodedValue(String encoded) throws CryptoException {
        try {
            this.bytes = Base64Url.getInstance().decode(encoded);
        } catch (IllegalArgumentException e) {
            throw new CryptoException(e);
        }
        // Keeps the text as given rather than re-encoding it, so getEncoded returns the input even
        // when it carries padding that the encoder would drop.
        this.encoded = encoded;
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    public String getEncoded() {
        return encoded;
    }

    public JSONObject toJsonObject() throws JSONException {
        return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
    }
}
