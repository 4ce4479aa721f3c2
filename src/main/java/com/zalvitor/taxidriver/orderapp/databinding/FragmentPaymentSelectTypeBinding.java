/*
 * Binds the card-type selection layout: a RelativeLayout root holding a confirm button, a Spinner
 * and a ConstraintLayout container. inflate creates the tree and passes the root to bind. bind
 * looks up the three children by id and throws, naming the first absent one, so every field of a
 * returned binding is non-null.
 */
package com.zalvitor.taxidriver.orderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvitor.taxidriver.orderapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentSelectTypeBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnConfirm;

    public final Spinner cardTypeSelectSpinner;

    /**
     * Required like the spinner: a layout without this id makes bind throw instead of leaving the
     * field null.
     */
    public final ConstraintLayout cardTypeSelectSpinnerContainer;

    private FragmentPaymentSelectTypeBinding(RelativeLayout rootView, Button btnConfirm,
                                             Spinner cardTypeSelectSpinner,
                                             ConstraintLayout cardTypeSelectSpinnerContainer) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cardTypeSelectSpinner = cardTypeSelectSpinner;
        this.cardTypeSelectSpinnerContainer = cardTypeSelectSpinnerContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentSelectTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentSelectTypeBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root that bind casts. If
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(AppResources.layout.fragment_payment_select_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentSelectTypeBinding bind(View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = AppResources.id.btnConfirm;
            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = AppResources.id.cardTypeSelectSpinner;
            Spinner cardTypeSelectSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (cardTypeSelectSpinner == null) {
                break missingId;
            }

            id = AppResources.id.cardTypeSelectSpinnerContainer;
            ConstraintLayout cardTypeSelectSpinnerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardTypeSelectSpinnerContainer == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The root is cast to RelativeLayout
            // last, so a wrong root type fails with ClassCastException only once every child was
            // found.
            return new FragmentPaymentSelectTypeBinding((RelativeLayout) rootView, btnConfirm,
                    cardTypeSelectSpinner, cardTypeSelectSpinnerContainer);
        }
        // For example, with btnConfirm found and cardTypeSelectSpinner missing, id is
        // AppResources.id.cardTypeSelectSpinner when the break occurs. That name is reported, and
        // the container is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
