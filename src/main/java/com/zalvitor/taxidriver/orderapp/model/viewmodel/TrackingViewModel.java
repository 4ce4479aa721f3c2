/*
 * Holds the latest tracking poll result and advert response for the tracking screen to observe.
 * Both setters use setValue, so they must be called on the main thread. The getters return mutable
 * LiveData, so callers may also post new values directly, and the ViewModel lifecycle keeps both
 * values across configuration changes.
 */
package com.zalvitor.taxidriver.orderapp.model.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonPolling;
import com.zalvitor.taxidriver.orderapp.gson.message.GsonResponseGetAdvert;

public class TrackingViewModel extends AndroidViewModel {

    private final MutableLiveData<GsonPolling> pollingMutableLiveData;
    private final MutableLiveData<GsonResponseGetAdvert> advertMutableLiveData;

    public TrackingViewModel(@NonNull Application application) {
        super(application);
        pollingMutableLiveData = new MutableLiveData<>();
        advertMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<GsonResponseGetAdvert> getAdvertMutableLiveData() {
        return advertMutableLiveData;
    }

    public MutableLiveData<GsonPolling> getPollingMutableLiveData() {
        return pollingMutableLiveData;
    }

    public void setAdvert(GsonResponseGetAdvert advert) {
        advertMutableLiveData.setValue(advert);
    }

    public void setPolling(GsonPolling polling) {
        pollingMutableLiveData.setValue(polling);
    }
}
