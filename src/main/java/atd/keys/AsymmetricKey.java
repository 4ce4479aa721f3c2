/*
 * Base for keys that carry a private part and can build Sealers; subclasses supply getPrivateKey.
 */
package atd.keys;

import atd.token.SealerFactory;

import java.security.PrivateKey;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AsymmetricKey extends KeyInfo implements SealerFactory {
    AsymmetricKey(JSONObject json) throws JSONException {
        super(json);
    }

    public void destroyPrivateKey() {
        // Any failure is swallowed, including a DestroyFailedException from the default
        // Destroyable method, so callers learn nothing about the outcome.
        try {

            final PrivateKey privateKey = getPrivateKey();
            if (privateKey != null) {
                privateKey.destroy();
            }

        } catch (Throwable ignore) {
        }
    }

    public abstract PrivateKey getPrivateKey();

    AsymmetricKey(String keyId, String algorithm) {
        super(keyId, algorithm);
    }
}
