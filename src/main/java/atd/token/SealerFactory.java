/*
 * Declares one method that builds a Sealer and may throw JSONException.
 */
package atd.token;

import org.json.JSONException;

public interface SealerFactory {
    Sealer createSealer() throws JSONException;
}
