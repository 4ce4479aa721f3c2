/*
 * Groups the five parts of a sealed message and converts them to and from a single string. parse
 * splits the string, requires exactly five pieces and builds each part from its encoded text;
 * serialize formats the encoded parts back in the same order. Sealer builds tokens in seal and
 * reads their parts back in open.
 */
package atd.token;

import atd.error.ErrorCode;
import atd.exception.CryptoException;
import atd.strings.StringLookup;

import java.util.Locale;

public final class Token {
    private static final String defaultLabel = StringLookup.get(-879001804475447L);
    private final Header header;
    private final EphemeralKey ephemeralKey;
    private final Iv iv;
    private final Ciphertext ciphertext;
    private final Tag tag;

    Token(Header header, EphemeralKey ephemeralKey, Iv iv, Ciphertext ciphertext, Tag tag) {
        this.header = header;
        this.ephemeralKey = ephemeralKey;
        this.iv = iv;
        this.ciphertext = ciphertext;
        this.tag = tag;
    }

    public static Token parse(String token) throws CryptoException {
        // String.split treats the separator as a regular expression and drops trailing empty
        // pieces, and both affect the piece count checked next.
        final String[] parts = token.split(StringLookup.get(-878924495064119L));
        if (parts.length != 5) {
            throw ErrorCode.CRYPTO_FAILURE.newException();
        }
        final Header header = new Header(parts[0]);
        final EphemeralKey ephkey = new EphemeralKey(parts[1]);
        final Iv iv = new Iv(parts[2]);
        final Ciphertext ciphertext = new Ciphertext(parts[3]);
        final Tag tag = new Tag(parts[4]);
        return new Token(header, ephkey, iv, ciphertext, tag);
    }

    public Ciphertext getCiphertext() {
        return ciphertext;
    }

    public Header getHeader() {
        return header;
    }

    public Iv getIv() {
        return iv;
    }

    public String serialize() {
        // Locale.US keeps the formatting independent of the device locale; the arguments follow
        // the same order as the indexes parse assigns.
        return String.format(Locale.US, StringLookup.get(-878937379966007L), header.getEncoded(), ephemeralKey.getEncoded(), iv.getEncoded(), ciphertext.getEncoded(), tag.getEncoded());
    }

    public Tag getTag() {
        return tag;
    }
}
