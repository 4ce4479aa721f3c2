/*
 * Wraps the bankcard edit layout, which has no children referenced by id, so the binding holds
 * only its ConstraintLayout root. inflate builds the tree, and bind merely checks the root for
 * null and casts it.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvitor.taxidriver.orderapp.AppResources;

public final class FragmentPaymentEditBankcardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private FragmentPaymentEditBankcardBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentEditBankcardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentEditBankcardBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself. If
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(AppResources.layout.fragment_payment_edit_bankcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentEditBankcardBinding bind(View rootView) {
        // With no child lookups there is no resource id to report, so a null root is rejected by
        // name instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout fails here with ClassCastException.
        return new FragmentPaymentEditBankcardBinding((ConstraintLayout) rootView);
    }
}
