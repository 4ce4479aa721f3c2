/*
 * Holds the order screen's Bluetooth beacon state and passes Bluetooth checks, discovery and
 * server events through to the shared OrderRepository singleton. The screen must call
 * setBeaconRegions before any scan result reaches checkFoundDeviceAddress. That method matches
 * results against those regions, records a match in the repository and signals it through
 * beaconFound. The remaining boolean and text fields are plain flags that the screen sets and
 * reads itself. Nothing observes them, but as ViewModel fields they outlive configuration changes.
 */
package com.zalvitor.taxidriver.orderapp.model.viewmodel.order;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import com.zalvitor.taxidriver.orderapp.gson.element.bluetooth.GsonBeaconRegion;
import com.zalvitor.taxidriver.orderapp.interfaces.bluetooth.LaunchIntentForResult;
import com.zalvitor.taxidriver.orderapp.interfaces.bluetooth.RequestPermission;
import com.zalvitor.taxidriver.orderapp.model.repository.order.OrderRepository;

public class OrderViewModel extends AndroidViewModel {

    private static final String TAG = "PickupViewModel";
    private final OrderRepository orderRepository = OrderRepository.getInstance();

    /**
     * Starts with no value, so observers receive nothing until the first match or reset. Because
     * it is written with setValue, every writer must run on the main thread.
     */
    private final MutableLiveData<Boolean> _beaconFound = new MutableLiveData<>();
    private boolean bluetoothBroadcastReceiverRegistered = false;
    private boolean waitingForServerResponse = false;
    private boolean pollingInProgress = false;
    private String description = "";



    private GsonBeaconRegion[] beaconRegions;

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Passes the application context rather than an activity, along with the callbacks the
     * repository can use to request a permission or launch an intent.
     */
    public boolean checkBluetoothStatus(RequestPermission requestPermission, LaunchIntentForResult launchIntentForResult) {
        return orderRepository.checkBTStatus(getApplication(), requestPermission, launchIntentForResult);
    }

    /**
     * Compares each region's uuid to the found address with exact, case-sensitive equals. The loop
     * breaks on the first match, so only one region is recorded and signalled per call. The region
     * array must already be set, or the loop throws. Must run on the main thread because it uses
     * setValue.
     */
    public void checkFoundDeviceAddress(String foundDeviceAddress) {
        for (GsonBeaconRegion beaconRegion : beaconRegions) {
                new StringBuilder().append("checkFoundDeviceAddress: Bluetooth deviceAddress:").append(foundDeviceAddress)
                        .append("\n Region uuid: ").append(beaconRegion.getUuid());
            if (beaconRegion.getUuid().equals(foundDeviceAddress)) {
                new StringBuilder().append("checkFoundDeviceAddress: Bluetooth matched beacon: ").append(beaconRegion.getUuid());

                new StringBuilder().append("checkFoundDeviceAddress: Bluetooth beacon found in region: ").append(beaconRegion.getRegion());

                orderRepository.addVisibleBeacon(beaconRegion.getRegion());
                _beaconFound.setValue(true);
                break;
            }
        }
    }

    /**
     * Returns the repository's own LiveData, so every view model using the singleton observes the
     * same event stream.
     */
    public LiveData<String> getServerServiceEventLiveData() {
        return orderRepository.getServerServiceEventLiveData();
    }

    /**
     * Raw LiveData that carries Boolean values: true after a match, false after a reset.
     */
    public LiveData getBeaconFound() {
        return _beaconFound;
    }

    public Boolean isBluetoothBroadcastReceiverRegistered() {
        return bluetoothBroadcastReceiverRegistered;
    }

    public void setBluetoothBroadcastReceiverRegistered(boolean receiverRegistered) {
        bluetoothBroadcastReceiverRegistered = receiverRegistered;
    }

    /**
     * Sets the signal back to false so that a later match posts a fresh true that observers see as
     * a change.
     */
    public void resetBeaconFoundValue() {
        _beaconFound.setValue(false);
    }

    public void startDiscovery() {
        orderRepository.startDiscovery();
    }

    public void stopDiscovery() {
        orderRepository.stopDiscovery();
    }

    public GsonBeaconRegion[] getBeaconRegions() {
        return beaconRegions;
    }

    public void setBeaconRegions(GsonBeaconRegion[] beaconRegions) {
        this.beaconRegions = beaconRegions;
    }

    public boolean isWaitingForServerResponse() {
        return waitingForServerResponse;
    }

    public void setWaitingForServerResponse(boolean checkingServerStatus) {
        this.waitingForServerResponse = checkingServerStatus;
    }

    public boolean isPollingInProgress() {
        return pollingInProgress;
    }

    public void setPollingInProgress(boolean pollingInProgress) {
        this.pollingInProgress = pollingInProgress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
