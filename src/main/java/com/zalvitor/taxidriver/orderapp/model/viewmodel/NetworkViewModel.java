/*
 * Holds a single network availability flag for observers; it stays null until setAvailability is
 * first called.
 */
package com.zalvitor.taxidriver.orderapp.model.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class NetworkViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> selected = new MutableLiveData<>();

    public NetworkViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getSelected() {
        return selected;
    }

    public void setAvailability(Boolean isEnabled) {
        // setValue must run on the main thread.
        selected.setValue(isEnabled);
    }

}
