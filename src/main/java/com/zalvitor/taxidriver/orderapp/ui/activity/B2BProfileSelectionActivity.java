/*
 * Creates the profile-selection view model, sets the layout, and hands the model the GsonUser
 * array from the intent extra named by the userProfilesResourceName string.
 */
package com.zalvitor.taxidriver.orderapp.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.model.viewmodel.profile.B2BProfileSelectionViewModel;

public class B2BProfileSelectionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B2BProfileSelectionViewModel viewModel = new ViewModelProvider(this).get(B2BProfileSelectionViewModel.class);
        setContentView(AppResources.layout.activity_b2b_profile_selection);
        // The extra must be a GsonUser[]; if it is missing, null is passed on.
        viewModel.setGsonUserProfiles((GsonUser[]) getIntent().getSerializableExtra(getString(AppResources.string.userProfilesResourceName)));
    }
}
