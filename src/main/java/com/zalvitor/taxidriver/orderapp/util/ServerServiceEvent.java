package com.zalvitor.taxidriver.orderapp.util;

import androidx.lifecycle.B_2;
import androidx.lifecycle.LiveData;

public class ServerServiceEvent {

    private static final String TAG = ServerServiceEvent.class.getSimpleName();

    private final B_2<String> serverServiceEventLiveData = new B_2<>("");

    private static ServerServiceEvent instance;

    private ServerServiceEvent() {
    }

    public static ServerServiceEvent getInstance() {
        if (instance == null) {
            instance = new ServerServiceEvent();
        }
        return instance;
    }

    public LiveData<String> getServerServiceEventLiveData() {
        return serverServiceEventLiveData;
    }

    public void postServerServiceEvent(String message) {
        serverServiceEventLiveData.j(message);
    }

}
