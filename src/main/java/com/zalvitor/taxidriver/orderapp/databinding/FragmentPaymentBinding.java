/*
 * Binds the payment layout, whose root is a ConstraintLayout, to its two required children: a
 * LinearLayout container and a TabLayout. inflate builds the tree and passes its root to bind.
 * bind looks each child up by id and throws if either is absent, so a returned binding always
 * holds non-null references.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout fragmentContainer;

    public final TabLayout slidingTabs;

    private FragmentPaymentBinding(ConstraintLayout rootView,
                                   LinearLayout fragmentContainer, TabLayout slidingTabs) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.slidingTabs = slidingTabs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind
        // requires. The parent, if given, only supplies layout params until addView attaches the
        // root.
        View root = inflater.inflate(AppResources.layout.fragment_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentBinding bind(View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = AppResources.id.fragment_container;
            LinearLayout fragmentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = AppResources.id.sliding_tabs;
            TabLayout slidingTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (slidingTabs == null) {
                break missingId;
            }

            return new FragmentPaymentBinding((ConstraintLayout) rootView, fragmentContainer, slidingTabs);
        }
        // Reached only after a failed lookup. With fragment_container found and sliding_tabs
        // missing, id equals AppResources.id.sliding_tabs, and that resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
