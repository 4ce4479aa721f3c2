/*
 * The key agreements a token header may name.
 */
package atd.agreement;

import atd.error.ErrorCode;

public final class KeyAgreementRegistry {
    /**
     * Typed as EcdhAgreement rather than KeyAgreement, so callers can reach wrapKey on this
     * constant without a cast.
     */
    public static final EcdhAgreement RSA = new EcdhAgreement("RSA-OAEP");
    public static final KeyAgreement EC = new KeyAgreement("ECDH-ES");
    public static final KeyAgreement DIRECT = new KeyAgreement("dir");

    private KeyAgreementRegistry() {}

    /**
     * Returns the first of RSA, EC and DIRECT whose name equals the argument exactly; any other
     * name, including null, throws CRYPTO_FAILURE.
     */
    public static KeyAgreement forName(String name) {
        for (KeyAgreement agreement : new KeyAgreement[] {RSA, EC, DIRECT}) {
            if (agreement.getName().equals(name)) {
                return agreement;
            }
        }
        throw ErrorCode.CRYPTO_FAILURE.newException();
    }
}
