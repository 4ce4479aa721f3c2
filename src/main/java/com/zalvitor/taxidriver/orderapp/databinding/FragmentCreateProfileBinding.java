/*
 * Collects the five child views of the fragment_create_profile layout as final fields of one
 * object: two buttons, two SwitchCompat toggles and a TextView. The inflate overloads inflate the
 * layout and delegate to bind. bind resolves each id in declaration order and either returns a
 * binding over the RelativeLayout root or throws a NullPointerException naming the first id it
 * could not find. Every field is assigned once, so the references stay tied to the tree given to
 * bind.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.R;

public final class FragmentCreateProfileBinding {
    @NonNull
    public final Button btnFacebook;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final SwitchCompat switchEmailReports;

    @NonNull
    public final SwitchCompat switchNotification;

    @NonNull
    public final TextView tvMandatoryFields;

    @NonNull
    private final RelativeLayout rootView;

    private FragmentCreateProfileBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnFacebook,
            @NonNull Button btnNext,
            @NonNull SwitchCompat switchEmailReports,
            @NonNull SwitchCompat switchNotification,
            @NonNull TextView tvMandatoryFields) {
        this.rootView = rootView;
        this.btnFacebook = btnFacebook;
        this.btnNext = btnNext;
        this.switchEmailReports = switchEmailReports;
        this.switchNotification = switchNotification;
        this.tvMandatoryFields = tvMandatoryFields;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so layout attributes set on the root in the layout are not turned into
     * params; the caller supplies them when adding the view.
     */
    @NonNull
    public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach is always false in the inflater call so the returned view is the root, not the
     * parent. A true attachToParent adds it afterwards and requires a non-null parent.
     */
    @NonNull
    public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the views under rootView for the id and must yield the declared class.
     * A view under switchEmailReports or switchNotification that is not a SwitchCompat fails with
     * ClassCastException, not with the missing-view error.
     */
    @NonNull
    public static FragmentCreateProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnFacebook;
            Button btnFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebook == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.switchEmailReports;
            SwitchCompat switchEmailReports = ViewBindings.findChildViewById(rootView, id);
            if (switchEmailReports == null) {
                break missingId;
            }

            id = R.id.switchNotification;
            SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
            if (switchNotification == null) {
                break missingId;
            }

            id = R.id.tvMandatoryFields;
            TextView tvMandatoryFields = ViewBindings.findChildViewById(rootView, id);
            if (tvMandatoryFields == null) {
                break missingId;
            }

            // Requires the layout's top view to be a RelativeLayout; the cast throws otherwise.
            return new FragmentCreateProfileBinding((RelativeLayout) rootView, btnFacebook, btnNext,
                    switchEmailReports, switchNotification, tvMandatoryFields);
        }
        // id holds the lookup that failed, so the message reports the first absent view in the
        // order btnFacebook, btnNext, switchEmailReports, switchNotification, tvMandatoryFields.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
