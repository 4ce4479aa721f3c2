/*
 * Holds an array of user profiles for the profile selection screen. The array is stored as given,
 * without copying or validation.
 */
package com.zalvitor.taxidriver.orderapp.model.viewmodel.profile;

import androidx.lifecycle.ViewModel;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;

public class B2BProfileSelectionViewModel extends ViewModel
{
	private static final String TAG = "UserProfileViewModel";
	private GsonUser[] gsonUserProfiles;


	public GsonUser[] getGsonUserProfiles()
	{
		return gsonUserProfiles;
	}

	public void setGsonUserProfiles( GsonUser[] gsonUserProfiles )
	{
		this.gsonUserProfiles = gsonUserProfiles;
	}
}
