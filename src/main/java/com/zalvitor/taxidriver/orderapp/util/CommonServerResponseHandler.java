/*
 * Reads a card registration reply and hands its card poll to the callback only when the poll
 * status is SUCCESS. A missing response, a missing first response base, or no readable object at
 * index 0 ends the call silently.
 */
package com.zalvitor.taxidriver.orderapp.util;

import logging.AppLogger;

import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;
import com.zalvitor.taxidriver.orderapp.enums.CardPollStatusType;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonCardPoll;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseEcardRegistration;
import com.zalvitor.taxidriver.orderapp.interfaces.VoidCardPollCallback;

public class CommonServerResponseHandler {
    private static final String TAG = "CommonServerRespHandler";

    public static void handleCardRegResponse(ServerResponse resp, VoidCardPollCallback voidCardPollCallback) {
        if (resp == null || resp.getFirstResponseBase() == null) {
            return;
        }
        GsonResponseEcardRegistration gResp = resp.getObject(0, GsonResponseEcardRegistration.class);
        if (gResp == null) {
            return;
        }

        final GsonCardPoll gPoll = gResp.cardPoll;
        final CardPollStatusType status = gPoll.getStatus();

        // Only SUCCESS reaches the callback; PENDING and FAILED are logged as errors and any other
        // status as unknown, so the callback never hears of those outcomes.
        switch (status) {
            case PENDING:
            case FAILED:
                AppLogger.warn("error. Type=" + status);
                break;
            case SUCCESS:
                // The callback gets the poll itself, not the whole reply.
                voidCardPollCallback.apply(gPoll);
                break;
            default:
                AppLogger.warn("unknown type: " + status);
                break;
        }
    }
}
