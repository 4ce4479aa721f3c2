/*
 * Keeps the app's user profile, contact details, flags, tokens and payment-session settings as
 * key/value pairs in the application's default SharedPreferences. Every public static method
 * reaches one lazily built instance through getInstance(), which takes its context from
 * App.getInstance(), so the App object must exist before the first call. Writes go through
 * saveString, saveLong, saveBoolean or an inline editor. Each of these opens its own editor and
 * calls apply(), so the in-memory value changes at once and the disk write happens later. Each
 * getter picks its own default: an empty string, null, true or false, depending on the key.
 * Callers must handle that default when nothing has been stored.
 */
package com.zalvitor.taxidriver.orderapp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zalvitor.taxidriver.orderapp.App;

import java.util.UUID;

public class PreferenceHelper {
    /**
     * These strings are the names under which values are stored, so changing one leaves any value
     * already saved under the old name unreadable through this class.
     */
    private static final String KEY_UID = "uid";
    private static final String KEY_FIRSTNAME = "fname";
    private static final String KEY_LASTNAME = "lname";
    private static final String KEY_EMAIL_ADDRESS = "mail";
    private static final String KEY_EMAIL_TAX = "KEY_EMAIL_TAX";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_URL = "url";
    private static final String KEY_COMPANY_LOCATION = "compLoc";
    private static final String KEY_KEY = "key";
    private static final String KEY_NOTIFICATION = "notif";
    private static final String KEY_EMAIL_NOTIF = "mailnotif";
    private static final String KEY_PUSH_TOKEN = "pt";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_LANGUAGE_DEFAULT = "DEFAULT";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_FIRST_RUN = "fr";
    private static final String KEY_BANKCARD_KEY = "bck";
    private static final String KEY_SUMUP_CUTOMER_ID = "scid";
    private static final String KEY_TAXICARD_HCE = "KEY_TAXICARD_HCE";
    private static final String KEY_TAX_NUM = "KEY_TAX_NUM";
    private static final String KEY_PREORDER_POSITION = "KEY_PREORDER_POSITION";
    private static final String KEY_PROFILE_IS_PRIVATE = "KEY_PROFILE_IS_PRIVATE";
    private static final String KEY_PROFILE_COLOR_HEXADECIMAL = "KEY_PROFILE_COLOR_HEXADECIMAL";
    private static final String KEY_PROFILE_NAME = "KEY_PROFILE_NAME";
    private static final String KEY_ACTIVE_UID = "KEY_ACTIVE_UID";
    private static final String KEY_USER_ORDER_CODE = "KEY_USER_ORDER_CODE";
    private static final String KEY_HELP_TERMS_AND_CONDITIONS_URL = "KEY_HELP_TERMS_AND_CONDITIONS_URL";
    private static final String KEY_SMS_VERIFICATION_COUNTDOWN_START_TIME = "KEY_SMS_VERIFICATION_COUNTDOWN_START_TIME";
    private static final String KEY_NOTIFICATION_SETTINGS_FIRST_PROMPT = "KEY_NOTIFICATION_SETTINGS_FIRST_PROMPT";
    private static final String KEY_ADYEN_REGISTRATION = "KEY_ADYEN_REGISTRATION";
    private static final String KEY_ADYEN_REGISTRATION_BANKCARD = "KEY_ADYEN_REGISTRATION_BANKCARD";
    private static final String KEY_ADYEN_RESULT_REGISTRATION = "KEY_ADYEN_RESULT_REGISTRATION";
    private static final String KEY_ADYEN_REFERENCE = "KEY_ADYEN_REFERENCE";
    private static final String KEY_ADYEN_RETURN_URL = "KEY_ADYEN_RETURN_URL";
    private static final String KEY_ADYEN_AMOUNT_VALUE = "KEY_ADYEN_AMOUNT_VALUE";
    private static final String KEY_ADYEN_CURRENCY = "KEY_ADYEN_CURRENCY";
    private static final String KEY_ADYEN_AUTH = "KEY_ADYEN_AUTH";
    private static final String KEY_ADYEN_CLIENT_KEY = "KEY_ADYEN_CLIENT_KEY";
    private static final String KEY_ADYEN_ENVIRONMENT_KEY = "KEY_ADYEN_ENVIRONMENT_KEY";
    private static final String KEY_ADYEN_MERCHANT_ACCOUNT = "KEY_ADYEN_MERCHANT_ACCOUNT";
    private static final String KEY_ADYEN_SHOPPER_ID = "KEY_ADYEN_SHOPPER_ID";

