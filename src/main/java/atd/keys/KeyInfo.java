/*
 * Holds the key id and algorithm shared by all keys and chooses the concrete key class when
 * reading JSON. fromJson compares the type entry against three constants and hands the whole
 * object to RsaKey, EcKey or OctetKey. Any other type throws CRYPTO_FAILURE.
 */
package atd.keys;

import atd.error.ErrorCode;
import atd.strings.StringLookup;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyInfo {
    private final String keyId;
    private final String algorithm;

    KeyInfo(JSONObject json) throws JSONException {
        // The id is optional and comes back empty when missing, while a missing algorithm makes
        // getString throw JSONException.
        this.keyId = json.optString(StringLookup.get(-879306747153463L));
        this.algorithm = json.getString(StringLookup.get(-879323927022647L));
    }

    public static KeyInfo fromJson(JSONObject json) throws JSONException {
        final String kty = json.getString(StringLookup.get(-879242322644023L));
        if (StringLookup.get(-879259502513207L).equals(kty)) {
            return new RsaKey(json);
        } else if (StringLookup.get(-879276682382391L).equals(kty)) {
            return new EcKey(json);
        } else if (StringLookup.get(-879289567284279L).equals(kty)) {
            return new OctetKey(json);
        } else {
            throw ErrorCode.CRYPTO_FAILURE.newException();
        }
    }

    public String getKeyId() {
        return keyId;
    }

    KeyInfo(String keyId, String algorithm) {
        this.keyId = keyId;
        this.algorithm = algorithm;
    }

    public static void requireKeyType(KeyInfo key, Class<? extends KeyInfo> cls) {

        // isInstance is false for null, so a null key also throws.
        if(!cls.isInstance(key)) {

            throw ErrorCode.CRYPTO_FAILURE.newException();

        }

    }
}
