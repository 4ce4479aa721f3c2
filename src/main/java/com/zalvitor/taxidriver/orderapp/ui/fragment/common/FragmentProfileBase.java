/*
 * Holds the profile form's name, surname, email and avatar views for subclasses, plus constants
 * for requested profile fields, permissions and the photo-picker request code.
 */
package com.zalvitor.taxidriver.orderapp.ui.fragment.common;

import android.graphics.Bitmap;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

public class FragmentProfileBase extends FragmentBase {

    protected static final String FB_FIELDS = "id,name,email,gender,birthday";
    protected static final List<String> FB_PERMISSIONS = Arrays.asList("email", "public_profile");
    protected static final int RC_SELECT_PHOTO = 3;
    protected Bitmap mBitmap;
    protected EditText mFirstName;
    protected EditText mSurName;
    protected EditText mEmail;
    protected ImageView mIvAvatar;

    protected boolean isAllDataOk() {
        // The email must match the platform email pattern, and each name must have at least two
        // characters: "Al" passes, "A" fails.
        return Patterns.EMAIL_ADDRESS.matcher(mEmail.getText()).matches() &&
                mFirstName.getText().length() >= 2 &&
                mSurName.length() >= 2;

    }
}
