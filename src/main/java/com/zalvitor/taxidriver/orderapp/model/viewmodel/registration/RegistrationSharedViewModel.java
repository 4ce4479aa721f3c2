/*
 * Backs the registration screens. It exposes the resend countdown kept by the
 * RegistrationRepository singleton and checks phone numbers against that countdown. It also works
 * out a default country once, when the view model is constructed.
 */
package com.zalvitor.taxidriver.orderapp.model.viewmodel.registration;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.model.repository.registration.RegistrationRepository;
import com.zalvitor.taxidriver.orderapp.util.validators.InputValidator;

import java.util.Locale;

public class RegistrationSharedViewModel extends AndroidViewModel
{
	private static final String TAG = "RegSharedViewModel";
	private final RegistrationRepository registrationRepository;
	private String defaultCountry;


	public enum ValidationStatus {ACTIVE_COUNTDOWN, INVALID, VALID}

	public RegistrationSharedViewModel( @NonNull Application application )
	{
		super( application );
		registrationRepository = RegistrationRepository.getInstance();

		// Fallback order is the locale country, then the network country, then the app-settings
		// region. For example, a plain "en" locale gives "", so a network reporting "de" is used
		// instead. Network codes come in lower case while Locale country codes are upper case, so
		// the case of the result depends on its source.
		defaultCountry = Locale.getDefault().getCountry();

        // If not available, try to get it from the network country
        if ( defaultCountry.isEmpty() )
		{
			TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService( Context.TELEPHONY_SERVICE );
			if ( telephonyManager != null )
			{
				defaultCountry = telephonyManager.getNetworkCountryIso();
			}

			// If still empty, use the region from the app settings
			if ( defaultCountry.isEmpty() )
			{
				// With no app settings the country stays "", and callers must accept an empty
				// result.
				defaultCountry = App.getAppSettings() == null? "" : App.getAppSettings().getRegion();
			}
		}
	}

	public long getRemainingCountdown()
	{
		return registrationRepository.getRemainingCountdown();
	}

	public void startTimer()
	{
		registrationRepository.startTimer();
	}

	public void stopTimer()
	{
		registrationRepository.stopTimer();
	}

	public LiveData<Long> getTimerTickLiveData()
	{
		return registrationRepository.getTimerTickLiveData();
	}


	/**
	 * The countdown is checked before the number. While time remains, say 30 seconds, even a valid
	 * number returns ACTIVE_COUNTDOWN. The number is checked only once the countdown reaches zero.
	 */
	public ValidationStatus validatePhoneNum( String phoneNum )
	{
		if ( getRemainingCountdown() > 0 )
		{
			new StringBuilder().append( "validatePhoneNum: countdown at: " ).append( getRemainingCountdown() );
			return ValidationStatus.ACTIVE_COUNTDOWN;
		}
		else if ( !InputValidator.validatePhoneNumber( phoneNum ) )
		{
			return ValidationStatus.INVALID;
		}
		else
		{
			new StringBuilder().append( "validatePhoneNum: valid, countdown at: " ).append( getRemainingCountdown() );
			return ValidationStatus.VALID;
		}
	}

	public String getDefaultCountry()
	{
		return defaultCountry;
	}
}
