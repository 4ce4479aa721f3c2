/*
 * A process-wide singleton holding one LiveData string; code on any thread can post a
 * server-service message to it, and observers receive the message on the main thread.
 */
package com.zalvitor.taxidriver.orderapp.util;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public class ServerServiceEvent {

    private static final String TAG = ServerServiceEvent.class.getSimpleName();

    /**
     * Starts as "", so observers get an empty message before anything has been posted.
     */
    private final MutableLiveData<String> serverServiceEventLiveData = new MutableLiveData<>("");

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

    /**
     * postValue hands the value to the main thread; if several posts arrive before it runs,
     * observers see only the last one.
     */
    public void postServerServiceEvent(String message) {
        serverServiceEventLiveData.postValue(message);
    }

}
