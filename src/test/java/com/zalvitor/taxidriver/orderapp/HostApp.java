package com.zalvitor.taxidriver.orderapp;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * The app as Android hosts it: Android creates the manifest's content providers (Firebase's init
 * provider, the FileProvider) before Application.onCreate; Robolectric does not, so this does.
 * Unless the setting company.server.url names a server, the company server stand-in is started
 * first (Host.server()), so the app's start address points at it.
 */
public class HostApp extends App {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        if (System.getProperty("company.server.url") == null) Host.server();
        try {
            // as on a device, the public Download directory lies in the external storage directory
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                    .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
            // a new process starts with FileProvider's static path cache empty; the sandbox keeps the last test's dirs
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
