/*
 * Lazily created singleton that forwards log lines and exceptions to Firebase Crashlytics and sets
 * user ids on both Crashlytics and Firebase Analytics. The first getInstance call also sets one
 * fixed custom key on Crashlytics.
 */
package com.zalvitor.taxidriver.orderapp.util;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalvitor.taxidriver.orderapp.App;

public class CrashHelper {
    private final FirebaseAnalytics mAnalytics;
    private static CrashHelper instance = null;

    private CrashHelper() {
        // Analytics is obtained with the application instance, so no activity context is held.
        mAnalytics = FirebaseAnalytics.getInstance(App.getInstance());
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the custom key is set only
     * when that instance is created.
     */
    public static synchronized CrashHelper getInstance() {
        if (instance == null) {
            instance = new CrashHelper();

            FirebaseCrashlytics.getInstance().setCustomKey("cid", "example.rideapp");
        }
        return instance;
    }

    public void log(String text) {
        FirebaseCrashlytics.getInstance().log(text);
    }

    public void recordException(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * The same id goes to both services.
     */
    public void setUserId(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
        mAnalytics.setUserId(userId);
    }
}
