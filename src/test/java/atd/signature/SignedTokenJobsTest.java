/*
 * Builds a two-level RSA chain, a self-signed root and a leaf that the root signs, and uses the
 * leaf key to sign a JSON payload into a three-part token joined by SEPARATOR. SignedTokenVerifier
 * must accept the token against the root, whether alone or in a list of candidates. It must refuse
 * a replaced signature, a list holding only the leaf, an allowed-signer list without RS256, and a
 * token cut down to two parts.
 */
package atd.signature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import atd.crypto.Signer;
import atd.strings.StringLookup;

import com.adyen.threeds2.exception.SDKRuntimeException;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.security.auth.x500.X500Principal;

@RunWith(RobolectricTestRunner.class)
public class SignedTokenJobsTest {
    /**
     * These are the bytes a verified token must give back; the first test compares them with what
     * getHeader returns.
     */
    private static final byte[] PAYLOAD = "{\"acsTransID\":\"42\"}".getBytes(StandardCharsets.UTF_8);
    /**
     * Joins the three token parts, and also marks where the refusal test cuts the token down to
     * two parts.
     */
    private static final String SEPARATOR = StringLookup.get(-879555855256631L);
    private static final List<Signer> RS256 = Collections.singletonList(Signer.RS256);
    /**
     * JUnit makes a new instance for each test method, so every test gets its own root and leaf
     * keys, with the leaf certificate signed by that root's private key.
     */
    private final KeyPair rootKeys = keyPair();
    private final X509Certificate root = certificate("CN=Root", rootKeys.getPublic(), "CN=Root", rootKeys.getPrivate(), true);
    private final KeyPair leafKeys = keyPair();
    private final X509Certificate leaf = certificate("CN=ACS", leafKeys.getPublic(), "CN=Root", rootKeys.getPrivate(), false);

    /**
     * Checked exceptions are rethrown as IllegalStateException so that a field initializer can
     * call this.
     */
    private static KeyPair keyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each certificate is valid from one day before now to one day after (86,400,000 ms each way).
     * The critical basic-constraints extension says whether the subject may act as a certificate
     * authority, and the serial number comes from the nanosecond clock.
     */
    private static X509Certificate certificate(String subject, PublicKey key, String issuer, PrivateKey issuerKey, boolean authority) {
        try {
            X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
            generator.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
            generator.setSubjectDN(new X500Principal(subject));
            generator.setIssuerDN(new X500Principal(issuer));
            generator.setNotBefore(new Date(System.currentTimeMillis() - 86_400_000L));
            generator.setNotAfter(new Date(System.currentTimeMillis() + 86_400_000L));
            generator.setPublicKey(key);
            generator.setSignatureAlgorithm("SHA256withRSA");
            generator.addExtension(Extension.basicConstraints, true, new BasicConstraints(authority));
            return generator.generate(issuerKey);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A token as the server signs it: header (signer and certificate chain), payload and signature. */
    private String token(byte[] alterSignature) throws Exception {
        // Header and payload use URL-safe base64 without padding, while the certificate in the
        // header's array is the standard base64 of its DER encoding.
        Base64.Encoder b64url = Base64.getUrlEncoder().withoutPadding();
        String header = b64url.encodeToString(new JSONObject()
                .put(StringLookup.get(-879521495518263L), "RS256")
                .put(StringLookup.get(-879538675387447L), new JSONArray().put(Base64.getEncoder().encodeToString(leaf.getEncoded())))
                .toString().getBytes(StandardCharsets.UTF_8));
        String payload = b64url.encodeToString(PAYLOAD);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(leafKeys.getPrivate());
        // The signed input is the header text, then the string from StringLookup, then the payload
        // text, all as UTF-8 bytes.
        signature.update((header + StringLookup.get(-879568740158519L) + payload).getBytes(StandardCharsets.UTF_8));
        byte[] signed = signature.sign();
        // A non-null alterSignature replaces the real signature after signing, so header and
        // payload stay intact and only the third part is wrong. new byte[256] has the length of a
        // 2048-bit RSA signature.
        if (alterSignature != null) signed = alterSignature;
        return header + SEPARATOR + payload + SEPARATOR + b64url.encodeToString(signed);
    }

    @Test
    public void signedTokenVerifiesAgainstItsRoot() throws Exception {
        SignedTokenVerifier verifier = SignedTokenVerifier.parse(token(null), RS256);
        verifier.verify(root);
        KeyPair otherKeys = keyPair();
        // The first candidate is an unrelated self-signed authority, and verifyAny still succeeds
        // because the root is also in the list.
        verifier.verifyAny(Arrays.asList(certificate("CN=Other", otherKeys.getPublic(), "CN=Other", otherKeys.getPrivate(), true), root));
        assertArrayEquals(PAYLOAD, verifier.getHeader().getBytes());
    }

    @Test
    public void tamperedOrUntrustedTokensAreRefused() throws Exception {
        SignedTokenVerifier tampered = SignedTokenVerifier.parse(token(new byte[256]), RS256);
        assertThrows(SDKRuntimeException.class, () -> tampered.verify(root));
        SignedTokenVerifier untrusted = SignedTokenVerifier.parse(token(null), RS256);
        // Only the leaf is offered, not the root that signed it, and verification must fail.
        assertThrows(SDKRuntimeException.class, () -> untrusted.verifyAny(Collections.singletonList(leaf)));
        // Refused already in parse: the token names RS256, but ES256 is the only allowed signer.
        assertThrows(SDKRuntimeException.class, () -> SignedTokenVerifier.parse(token(null), Collections.singletonList(Signer.ES256)));
        String whole = token(null);
        // Cutting at the last SEPARATOR drops the signature and leaves header and payload, which
        // parse must refuse.
        String twoParts = whole.substring(0, whole.lastIndexOf(SEPARATOR));
        assertThrows(SDKRuntimeException.class, () -> SignedTokenVerifier.parse(twoParts, RS256));
    }
}
