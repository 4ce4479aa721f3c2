package atd.signature;

import androidx.annotation.NonNull;

import atd.exceptions.TokenException;
import atd.token.TokenPart;

public final class TokenHeader extends TokenPart {
    TokenHeader(@NonNull String encoded) throws TokenException {
        super(encoded);
    }
}
