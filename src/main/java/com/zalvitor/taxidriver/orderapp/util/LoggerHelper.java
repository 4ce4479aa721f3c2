package com.zalvitor.taxidriver.orderapp.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvitor.taxidriver.orderapp.App;

import logging.AppLogger;

public class LoggerHelper {
    private final FirebaseAnalytics mAnalytics;
    private static LoggerHelper instance = null;

    private LoggerHelper() {
        mAnalytics = FirebaseAnalytics.getInstance(App.getInstance());
    }

    public static synchronized LoggerHelper getInstance() {
        if (instance == null) {
            instance = new LoggerHelper();
        }
        return instance;
    }

    public void logFirebaseEvent(String event, Bundle bundle) {
        mAnalytics.logEvent(event, bundle);
    }

    /**
     * The Facebook App Events SDK is not part of this build, so these events only go to the log.
     */
    public void logFBEvent(String event, Bundle bundle) {
        AppLogger.log("FB event " + event + ": " + bundle);
    }
}
