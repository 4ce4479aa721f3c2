/*
 * Reads the certificates of a signed token (Base64 DER) and checks that a chain leads to a
 * trusted root.
 */
package atd.token;

import atd.error.ErrorCode;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public final class CertificateParser {
    private CertificateParser() {}

    /**
     * Decodes standard Base64, not the URL alphabet, and then parses DER. A bad Base64 string is
     * turned into a CertificateException, so callers handle one checked type.
     */
    public static X509Certificate parse(String encoded) throws CertificateException {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(encoded)));
        } catch (IllegalArgumentException e) {
            throw new CertificateException(e);
        }
    }

    /**
     * Validates the chain with PKIX, with the given root as the only trust anchor. It returns
     * normally when the path is valid and throws CRYPTO_FAILURE otherwise. The list order is the
     * CertPath order, target first.
     */
    public static void checkTrusted(X509Certificate root, List<X509Certificate> chain) {
        try {
            final PKIXParameters parameters = new PKIXParameters(Collections.singleton(new TrustAnchor(root, null)));
            // Revocation checking is turned off, so validation needs no CRL or OCSP source.
            parameters.setRevocationEnabled(false);
            CertPathValidator.getInstance("PKIX").validate(CertificateFactory.getInstance("X.509").generateCertPath(chain), parameters);
        } catch (GeneralSecurityException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }
}
