package com.zalvitor.taxidriver.orderapp.model.viewmodel.payment;

import androidx.lifecycle.B_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.S_2;

public class PaymentCommonViewModel extends S_2 {

    private static final String TAG = "PaymentCommonViewModel";
    private final B_2 navigationEnabled = new B_2(true);
    private final B_2  bankCardRegistrationSuccessLiveData = new B_2(false);

    public LiveData getNavigationEnabledLiveData() {
        return navigationEnabled;
    }

    public void setNavigationEnabled(boolean navigationEnabled) {
        new StringBuilder().append("setNavigationEnabledLiveData: onbackpressed ").append(navigationEnabled);
        this.navigationEnabled.j(navigationEnabled);
    }

    public boolean getNavigationEnabledSafeVal() {
        return navigationEnabled == null || Boolean.TRUE.equals(this.navigationEnabled.e());
    }

    public LiveData getBankCardRegistrationSuccessLiveData() {
        return bankCardRegistrationSuccessLiveData;
    }

    public void setBankCardRegistrationSuccess(boolean success) {
        this.bankCardRegistrationSuccessLiveData.j(success);
    }
}
