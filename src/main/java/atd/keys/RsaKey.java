/*
 * Represents an RSA key read from JSON and builds Sealers that use the RSA key agreement. The JSON
 * constructor decodes the modulus and public exponent and, when a particular entry exists, a
 * private exponent paired with the same modulus. createSealer names the RSA agreement and the
 * default cipher in a header, lets the agreement create the content key for this key, and passes
 * this key to Sealer as key info.
 */
package atd.keys;

import atd.agreement.KeyAgreementRegistry;
import atd.cipher.CipherSuites;
import atd.cipher.WrappedKey;
import atd.crypto.BigIntCodec;
import atd.crypto.RsaKeyFactory;
import atd.encoding.Base64Url;
import atd.strings.StringLookup;
import atd.token.Header;
import atd.token.Sealer;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import org.json.JSONException;
import org.json.JSONObject;

public final class RsaKey extends AsymmetricKey {
    static final String algorithmName = StringLookup.get(-879461365976119L);
    private final RSAPublicKey publicKey;
    private final RSAPrivateKey privateKey;

    RsaKey(JSONObject key) throws JSONException {
        super(key);
        BigInteger privateE = null;
        final Base64Url b64url = Base64Url.getInstance();
        final byte[] nBuf = b64url.decode(key.getString(StringLookup.get(-879358286761015L)));
        final BigInteger bigN = BigIntCodec.fromBytes(nBuf);
        final byte[] eBuf = b64url.decode(key.getString(StringLookup.get(-879366876695607L)));
        final BigInteger bigE = BigIntCodec.fromBytes(eBuf);
        // Without this entry privateKey stays null; getPrivateKey then returns null, and
        // destroyPrivateKey has nothing to destroy.
        if (key.has(StringLookup.get(-879375466630199L))) {
            final byte[] dBuf = b64url.decode(key.getString(StringLookup.get(-879384056564791L)));
            privateE = BigIntCodec.fromBytes(dBuf);
        }
        publicKey = RsaKeyFactory.toPublicKey(bigN, bigE);
        privateKey = privateE != null ? RsaKeyFactory.toPrivateKey(bigN, privateE) : null;
    }

    @Override
    public Sealer createSealer() throws JSONException {
        final JSONObject extraHeaders = new JSONObject();
        final String kid = getKeyId();
        if (kid != null && !kid.isEmpty()) {
            extraHeaders.put(StringLookup.get(-879444186106935L), kid);
        }

        final Header header = new Header(KeyAgreementRegistry.RSA, CipherSuites.DEFAULT, extraHeaders);
        // The content key is created after the header, because createContentKey receives the
        // header along with this key.
        WrappedKey symmetricKey = header.getKeyAgreement().createContentKey(header, this);
        return new Sealer(header, symmetricKey, this);
    }

    @Override
    public RSAPrivateKey getPrivateKey() {
        return privateKey;
    }

    public RSAPublicKey getPublicKey() {
        return publicKey;
    }
}
