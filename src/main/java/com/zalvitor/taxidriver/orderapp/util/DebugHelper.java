/*
 * Sends a given token value to the server's token-result call through CommunicatorHelper with a
 * success listener and an error listener. Each listener builds text describing the outcome,
 * prefixed with logPrefix, and the error text includes the raw network response body when there is
 * one.
 */
package com.zalvitor.taxidriver.orderapp.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalvitor.taxidriver.orderapp.communication.CommunicatorHelper;
import com.zalvitor.taxidriver.orderapp.communication.ServerResponse;

public class DebugHelper {

    public static void onSumUpCreateTokenResult(final String logPrefix, String tokenMock) {

        Response.Listener<ServerResponse> successCallback = serverResponse -> {
            new StringBuilder().append(logPrefix).append("onSumUpCreateTokenResult onResponse: success, ").append(serverResponse.toString());
        };
        Response.ErrorListener errorCallback = volleyError -> {
            // Three cases: a null error, an error with a network response whose body bytes are
            // turned into a String with the platform default charset, and an error without one.
            if (volleyError == null)
                new StringBuilder().append(logPrefix).append("onSumUpCreateTokenResult onResponse: error was null");
            else if (volleyError.networkResponse != null) {
                new StringBuilder().append(logPrefix).append("onSumUpCreateTokenResult onResponse: error, \nGetMessage: ").append(volleyError.getMessage()).append("\nNetworkResponse data: ").append(new String(volleyError.networkResponse.data));
            } else
                new StringBuilder().append(logPrefix).append("onSumUpCreateTokenResult onResponse: error, \nGetMessage: ").append(volleyError.getMessage());
        };
        // The request itself is made by CommunicatorHelper; this method returns at once and the
        // listeners run when the response arrives.
        CommunicatorHelper.onSumUpCreateTokenResult(tokenMock, successCallback, errorCallback);
    }
}
