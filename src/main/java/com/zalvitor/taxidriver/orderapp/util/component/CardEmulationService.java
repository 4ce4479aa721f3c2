/*
 * Answers NFC reader commands with the card data currently saved in preferences. The data is read
 * fresh for every command, so a stored change takes effect on the next one.
 */
package com.zalvitor.taxidriver.orderapp.util.component;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

import java.nio.charset.StandardCharsets;

/**
 * Host card emulation service (manifest: BIND_NFC_SERVICE, action HOST_APDU_SERVICE, meta-data @xml/apduservice).
 * Answers the SELECT of the registered AID with the card stored by {@link CardEmulationUtil#broadcastCardNum}.
 */
public class CardEmulationService extends HostApduService {

    /**
     * These are ISO 7816 status words: 90 00 for success and 6A 82 for file or application not
     * found.
     */
    private static final byte[] STATUS_OK = {(byte) 0x90, 0x00};
    private static final byte[] STATUS_NOT_FOUND = {0x6A, (byte) 0x82};
    private static final byte INS_SELECT = (byte) 0xA4;

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        String hcePayload = PreferenceHelper.getTaxiCardHce();
        // Only the instruction byte at index 1 is checked. A null or too-short command, another
        // instruction or an empty stored payload all get the not-found status.
        if (commandApdu == null || commandApdu.length < 2 || commandApdu[1] != INS_SELECT || TextUtils.isEmpty(hcePayload)) {
            return STATUS_NOT_FOUND;
        }
        byte[] payload = hcePayload.getBytes(StandardCharsets.US_ASCII);
        // The response is the ASCII payload followed by 90 00, so ";1234?" is sent as 3B 31 32 33
        // 34 3F 90 00.
        byte[] response = new byte[payload.length + STATUS_OK.length];
        System.arraycopy(payload, 0, response, 0, payload.length);
        System.arraycopy(STATUS_OK, 0, response, payload.length, STATUS_OK.length);
        return response;
    }

    /**
     * There is nothing to reset, because no state is kept between commands.
     */
    @Override
    public void onDeactivated(int reason) {
    }
}
