/*
 * Gates Bluetooth use behind three checks, then starts or stops device discovery. checkBTStatus
 * returns true only when the device reports the Bluetooth feature, every needed runtime permission
 * is granted, and the adapter exists and is enabled. Otherwise it hands a permission request or an
 * enable-Bluetooth intent to the caller's callbacks and returns false. It stores the adapter in a
 * field, so startDiscovery and stopDiscovery do nothing until a call to checkBTStatus has got past
 * the permission step.
 */
package com.zalvitor.taxidriver.orderapp.communication.bluetooth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zalvitor.taxidriver.orderapp.interfaces.bluetooth.LaunchIntentForResult;
import com.zalvitor.taxidriver.orderapp.interfaces.bluetooth.RequestPermission;

import java.util.ArrayList;
import java.util.List;

public class BluetoothCommunication
{

	private static final String TAG = "BluetoothCommunication";
	/**
	 * Set only by checkBTStatus once all permissions are granted; it may stay null when the
	 * platform has no adapter.
	 */
	private BluetoothAdapter mBluetoothAdapter;

	public boolean checkBTStatus(Application application, RequestPermission activity, LaunchIntentForResult launchIntentForResult)
	{
		if (!application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
			return false;
		}

		List<String> permissions = new ArrayList<>();
		if (ContextCompat.checkSelfPermission(application.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		}
		if (ContextCompat.checkSelfPermission(application.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			if (ContextCompat.checkSelfPermission(application.getApplicationContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.BLUETOOTH_SCAN);
			}
			if (ContextCompat.checkSelfPermission(application.getApplicationContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
			}
		}

		// Missing permissions are asked for in one batch. For example, on Android 12 or later with
		// only BLUETOOTH_CONNECT denied, the array holds just that entry and the method returns
		// false before touching the adapter.
		if (!permissions.isEmpty()) {
			String[] array = new String[permissions.size()];
			int i = 0;
			for (String permission : permissions) {
				array[i++] = permission;
			}
			activity.onRequestPermission(array);
			return false;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			BluetoothManager bluetoothManager = application.getSystemService(BluetoothManager.class);
			mBluetoothAdapter = bluetoothManager.getAdapter();
		} else {
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		}

		// A null adapter returns false without any intent. A disabled one triggers the enable
		// request, and the caller must call again after the result to get true.
		if (mBluetoothAdapter != null) {
			if (mBluetoothAdapter.isEnabled()) {
				return true;
			} else {
				Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				launchIntentForResult.onRequestIntentForResult(enableBTIntent);
			}
		}
		return false;
	}

	@SuppressLint("MissingPermission")
	public void startDiscovery()
	{
		if (mBluetoothAdapter == null) {
			return;
		}

		// A running scan is cancelled first so that discovery restarts from scratch.
		if (mBluetoothAdapter.isDiscovering()) {
			mBluetoothAdapter.cancelDiscovery();
		}
		mBluetoothAdapter.startDiscovery();
	}

	@SuppressLint("MissingPermission")
	public void stopDiscovery()
	{
		if (mBluetoothAdapter != null) {
			mBluetoothAdapter.cancelDiscovery();
		}
	}
}
