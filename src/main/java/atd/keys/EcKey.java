/*
 * Represents an elliptic-curve key pair, either generated fresh or read from JSON, and builds
 * Sealers from it. createSealer makes a new key pair on this key's curve, publishes that pair's public half in
 * the header, and agrees a secret between the new private key and this key's public key. The
 * derived bytes become both the OctetKey handed to Sealer and, through the direct agreement, the
 * WrappedKey used by the content cipher. toJson exports only the public point and the curve name.
 */
package atd.keys;

import atd.agreement.KeyAgreement;
import atd.agreement.KeyAgreementRegistry;
import atd.cipher.CipherSuites;
import atd.cipher.ContentCipher;
import atd.cipher.WrappedKey;
import atd.crypto.BigIntCodec;
import atd.crypto.EcCurve;
import atd.crypto.KeyDerivation;
import atd.crypto.KeyPairs;
import atd.encoding.Base64Url;
import atd.error.ErrorCode;
import atd.strings.StringLookup;
import atd.token.Header;
import atd.token.Sealer;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

import org.json.JSONException;
import org.json.JSONObject;

public final class EcKey extends AsymmetricKey {
    static final String algorithmName = StringLookup.get(-879229437742135L);
    private final ECPublicKey publicKey;
    private final ECPrivateKey privateKey;
    private final EcCurve curve;

    /**
     * Each call asks KeyPairs for a new pair on the curve, so the key id alone does not determine
     * the keys.
     */
    public EcKey(String keyId, EcCurve curve) {
        super(keyId, StringLookup.get(-879066228984887L));
        this.curve = curve;
        final KeyPair keyPair = KeyPairs.generateKeyPair(curve);
        this.publicKey = (ECPublicKey) keyPair.getPublic();
        this.privateKey = (ECPrivateKey) keyPair.getPrivate();
    }

    @Override
    public Sealer createSealer() throws JSONException {
        // The new key uses this key's curve, and it takes this key's id.
        EcKey recipientKey = new EcKey(getKeyId(), curve);
        JSONObject extraHeaders = new JSONObject();
        String kid = recipientKey.getKeyId();
        // The id entry is added only when the id is non-null and non-empty.
        if (kid != null && !kid.isEmpty()) {
            extraHeaders.put(StringLookup.get(-879195078003767L), kid);
        }
        // Only the new key's public coordinates and curve go into the header, since toJson never
        // writes the private scalar.
        extraHeaders.put(StringLookup.get(-879212257872951L), recipientKey.toJson());

        final ContentCipher cipherSuite = CipherSuites.DEFAULT;
        KeyAgreement keyAgreement = KeyAgreementRegistry.EC;
        Header header = new Header(keyAgreement, cipherSuite, extraHeaders);

        // The new private key is combined with this key's public key; agreement info and shared
        // info are null, and this key's id serves as the salt.
        byte[] agreedKey = recipientKey.computeSharedKey(null, null, getKeyId(), getPublicKey());
        OctetKey agreedKeyInfo = new OctetKey(getKeyId(), agreedKey);

        // The same agreed bytes feed both the OctetKey and the WrappedKey, so the Sealer is given
        // one secret in two forms.
        WrappedKey publicKey = KeyAgreementRegistry.DIRECT.deriveContentKey(cipherSuite, agreedKey);
        return new Sealer(header, publicKey, agreedKeyInfo);
    }

    @Override
    public ECPrivateKey getPrivateKey() {
        return privateKey;
    }

    public ECPublicKey getPublicKey() {
        return publicKey;
    }

    public JSONObject toJson() {
        final ECPoint pubPoint = publicKey.getW();
        final BigInteger bigX = pubPoint.getAffineX();
        final BigInteger bigY = pubPoint.getAffineY();
        final Base64Url b64url = Base64Url.getInstance();
        // Each coordinate goes through BigIntCodec and then Base64Url; the JSON constructor
        // reverses these two steps to read it back.
        final String x = b64url.encode(BigIntCodec.toBytes(bigX));
        final String y = b64url.encode(BigIntCodec.toBytes(bigY));
        JSONObject result = new JSONObject();
        try {
            result.put(StringLookup.get(-879130653494327L), StringLookup.get(-879147833363511L));
            result.put(StringLookup.get(-879160718265399L), curve.getName());
            result.put(StringLookup.get(-879177898134583L), x);
            result.put(StringLookup.get(-879186488069175L), y);
            return result;
        } catch (JSONException e) {
            throw ErrorCode.CRYPTO_FAILURE.wrap(e);
        }
    }

    EcKey(JSONObject key) throws JSONException {
        super(key);
        BigInteger privateS = null;
        final Base64Url b64url = Base64Url.getInstance();
        final byte[] xBuf = b64url.decode(key.getString(StringLookup.get(-879079113886775L)));
        final BigInteger bigX = BigIntCodec.fromBytes(xBuf);
        final byte[] yBuf = b64url.decode(key.getString(StringLookup.get(-879087703821367L)));
        final BigInteger bigY = BigIntCodec.fromBytes(yBuf);
        // The private scalar is decoded only when this entry is present; otherwise privateKey
        // stays null.
        if (key.has(StringLookup.get(-879096293755959L))) {
            final byte[] dBuf = b64url.decode(key.getString(StringLookup.get(-879104883690551L)));
            privateS = BigIntCodec.fromBytes(dBuf);
        }
        // The curve is resolved before either key is built, because both conversions take it as an
        // argument.
        curve = EcCurve.fromName(key.getString(StringLookup.get(-879113473625143L)));
        publicKey = KeyPairs.toPublicKey(curve, bigX, bigY);
        privateKey = privateS != null ? KeyPairs.toPrivateKey(curve, privateS) : null;
    }

    public byte[] computeSharedKey(String agreementInfo, String sharedInfo, String salt, ECPublicKey sender) {
        final byte[] peerSecret = KeyPairs.computeSharedSecret(sender, privateKey);
        // The requested length is the secret's length in bits, so the output size follows the
        // input: a 32-byte secret asks for 32 × 8 = 256.
        return KeyDerivation.deriveKey(peerSecret, peerSecret.length * 8, agreementInfo, sharedInfo, salt);
    }
}
