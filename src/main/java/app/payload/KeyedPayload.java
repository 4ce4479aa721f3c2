/*
 * org.bouncycastle.crypto.params.AsymmetricKeyParameter subclass that adds a string key and passes the immutable flag up to its superclass.
 */
package app.payload;

public abstract class KeyedPayload extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {

    private final String key;

    protected KeyedPayload(boolean immutable, String key) {
        super(immutable);
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}
