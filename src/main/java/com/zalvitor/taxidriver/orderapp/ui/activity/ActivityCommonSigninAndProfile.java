/*
 * Hosts one navigation graph whose id comes from the launching intent. It also offers helpers that
 * move to the help page, SMS verification or the profile flow. The controller is created in
 * onCreate, so these helpers work only after it. A destination listener toggles the background map
 * depending on where navigation lands.
 */
package com.zalvitor.taxidriver.orderapp.ui.activity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import androidx.navigation.ui.NavigationUI;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.databinding.ActivityCommonSigninAndProfileBinding;
import com.zalvitor.taxidriver.orderapp.gson.element.GsonDescription;

/**
 * Common activity, used as base for verification, registration/login and profile editing. Different navigation
 * graph is set in intent, when started.
 */

public class ActivityCommonSigninAndProfile extends BaseActivity {

    private NavController mNavController;
    private ActivityCommonSigninAndProfileBinding binding;

    public void goToHelp(GsonDescription description) {
        Bundle bundle = new Bundle();
        // The help destination receives the description twice: its title as a string and the whole
        // object as a serializable.
        bundle.putString(getString(AppResources.string.key_title), description.title);
        bundle.putSerializable(getString(AppResources.string.key_data), description);
        mNavController.navigate(AppResources.id.nav_fragment_help_term,bundle);
    }

    public void goToProfile() {
        Bundle bundle = new Bundle();
        bundle.putInt(getString(AppResources.string.key_nav), AppResources.navigation.nav_graph_profile);
        mNavController.navigate(AppResources.id.createProfile, bundle);
        // finish() follows the navigation call, so this activity ends as soon as the profile
        // destination has been requested.
        finish();
    }

    public void goToSmsVerification(Bundle bundle) {
        mNavController.navigate(AppResources.id.smsVerificationFragment,bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCommonSigninAndProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        mNavController = Navigation.findNavController(this, AppResources.id.nav_host_fragment_signin_and_profile);
        // The intent must carry extras holding an int under key_nav. getExtras() is null when
        // there are no extras, and a missing key yields 0.
        mNavController.setGraph(getIntent().getExtras().getInt(getString(AppResources.string.key_nav)));
        NavigationUI.setupActionBarWithNavController(this, mNavController);
        mNavController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                // Only the help-term destination hides the background map; every other destination
                // makes it visible again.
                int visibility = destination.getId() == AppResources.id.nav_fragment_help_term ? View.GONE : View.VISIBLE;
                    binding.ivBackGroundMap.setVisibility(visibility);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        return mNavController.navigateUp();
    }

}
