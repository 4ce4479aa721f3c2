/*
 * Exposes the registration countdown by delegating every call to the shared CountdownUtility. The
 * instance is created eagerly, and timer state lives in CountdownUtility, so every caller sees the
 * same countdown and tick LiveData.
 */
package com.zalvitor.taxidriver.orderapp.model.repository.registration;

import androidx.lifecycle.LiveData;

import com.zalvitor.taxidriver.orderapp.util.CountdownUtility;

public class RegistrationRepository {

    private static final RegistrationRepository instance = new RegistrationRepository();
    private final CountdownUtility countdownUtility;

    private RegistrationRepository() {
        countdownUtility = CountdownUtility.getInstance();
    }

    public static RegistrationRepository getInstance() {
        return instance;
    }

    public long getRemainingCountdown() {
        return countdownUtility.getRemainingCountdown();
    }

    public LiveData getTimerTickLiveData() {
        return countdownUtility.getTimerTickLiveData();
    }

    public void startTimer() {
        countdownUtility.startCountdown();
    }

    public void stopTimer() {
        countdownUtility.stopCountdown();
    }

}
