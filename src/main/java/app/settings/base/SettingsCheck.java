/*
 * Base of the providers that report one Android setting: it reads a secure or a system setting
 * by name, null when the setting is absent.
 */
package app.settings.base;

import android.app.Application;
import android.provider.Settings;

import atd.probe.InfoProvider;

public abstract class SettingsCheck extends InfoProvider {
    private final Application application;

    protected SettingsCheck(Application application) {
        this.application = application;
    }

    protected String readSecureSetting(String name) {
        return Settings.Secure.getString(application.getContentResolver(), name);
    }

    protected String readSystemSetting(String name) {
        return Settings.System.getString(application.getContentResolver(), name);
    }
}
