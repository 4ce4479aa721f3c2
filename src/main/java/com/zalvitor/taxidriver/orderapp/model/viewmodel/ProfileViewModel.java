/*
 * Holds the profile avatar and display name for observers and reads profile colour and
 * private-user status straight from PreferenceHelper. The name is either set directly or chosen
 * from preferences by the no-argument setName.
 */
package com.zalvitor.taxidriver.orderapp.model.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvitor.taxidriver.orderapp.App;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;

public class ProfileViewModel extends AndroidViewModel {

    private final MutableLiveData<Bitmap> avatar;
    private final MutableLiveData<String> name;

    public ProfileViewModel(@NonNull Application application) {
        super(application);

        avatar = new MutableLiveData<>();
        name = new MutableLiveData<>();
    }

    public LiveData<Bitmap> getAvatar() {
        return avatar;
    }

    /**
     * Returned as mutable, so callers can also write the name directly.
     */
    public MutableLiveData<String> getName() {
        return name;
    }

    public String getProfileColorHexadecimal() {
        return PreferenceHelper.getProfileColorHexadecimal();
    }

    public boolean isPrivateUser() {
        return PreferenceHelper.getProfileIsPrivate();
    }

    public void setAvatar(Bitmap bitmap) {
        avatar.setValue(bitmap);
    }

    public void setName(String nameString) {
        name.setValue(nameString);
    }

    /**
     * Uses the profile name only when b2b is enabled and that name is non-empty, otherwise the
     * first name. For example, with b2b on and an empty profile name, the first name is shown.
     */
    public void setName() {
        @NonNull String nameString = App.b2bEnabled()
                && !PreferenceHelper.getProfileName().isEmpty() ? PreferenceHelper.getProfileName() : PreferenceHelper.getFirstName();
        name.setValue(nameString);
    }

}
