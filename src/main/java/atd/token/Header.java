/*
 * Builds and parses a token header: a JSON object naming the key agreement and the content cipher,
 * plus optional extra entries, kept as bytes in an EncodedValue. The public constructor serializes
 * that JSON; the package constructor reads an encoded header back and resolves both names through
 * their registries. Sealer takes its cipher and agreement from here and passes the header bytes to
 * the cipher.
 */
package atd.token;

import atd.agreement.KeyAgreement;
import atd.agreement.KeyAgreementRegistry;
import atd.cipher.CipherSuites;
import atd.cipher.ContentCipher;
import atd.crypto.EncodedValue;
import atd.error.ErrorCode;
import atd.exception.CryptoException;
import atd.strings.StringLookup;

import java.nio.charset.StandardCharsets;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class Header extends EncodedValue {
    private final KeyAgreement keyAgreement;
    private final ContentCipher contentCipher;

    public Header(KeyAgreement keyAgreement, ContentCipher contentCipher, JSONObject extraHeaders) {
        super(buildHeader(keyAgreement, contentCipher, extraHeaders));

        this.keyAgreement = keyAgreement;
        this.contentCipher = contentCipher;
    }

    private static byte[] buildHeader(KeyAgreement keyAgreement, ContentCipher contentCipher, JSONObject extraHeaders) {
        try {
            final JSONObject headers = new JSONObject();
            headers.put(StringLookup.get(-878855775587383L), keyAgreement.getName());
            headers.put(StringLookup.get(-878872955456567L), contentCipher.getName());

            // Extra entries are copied after the two fixed ones, so an extra key with the same
            // name as a fixed entry replaces its value.
            if (extraHeaders != null) {
                Iterator<String> keys = extraHeaders.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    headers.put(key, extraHeaders.get(key));
                }
            }

            // These exact bytes are what Sealer hands to the cipher in seal, so the JSON text and
            // charset decide what the cipher receives.
            return headers.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }

    public ContentCipher getContentCipher() {
        return contentCipher;
    }

    public KeyAgreement getKeyAgreement() {
        return keyAgreement;
    }

    Header(String value) throws CryptoException {
        super(value);

        try {
            // A missing entry makes getString throw JSONException, which is rewrapped as
            // CRYPTO_FAILURE; resolving the names is left to the registry lookups.
            final JSONObject headers = toJsonObject();

            this.keyAgreement = KeyAgreementRegistry.forName(headers.getString(StringLookup.get(-878890135325751L)));
            this.contentCipher = CipherSuites.forName(headers.getString(StringLookup.get(-878907315194935L)));
        } catch (JSONException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }
}
