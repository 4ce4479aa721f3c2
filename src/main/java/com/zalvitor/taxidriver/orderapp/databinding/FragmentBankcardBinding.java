/*
 * Gives typed access to the three child views of the fragment_bankcard layout: an add button, a
 * progress bar and a RecyclerView. inflate reads the layout and hands its top view to bind. bind
 * looks up each child by id and stops at the first one absent, throwing with that id's resource
 * name. Otherwise it wraps the RelativeLayout root together with its children.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvitor.taxidriver.orderapp.R;

public final class FragmentBankcardBinding {
    @NonNull
    public final Button btnAdd;

    @NonNull
    public final ProgressBar loadCardsSpinner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final RelativeLayout rootView;

    private FragmentBankcardBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnAdd,
            @NonNull ProgressBar loadCardsSpinner,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.loadCardsSpinner = loadCardsSpinner;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the view passed to bind is the layout root itself. When
     * attachToParent is true, the root is then added with addView, which needs a non-null parent.
     */
    @NonNull
    public static FragmentBankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bankcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankcardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.loadCardsSpinner;
            ProgressBar loadCardsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadCardsSpinner == null) {
                break missingId;
            }

            // The field recyclerView is found under the id recycler_view, so renaming that id in
            // the layout means changing this lookup, not the field.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentBankcardBinding((RelativeLayout) rootView, btnAdd, loadCardsSpinner,
                    recyclerView);
        }
        // Only reached by a break. id still holds the failed lookup, so the message names the
        // first missing view in the order btnAdd, loadCardsSpinner, recycler_view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
