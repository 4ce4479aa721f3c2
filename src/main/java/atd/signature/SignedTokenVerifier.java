package atd.signature;

import androidx.annotation.NonNull;

import atd.crypto.Signer;
import atd.error.ErrorCode;
import atd.exception.CryptoException;
import atd.strings.StringLookup;
import atd.token.CertificateParser;

import com.adyen.threeds2.exception.SDKRuntimeException;
import java.nio.charset.StandardCharsets;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.List;

public final class SignedTokenVerifier {
    private static final String SEPARATOR = StringLookup.get(-879577330093111L);

    private final EncodedCertificates payload;

    private final TokenHeader header;

    private final TokenSignature signature;

    private SignedTokenVerifier(
            EncodedCertificates payload,
            TokenHeader header,
            TokenSignature signature) {
        this.payload = payload;
        this.header = header;
        this.signature = signature;
    }

    /**
     * Instantiate a new verifier with the specified token to verify content of.
     *
     * @param token The token content to verify.
     * @throws CryptoException If the token isn't in the expected format.
     */
    @NonNull
    public static SignedTokenVerifier parse(
            @NonNull String token, @NonNull List<Signer> expectedSigners)
            throws CryptoException {
        String[] parts = token.split(StringLookup.get(-879555855256631L));
        if (parts.length != 3) {
            throw ErrorCode.CRYPTO_FAILURE.newException();
        }
        return new SignedTokenVerifier(
                new EncodedCertificates(parts[0], expectedSigners),
                new TokenHeader(parts[1]),
                new TokenSignature(parts[2]));
    }

    @NonNull
    public TokenHeader getHeader() {
        return header;
    }

    /**
     * Validate the verifier's content against the list of certificates, returning once a match is
     * found.
     *
     * @param certificates A list of certificates to verify content against.
     * @throws SDKRuntimeException If any validation of the content failed.
     */
    public void verifyAny(@NonNull List<X509Certificate> certificates) {
        for (X509Certificate certificate : certificates) {
            try {
                verify(certificate);
                return;
            } catch (SDKRuntimeException e) {
                // Ignore and try the next certificate
            }
        }
        throw ErrorCode.CRYPTO_FAILURE.newException();
    }

    /**
     * Validate the verifier's content against the certificate.
     *
     * @param certificate A certificate to verify content against.
     * @throws SDKRuntimeException If validation of the content failed.
     */
    public void verify(X509Certificate certificate) {
        // Verify the assertion of the certificate
        CertificateParser.checkTrusted(certificate, payload.getCertificates());
        // Verify the integrity of the content
        byte[] signedBytes = toSignedBytes(payload.getEncoded(), header.getEncoded());
        Signer signer = payload.getSigner();
        try {
            if (!signer.verify(
                    signature.getBytes(),
                    signedBytes,
                    payload.getCertificates()
                            .get(0)
                            .getPublicKey()
            )) {
                throw ErrorCode.CRYPTO_FAILURE.newException();
            }
        } catch (GeneralSecurityException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }

    @NonNull
    private static byte[] toSignedBytes(
            @NonNull String payload, @NonNull String header) {
        return (payload + StringLookup.get(-879568740158519L) + header).getBytes(StandardCharsets.UTF_8);
    }
}
