package com.zalvitor.taxidriver.orderapp.model.viewmodel.profile;

import androidx.lifecycle.S_2;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;

public class B2BProfileSelectionViewModel extends S_2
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
