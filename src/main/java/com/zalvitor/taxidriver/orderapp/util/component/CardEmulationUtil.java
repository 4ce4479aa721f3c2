/*
 * Turns a company card on and off for NFC card emulation and answers questions about the device's
 * NFC. broadcastCardNum saves the number between ";" and "?" in preferences and then enables
 * CardEmulationService. stopBroadcast clears the value and disables the service, and
 * findValBetweenPattern reads a number back out of a stored value. The remaining helpers check for
 * the host-emulation feature, check that an adapter exists and is on, and offer a dialog that
 * opens the NFC settings.
 */
package com.zalvitor.taxidriver.orderapp.util.component;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.provider.Settings;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.ui.view.dialog.AlertDialogComponent;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Presents a company card over NFC host card emulation: the card number is stored (wrapped in
 * track-style sentinels) in {@link PreferenceHelper#getTaxiCardHce()}, where {@link CardEmulationService} reads it.
 */
public class CardEmulationUtil {

    private static final String PATTERN_START = ";";
    private static final String PATTERN_END = "?";
    /**
     * Pattern.quote is needed because "?" is a regex quantifier; the reluctant group stops at the
     * first closing "?".
     */
    private static final Pattern CARD_NUM_PATTERN =
            Pattern.compile(Pattern.quote(PATTERN_START) + "(.*?)" + Pattern.quote(PATTERN_END));

    private static CardEmulationUtil instance;

    private CardEmulationUtil() {
    }

    public static CardEmulationUtil getInstance() {
        if (instance == null) {
            instance = new CardEmulationUtil();
        }
        return instance;
    }

    public static boolean isNfcCapable(Context context) {
        // This asks for host card emulation support, not merely an NFC chip.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        // getDefaultAdapter returns null on devices without NFC, so that case counts as disabled.
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    public static void promptEnableNfc(Context context) {
        // OK opens the system NFC settings; cancel passes a null listener and only closes the
        // dialog.
        AlertDialogComponent.showMessageDialog(context, AppResources.string.text_no_nfc,
                android.R.string.ok, (dialog, which) -> context.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS)),
                android.R.string.cancel, null);
    }

    // Returns the card number stored between the sentinels, or null
    public static String findValBetweenPattern(String hcePayload) {
        if (hcePayload == null) {
            return null;
        }
        Matcher matcher = CARD_NUM_PATTERN.matcher(hcePayload);
        // ";1234?" gives "1234" and ";?" gives "". Text without both sentinels gives null, and
        // ";12?3?" gives "12", so a number holding "?" comes back cut at it.
        return matcher.find() ? matcher.group(1) : null;
    }

    public void broadcastCardNum(Context context, String cardNum) {
        // The payload is saved before the service is enabled, so the first reader command already
        // finds it.
        PreferenceHelper.setTaxiCardHce(PATTERN_START + cardNum + PATTERN_END);
        setServiceEnabled(context, true);
    }

    public void stopBroadcast(Context context) {
        PreferenceHelper.setTaxiCardHce(null);
        // The service answers not found whenever the stored value is empty, and disabling the
        // component also keeps the system from routing reader commands to it.
        setServiceEnabled(context, false);
    }

    private static void setServiceEnabled(Context context, boolean enabled) {
        // DONT_KILL_APP keeps the running app alive while the component state changes.
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, CardEmulationService.class),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
