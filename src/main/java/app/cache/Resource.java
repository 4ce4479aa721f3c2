/*
 * Cached value wrapper: reports size and class, returns the value, and recycles it.
 */
package app.cache;

public interface Resource<Z> {

    int getSize();

    Class<Z> getResourceClass();

    Z get();

    void recycle();

}
