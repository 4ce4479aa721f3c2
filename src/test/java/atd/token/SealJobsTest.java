/*
 * Exercises sealing with both key kinds. An EC P-256 key made in code and an RSA public key read
 * from JSON through KeyInfo.fromJson each seal a fixed message and open it back unchanged. A
 * second EC key with the same identifier must not open the first key's token. An unknown key type,
 * a token string with only two parts and an IV that is not base64url must each be refused with the
 * library's exception.
 */
package atd.token;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import atd.crypto.EcCurve;
import atd.exception.CryptoException;
import atd.keys.EcKey;
import atd.keys.KeyInfo;
import atd.strings.StringLookup;

import com.adyen.threeds2.exception.SDKRuntimeException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class SealJobsTest {
    private static final byte[] MESSAGE = "{\"brand\":\"robolectric\"}".getBytes(StandardCharsets.UTF_8);

    /** An RSA public key as key JSON, under the member names RsaKey and KeyInfo read. */
    private static JSONObject rsaKeyJson() throws Exception {
        // Modulus and exponent are URL-safe unpadded base64 of BigInteger.toByteArray, which is
        // big-endian two's complement and may carry a leading zero byte that the key reader
        // receives as is.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        RSAPublicKey key = (RSAPublicKey) pair.getPublic();
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return new JSONObject()
                .put(StringLookup.get(-879242322644023L), StringLookup.get(-879259502513207L))
                .put(StringLookup.get(-879323927022647L), "RSA-OAEP")
                .put(StringLookup.get(-879306747153463L), "rsa-1")
                .put(StringLookup.get(-879358286761015L), b64.encodeToString(key.getModulus().toByteArray()))
                .put(StringLookup.get(-879366876695607L), b64.encodeToString(key.getPublicExponent().toByteArray()));
    }

    @Test
    public void ecAndRsaKeysSealAndOpen() throws Exception {
        Sealer ec = new EcKey("ec-1", EcCurve.P256).createSealer();
        assertArrayEquals(MESSAGE, ec.open(ec.seal(MESSAGE)));
        // The cast assumes that the KeyInfo parsed from this RSA JSON also implements
        // SealerFactory.
        Sealer rsa = ((SealerFactory) KeyInfo.fromJson(rsaKeyJson())).createSealer();
        assertArrayEquals(MESSAGE, rsa.open(rsa.seal(MESSAGE)));
    }

    @Test
    public void tokenSealedWithOneKeyDoesNotOpenWithAnother() throws Exception {
        Token token = new EcKey("ec-1", EcCurve.P256).createSealer().seal(MESSAGE);
        // The second EcKey has the same identifier "ec-1", yet opening must fail, so a matching
        // identifier alone is not enough to open a token.
        Sealer other = new EcKey("ec-1", EcCurve.P256).createSealer();
        assertThrows(GeneralSecurityException.class, () -> other.open(token));
    }

    @Test
    public void malformedKeysAndTokensAreRefused() throws Exception {
        // Only the key-type member is replaced and every other member stays as generated, so the
        // refusal comes from the type alone.
        JSONObject unknownType = rsaKeyJson().put(StringLookup.get(-879242322644023L), "none");
        assertThrows(SDKRuntimeException.class, () -> KeyInfo.fromJson(unknownType));
        assertThrows(SDKRuntimeException.class, () -> Token.parse("only" + StringLookup.get(-878924495064119L) + "two"));
        assertThrows(CryptoException.class, () -> new Iv("not base64url!"));
    }
}
