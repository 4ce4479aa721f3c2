package com.zalvitor.taxidriver.orderapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the app language chosen by the user in the shared preferences and applies it to the
 * Configuration of each context it is given. Without a chosen language the device language is used.
 */
public class LocaleHelper {
    private static final String KEY_LANGUAGE = "language";

    public static Context onAttach(Context context) {
        return updateResources(context, getPersistedData(context, Locale.getDefault().getLanguage()));
    }

    public static String getPersistedData(Context context, String defaultLanguage) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LANGUAGE, defaultLanguage);
    }

    public static String getCurrentLanguage(Activity activity) {
        return getPersistedData(activity, Locale.getDefault().getLanguage());
    }

    public static void setLocale(Activity activity, String language) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(KEY_LANGUAGE, language).apply();
        updateResources(activity, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