    /**
     * An ARGB hex colour with a zero alpha byte, so fully transparent. getProfileColorHexadecimal
     * returns it when nothing is stored, and resetUid writes it back.
     */
    public static final String PROFILE_COLOR_HEXA_DEFAULT = "#00000000";

    /**
     * The default SharedPreferences of the application context, which every static accessor reads
     * and writes.
     */
    private final SharedPreferences mSharedPreferences;
    /**
     * Created on the first access and reused for the rest of the process.
     */
    private static PreferenceHelper sInstance;

    private PreferenceHelper(Context context) {
        // Taking the application context means the long-lived singleton keeps no reference to the
        // possibly shorter-lived context passed in.
        this.mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static PreferenceHelper getInstance() {
        return getInstance(App.getInstance());
    }

    /**
     * Synchronized, so concurrent first calls still build only one instance; later calls just
     * return the stored one.
     */
    private synchronized static PreferenceHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferenceHelper(context);
        }
        return sInstance;
    }

    public static void setFirstName(String contact) {
        saveString(KEY_FIRSTNAME, contact);
    }

    public static String getFirstName() {
        return getInstance().mSharedPreferences.getString(KEY_FIRSTNAME, "");
    }

    public static void setLastName(String contact) {
        saveString(KEY_LASTNAME, contact);
    }

    public static String getLastName() {
        return getInstance().mSharedPreferences.getString(KEY_LASTNAME, "");
    }


    public static void setEmailAddress(String contact) {
        saveString(KEY_EMAIL_ADDRESS, contact);
    }

    public static String getEmailAddress() {
        return getInstance().mSharedPreferences.getString(KEY_EMAIL_ADDRESS, "");
    }

    public static void setEmailForTax(String contact) { saveString(KEY_EMAIL_TAX, contact);}

    public static String getEmailForTax() {
        return getInstance().mSharedPreferences.getString(KEY_EMAIL_TAX, "");
    }

    public static void setPhoneNumber(String phone) {
        saveString(KEY_PHONE, phone);
    }

    public static String getPhoneNumber() { return getInstance().mSharedPreferences.getString(KEY_PHONE, ""); }

    public static void setNotification(boolean value) {
        getInstance().mSharedPreferences.edit().putBoolean(KEY_NOTIFICATION, value).apply();
    }

    public static boolean isNotificationEnabled() {
        // Defaults to false, so notifications count as off until setNotification(true) has been
        // called.
        return getInstance().mSharedPreferences.getBoolean(KEY_NOTIFICATION, false);
    }

    public static void setEmail(boolean value) {
        getInstance().mSharedPreferences.edit().putBoolean(KEY_EMAIL_NOTIF, value).apply();
    }

    public static boolean isEmailEnabled() {
        return getInstance().mSharedPreferences.getBoolean(KEY_EMAIL_NOTIF, false);
    }

    /**
     * Returns true only on the first call after install, or after deleteData cleared the flag.
     * That same call stores false, so every later call returns false and merely checking it uses
     * up the first-run state.
     */
    public static boolean isFirstRun() {
        boolean firstRun = getInstance().mSharedPreferences.getBoolean(KEY_FIRST_RUN, true);
        if (firstRun) {
            getInstance().mSharedPreferences.edit().putBoolean(KEY_FIRST_RUN, false).apply();
        }
        return firstRun;
    }

    /**
     * Lazily creates the installation id. If the stored value is null or empty, a random UUID
     * string is generated, saved and returned, and later calls return that same string. Because an
     * empty value counts as missing, the "" written by resetUid forces a new UUID on the next
     * call.
     */
    public static String getUid() {
        String uid = getValue(KEY_UID);
        if(TextUtils.isEmpty(uid)) {
            uid = UUID.randomUUID().toString();
            saveString(KEY_UID,uid);
        }
        return uid;
    }

    /**
     * Blanks both the installation id and the active id, and restores the private flag and the
     * transparent colour defaults. The profile name is left unchanged. The next getActiveUID then
     * falls back to a freshly generated getUid value.
     */
    public static void resetUid() {
        saveString(KEY_UID, "");
        setActiveUID("");
        setProfileIsPrivate(true);
        setProfileColorHexadecimal(PROFILE_COLOR_HEXA_DEFAULT);
    }

    public static boolean getProfileIsPrivate() {
        // Defaults to true, so a profile is treated as private until it is explicitly set
        // otherwise.
        return getInstance().mSharedPreferences.getBoolean(KEY_PROFILE_IS_PRIVATE, true);
    }

    public static void setProfileIsPrivate(boolean isPrivate) {
        saveBoolean(KEY_PROFILE_IS_PRIVATE, isPrivate);
    }

    public static String getProfileColorHexadecimal() {
        return getInstance().mSharedPreferences.getString(KEY_PROFILE_COLOR_HEXADECIMAL, PROFILE_COLOR_HEXA_DEFAULT);
    }

    public static void setProfileColorHexadecimal(String hexadecimal) {
        saveString(KEY_PROFILE_COLOR_HEXADECIMAL, hexadecimal);
    }

    public static String getProfileName() {
        return getInstance().mSharedPreferences.getString(KEY_PROFILE_NAME, "");
    }

    public static void setProfileName(String profileName) {
        saveString(KEY_PROFILE_NAME, profileName);
    }

    /**
     * Switches the active profile by writing its id, name, colour and private flag, in that order.
     * These are four separate apply() calls, not one atomic edit.
     */
    public static void changeUser(String uid, String name, String hexa, String cardNum, boolean isPrivate) {
        setActiveUID(uid);
        setProfileName(name);
        setProfileColorHexadecimal(hexa);
        setProfileIsPrivate(isPrivate);
    }

    public static void setActiveUID(String newActiveUID) {
        saveString(KEY_ACTIVE_UID, newActiveUID);
    }

    /**
     * Returns the stored active id. When that id is empty, it takes the installation id from
     * getUid, saves it as the active id and returns it. Example: after resetUid both ids are
     * empty, so this call generates one new UUID, stores it under both keys and returns it.
     */
    public static String getActiveUID() {
        String currentActiveUID = getInstance().mSharedPreferences.getString(KEY_ACTIVE_UID, "");
        if(currentActiveUID.isEmpty()) {
            currentActiveUID = getUid();
            setActiveUID(currentActiveUID);
        }
        return currentActiveUID;
    }

    public static void saveCompanyServerUrl(String url) {
        saveString(KEY_URL, url);
    }

    public static String getCompanyServerUrl() {
        // Reads through getValue with no default, so it returns null when no URL has been saved;
        // getKey behaves the same way.
        return getValue(KEY_URL);
    }

    public static void saveKey(String key) {
        saveString(KEY_KEY, key);
    }

    public static String getKey() { return getValue(KEY_KEY); }

    public static void savePushToken(String pToken) {
        saveString(KEY_PUSH_TOKEN, pToken);
    }

    public static String getPushToken() {
        // Returns null when no token has been saved, unlike most string getters here, which return
        // "".
        return getInstance().mSharedPreferences.getString(KEY_PUSH_TOKEN, null);
    }

    /**
     * A null or empty value removes the entry instead of storing "", so getBankcardKey then
     * returns its null default. Any other value is stored as given.
     */
    public static void setBankcardKey(String chash) {
        if(TextUtils.isEmpty(chash)) {
            getInstance().mSharedPreferences.edit().remove(KEY_BANKCARD_KEY).apply();
        } else {
            saveString(KEY_BANKCARD_KEY, chash);
        }
    }

    public static String getBankcardKey() {
        return getInstance().mSharedPreferences.getString(KEY_BANKCARD_KEY, null);
    }

    public static void setSumupCustomerId(String token) {
        saveString(KEY_SUMUP_CUTOMER_ID, token);
    }

    public static String getSumupCustomerId() {
        return getInstance().mSharedPreferences.getString(KEY_SUMUP_CUTOMER_ID, "");
    }

    /**
     * Reads a string with an optional default. With no extra argument the default is null;
     * otherwise the first extra argument is the default and any further ones are ignored. Example:
     * getValue(KEY_URL) gives null for an unset key, while getValue(KEY_URL, "x") gives "x".
     */
    private static String getValue(String key, String... defaultInput) {
        return getInstance().mSharedPreferences.getString(key, defaultInput.length == 0 ? null : defaultInput[0]);
    }

    /**
     * Clearing removes the entry. Because getTaxiCardHce defaults to "", callers see "" both after
     * clearing and when nothing was ever set.
     */
    public static void setTaxiCardHce(String hceToken) {
        if(TextUtils.isEmpty(hceToken)) {
            getInstance().mSharedPreferences.edit().remove(KEY_TAXICARD_HCE).apply();
        } else {
            saveString(KEY_TAXICARD_HCE, hceToken);
        }
    }

    public static String getTaxiCardHce() {
        return getInstance().mSharedPreferences.getString(KEY_TAXICARD_HCE, "");
    }

    public static void setTaxNum(String num) {
        saveString(KEY_TAX_NUM, num);
    }

    public static String getTaxNum() {
        return getInstance().mSharedPreferences.getString(KEY_TAX_NUM, "");
    }

    @SuppressLint("CommitPrefEdits")
    public static void setPreorderPosition(String freight) {
        saveString(KEY_PREORDER_POSITION, freight);
    }

    public static String getPreorderPosition() {
        return getInstance().mSharedPreferences.getString(KEY_PREORDER_POSITION, "");
    }

    /**
     * Removes every entry in the default preferences file, including any written outside this
     * class. Afterwards isFirstRun returns true again, getUid creates a new id and every getter
     * returns its default.
     */
    public static void deleteData() {
        getInstance().mSharedPreferences.edit().clear().apply();
    }

    public static String getTermsAndConditionsUrl() {
        return getInstance().mSharedPreferences.getString(KEY_HELP_TERMS_AND_CONDITIONS_URL, "");
    }

    public static void setTermsAndConditionsUrl(String value) {
        saveString(KEY_HELP_TERMS_AND_CONDITIONS_URL, value);
    }

    /**
     * Writes the same key that getUserOrderNum reads, so the two methods form a pair despite their
     * different names.
     */
    public static void setUserOrderCode(String userOrderCode) {
        saveString(KEY_USER_ORDER_CODE, userOrderCode);
    }

    public static String getUserOrderNum() {
        return getInstance().mSharedPreferences.getString(KEY_USER_ORDER_CODE, "");
    }

    public static void saveVerificationSMSCountdownStartTime(long time) {
        saveLong(KEY_SMS_VERIFICATION_COUNTDOWN_START_TIME, time);
    }

    /**
     * Returns 0 when no start time has been saved.
     */
    public static long retrieveVerificationSMSCountdownStartTime() {
        return getInstance().mSharedPreferences.getLong(KEY_SMS_VERIFICATION_COUNTDOWN_START_TIME, 0);
    }

    /**
     * Stays true until disableFirstNotifSettingsPrompt is called. Unlike isFirstRun, reading it
     * does not clear it.
     */
    public static boolean isFirstNotifSettingsPrompt() {
        return getInstance().mSharedPreferences.getBoolean(KEY_NOTIFICATION_SETTINGS_FIRST_PROMPT, true);
    }

    public static void disableFirstNotifSettingsPrompt() {
        getInstance().mSharedPreferences.edit().putBoolean(KEY_NOTIFICATION_SETTINGS_FIRST_PROMPT, false).apply();
    }

    /**
     * Each of the three registration flags below defaults to false when it has never been set.
     */
    public static boolean getAdyenIsReg() {
        return getInstance().mSharedPreferences.getBoolean(KEY_ADYEN_REGISTRATION, false);
    }

    public static void setAdyenIsReg(boolean value){
        saveBoolean(KEY_ADYEN_REGISTRATION, value);
    }

    public static boolean getAdyenIsRegBankCard() {
        return getInstance().mSharedPreferences.getBoolean(KEY_ADYEN_REGISTRATION_BANKCARD, false);
    }

    public static void setAdyenIsRegBankCard(boolean value){
        saveBoolean(KEY_ADYEN_REGISTRATION_BANKCARD, value);
    }

    public static boolean getAdyenResultIsReg() {
        return getInstance().mSharedPreferences.getBoolean(KEY_ADYEN_RESULT_REGISTRATION, false);
    }

    public static void setAdyenResultIsReg(boolean value){
        saveBoolean(KEY_ADYEN_RESULT_REGISTRATION, value);
    }

    /**
     * Each payment-session string getter from here down returns null when its value was never
     * saved, so callers need a null check before use.
     */
    public static String getAdyenReference() {
        return getInstance().mSharedPreferences.getString(KEY_ADYEN_REFERENCE, null);
    }

    public static void saveAdyenReference(String value) {
        saveString(KEY_ADYEN_REFERENCE, value);
    }

    public static String getAdyenReturnUrl() { return getInstance().mSharedPreferences.getString(KEY_ADYEN_RETURN_URL, null); }

    public static void saveAdyenReturnUrl(String value) {
        saveString(KEY_ADYEN_RETURN_URL, value);
    }

    public static String getAdyenAmountValue() {
        return getInstance().mSharedPreferences.getString(KEY_ADYEN_AMOUNT_VALUE, null);
    }

    public static void saveAdyenAmountValue(String value) {
        saveString(KEY_ADYEN_AMOUNT_VALUE, value);
    }

    public static String getAdyenCurrency() { return getInstance().mSharedPreferences.getString(KEY_ADYEN_CURRENCY, null); }

    public static void saveAdyenCurrency(String value) {
        saveString(KEY_ADYEN_CURRENCY, value);
    }

    public static String getAdyenAuth() {
        return getInstance().mSharedPreferences.getString(KEY_ADYEN_AUTH, null);
    }

    public static void saveAdyenAuth(String value) {
        saveString(KEY_ADYEN_AUTH, value);
    }

    public static String getAdyenClientKey() { return getInstance().mSharedPreferences.getString(KEY_ADYEN_CLIENT_KEY, null); }

    public static void saveAdyenClientKey(String value) {
        saveString(KEY_ADYEN_CLIENT_KEY, value);
    }

    public static String getAdyenEnvironmentKey() {
        return getInstance().mSharedPreferences.getString(KEY_ADYEN_ENVIRONMENT_KEY, null);
    }

    public static void saveAdyenEnvironmentKey(String value) {
        saveString(KEY_ADYEN_ENVIRONMENT_KEY, value);
    }

    public static String getAdyenMerchantAccount() {
        return getInstance().mSharedPreferences.getString(KEY_ADYEN_MERCHANT_ACCOUNT, null);
    }

    public static void saveAdyenMerchantAccount(String value) {
        saveString(KEY_ADYEN_MERCHANT_ACCOUNT, value);
    }

    public static String getAdyenShopperId() { return getInstance().mSharedPreferences.getString(KEY_ADYEN_SHOPPER_ID, null); }

    public static void saveAdyenShopperId(String value) {
        saveString(KEY_ADYEN_SHOPPER_ID, value);
    }

    /**
     * Each call opens its own editor and writes asynchronously with apply(). Passing null removes
     * the key, because SharedPreferences treats putString with null as remove.
     */
    private static void saveString(String key, String value) {
        getInstance().mSharedPreferences
                .edit()
                .putString(key, value)
                .apply();
    }

    /**
     * Used only for the SMS countdown start time, which is stored as a 64-bit long.
     */
    private static void saveLong(String key, long value) {
        getInstance().mSharedPreferences
                .edit()
                .putLong(key, value)
                .apply();
    }

    private static void saveBoolean(String key, boolean value) {
        getInstance().mSharedPreferences
                .edit()
                .putBoolean(key, value)
                .apply();
    }
}
