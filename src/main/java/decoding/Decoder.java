/*
 * Reads a setting's text as a number; text that is not one throws NumberFormatException, which
 * InfoProvider.inspect turns into an UNSUPPORTED_OR_DEPRECATED result.
 */
package decoding;

public final class Decoder {
    private Decoder() {}

    public static float decode(String value) {
        return Float.parseFloat(value);
    }
}
