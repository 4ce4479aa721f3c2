/*
 * Holds raw symmetric key bytes, read from JSON or given directly, such as the agreed secret EcKey
 * passes to Sealer.
 */
package atd.keys;

import atd.encoding.Base64Url;
import atd.strings.StringLookup;

import org.json.JSONException;
import org.json.JSONObject;

public final class OctetKey extends KeyInfo {
    static final String algorithmName = StringLookup.get(-879504315649079L);
    private final byte[] keyBytes;

    OctetKey(JSONObject json) throws JSONException {
        super(json);
        this.keyBytes = Base64Url.getInstance().decode(json.getString(StringLookup.get(-879478545845303L)));
    }

    public byte[] getKeyBytes() {

        // Returns a copy so callers cannot change the stored bytes; the public constructor copies
        // its input for the same reason.
        return keyBytes.clone();

    }

    public OctetKey(String keyId, byte[] keyBytes) {
        super(keyId, StringLookup.get(-879487135779895L));
        this.keyBytes = keyBytes.clone();
    }
}
