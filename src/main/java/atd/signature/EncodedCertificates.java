/*
 * Parses one JSON-encoded token part into a signer and an X.509 certificate chain. The constructor
 * reads the JSON through EncodedValue.toJsonObject. It picks the signer named in one field from
 * the caller's signer list via SignerFactory, then parses each string of an array field with
 * CertificateParser. JSON and certificate errors become CRYPTO_FAILURE exceptions, so a
 * constructed instance has both fields set.
 */
package atd.signature;

import androidx.annotation.NonNull;

import atd.crypto.Signer;
import atd.crypto.SignerFactory;
import atd.error.ErrorCode;
import atd.exception.CryptoException;
import atd.strings.StringLookup;
import atd.token.CertificateParser;
import atd.crypto.EncodedValue;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EncodedCertificates extends EncodedValue {
    /**
     * Certificates are kept in the same order as the JSON array, so index 0 is the array's first
     * entry.
     */
    private final List<X509Certificate> certificates;

    private final Signer signer;

    EncodedCertificates(@NonNull String encoded, @NonNull List<Signer> signers)
            throws CryptoException {
        super(encoded);
        try {
            JSONObject payload = toJsonObject();
            // Retrieve the signer used to verify the content
            signer = SignerFactory.create(payload.getString(StringLookup.get(-879521495518263L)), signers);
            // Parse all certificates in the array
            certificates = new ArrayList<>();
            JSONArray x5c = payload.getJSONArray(StringLookup.get(-879538675387447L));
            // An empty array leaves the list empty without raising an error.
            for (int i = 0; i < x5c.length(); ++i) {
                certificates.add(CertificateParser.parse(x5c.getString(i)));
            }
        } catch (JSONException | CertificateException e) {
            // Both checked exception types are wrapped, so callers only handle CryptoException.
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }

    @NonNull
    public List<X509Certificate> getCertificates() {
        // This returns a copy, so callers cannot change the stored chain.
        return new ArrayList<>(certificates);
    }

    @NonNull
    public Signer getSigner() {
        return signer;
    }
}
