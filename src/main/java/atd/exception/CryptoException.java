/*
 * Thrown when an encoded token part cannot be read.
 */
package atd.exception;

public final class CryptoException extends Exception {
    public CryptoException(Throwable cause) {
        super(cause);
    }
}
