/*
 * The elliptic curves a key may use, by their key-JSON name.
 */
package atd.crypto;

import atd.error.ErrorCode;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

public enum EcCurve {
    /**
     * Pairs the key-JSON curve name with the name the JCA provider knows the curve by.
     */
    P256("P-256", "secp256r1");

    private final String name;
    private final String standardName;

    EcCurve(String name, String standardName) {
        this.name = name;
        this.standardName = standardName;
    }

    public String getName() {
        return name;
    }

    /**
     * Matches the key-JSON name exactly and case-sensitively; anything else, null included, throws
     * CRYPTO_FAILURE.
     */
    public static EcCurve fromName(String name) {
        for (EcCurve curve : values()) {
            if (curve.name.equals(name)) {
                return curve;
            }
        }
        throw ErrorCode.CRYPTO_FAILURE.newException();
    }

    /**
     * Asks the provider to expand the named curve into full domain parameters, which KeyPairs
     * needs to generate and rebuild keys; an unknown curve throws.
     */
    ECParameterSpec getParameterSpec() throws GeneralSecurityException {
        final AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(standardName));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }
}
