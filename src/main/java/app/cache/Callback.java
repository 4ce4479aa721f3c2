/*
 * Notification hook with a single call that signals readiness.
 */
package app.cache;

public interface Callback {
    void onReady();
}
