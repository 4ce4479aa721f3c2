/*
 * The error the crypto classes throw: an unchecked SDKRuntimeException carrying the code's name.
 */
package atd.error;

import com.adyen.threeds2.exception.SDKRuntimeException;

public enum ErrorCode {
    CRYPTO_FAILURE;

    public SDKRuntimeException newException() {
        return wrap(null);
    }

    public SDKRuntimeException wrap(Throwable cause) {
        return new SDKRuntimeException(name(), name(), cause);
    }
}
