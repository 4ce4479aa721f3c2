/*
 * Keeps the order being built on the map: pickup and dropoff points, order options, map markers
 * and a temporary options value. The setters for pickup, dropoff and options write both to a plain
 * LiveData and to the SavedStateHandle under a short key. A null value removes that key, so a
 * restored state does not bring back a cleared point. Markers and temporary options exist only in
 * memory and are lost if the process is killed.
 */
package com.zalvitor.taxidriver.orderapp.model.viewmodel;

import logging.AppLogger;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonAdvanced;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonWayPoint;
import com.zalvitor.taxidriver.orderapp.util.MyMap;

import java.util.ArrayList;

public class PickupPointViewModel extends ViewModel {

    private final static String KEY_DEST = "dst";
    private final static String KEY_OPTIONS = "opt";
    private final static String KEY_SOURCE = "src";
    private final MutableLiveData<GsonWayPoint> pickupPointMutableLiveData;
    private final MutableLiveData<GsonWayPoint> dropoffPointMutableLiveData;
    private final MutableLiveData<GsonAdvanced> optionMutableLiveData;
    private final MutableLiveData<ArrayList<MyMap.MyMarker>> markerMutableLiveData;
    private final MutableLiveData<GsonAdvanced> tempOptionMutableLiveData;
    /**
     * Values stored here must be types SavedStateHandle accepts, such as Parcelable or
     * Serializable, or set throws.
     */
    private SavedStateHandle mState;

    public PickupPointViewModel(SavedStateHandle savedStateHandle) {
        pickupPointMutableLiveData = new MutableLiveData<>();
        dropoffPointMutableLiveData = new MutableLiveData<>();
        optionMutableLiveData = new MutableLiveData<>();
        markerMutableLiveData = new MutableLiveData<>();
        tempOptionMutableLiveData = new MutableLiveData<>();

        mState = savedStateHandle;
    }

    @NonNull
    public MutableLiveData<GsonWayPoint> getDropoffPointMutableLiveData() {
        // Comes from the saved state, so observers see values written by setDropoff through
        // mState.set and values restored after the process is recreated.
        return mState.getLiveData(KEY_DEST);
    }

    public MutableLiveData<ArrayList<MyMap.MyMarker>> getMarkerMutableLiveData() {
        return markerMutableLiveData;
    }

    @NonNull
    public MutableLiveData<GsonAdvanced> getOrderOption() {
        // Like the dropoff getter, this is tied to the saved options key and follows
        // setOrderOption through mState.
        return mState.getLiveData(KEY_OPTIONS);
    }

    public LiveData<GsonWayPoint> getPickupPointMutableLiveData() {
        // Returns the in-memory pickup LiveData, not the saved-state one, although setPickup also
        // saves the point.
        return pickupPointMutableLiveData;
    }

    public MutableLiveData<GsonAdvanced> getTempOptionMutableLiveData() {
        return tempOptionMutableLiveData;
    }

    /**
     * Setting null both empties the LiveData and deletes the saved key, so the dropoff is not
     * restored later.
     */
    public void setDropoff(GsonWayPoint gsonWayPoint) {
        dropoffPointMutableLiveData.setValue(gsonWayPoint);
        if (gsonWayPoint == null) {
            mState.remove(KEY_DEST);
        } else {
            mState.set(KEY_DEST, gsonWayPoint);
        }
    }

    public void setMarkers(ArrayList<MyMap.MyMarker> markers) {
        markerMutableLiveData.setValue(markers);
    }

    public void setOrderOption(GsonAdvanced gsonAdvanced) {
        optionMutableLiveData.setValue(gsonAdvanced);
        if (gsonAdvanced == null) {
            mState.remove(KEY_OPTIONS);
        } else {
            mState.set(KEY_OPTIONS, gsonAdvanced);
        }
    }

    public void setPickup(GsonWayPoint gsonWayPoint) {
        // Logs every pickup change, including null.
        AppLogger.log("setPickup: " + gsonWayPoint);
        pickupPointMutableLiveData.setValue(gsonWayPoint);
        if (gsonWayPoint == null) {
            mState.remove(KEY_SOURCE);
        } else {
            mState.set(KEY_SOURCE, gsonWayPoint);
        }
    }

    /**
     * Only the in-memory value changes here; nothing is saved to state.
     */
    public void setTempOrderOption(GsonAdvanced gsonAdvanced) {
        tempOptionMutableLiveData.setValue(gsonAdvanced);
    }

}
