/*
 * Keeps one shared instance that combines server event updates from ServerServiceEvent with
 * Bluetooth beacon discovery through its own BluetoothCommunication object. Beacon addresses
 * reported during discovery build up in a set, and each time one is added the whole set is passed
 * on to App. Discovery start, stop and the Bluetooth status check are all passed straight to the
 * same BluetoothCommunication instance.
 */
package com.zalvitor.taxidriver.orderapp.model.repository.order;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.communication.bluetooth.BluetoothCommunication;
import com.zalvitor.taxidriver.orderapp.interfaces.bluetooth.LaunchIntentForResult;
import com.zalvitor.taxidriver.orderapp.interfaces.bluetooth.RequestPermission;
import com.zalvitor.taxidriver.orderapp.util.ServerServiceEvent;

import java.util.HashSet;
import java.util.Set;

public class OrderRepository {

    private static OrderRepository instance;

    private ServerServiceEvent serverServiceEvent;

    private BluetoothCommunication bTComm;
    /**
     * Addresses only build up here; no method in this class removes them.
     */
    private Set<String> visibleBeacons;

    private OrderRepository() {
        serverServiceEvent = ServerServiceEvent.getInstance();

        bTComm = new BluetoothCommunication();

        visibleBeacons = new HashSet<>();

    }

    /**
     * Created on the first call and reused afterward, so the beacon set and Bluetooth object live
     * as long as the process.
     */
    public static OrderRepository getInstance() {
        if (instance == null) {
            instance = new OrderRepository();
        }
        return instance;
    }

    public void addVisibleBeacon(String beaconAddress) {
        // The set ignores duplicates, so reporting the same beacon twice leaves it unchanged
        // before it is pushed to App.
        visibleBeacons.add(beaconAddress);
        App.setVisibleBTBeacons(visibleBeacons);
    }

    public boolean checkBTStatus(Application application, RequestPermission requestPermission, LaunchIntentForResult launchIntentForResult) {
        // The permission and intent-for-result callbacks let the Bluetooth layer ask the UI for
        // access or for Bluetooth to be turned on.
        return bTComm.checkBTStatus(application, requestPermission, launchIntentForResult);
    }

    public LiveData<String> getServerServiceEventLiveData() {
        return serverServiceEvent.getServerServiceEventLiveData();
    }

    /**
     * Start discovery for any bluetooth beacon
     */
    public void startDiscovery() {
        bTComm.startDiscovery();
    }

    public void stopDiscovery() {
        bTComm.stopDiscovery();
    }

}
