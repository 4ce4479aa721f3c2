/*
 * Holds one process-wide set of LiveData values that payment-flow code posts to and screens
 * observe. Callers reach it through getInstance and read through getters typed as plain LiveData,
 * so they can't set values. They write through methods that all use postValue, which may run on
 * any thread and hands the value to the main thread later; several posts before that delivery keep
 * only the last.
 */
package com.zalvitor.taxidriver.orderapp.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class DropInServiceEvent {

    /**
     * This field and isSuccessLiveData start with no value, so their observers are first called
     * after a post; the other three start with "" or false.
     */
    private final MutableLiveData<String> adyenMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> dropInServiceEventLiveData = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> isRegisterCard = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isSuccessLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isTokenEmpty = new MutableLiveData<>(false);

    private static DropInServiceEvent instance;

    private DropInServiceEvent() {
    }

    /**
     * The instance is created on first use and kept for the process, so a screen that starts
     * observing later still receives the latest posted value.
     */
    public static DropInServiceEvent getInstance() {
        if (instance == null) {
            instance = new DropInServiceEvent();
        }
        return instance;
    }

    public LiveData<String> getAdyenMessageLiveData() {
        return adyenMessageLiveData;
    }

    public void updateAdyenMessageLiveData(String message) {
        adyenMessageLiveData.postValue(message);
    }

    public LiveData<String> getDropInServiceEventLiveData() {
        return dropInServiceEventLiveData;
    }

    public void postDropInServiceEvent(String message) {
        dropInServiceEventLiveData.postValue(message);
    }

    public LiveData<Boolean> getIsRegisterCard() {
        return isRegisterCard;
    }

    public void postIsRegisterCard(boolean registered) {
        isRegisterCard.postValue(registered);
    }

    public LiveData<Boolean> getIsSuccessLiveData() {
        return isSuccessLiveData;
    }

    public void updateIsSuccessLiveData(Boolean success) {
        isSuccessLiveData.postValue(success);
    }

    public LiveData<Boolean> getIsTokenEmpty() {
        return isTokenEmpty;
    }

    public void postIsEmptyCard(boolean empty) {
        isTokenEmpty.postValue(empty);
    }

}
