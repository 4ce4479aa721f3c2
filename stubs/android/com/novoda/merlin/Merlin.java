/* Stand-in for the Merlin library (com.novoda:merlin), which no registry here serves: called members only. */
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its registered callbacks when the platform's connectivity changes. Once bound, it reports
 * the current state, then every connectivity broadcast that changes it.
 */
public class Merlin {
    private final Context context;
    private final MerlinsBeard beard;
    private final List<Connectable> connectables = new ArrayList<>();
    private final List<Disconnectable> disconnectables = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Boolean lastState;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            notifyState();
        }
    };
    private boolean bound;

    Merlin(Context context) {
        this.context = context;
        this.beard = new MerlinsBeard.Builder().build(context);
    }

    public void bind() {
        if (bound) return;
        bound = true;
        lastState = null;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Registrations made right after bind() hear the current state too.
        handler.post(this::notifyState);
    }

    public void unbind() {
        if (!bound) return;
        bound = false;
        context.unregisterReceiver(receiver);
        connectables.clear();
        disconnectables.clear();
    }

    public void registerConnectable(Connectable connectable) {
        connectables.add(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        disconnectables.add(disconnectable);
    }

    private void notifyState() {
        if (!bound) return;
        boolean connected = beard.isConnected();
        if (lastState != null && lastState == connected) return;
        lastState = connected;
        if (connected) {
            for (Connectable c : new ArrayList<>(connectables)) c.onConnect();
        } else {
            for (Disconnectable d : new ArrayList<>(disconnectables)) d.onDisconnect();
        }
    }

    public static class Builder {
        /**
         * Returns this without enabling anything, so both kinds of callback can be registered here
         * whether or not it is called; the library's Merlin throws when a Connectable is
         * registered without it.
         */
        public Builder withConnectableCallbacks() {
            return this;
        }

        public Builder withDisconnectableCallbacks() {
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context.getApplicationContext());
        }
    }
}
