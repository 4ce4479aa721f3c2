/*
 * Shares payment-flow UI state between screens: whether navigation is allowed, which starts true,
 * and whether a bank card was registered, which starts false. Both setters use postValue, so they
 * can be called from any thread, but the new value is applied later on the main thread.
 */
package com.zalvitor.taxidriver.orderapp.model.viewmodel.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public class PaymentCommonViewModel extends ViewModel {

    private static final String TAG = "PaymentCommonViewModel";
    private final MutableLiveData navigationEnabled = new MutableLiveData(true);
    private final MutableLiveData bankCardRegistrationSuccessLiveData = new MutableLiveData(false);

    public LiveData getNavigationEnabledLiveData() {
        return navigationEnabled;
    }

    public void setNavigationEnabled(boolean navigationEnabled) {
        new StringBuilder().append("setNavigationEnabledLiveData: onbackpressed ").append(navigationEnabled);
        this.navigationEnabled.postValue(navigationEnabled);
    }

    /**
     * Reads the current value directly and returns true only when it is Boolean.TRUE; false or
     * null give false. A read straight after setNavigationEnabled can still return the old value,
     * because postValue has not applied yet.
     */
    public boolean getNavigationEnabledSafeVal() {
        return navigationEnabled == null || Boolean.TRUE.equals(this.navigationEnabled.getValue());
    }

    public LiveData getBankCardRegistrationSuccessLiveData() {
        return bankCardRegistrationSuccessLiveData;
    }

    public void setBankCardRegistrationSuccess(boolean success) {
        this.bankCardRegistrationSuccessLiveData.postValue(success);
    }
}
