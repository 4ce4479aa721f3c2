/*
 * Requests fine location permission as soon as the view is created and keeps asking until it is
 * granted. Every permission result goes through checkPermission. If the permission is granted, it
 * returns to the splash screen via SplashScreenActivity.goBackToSplash. Otherwise it shows a
 * rationale dialog whose OK button either asks again or, when the system will no longer show the
 * prompt, opens the app details settings screen. Coming back from settings asks again, which
 * closes the loop.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.init.splash;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalvitor.taxidriver.orderapp.R;
import com.zalvitor.taxidriver.orderapp.ui.activity.SplashScreenActivity;
import com.zalvitor.taxidriver.orderapp.ui.fragment.common.FragmentBase;

public class FragmentPermission extends FragmentBase {

    /**
     * These request codes tell the settings return in onActivityResult apart from the permission
     * result.
     */
    private static final int RC_ACTIVITY_SETTING = 2;
    private static final int RC_PERMISSION_LOCATION = 1;

    private void askPermissions() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, RC_PERMISSION_LOCATION);
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ((SplashScreenActivity) requireActivity()).goBackToSplash();
        } else {
            // After a denial, a false rationale flag means the system would refuse a new request
            // without showing a prompt, so settings is the only way forward.
            final boolean deniedForever = !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            mBaseActivity.showAlertDialog(0, R.string.rational_location, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (deniedForever) {
                        startSettings();
                    } else {
                        askPermissions();
                    }
                }
            });
        }
    }

    private void startSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.zalvitor.taxidriver.carforyou.orderapp", null);
        intent.setData(uri);
        startActivityForResult(intent, RC_ACTIVITY_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings result code is ignored. The permission state is re-read through a new
        // request, which reaches checkPermission again.
        if (requestCode == RC_ACTIVITY_SETTING) {
            // back from setting activity
            askPermissions();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asking here makes the prompt appear as soon as the fragment is shown. The request is
        // made again every time the view is recreated.
        askPermissions();
        return inflater.inflate(R.layout.fragment_permission, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults is not read; checkPermission queries the current permission state itself.
        if (requestCode == RC_PERMISSION_LOCATION) {
            checkPermission();
        }
    }
}
