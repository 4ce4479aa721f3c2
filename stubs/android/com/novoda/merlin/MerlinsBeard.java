/* Stand-in for the Merlin library (com.novoda:merlin), which no registry here serves: called members only. */
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Answers whether the platform has a connected network now. */
public class MerlinsBeard {
    private final ConnectivityManager connectivityManager;

    MerlinsBeard(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static class Builder {
        public MerlinsBeard build(Context context) {
            return new MerlinsBeard(context.getApplicationContext());
        }
    }
}
