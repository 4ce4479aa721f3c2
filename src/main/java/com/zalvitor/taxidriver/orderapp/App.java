/*
 * Application subclass holding process-wide static state: the instance set in onCreate, app
 * settings, visible beacon IDs and a B2B-profile flag. Static helpers read that state, so
 * getAvatarFile, getPreOrderMinWaitTime and getDeviceImei need onCreate to have run, and the
 * pre-order checks also need setAppSettings to have been called. deleteUserData and resetUser both
 * remove the avatar file from internal storage before their preference cleanup.
 */
package com.zalvitor.taxidriver.orderapp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAppSettings;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonTime;
import com.zalvitor.taxidriver.orderapp.util.CrashHelper;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.io.File;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class App extends Application {

    public static final boolean DEBUG_ENCODED_JWT = false;

    /**
     * Assigned in onCreate; static helpers that dereference it need onCreate to have run first.
     */
    private static App sInstance;

    /**
     * Null until setAppSettings is called; b2bEnabled tolerates null, but getPreOrderMinWaitTime
     * requires it to be set.
     */
    private static GsonAppSettings sAppSettings;

    public static GsonAppSettings getAppSettings() {
        return sAppSettings;
    }

    public static void setAppSettings(GsonAppSettings appSettings) {
        sAppSettings = appSettings;
    }

    public static App getInstance() {
        return sInstance;
    }

    public static boolean isHms() {
        return false;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceImei() {
        TelephonyManager tm = (TelephonyManager) getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        try {
           deviceId = tm.getDeviceId();
        } catch(Exception ignore) {} // any failure yields null

        return deviceId;
    }

    private static Set<String> visibleBTBeacons = new HashSet<>();
    private static boolean multipleB2BProfilesAvailable = false;

    public static Set<String> getVisibleBTBeacons() {
        return visibleBTBeacons;
    }

    public static void setVisibleBTBeacons(Set<String> visibleBTBeacons) {
        // Replaces the shared reference; getVisibleBTBeacons hands out this same set, not a copy.
        App.visibleBTBeacons = visibleBTBeacons;
    }

    public static boolean isMultipleB2BProfilesAvailable() {
        return multipleB2BProfilesAvailable;
    }

    public static void setMultipleB2BProfilesAvailable(boolean multipleB2BProfilesAvailable) {
        App.multipleB2BProfilesAvailable = multipleB2BProfilesAvailable;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        CrashHelper.getInstance().setUserId(PreferenceHelper.getUid());
    }

    public static int getPreOrderMinWaitTime() {
        // A null setting falls back to the integer resource; otherwise the configured minutes are
        // unboxed and returned.
        Integer minimumPreorderTimeInMinutes = sAppSettings.getMinimumPreorderTimeInMinutes();
        if (minimumPreorderTimeInMinutes == null) {
            return sInstance.getResources().getInteger(R.integer.time_min_wait_preorder);
        } else {
            return minimumPreorderTimeInMinutes;
        }
    }

    public static boolean isPreorderNotOk(GsonTime startAt) {
        int waitTimeInBetweenMinutes = getPreOrderMinWaitTime();

        long waitTimeInBetweenInMillies = TimeUnit.MINUTES.toMillis(waitTimeInBetweenMinutes);

        // Too soon when startAt is before now plus the minimum wait; with 30 minutes and now
        // 10:00, a 10:20 start gives 10:20 < 10:30 and returns true, while exactly 10:30 returns
        // false.
        boolean isPreorderTooSoon = startAt.getTimeInMillis() < Calendar.getInstance().getTimeInMillis() + waitTimeInBetweenInMillies;
        return isPreorderTooSoon;
    }

    public static boolean b2bEnabled() {
        // Returns false before any settings are loaded.
        return getAppSettings() != null && getAppSettings().getBusinessProfilesEnabled();
    }

    public static void deleteUserData() {
        if (getAvatarFile().exists()) {
            // The delete result is ignored, so preference cleanup runs whether or not the file was
            // removed.
            getAvatarFile().delete();
        }
        PreferenceHelper.deleteData();
    }

    public static void resetUser() {
        if (getAvatarFile().exists()) {
            getAvatarFile().delete();
        }
        // Calls resetUid where deleteUserData calls deleteData.
        PreferenceHelper.resetUid();
    }

    public static File getAvatarFile() {
        // A new File for the fixed name in the internal files directory; it may not exist.
        return new File(sInstance.getFilesDir(), "avatar.jpg");
    }

    public static Bitmap getAvatarBitmap() {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(getAvatarFile().getAbsolutePath());
    }

}
