/*
 * Holds the user's profiles and picks the one whose id matches the uid stored in PreferenceHelper.
 */
package com.zalvitor.taxidriver.orderapp.model.viewmodel.profile;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.zalvitor.taxidriver.orderapp.gson.element.GsonUser;
import com.zalvitor.taxidriver.orderapp.util.CrashHelper;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

public class UserProfileViewModel extends ViewModel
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

	/**
	 * Profiles must be set first, or the loop throws. Returns the first profile whose
	 * userProfileId equals the stored uid. With no match it records a non-fatal exception, logs an
	 * error and returns null, so callers must handle null.
	 */
	public GsonUser getDefaultProfile()
	{
		for ( GsonUser profile : gsonUserProfiles )
		{
			if ( profile.userProfileId.equals( PreferenceHelper.getUid() ) )
			{
				return profile;
			}
		}
		CrashHelper.getInstance().recordException( new Exception( "getDefaultProfile: unable to find the default profile" ) );
		Log.e( TAG, "getDefaultProfile: unable to find the default profile" );
		return null;
	}

}
